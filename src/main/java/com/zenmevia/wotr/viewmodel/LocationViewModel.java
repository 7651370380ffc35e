/*
 * Backs the location picker. Four spinner listeners, for state, district, block and village, store
 * the selected position. When a real choice is made and the matching level reports a positive
 * size, they ask the view to act on it. The set location button proceeds only after the view's
 * validation returns 0.
 */
package com.zenmevia.wotr.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.view.View;
import android.widget.AdapterView;

import com.zenmevia.wotr.Interface.LocationInterface;

public class LocationViewModel extends ViewModel {
    LocationInterface locationInterface;
    /**
     * Last selected position per spinner; position 0 is the placeholder and is ignored.
     */
    int iStatePos=0;
    int iDistrictPos=0;
    int iBlockPos=0;
    int iVillagePos=0;
    public LocationViewModel(LocationInterface locationInterface) {
        this.locationInterface = locationInterface;
    }

    public AdapterView.OnItemSelectedListener StateListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                iStatePos=position;
                // Both conditions must hold: a position above 0, and a positive ReturnSize for
                // this level. Levels run from 1 for state to 4 for village. For example, position
                // 2 with ReturnSize(1) of 0 does nothing.
                if(iStatePos>0 && locationInterface.ReturnSize(1)>0){
                    locationInterface.GetState(iStatePos);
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                iDistrictPos=position;
                if(iDistrictPos>0 && locationInterface.ReturnSize(2)>0){
                    locationInterface.GetDistrict(iDistrictPos);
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                iBlockPos=position;
                if(iBlockPos>0 && locationInterface.ReturnSize(3)>0){
                    locationInterface.GetBlock(iBlockPos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    public AdapterView.OnItemSelectedListener VillageListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                iVillagePos=position;
                if(iVillagePos>0 && locationInterface.ReturnSize(4)>0){
                    locationInterface.GetVillage(iVillagePos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * Only a validation result of 0 opens the next activity; any other value leaves the screen as
     * it is, with no message from this method.
     */
    public void OnSetLocationClicked(View View){
        long iValidate=locationInterface.iValidate();
        if(iValidate==0){
            locationInterface.OpenActivity();
        }
    }
}
