/*
 * Collects sign-up input for SignUpInterface. Text watchers copy the location address, name and
 * mobile number into a SignUpModel, and four cascading spinner listeners record positions and load
 * the next location level. The save handler checks fields in a fixed order before saving JSON and
 * uploading. Its checks combine the model's isValidData code, the stored spinner positions and the
 * view's ValidAll and ValidateMobileNo answers, and only the first failing check produces an
 * alert.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.SignUpInterface;
import com.zenmevia.wotr.Model.SignUpModel;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.ResourceProvider;
import com.zenmevia.wotr.utils.Validate;

public class SignUpViewModel extends ViewModel {
    private ResourceProvider mResourceProvider;
    private SignUpModel signUpModel;
    private SignUpInterface signUpInterface;
    public String user = "";
    public String mobile = "";
    DataProvider dBInterface;
    /**
     * Raw copy of the mobile number from the last edit. It is passed to ValidateMobileNo at save
     * time, alongside the copy held in the model.
     */
    String sMobileNo = "";
    /**
     * Spinner positions written by the listeners; OnSaveClicked's first four checks treat 0 as no
     * selection.
     */
    int iStatePos = 0, iDistrictPos = 0, iBlockPos = 0, iVillagePos = 0;

    public SignUpViewModel(SignUpInterface signUpInterface, ResourceProvider resourceProvider) {
        this.signUpInterface = signUpInterface;
        signUpModel = new SignUpModel();
        this.mResourceProvider = resourceProvider;
        // Reads the static Validate.context at construction time, so the DataProvider gets
        // whatever context that field holds at that moment.
        dBInterface = new DataProvider(Validate.context);
    }

    /**
     * Only afterTextChanged does work in each watcher. It copies the full current text into the
     * model, so the model holds the latest text rather than partial changes.
     */
    public TextWatcher getLocationAddressTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                signUpModel.setLocationAddress(editable.toString());
            }
        };
    }

    public TextWatcher getUserNameTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                signUpModel.setName(editable.toString());
            }
        };
    }

    public TextWatcher getMobileNoTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Writes the number to both the model and sMobileNo, so the two copies match after
            // every edit.
            @Override
            public void afterTextChanged(Editable editable) {
                signUpModel.setMobileNo(editable.toString());
                sMobileNo = editable.toString();
            }
        };
    }

    /**
     * Stores the state position. For a position above 0 with a role ID other than 2, it clears
     * level 1 and imports districts for that position; the district and block listeners below
     * repeat this with levels 2 and 3.
     */
    public AdapterView.OnItemSelectedListener StateListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                iStatePos = i;
                if (iStatePos > 0) {
                    if (signUpInterface.GetRoleID() != 2) {
                        signUpInterface.ClearList(1);
                        signUpInterface.ImportDistrict(iStatePos);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public AdapterView.OnItemSelectedListener DistrictListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                iDistrictPos = i;
                if (iDistrictPos > 0) {
                    if (signUpInterface.GetRoleID() != 2) {
                        signUpInterface.ClearList(2);
                        signUpInterface.ImportBlock(iDistrictPos);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public AdapterView.OnItemSelectedListener BlockListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                iBlockPos = i;
                if (iBlockPos > 0) {
                    if (signUpInterface.GetRoleID() != 2) {
                        signUpInterface.ClearList(3);
                        signUpInterface.ImportVillage(iBlockPos);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * The village level calls only GetVillage, with no ClearList, under the same position and role
     * checks.
     */
    public AdapterView.OnItemSelectedListener VillageListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                iVillagePos = i;
                if (iVillagePos > 0) {
                    if (signUpInterface.GetRoleID() != 2) {
                        signUpInterface.GetVillage(iVillagePos);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public void OnLocationClicked(View view) {
        signUpInterface.SetLocation();
    }

    /**
     * Checks run top to bottom and stop at the first alert: missing state, district, block and
     * village, then model codes 1, 2 and 3, then the view's mobile number check, then model code
     * 4. Each spinner or model check alerts only when ValidAll returns the code it was given. For
     * example, with iStatePos 0, ValidAll(5) must return 5 for the state alert to appear;
     * otherwise the district check runs next.
     */
    public void OnSaveClicked(View view) {
        int iMsg = signUpModel.isValidData();
        if (iStatePos == 0 && signUpInterface.ValidAll(5) == 5) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.SelectState));
        } else if (iDistrictPos == 0 && signUpInterface.ValidAll(6) == 6) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.SelectDistrict));
        } else if (iBlockPos == 0 && signUpInterface.ValidAll(7) == 7) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.SelectBlock));
        } else if (iVillagePos == 0 && signUpInterface.ValidAll(8) == 8) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.SelectVillage));
        } else if (iMsg == 1 && signUpInterface.ValidAll(1) == 1) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.enterUsername));
        } else if (iMsg == 2 && signUpInterface.ValidAll(2) == 2) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.enterMobileNo));
        } else if (iMsg == 3 && signUpInterface.ValidAll(3) == 3) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.mobileDigit));
        } else if (signUpInterface.ValidateMobileNo(sMobileNo) == 0) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.validMobileNo));
        } else if (iMsg == 4 && signUpInterface.ValidAll(4) == 4) {
            signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.pleaseGetLocation));
        } else {
            // Reached only when no alert fired. With model code 0 the JSON is saved and, if a
            // network is available, uploaded; without a network, the connectivity alert shows
            // after the JSON is already saved.
            if (iMsg == 0) {
                signUpInterface.SaveJSON();
                if (signUpInterface.isNetworkAvailable())
                    signUpInterface.UploadRegistration();
                else
                    signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.InternetConnectivityFailure));

            } else if (signUpInterface.ValidUser() > 0) {
                // When the model still reports a non-zero code, saving goes ahead only if
                // ValidUser returns above 0, using the same save-then-upload steps; otherwise
                // nothing happens.
                signUpInterface.SaveJSON();
                if (signUpInterface.isNetworkAvailable())
                    signUpInterface.UploadRegistration();
                else
                    signUpInterface.ValidateAlert(mResourceProvider.getString(R.string.InternetConnectivityFailure));
            }
        }
    }
}
