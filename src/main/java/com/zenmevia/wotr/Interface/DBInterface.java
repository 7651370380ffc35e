/*
 * Contract for local database access: raw SQL execution, queries, record counts, deletes, bulk
 * imports from lists or JSONObject, user and farmer profile reads, and a ContentValues save.
 */
package com.zenmevia.wotr.Interface;

import android.content.ContentValues;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.Object.MstUsersObject;
import com.zenmevia.wotr.Object.TblFarmerProfileObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public interface DBInterface {
    public void executeSql(String sql);
    /**
     * Rows come back as lists of string-keyed maps, so each column value reaches the caller as a
     * String. getDynamicValLinked gives the same shape in Gson LinkedTreeMap form.
     */
    public ArrayList<HashMap<String, String>> getDynamicVal(String sql);
    public ArrayList<HashMap<String, String>> getDynamicValBlank(String sql);
    public ArrayList<LinkedTreeMap<String, String>> getDynamicValLinked(String sql);
    public int getMaxRecord(String table);
    public String getRecord(String sql);
    public void DeleteRecord(String Table_Name);
    /**
     * The element type of lst is left open, and the int returned is decided by the implementer.
     */
    public int ImportMasterData(ArrayList<?> lst,String TableName,String[] Headers);
    public int ImportData(JSONObject jsonObj,String[] TableName,String[][] Headers);
    public void ImportMasterInMyWay(JSONObject jsonObj,String[] Headers);
    public void ImportDataInMyWay(JSONObject jsonObj,String[] TableName,String[][] Headers);
    public ArrayList<MstUsersObject> getMst_usersModel();
    public ArrayList<TblFarmerProfileObject> gettbl_farmerprofile();
    public long Save(ContentValues Value, String TableName, String[] WhereClause, String[] WhereParam,int DataAvailable);

}
