/*
 * Turns OTP screen events into calls on OTPInterface. The code view's listener stores each typed
 * code in an OTPModel. The verify handler combines the model's check with the view's own check to
 * choose between an upload and an alert. Resend only asks the view for a new code.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;

import com.github.irvingryan.VerifyCodeView;
import com.zenmevia.wotr.Interface.OTPInterface;
import com.zenmevia.wotr.Model.OTPModel;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.ResourceProvider;

public class OTPViewModel extends ViewModel {
    private ResourceProvider mResourceProvider;
    private OTPModel oTPModel;
    private OTPInterface oTPInterface;

    public OTPViewModel(OTPInterface OTPInterface, ResourceProvider mResourceProvider) {
        oTPInterface = OTPInterface;
        oTPModel = new OTPModel();
        this.mResourceProvider = mResourceProvider;
    }

    /**
     * Returns a listener that copies the whole code text into the model after each change, so
     * OnVerifyClicked reads the latest entry.
     */
    public VerifyCodeView.OnTextChangListener getOTPTextListener() {
        return new VerifyCodeView.OnTextChangListener() {

            @Override
            public void afterTextChanged(String toString) {
                oTPModel.setOTP(toString);
            }
        };
    }

    public void OnVerifyClicked(View view) {
        int iOTP = oTPModel.isValidData();
        int ivalid = oTPInterface.ValidateOTP();
        // Branches are tried in order, so an upload happens when the model returns 0 or the view
        // returns 1; for example, model 1 with view 1 still uploads.
        if (iOTP == 0 || ivalid == 1) {
            oTPInterface.UploadVerifyOTP();
        } else if (iOTP == 1 || ivalid == 0) {
            oTPInterface.ValidateAlert(mResourceProvider.getString(R.string.enterOTP));
        } else if (iOTP == 2 || ivalid == 2) {
            oTPInterface.ValidateAlert(mResourceProvider.getString(R.string.enterFullOTP));
        }
    }

    public void OnResendOTPClicked(View view) {
        oTPInterface.RequestOTP();
    }
}
