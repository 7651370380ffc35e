/*
 * Application object for the whole app. It holds lists of complex, state, district, block and
 * village objects that screens share through its getters and setters, plus a ResourceProvider
 * built on first request. At process start it enables vector drawables from resources and lifts
 * the StrictMode file-URI check on API 24 and up. It also applies the Calligraphy font
 * configuration.
 */
package com.zenmevia.wotr.utils;

import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.zenmevia.wotr.Object.BlockObject;
import com.zenmevia.wotr.Object.ComplexObject;
import com.zenmevia.wotr.Object.DistrictObject;
import com.zenmevia.wotr.Object.StateObject;
import com.zenmevia.wotr.Object.VillageObject;

import java.lang.reflect.Method;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class WOTRApp extends MultiDexApplication {
    CalligraphyConfig mCalligraphyConfig;
    private ResourceProvider mResourceProvider;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    public ArrayList<ComplexObject> getComplexObject() {
        return complexObject;
    }

    public void setComplexObject(ArrayList<ComplexObject> complexObject) {
        this.complexObject = complexObject;
    }

    /**
     * Each shared list is null until a setter stores one. The getters hand back that same list
     * object, so changes made by one screen are seen by the others.
     */
    public ArrayList<ComplexObject> complexObject;

    public ArrayList<StateObject> getStateObjects() {
        return stateObjects;
    }

    public void setStateObjects(ArrayList<StateObject> stateObjects) {
        this.stateObjects = stateObjects;
    }

    public ArrayList<StateObject> stateObjects;


    public ArrayList<DistrictObject> getDistrictObjects() {
        return districtObjects;
    }

    public void setDistrictObjects(ArrayList<DistrictObject> districtObjects) {
        this.districtObjects = districtObjects;
    }

    public ArrayList<DistrictObject> districtObjects;

    public ArrayList<BlockObject> getBlockObjects() {
        return blockObjects;
    }

    public void setBlockObjects(ArrayList<BlockObject> blockObjects) {
        this.blockObjects = blockObjects;
    }

    public ArrayList<BlockObject> blockObjects;

    public ArrayList<VillageObject> getVillageObjects() {
        return villageObjects;
    }

    public void setVillageObjects(ArrayList<VillageObject> villageObjects) {
        this.villageObjects = villageObjects;
    }

    public ArrayList<VillageObject> villageObjects;

    public ResourceProvider getResourceProvider() {
        // Created on the first call and reused afterwards.
        if (mResourceProvider == null) {
            mResourceProvider = new ResourceProvider(this);
        }
        return mResourceProvider;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CalligraphyConfig.initDefault(mCalligraphyConfig);

    }
}
