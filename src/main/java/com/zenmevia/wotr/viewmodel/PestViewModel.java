/*
 * Routes pest form events to PestInterface. Camera clicks ask for a photo and close clicks close
 * the screen. Save clicks run the view's validation, then save and report the result with a string
 * from ResourceProvider. The two text watchers it hands out react to no edits.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenmevia.wotr.Interface.PestInterface;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.ResourceProvider;

public class PestViewModel extends ViewModel {

    private ResourceProvider mResourceProvider;
    PestInterface pestInterface;

    public PestViewModel(PestInterface pestInterface, ResourceProvider mResourceProvider) {
        this.pestInterface = pestInterface;
        this.mResourceProvider = mResourceProvider;
    }

    /**
     * Every callback is empty, so attaching this watcher records nothing; getNoPestTextWatcher
     * behaves the same way.
     */
    public TextWatcher getNamePestTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public TextWatcher getNoPestTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public void OnCameraClicked(View view) {
        pestInterface.CapturePhoto();
    }

    public void OnSaveClicked(View view) {
        // Only a validation result of 0 leads to a save; any other value ends the handler without
        // a message from here.
        if (pestInterface.iValidate() == 0) {
            // A result above 0 shows the success text through ValidateDialog, while 0 or a
            // negative value shows the failure text through SaveAlert.
            if (pestInterface.SaveForm() > 0) {
                pestInterface.ValidateDialog(mResourceProvider.getString(R.string.SaveSuccessfully));
            } else {
                pestInterface.SaveAlert(mResourceProvider.getString(R.string.SaveFailed));
            }
        }
    }

    public void OnCloseClicked(View view) {
        pestInterface.CloseActivity();
    }
}
