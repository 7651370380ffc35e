/*
 * Wraps one SQLite database, fetched from the DatabaseHelper singleton, with generic helpers for
 * running raw SQL, reading one value, reading rows as string maps, mapping two fixed tables to
 * model objects, and bulk-loading JSON or map data. Import and blank-row methods first read a
 * table's real columns through ReturnMasterFieldValue and then copy only those names from the
 * input, so extra input keys are ignored. The JSON imports and ImportMasterData insert-or-update
 * each row by matching on caller-supplied key columns. All query methods reuse the single cursor
 * field, and nearly every method logs and swallows exceptions, so callers see 0, "", an empty
 * array or list, or null instead of an error.
 */
package com.zenmevia.wotr.DataProvider;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Object.MstUsersObject;
import com.zenmevia.wotr.Object.TblFarmerProfileObject;
import com.zenmevia.wotr.utils.Validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataProvider implements DBInterface {
    /**
     * Set once in the constructor; most methods re-fetch from dbHelper only when this is still
     * null. It is public, so callers can share the same connection directly.
     */
    public SQLiteDatabase sqLiteDatabase;
    SharedPreferences sharedPreferences;
    /**
     * Shared by every query method: each one nulls it, assigns its own rawQuery result and closes
     * it before returning. A second query on the same instance replaces the first one's cursor.
     */
    private Cursor cursor;
    private DatabaseHelper dbHelper;
    private Context context;

    // DB Fields
    static final String DATABASE_NAME = "WOTRdb";

/*Database version*/

    static final int DATABASE_VERSION = 1;



    /**
     * Takes the database from the named DatabaseHelper singleton instance. Any exception is
     * swallowed, so if the helper fails, sqLiteDatabase stays null.
     */
    public DataProvider(Context context) {
        try {
            this.context = context;
            sqLiteDatabase = DatabaseHelper.getInstance(this.context, DATABASE_NAME).getDatabase();
            cursor = null;
        } catch (Exception e) {
        }
    }




    @Override
    public void executeSql(String sqlQuery) {
        // The single statement runs in its own transaction. endTransaction in the finally block
        // commits only when setTransactionSuccessful was reached, so a failing statement is rolled
        // back and only logged.
        sqLiteDatabase.beginTransaction();
        try {
            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            sqLiteDatabase.execSQL(sqlQuery);
            sqLiteDatabase.setTransactionSuccessful();

        } catch (Exception e) {
            Log.e("DataProvider", "Error in executeSql :: " + e.getMessage());
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }


    @Override
    public int getMaxRecord(String sqlQuery) {
        int autoID = 0;
        try {
            cursor = null;
            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            cursor = sqLiteDatabase.rawQuery(sqlQuery, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // Reset so that, with zero rows, the loop never runs and 0 is returned.
                autoID = 0;
                while (!cursor.isAfterLast()) {
                    autoID = cursor.getInt(0);
                    cursor.moveToNext();
                }
                cursor.close();
            }

        } catch (Exception e) {
            Log.e("DataProvider", "Error in getMaxRecord :: " + e.getMessage());
        }
        return autoID;
    }


    @Override
    public String getRecord(String sqlQuery) {
        String record = "";

        try {
            cursor = null;
            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            cursor = sqLiteDatabase.rawQuery(sqlQuery, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    record = cursor.getString(0);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("DataProvider", "Error in getRecord :: " + e.getMessage());
        }
        return record;
    }

    @Override
    public void DeleteRecord(String sql) {
        try {

            executeSql(sql);

        } catch (Exception e) {
            System.out.println("error in deletng data  " + e);
        }
    }


    public String[] ReturnMasterFieldValue(String TableName) {
        String selectQuery = "PRAGMA table_info (" + TableName + ")";

        int PageCount = 0;
        String[] result = null;
        cursor = null;
        try {
            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            if (cursor != null) {
                // Sized from the row count, so each column name gets exactly one slot and
                // PageCount never runs past the end.
                result = new String[cursor.getCount()];
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    result[PageCount++] = cursor.getString(1);
                    cursor.moveToNext();
                }
                cursor.close();
            }

        } catch (Exception e) {
            Log.e("DataProvider", "Error in ReturnMasterFieldValue :: " + e.getMessage());
        }

        return result;
    }

    @Override
    public void ImportMasterInMyWay(JSONObject jsnobj, String[] tbl) {


        for (int j = 0; j < tbl.length; j++) {
            JSONArray jsonArray = null;
            try {
                jsonArray = jsnobj.getJSONArray(tbl[j]);

                // Only real table columns are copied. JSON keys that match no column are dropped,
                // and columns absent from the JSON get optString's empty string.
                String[] Fieldname = ReturnMasterFieldValue(tbl[j]);

                for (int i = 0; i < jsonArray.length(); i++) {
                    ContentValues values = new ContentValues();

                    // Keys come back lower-cased, so each column name is lower-cased for the
                    // lookup.
                    JSONObject jobject = getIgnoreCase(jsonArray.getJSONObject(i));


                    if (jobject != null) {
                        for (int k = 0; k < Fieldname.length; k++) {
                            values.put(Fieldname[k], Validate.returnStringValue(jobject.optString(Fieldname[k].toLowerCase())));
                        }
                    }

                    // With a null jobject, values stays empty and this inserts an empty row.
                    sqLiteDatabase.insert(tbl[j], null, values);

                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

    }
    @Override
    @SuppressWarnings("unchecked")
    public int ImportMasterData(ArrayList<?> rows,String table,String[] updatecolumn)

    {
        // Unchecked cast: the elements are only checked when get is called. Unlike the JSON
        // imports, map lookups here use the exact column-name case.
        ArrayList<LinkedTreeMap<String, String>> arrayList = (ArrayList<LinkedTreeMap<String, String>>) rows;
        int result=0;
        try {
            if(arrayList!=null) {
                if (arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {

                        String[] Fieldname = ReturnMasterFieldValue(table);

                        ContentValues values = new ContentValues();
                        for (int k = 0; k < Fieldname.length; k++) {

                            values.put(Fieldname[k], Validate.returnStringValue(arrayList.get(i).get(Fieldname[k])));


                        }


                        String sel = "";
                        String[] updateValue = new String[updatecolumn.length];
                        for (int j = 0; j < updatecolumn.length; j++) {
                            // Only the last key column omits the trailing AND. For
                            // {"StateCode","DistrictCode"}, the clause is "StateCode =? AND
                            // DistrictCode =?", with the two values taken from the same row.
                            if (j == updatecolumn.length - 1) {
                                sel = sel + updatecolumn[j] + " =?";

                            } else
                                sel = sel + updatecolumn[j] + " =?" + " AND ";
                            updateValue[j] = Validate.returnStringValue(arrayList.get(i).get(updatecolumn[j]));
                        }


                        int up = sqLiteDatabase.update(table, values, sel, updateValue);
                        // update returns the number of rows changed, so 0 means no row matched the
                        // keys and the row is inserted as new.
                        if (up <= 0) {
                            sqLiteDatabase.insert(table, null, values);
                        }

                    }
                    result = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        return result;

    }


    /**
     * Returns a copy of the object with every key lower-cased, so column lookups do not depend on
     * key case. Keys that differ only in case collapse to one entry, and whichever is iterated
     * later wins. A failure partway through returns the keys copied so far.
     */
    public JSONObject getIgnoreCase(JSONObject jobject) {
        JSONObject jsonObject = new JSONObject();
        try {
            Iterator<?> keys = jobject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key != null) {
                    // A key spelled Default in any case is stored as "defaultvalue". For
                    // {"Default":"5"}, a column named DefaultValue finds "5" through its
                    // lower-cased lookup.
                    if (key.equalsIgnoreCase("Default")) {
                        jsonObject.put("defaultvalue".toLowerCase(), jobject.get(key));
                    } else {
                        jsonObject.put(key.toLowerCase(), jobject.get(key));
                    }

                }


            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }


    @Override
    public void ImportDataInMyWay(JSONObject jsnobj, String[] tbl,String[][] strPrimaryKey) {


        for (int j = 0; j < tbl.length; j++) {
            JSONArray jsonArray = null;


            try {
                jsonArray = jsnobj.getJSONArray(tbl[j]);

                String[] Fieldname = ReturnMasterFieldValue(tbl[j]);
                if (Fieldname.length > 0) {

                    sqLiteDatabase.beginTransaction();

                    try {


                        // One ContentValues is reused for all rows. This is safe across rows
                        // because every column is put again on each pass, overwriting the previous
                        // row's values.
                        ContentValues values = new ContentValues();
                            for (int i = 0; i < jsonArray.length(); i++) {


                                JSONObject jobject = getIgnoreCase(jsonArray.getJSONObject(i));

                                for (int k = 0; k < Fieldname.length; k++) {

                                    values.put(Fieldname[k], Validate.returnStringValue(jobject.optString(Fieldname[k].toLowerCase())));

                                }
                                // Parallel to tbl. A shorter strPrimaryKey throws inside the
                                // transaction, rolling back this table.
                                String[] primarykey = strPrimaryKey[j];

                                String selection = "";
                                String[] keyValues = new String[primarykey.length];
                                for (int pk = 0; pk < primarykey.length; pk++) {
                                    if (pk == primarykey.length - 1) {
                                        // Key names are lower-cased both for the clause and for
                                        // the JSON lookup. SQLite matches column names without
                                        // regard to case, so {"FarmerGUID"} gives "farmerguid =?"
                                        // bound to the object's "farmerguid" value.
                                        selection = selection + primarykey[pk].toLowerCase() + " =?";

                                    } else
                                        selection = selection + primarykey[pk].toLowerCase() + " =?" + " AND ";
                                    // A missing key field binds "" from optString, so the update
                                    // matches only rows whose key is that value.
                                    keyValues[pk] = Validate.returnStringValue(jobject.optString(primarykey[pk].toLowerCase()));
                                }
                                // update the row with matching key columns, insert it when none matched
                                int up=   sqLiteDatabase.update(tbl[j], values, selection, keyValues);
                                if (up <= 0) {
                                    sqLiteDatabase.insert(tbl[j], null, values);
                                }
                            }
                        // Reached only after every row of this table went through; otherwise the
                        // finally block below rolls the table back.
                        sqLiteDatabase.setTransactionSuccessful();
                        Log.e("insert  ", tbl[j]);

                    } catch (Exception e) {
                        Log.e("error  ", e.toString());
                    } finally {
                        sqLiteDatabase.endTransaction();

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }


    }


    @Override
    public int ImportData(JSONObject jsnobj, String[] tbl,String[][] strPrimaryKey) {
        int update=0;

        for (int j = 0; j < tbl.length; j++) {
            JSONArray jsonArray = null;


            try {
                jsonArray = jsnobj.getJSONArray(tbl[j]);

                String[] Fieldname = ReturnMasterFieldValue(tbl[j]);
                if (Fieldname.length > 0) {

                    sqLiteDatabase.beginTransaction();

                    try {


                        ContentValues values = new ContentValues();
                            for (int i = 0; i < jsonArray.length(); i++) {


                                JSONObject jobject = getIgnoreCase(jsonArray.getJSONObject(i));

                                for (int k = 0; k < Fieldname.length; k++) {

                                    values.put(Fieldname[k], Validate.returnStringValue(jobject.optString(Fieldname[k].toLowerCase())));

                                }
                                String[] primarykey = strPrimaryKey[j];

                                String selection = "";
                                String[] keyValues = new String[primarykey.length];
                                for (int pk = 0; pk < primarykey.length; pk++) {
                                    if (pk == primarykey.length - 1) {
                                        selection = selection + primarykey[pk].toLowerCase() + " =?";

                                    } else
                                        selection = selection + primarykey[pk].toLowerCase() + " =?" + " AND ";
                                    keyValues[pk] = Validate.returnStringValue(jobject.optString(primarykey[pk].toLowerCase()));
                                }
                                // update the row with matching key columns, insert it when none matched
                                int up=   sqLiteDatabase.update(tbl[j], values, selection, keyValues);
                                if (up <= 0) {
                                    sqLiteDatabase.insert(tbl[j], null, values);
                                }
                            }
                        sqLiteDatabase.setTransactionSuccessful();
                        Log.e("insert  ", tbl[j]);
                        // Set only after the commit is marked and never reset, so a later failing
                        // table does not clear it.
                        update=1;

                    } catch (Exception e) {
                        Log.e("error  ", e.toString());
                    } finally {
                        sqLiteDatabase.endTransaction();

                    }

                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }
return update;

    }




    /**
     * Empties each listed table with its own DELETE through executeSql, so each table commits or
     * rolls back on its own.
     */
    public void ClearMasterData(String[] tbl) {
        for (int j = 0; j < tbl.length; j++) {
            String query = "Delete from " + tbl[j] + "";
            executeSql(query);
        }

    }


    @Override
    public ArrayList<HashMap<String, String>> getDynamicVal(String query) {
        ArrayList<HashMap<String, String>> Apphelpmas_list = null;
        cursor = null;
        try {
            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            cursor = sqLiteDatabase.rawQuery(query, null);

            if (cursor != null) {
                Apphelpmas_list = new ArrayList<HashMap<String, String>>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    HashMap<String, String> MstFormQuestion_hash = new HashMap<String, String>();
                    for (int i = 0; i < cursor.getColumnNames().length; i++) {


                        MstFormQuestion_hash.put(cursor.getColumnName(i), Validate.returnStringValue(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i)))));

                    }

                    Apphelpmas_list.add((MstFormQuestion_hash));
                    cursor.moveToNext();
                }
                cursor.close();
            }


        } catch (Exception e) {
            Log.e("DataProvider", "Error in MSTFormQuestion :: " + e.getMessage());
        }
        return Apphelpmas_list;
    }


    @Override
    public ArrayList<LinkedTreeMap<String, String>> getDynamicValLinked(String query) {
        ArrayList<LinkedTreeMap<String, String>> Apphelpmas_list = null;
        cursor = null;
        try {
            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            cursor = sqLiteDatabase.rawQuery(query, null);

            if (cursor != null) {
                Apphelpmas_list = new ArrayList<LinkedTreeMap<String, String>>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    LinkedTreeMap<String, String> MstFormQuestion_hash = new LinkedTreeMap<String, String>();

                    for (int i = 0; i < cursor.getColumnNames().length; i++) {


                        MstFormQuestion_hash.put(cursor.getColumnName(i), Validate.returnStringValue(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i)))));

                    }

                    Apphelpmas_list.add((MstFormQuestion_hash));
                    cursor.moveToNext();
                }
                cursor.close();
            }


        } catch (Exception e) {
            Log.e("DataProvider", "Error in MSTFormQuestion :: " + e.getMessage());
        }
        return Apphelpmas_list;
    }



    @Override
    public ArrayList<HashMap<String, String>> getDynamicValBlank(String table) {
        ArrayList<HashMap<String, String>> Apphelpmas_list = null;

        try {

            String[] fieldname = ReturnMasterFieldValue(table);
            HashMap<String, String> MstFormQuestion_hash = new HashMap<String, String>();
            for (int i = 0; i < fieldname.length; i++) {


                MstFormQuestion_hash.put(fieldname[i], "");

            }

            Apphelpmas_list = new ArrayList<HashMap<String, String>>();
            Apphelpmas_list.add((MstFormQuestion_hash));

        } catch (Exception e) {
            Log.e("DataProvider", "Error in MSTFormQuestion :: " + e.getMessage());
        }
        return Apphelpmas_list;
    }

    /**
     * Builds "Select * from <table> <clause>" from the matching entries of the two arrays, so each
     * query[i] must be a clause such as a WHERE or ORDER BY, or "". Values are stored as read, so
     * SQL NULL becomes a null map value. This differs from getDynamicVal.
     */
    public ArrayList<HashMap<String, String>> getDynamicValQuery(String[] tableName, String[] query) {
        ArrayList<HashMap<String, String>> Apphelpmas_list = null;

        for (int i = 0; i < tableName.length; i++) {
            String querystr = "Select * from " + tableName[i] + " " + query[i] + "";
            cursor = null;
            try {
                if (sqLiteDatabase == null) {
                    sqLiteDatabase = dbHelper.getDatabase();
                }
                cursor = sqLiteDatabase.rawQuery(querystr, null);
                if (cursor != null) {
                    Apphelpmas_list = new ArrayList<HashMap<String, String>>();
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        HashMap<String, String> MstFormQuestion_hash = new HashMap<String, String>();
                        for (int j = 0; j < cursor.getColumnNames().length; j++) {


                            MstFormQuestion_hash.put(cursor.getColumnName(j), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(j))));

                        }

                        Apphelpmas_list.add((MstFormQuestion_hash));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }

                break;
            } catch (Exception e) {
                Log.e("DataProvider", "Error in MSTFormQuestion :: " + e.getMessage());
            }

        }
        return Apphelpmas_list;
    }


    @Override
    public long Save(ContentValues initialValues, String tableName, String[] fieldName, String[] fieldValue, int updateFlag) {
        long l = 0;
        try {

            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }

            if (updateFlag == 0) {
                l = sqLiteDatabase.insert(tableName, null, initialValues);
                Log.d("DataProvider", "Save :: " + l);
            } else if (updateFlag == 1) {

                String whereClause = "";
                String whereClause1 = "";
                String[] whereArgs = new String[fieldName.length];
                for (int i = 0; i < fieldName.length; i++) {

                    // The first column gets no prefix and each later one gets " and ".
                    // {"UserID","StateCode"} becomes "UserID=? and StateCode=?" once the two parts
                    // are joined below.
                    if (i == 0) {
                        whereClause = fieldName[i] + "=?";
                    } else {
                        whereClause1 = whereClause1 + " and " + fieldName[i] + "=?";
                    }


                    // fieldValue must have at least as many entries as fieldName; a shorter array
                    // throws and is caught, returning 0.
                    whereArgs[i] = fieldValue[i];


                }

                whereClause = whereClause + whereClause1;

                l = sqLiteDatabase.update(tableName, initialValues, whereClause, whereArgs);
                Log.d("DataProvider", "Save :: " + l);


            }
        } catch (Exception e) {
            Log.e("DataProvider", "Error in " + tableName + " :: " + e.getMessage());
        }
        return l;
    }


    @Override
    public ArrayList<MstUsersObject> getMst_usersModel() {
        ArrayList<MstUsersObject> tblLogin_array = null;
        cursor = null;
        try {
            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            cursor = sqLiteDatabase.rawQuery("Select * from mst_users", null);

            if (cursor != null) {
                tblLogin_array = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    MstUsersObject model = new MstUsersObject();
                    model.setUserID(cursor.getInt(cursor.getColumnIndex("UserID")));

                    // Same rule as every text field below: a SQL NULL and the stored text "null"
                    // are both replaced by "".
                    if (cursor.getString(cursor.getColumnIndex("Username")) != null && !cursor.getString(cursor.getColumnIndex("Username")).equalsIgnoreCase("null")) {
                        model.setUsername(cursor.getString(cursor.getColumnIndex("Username")));
                    } else {
                        model.setUsername("");
                    }

                    if (cursor.getString(cursor.getColumnIndex("Password")) != null && !cursor.getString(cursor.getColumnIndex("Password")).equalsIgnoreCase("null")) {
                        model.setPassword(cursor.getString(cursor.getColumnIndex("Password")));
                    } else {
                        model.setPassword("");
                    }

                    if (cursor.getString(cursor.getColumnIndex("FarmerID")) != null && !cursor.getString(cursor.getColumnIndex("FarmerID")).equalsIgnoreCase("null")) {
                        model.setFarmerID(cursor.getString(cursor.getColumnIndex("FarmerID")));
                    } else {
                        model.setFarmerID("");
                    }

                    model.setDeviceType(cursor.getInt(cursor.getColumnIndex("DeviceType")));

                    if (cursor.getString(cursor.getColumnIndex("DeviceIMEI")) != null && !cursor.getString(cursor.getColumnIndex("DeviceIMEI")).equalsIgnoreCase("null")) {
                        model.setDeviceIMEI(cursor.getString(cursor.getColumnIndex("DeviceIMEI")));
                    } else {
                        model.setDeviceIMEI("");
                    }

                    model.setUserLevel(cursor.getInt(cursor.getColumnIndex("UserLevel")));

                    if (cursor.getString(cursor.getColumnIndex("FirstSetUp")) != null && !cursor.getString(cursor.getColumnIndex("FirstSetUp")).equalsIgnoreCase("null")) {
                        model.setFirstSetUp(cursor.getString(cursor.getColumnIndex("FirstSetUp")));
                    } else {
                        model.setFirstSetUp("");
                    }

                    if (cursor.getString(cursor.getColumnIndex("CreatedOn")) != null && !cursor.getString(cursor.getColumnIndex("CreatedOn")).equalsIgnoreCase("null")) {
                        model.setCreatedOn(cursor.getString(cursor.getColumnIndex("CreatedOn")));
                    } else {
                        model.setCreatedOn("");
                    }

                    model.setCreatedBy(cursor.getInt(cursor.getColumnIndex("CreatedBy")));

                    if (cursor.getString(cursor.getColumnIndex("UpdatedOn")) != null && !cursor.getString(cursor.getColumnIndex("UpdatedOn")).equalsIgnoreCase("null")) {
                        model.setUpdatedOn(cursor.getString(cursor.getColumnIndex("UpdatedOn")));
                    } else {
                        model.setUpdatedOn("");
                    }

                    model.setUpdatedBy(cursor.getInt(cursor.getColumnIndex("UpdatedBy")));
                    model.setActive(cursor.getInt(cursor.getColumnIndex("Active")));

                    if (cursor.getString(cursor.getColumnIndex("StaffID")) != null && !cursor.getString(cursor.getColumnIndex("StaffID")).equalsIgnoreCase("null")) {
                        model.setStaffID(cursor.getString(cursor.getColumnIndex("StaffID")));
                    } else {
                        model.setStaffID("");
                    }

                    if (cursor.getString(cursor.getColumnIndex("StateCode")) != null && !cursor.getString(cursor.getColumnIndex("StateCode")).equalsIgnoreCase("null")) {
                        model.setStateCode(cursor.getString(cursor.getColumnIndex("StateCode")));
                    } else {
                        model.setStateCode("");
                    }

                    if (cursor.getString(cursor.getColumnIndex("DistrictCode")) != null && !cursor.getString(cursor.getColumnIndex("DistrictCode")).equalsIgnoreCase("null")) {
                        model.setDistrictCode(cursor.getString(cursor.getColumnIndex("DistrictCode")));
                    } else {
                        model.setDistrictCode("");
                    }

                    if (cursor.getString(cursor.getColumnIndex("BlockCode")) != null && !cursor.getString(cursor.getColumnIndex("BlockCode")).equalsIgnoreCase("null")) {
                        model.setBlockCode(cursor.getString(cursor.getColumnIndex("BlockCode")));
                    } else {
                        model.setBlockCode("");
                    }

                    if (cursor.getString(cursor.getColumnIndex("VillageCode")) != null && !cursor.getString(cursor.getColumnIndex("VillageCode")).equalsIgnoreCase("null")) {
                        model.setVillageCode(cursor.getString(cursor.getColumnIndex("VillageCode")));
                    } else {
                        model.setVillageCode("");
                    }

                    if (cursor.getString(cursor.getColumnIndex("MobileNo")) != null && !cursor.getString(cursor.getColumnIndex("MobileNo")).equalsIgnoreCase("null")) {
                        model.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
                    } else {
                        model.setMobileNo("");
                    }

                    model.setOTP(cursor.getInt(cursor.getColumnIndex("OTP")));

                    model.setIsEdited(cursor.getInt(cursor.getColumnIndex("IsEdited")));
                    model.setIsUploaded(cursor.getInt(cursor.getColumnIndex("IsUploaded")));

                    tblLogin_array.add((model));
                    cursor.moveToNext();
                }
                cursor.close();
            }


        } catch (Exception e) {
            Log.e("DataProvider", "Error in Tbluserrole:: " + e.getMessage());
        } finally {
            // Closes the cursor when an exception left it open; on the normal path it was already
            // closed after the loop.
            if (cursor != null) {
                cursor.close();
            }
        }
        return tblLogin_array;
    }



    @Override
    public ArrayList<TblFarmerProfileObject> gettbl_farmerprofile() {
        ArrayList<TblFarmerProfileObject> tblLogin_array = null;
        cursor = null;
        try {
            if (sqLiteDatabase == null) {
                sqLiteDatabase = dbHelper.getDatabase();
            }
            cursor = sqLiteDatabase.rawQuery("Select * from tbl_farmerprofile", null);

            if (cursor != null) {
                tblLogin_array = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    TblFarmerProfileObject model = new TblFarmerProfileObject();
                    if (cursor.getString(cursor.getColumnIndex("StateCode")) != null && !cursor.getString(cursor.getColumnIndex("StateCode")).equalsIgnoreCase("null")) {
                        model.setStateCode(cursor.getString(cursor.getColumnIndex("StateCode")));
                    } else {
                        model.setStateCode("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("DistrictCode")) != null && !cursor.getString(cursor.getColumnIndex("DistrictCode")).equalsIgnoreCase("null")) {
                        model.setDistrictCode(cursor.getString(cursor.getColumnIndex("DistrictCode")));
                    } else {
                        model.setDistrictCode("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("BlockCode")) != null && !cursor.getString(cursor.getColumnIndex("BlockCode")).equalsIgnoreCase("null")) {
                        model.setBlockCode(cursor.getString(cursor.getColumnIndex("BlockCode")));
                    } else {
                        model.setBlockCode("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("PanchayatCode")) != null && !cursor.getString(cursor.getColumnIndex("PanchayatCode")).equalsIgnoreCase("null")) {
                        model.setPanchayatCode(cursor.getString(cursor.getColumnIndex("PanchayatCode")));
                    } else {
                        model.setPanchayatCode("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("VillageCode")) != null && !cursor.getString(cursor.getColumnIndex("VillageCode")).equalsIgnoreCase("null")) {
                        model.setVillageCode(cursor.getString(cursor.getColumnIndex("VillageCode")));
                    } else {
                        model.setVillageCode("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("UserCode")) != null && !cursor.getString(cursor.getColumnIndex("UserCode")).equalsIgnoreCase("null")) {
                        model.setUserCode(cursor.getString(cursor.getColumnIndex("UserCode")));
                    } else {
                        model.setUserCode("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("Username")) != null && !cursor.getString(cursor.getColumnIndex("Username")).equalsIgnoreCase("null")) {
                        model.setUsername(cursor.getString(cursor.getColumnIndex("Username")));
                    } else {
                        model.setUsername("");
                    }
                    // Read with getInt, so these fields take no "null" text check.
                    model.setSocialCategory(cursor.getInt(cursor.getColumnIndex("SocialCategory")));
                    model.setGender(cursor.getInt(cursor.getColumnIndex("Gender")));
                    if (cursor.getString(cursor.getColumnIndex("Mobile1")) != null && !cursor.getString(cursor.getColumnIndex("Mobile1")).equalsIgnoreCase("null")) {
                        model.setMobile1(cursor.getString(cursor.getColumnIndex("Mobile1")));
                    } else {
                        model.setMobile1("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("Mobile2")) != null && !cursor.getString(cursor.getColumnIndex("Mobile2")).equalsIgnoreCase("null")) {
                        model.setMobile2(cursor.getString(cursor.getColumnIndex("Mobile2")));
                    } else {
                        model.setMobile2("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("DistrictCode")) != null && !cursor.getString(cursor.getColumnIndex("DistrictCode")).equalsIgnoreCase("null")) {
                        model.setDistrictCode(cursor.getString(cursor.getColumnIndex("DistrictCode")));
                    } else {
                        model.setDistrictCode("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("YearAssociation")) != null && !cursor.getString(cursor.getColumnIndex("YearAssociation")).equalsIgnoreCase("null")) {
                        model.setYearAssociation(cursor.getString(cursor.getColumnIndex("YearAssociation")));
                    } else {
                        model.setYearAssociation("");
                    }
                    model.setSmartPhone(cursor.getInt(cursor.getColumnIndex("SmartPhone")));
                    model.setNotificationPreference(cursor.getInt(cursor.getColumnIndex("NotificationPreference")));
                    if (cursor.getString(cursor.getColumnIndex("Latitude")) != null && !cursor.getString(cursor.getColumnIndex("Latitude")).equalsIgnoreCase("null")) {
                        model.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
                    } else {
                        model.setLatitude("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("Longitude")) != null && !cursor.getString(cursor.getColumnIndex("Longitude")).equalsIgnoreCase("null")) {
                        model.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
                    } else {
                        model.setLongitude("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("LocationAddress")) != null && !cursor.getString(cursor.getColumnIndex("LocationAddress")).equalsIgnoreCase("null")) {
                        model.setLocationAddress(cursor.getString(cursor.getColumnIndex("LocationAddress")));
                    } else {
                        model.setLocationAddress("");
                    }
                    if (cursor.getString(cursor.getColumnIndex("CreatedOn")) != null && !cursor.getString(cursor.getColumnIndex("CreatedOn")).equalsIgnoreCase("null")) {
                        model.setCreatedOn(cursor.getString(cursor.getColumnIndex("CreatedOn")));
                    } else {
                        model.setCreatedOn("");
                    }
                    model.setCreatedBy(cursor.getInt(cursor.getColumnIndex("CreatedBy")));
                    // Reads the column named UpdateOn, while mst_users uses UpdatedOn.
                    // getColumnIndex looks names up as written here.
                    if (cursor.getString(cursor.getColumnIndex("UpdateOn")) != null && !cursor.getString(cursor.getColumnIndex("UpdateOn")).equalsIgnoreCase("null")) {
                        model.setUpdateOn(cursor.getString(cursor.getColumnIndex("UpdateOn")));
                    } else {
                        model.setUpdateOn("");
                    }
                    model.setUpdatedBy(cursor.getInt(cursor.getColumnIndex("UpdatedBy")));
                    model.setIsEdited(cursor.getInt(cursor.getColumnIndex("IsEdited")));
                    model.setIsUploaded(cursor.getInt(cursor.getColumnIndex("IsUploaded")));
                    if (cursor.getString(cursor.getColumnIndex("FarmerGUID")) != null && !cursor.getString(cursor.getColumnIndex("FarmerGUID")).equalsIgnoreCase("null")) {
                        model.setFarmerGUID(cursor.getString(cursor.getColumnIndex("FarmerGUID")));
                    } else {
                        model.setFarmerGUID("");
                    }

                    tblLogin_array.add((model));
                    cursor.moveToNext();
                }
                cursor.close();
            }


        } catch (Exception e) {
            Log.e("DataProvider", "Error in Tbluserrole:: " + e.getMessage());
        } finally {
            // Closes a cursor left open when an exception interrupted the row loop.
            if (cursor != null) {
                cursor.close();
            }
        }
        return tblLogin_array;
    }
}
