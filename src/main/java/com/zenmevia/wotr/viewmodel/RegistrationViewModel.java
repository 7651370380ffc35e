/*
 * Drives a registration form whose four location spinners cascade. Choosing a state, district or
 * block clears the lists below it and imports the next level through RegistrationInterface, and
 * choosing a village fetches that village. Saving hands validation and storage to the interface
 * and reports the outcome with ResourceProvider strings.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;
import android.widget.AdapterView;

import com.zenmevia.wotr.Interface.RegistrationInterface;
import com.zenmevia.wotr.Model.RegistrationModel;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.utils.ResourceProvider;

public class RegistrationViewModel extends ViewModel {
    private RegistrationModel registrationModel = new RegistrationModel();
    private ResourceProvider mResourceProvider;
    private RegistrationInterface registrationInterface;
    /**
     * Result of the last iValidation call, refreshed on each save click; 0 lets the save go ahead.
     */
    int iValidate = 0;
    /**
     * Selected positions of the four spinners. Each listener skips its work for position 0.
     */
    int iStatePos = 0, iDistrictPos = 0, iBlockPos = 0, iVillagePos = 0;

    public RegistrationViewModel(RegistrationInterface registrationInterface, ResourceProvider resourceProvider) {
        this.registrationInterface = registrationInterface;
        this.mResourceProvider = resourceProvider;
    }

    /**
     * Returns a listener that stores the state position. For a position above 0 and a role ID
     * other than 2, it calls ClearList(1) and then ImportDistrict with that position. With role ID
     * 2 the position is still stored, but neither call is made.
     */
    public AdapterView.OnItemSelectedListener StateListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                iStatePos = i;
                if (iStatePos > 0) {
                    if (registrationInterface.GetRoleID() != 2) {
                        registrationInterface.ClearList(1);
                        registrationInterface.ImportDistrict(iStatePos);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * Same pattern one level down: choosing position 3, for example, calls ClearList(2) and then
     * ImportBlock(3).
     */
    public AdapterView.OnItemSelectedListener DistrictListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                iDistrictPos = i;
                if (iDistrictPos > 0) {
                    if (registrationInterface.GetRoleID() != 2) {
                        registrationInterface.ClearList(2);
                        registrationInterface.ImportBlock(iDistrictPos);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * Block level of the cascade, calling ClearList(3) and then ImportVillage with the block
     * position.
     */
    public AdapterView.OnItemSelectedListener BlockListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                iBlockPos = i;
                if (iBlockPos > 0) {
                    if (registrationInterface.GetRoleID() != 2) {
                        registrationInterface.ClearList(3);
                        registrationInterface.ImportVillage(iBlockPos);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * Unlike the other levels it calls no ClearList and only calls GetVillage, under the same
     * position and role checks.
     */
    public AdapterView.OnItemSelectedListener VillageListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                iVillagePos = i;
                if (iVillagePos > 0) {
                    if (registrationInterface.GetRoleID() != 2) {
                        registrationInterface.GetVillage(iVillagePos);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public void OnSaveClicked(View view) {
        iValidate = registrationInterface.iValidation();
        if (iValidate == 0) {

            // Save runs only after validation returns 0; a result above 0 shows the success
            // dialog, and anything else shows the failure alert.
            if (registrationInterface.Save() > 0) {
                registrationInterface.ValidateDialog(mResourceProvider.getString(R.string.SaveSuccessfully));
            } else {
                registrationInterface.ValidateAlert(mResourceProvider.getString(R.string.SaveFailed));
            }

        }

    }

    /**
     * Calls LocationVisible before ClearList(4), the only use of level code 4 in this class.
     */
    public void OnChangeLocationClicked(View view) {
        registrationInterface.LocationVisible();
        registrationInterface.ClearList(4);
    }


}
