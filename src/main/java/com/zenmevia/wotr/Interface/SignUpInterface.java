/*
 * Contract for a multi-step sign-up screen: per-step validation, mobile number checks, cascading
 * location lists, local save, JSON building and registration upload. It also exposes the stored
 * farmer profiles and user records for the implementer's own checks.
 */
package com.zenmevia.wotr.Interface;

import com.zenmevia.wotr.Object.MstUsersObject;
import com.zenmevia.wotr.Object.TblFarmerProfileObject;

import java.util.ArrayList;

public interface SignUpInterface {

    void OpenActivity();

    void ValidateAlert(String msg);
    /**
     * The implementer receives the current step index and returns an int result.
     */
    int ValidAll(int CurrentStep);
    int ValidateMobileNo(String Mobile);
    boolean isNetworkAvailable();
    String getmobile();
    String getuser();
    void SetLocation();
    void ImportVillage(int which);
    void ImportDistrict(int which);
    void ImportBlock(int which);
    int GetRoleID();
    void OnSuccess(String returvalue);
    void UploadRegistration();
    /**
     * ValidUser is overloaded, with one version taking no argument and one taking a mobile number,
     * and implementers must provide both.
     */
    int ValidUser();
    ArrayList<TblFarmerProfileObject> getfarmer();
    ArrayList<MstUsersObject> getUser_2();
    void OnError(String message);
    void GetVillage(int which);
    void ClearList(int which);
    int ValidUser(String Mobile);
    void SaveForm();
    void SaveJSON();
}
