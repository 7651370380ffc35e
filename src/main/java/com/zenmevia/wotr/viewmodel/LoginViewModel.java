/*
 * Handles login. Two text watchers copy the mobile number and password into the model after each
 * edit, and the login click reads the model's validity code before checking the user through the
 * view. A ValidUser result of 0 leads to downloading masters, and a positive result opens the next
 * activity. Exit backs up the data and reports success, and sign up opens its own activity.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenmevia.wotr.Interface.LoginInterface;
import com.zenmevia.wotr.Model.LoginModel;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.ResourceProvider;

public class LoginViewModel extends ViewModel {

    private LoginModel loginModel;
    private LoginInterface loginInterface;
    private ResourceProvider mResourceProvider;

    public LoginViewModel(LoginInterface Logininterface, ResourceProvider mResourceProvider) {
        loginInterface = Logininterface;
        loginModel = new LoginModel();
        this.mResourceProvider = mResourceProvider;
    }

    public TextWatcher getMobileNoTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the model holds the field's whole current text.
                loginModel.setMobileNo(s.toString());
            }
        };
    }

    public TextWatcher getPasswordTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loginModel.setPassword(s.toString());
            }
        };
    }

    public void OnLoginClicked(View v) {
        // Branches are tried in order and the first match wins. Codes 1 and 3 raise alerts only
        // when the view's field is also empty; otherwise control falls through to the user checks.
        // Those checks alternate between model values and the view's field values. With code 1 and
        // a non-empty field, for example, the view values are tried. A ValidUser result below 0
        // matches no branch, and nothing happens.
        int res = loginModel.isValidData();
        if (res == 1 && loginInterface.GetMobileNo().length() == 0) {
            loginInterface.ValidateAlert(mResourceProvider.getString(R.string.enterMobileNo));
        } else if (res == 2) {
            loginInterface.ValidateAlert(mResourceProvider.getString(R.string.mobileDigit));
        } else if (res == 3 && loginInterface.GetPassword().length() == 0) {
            loginInterface.ValidateAlert(mResourceProvider.getString(R.string.enterPassword));
        } else if (res == 0 && loginInterface.ValidUser(loginModel.getMobileNo(), loginModel.getPassword()) == 0) {
            loginInterface.DownloadMasters();
        } else if (loginInterface.ValidUser(loginInterface.GetMobileNo(), loginInterface.GetPassword()) == 0) {
            loginInterface.DownloadMasters();
        } else if (res == 0 && loginInterface.ValidUser(loginModel.getMobileNo(), loginModel.getPassword()) > 0) {
            loginInterface.OpenActivity();
        } else if (loginInterface.ValidUser(loginInterface.GetMobileNo(), loginInterface.GetPassword()) > 0) {
            loginInterface.OpenActivity();
        }
    }

    public void OnExitClicked(View v){
        loginInterface.BackupAndExit();
        loginInterface.OnSuccess(mResourceProvider.getString(R.string.BackupCreated));
    }

    public void OnSignUpClicked(View v){
        loginInterface.SignUpOpenActivity();
    }

}
