/*
 * Provides one shared SQLite connection for the app's bundled database and keeps its schema
 * current. On the first getInstance call, checkDatabase tries a read-only open of the file at the
 * path from getDatabasePath. If that fails, copyDatabase streams the asset of the same name to
 * that path, and only then is the helper built and asked for a writable database. That request
 * makes the SQLiteOpenHelper base compare the stored schema version with DATABASE_VERSION and,
 * when it is lower, run onUpgrade, whose numbered steps apply each change once. Later getInstance
 * calls reuse the static instance and sqliteDb, and getDatabase hands out that one connection.
 */
package com.zenmevia.wotr.DataProvider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Schema version passed to the helper. A file whose stored version is lower gets onUpgrade on
     * open. A new schema step needs this raised, or files already at 18 never reach it.
     */
    private static final int DATABASE_VERSION = 18;
    private static final String TAG = "DatabaseHelper";
    /**
     * Shared by all callers once built. Only the first getInstance call creates it, so the context
     * and database name of that call are the ones used from then on.
     */
    private static DatabaseHelper instance;
    /**
     * The one writable connection, fetched once in initialize right after the helper is built;
     * getDatabase returns this same object every time.
     */
    private static SQLiteDatabase sqliteDb;
    /**
     * Kept so the public one-argument wrappers can call the static versions, which need a context
     * to find assets and the database directory.
     */
    private Context context;
    /**
     * Overwritten by every getDatabasePath call, so it holds whichever path was built last.
     */
    private static String DB_PATH = "";
    /**
     * Stores the context for the instance wrappers. The base class only opens the file later, on
     * the first getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        Log.i(TAG, "Create or Open Database : " + name);
    }
    /**
     * Order matters: the file must be in place before the helper opens it, because the helper
     * would otherwise create an empty file at that path.
     */
    private static void initialize(Context context, String database) {
        // Guards the whole setup, so the existence check, copy and upgrade run at most once per
        // process; later calls fall straight through.
        if (instance == null) {
            // Check if the database exists:
            if(!checkDatabase(context, database)){
                // If the database does not exist, copy it from the assets.
                try {
                    copyDatabase(context, database);
                } catch (Exception e) {
                    // A failed copy is logged and rethrown, so the helper below never creates a
                    // new, empty file, to which onCreate would add no tables.
                    Log.e(TAG, "Database does not exists and there is no copy of database in asset directory");
                    throw new RuntimeException(e);
                }
            }

            // Create the database instance
            Log.i(TAG, "Creating database instance ....");
            // Passing a null cursor factory makes the helper use the default cursors.
            instance = new DatabaseHelper(context, database, null, DATABASE_VERSION);
            // Opening here is what triggers onCreate or onUpgrade, so a failed upgrade surfaces as
            // a RuntimeException thrown out of getInstance. In that case instance is already set
            // but sqliteDb is still null.
            sqliteDb = instance.getWritableDatabase();
            Log.i(TAG, "Database instance created!");
        }
    }

    public static final DatabaseHelper getInstance(Context context, String database) {

        // Called on every request; after the first success it does nothing, and any database name
        // passed later is ignored.
        initialize(context, database);
        return instance;
    }


    /**
     * Returns the static connection, so it is null until a getInstance call has completed
     * initialize.
     */
    public SQLiteDatabase getDatabase(){
        return sqliteDb;
    }


    /**
     * Copy the database from assets.
     *
     * @param database
     * @throws IOException
     */
    public void copyDatabase(String database) throws IOException{
        // Delegates to the static copy using the context kept by the constructor; an existing file
        // at the target path is overwritten.
        DatabaseHelper.copyDatabase(context, database);
    }

    /**
     * Copy the database from assets.
     *
     * @param context
     * @param database
     * @throws IOException
     */
    private static void copyDatabase(Context context, String database)
            throws IOException {
        // Open your local db as the input stream
        InputStream databaseInput = context.getAssets().open(database);

        // Path to the database
        String outputFileName = getDatabasePath(context, database);

        // Path to the directory that contains the database. It is the parent of the path from
        // getDatabasePath(), so the copied file lands where the helper later opens it.
        File databaseDirectory = new File(outputFileName).getParentFile();

        // Check if the database path exist
        if (!databaseDirectory.exists()) {
            // mkdir creates only the last directory level, so this relies on the parent of the
            // databases directory already existing.
            databaseDirectory.mkdir();
        }

        Log.i(TAG, "Copying local database into : " + outputFileName);

        // Open the empty db as the output stream
        OutputStream databaseOutput = new FileOutputStream(outputFileName);

        // this will be used to transfer the bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        // Holds the count from the latest read; the loop stops once read returns -1 at the end of
        // the asset.
        int length;

        // transfer bytes from the input file to the output file
        while ((length = databaseInput.read(buffer)) > 0) {
            // Writes only the bytes just read. For example, if reads return 1024, 1024 and 452
            // bytes, the file receives 2500 bytes and the following -1 ends the loop.
            databaseOutput.write(buffer, 0, length);
        }

        // Close and clear the streams
        databaseOutput.flush();
        // Closing the output before returning ensures the copied bytes are written out before the
        // helper opens the file in initialize.
        databaseOutput.close();
        databaseInput.close();

        Log.i(TAG, "Database (" + database + ") copied successfully!");
    }

    /**
     * Check if the database already exist
     *
     * @param database
     * @return true if it exists, false if it doesn't
     */
    public boolean checkDatabase(String database){
        // Delegates to the static check with the stored context; like that check, it has the side
        // effect of updating DB_PATH.
        return DatabaseHelper.checkDatabase(context, database);
    }

    /**
     * Check if the database already exist.
     *
     * @param context
     * @param database
     * @return true if it exists, false if it doesn't
     */
    private static boolean checkDatabase(Context context, String database){
        // Stays null unless the open below succeeds, and the return value depends only on that.
        SQLiteDatabase databaseTest = null;

        // Only SQLiteException is caught, so any other failure propagates to the caller.
        try{
            // Database path
            String databasePath = getDatabasePath(context, database);

            // Open the database
            Log.i(TAG, "Trying to conntect to : " + databasePath);
            // Read-only mode means this check never creates the file. A missing or unopenable file
            // throws here, before databaseTest is assigned.
            databaseTest = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);

            // Database found
            Log.i(TAG, "Database " + database + " found!");
            // Closed right away because this connection only tests that the file opens; the helper
            // opens its own connection later.
            databaseTest.close();
        }catch(SQLiteException e){
            Log.i(TAG, "Database " + database + " does not exists!");
        }

        // Still non-null after close, so a successful open yields true and a thrown exception
        // yields false.
        return databaseTest != null;
    }

    /**
     * Get the Android database path.
     *
     * @param database
     */
    public String getDatabasePath(String database) {
        // Delegates with the stored context; the result is the full path the helper uses for that
        // name.
        return DatabaseHelper.getDatabasePath(context, database);
    }

    /**
     * Get the Android database path.
     *
     * @param context
     * @param database
     */
    private static String getDatabasePath(Context context,  String database) {
        // As a side effect, the static DB_PATH field holds the last path built. It is the path
        // SQLiteOpenHelper opens, e.g. "/data/user/0/p/databases/x.db" for package p and name x.db.
        DB_PATH = context.getDatabasePath(database).getPath();
        // Same value that was just stored in the static field.
        return DB_PATH;
    }
    /**
     * The helper calls this, rather than onUpgrade, when the stored version is 0. It then records
     * version 18, so if a copied file reports version 0, none of the upgrade steps run for it.
     */
    @Override
    public void onCreate(SQLiteDatabase arg0) {
        // Creates no tables, so every table must come from the copied asset or from onUpgrade.
        Log.i(TAG, "OnCreate :: Called ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "OnCreate :: Upgrade ");
        // Only a stored version below 18 runs the steps. For example, oldVersion 12 skips blocks 2
        // to 12, runs blocks 13 through 17, and then runs the survey steps at the end.
        if(oldVersion<DATABASE_VERSION) {
            try {
                // Steps run in order, each one applied on top of the earlier ones
                if (oldVersion < 2) {
                    // Step 2 uses bare execSQL with no existence probe, so it assumes these tables
                    // exist and lack these columns; any error aborts the whole upgrade.
                    db.execSQL("alter table mst_crop add CropID INTEGER;");
                    db.execSQL("alter table tbl_farmercrop add IsDeleted INTEGER;");
                    db.execSQL("alter table tbl_farmerfarm add IsDeleted INTEGER;");
                    db.execSQL("alter table tbl_farmerprofile add IsDeleted INTEGER;");
                    // The escaped \t sequences put tab characters between column names and types,
                    // which SQLite accepts as whitespace.
                    db.execSQL("CREATE TABLE `mst_crop_template` (`ID`\tINTEGER,`Name`\tTEXT,`CropID`\tINTEGER,`SeasonID`\tINTEGER,`Description`\tTEXT,`DaysMaturity`\tINTEGER,`VarietyType`\tINTEGER,`SowingDepth`\tREAL,`MaxRootLen`\tREAL,`MaxRootLenDays`\tINTEGER,`TargetYield`\tINTEGER,`FYMapplication`\tINTEGER,`OptimumN`\tREAL,`OptimumP`\tREAL,`OptimumK`\tREAL,`SpiltDoseNitrogen`\tINTEGER,`SplitBasalDose`\tREAL,`ComplexBasalDose`\tINTEGER,`SimpleFertilizerN`\tINTEGER,`SimpleFertilizerP`\tINTEGER,`SimpleFertilizerK`\tINTEGER,`complexfertname`\tTEXT,`complexfert`\tTEXT,`simplefertNname`\tTEXT,`simplefertPname`\tTEXT,`simplefertKname`\tTEXT,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                    db.execSQL(" CREATE TABLE `tbl_nutrient_advisory_details` (`ID`\tINTEGER,`FarmerGUID`\tTEXT,`FarmGUID`\tTEXT,`CropID`\tINTEGER,`AdvisoryDate`\tTEXT,`AdvisoryDetails`\tTEXT,`AdvisoryType`\tTEXT,`UserID`\tINTEGER,`AdvisoryBatchGUID` INTEGER,`AdvisoryGUID`\tINTEGER); ");
                }
                // Each later block assumes the structures from earlier blocks are present, for
                // example the tables that step 2 creates and step 6 alters.
                if (oldVersion < 3) {
                    db.execSQL("alter table tbl_weather_forecast add WindDirectionText TEXT;");
                    db.execSQL("alter table tbl_weather_forecast add CloudCoverText TEXT;");
                    db.execSQL("alter table tbl_weather_forecast add CloudCoverID INTEGER;");
                }
                if (oldVersion < 4) {
                    db.execSQL("CREATE TABLE `mst_setting_last_update` (`ID`\tINTEGER,`LastUpdatedDate`\tTEXT);");
                }
                if (oldVersion < 5) {
                    db.execSQL("CREATE TABLE `mst_role` (`ID`\tINTEGER,`RoleName`\tTEXT,`RoleID`\tINTEGER,`IsDeleted`\tINTEGER);");
                    db.execSQL("CREATE TABLE `tbl_cultural_practice_details` (`ID_tbl_cultural_practice_details`\tINTEGER,`CropID`\tINTEGER,`FarmerGUID`\tTEXT,`FarmGUID`\tTEXT,`SowingDate`\tTEXT,`RainFall`\tREAL,`TempMax`\tREAL,`TempMin`\tREAL,`Rh`\tREAL,`WindSpeed`\tREAL,`AdvisoryDate`\tTEXT,`DAS`\tINTEGER,`CropStage`\tTEXT,`LanguageID`\tINTEGER,`GeneralAdvisory`\tTEXT,`RainFallAdvisory`\tTEXT,`TempMaxAdvisory`\tTEXT,`TempMinAdvisory`\tTEXT,`RhAdvisory`\tTEXT,`WindSpeedAdvisory`\tTEXT);");
                }
                if (oldVersion < 6) {
                    db.execSQL("alter table tbl_weather_forecast add VillageCode TEXT;");
                    db.execSQL("alter table tbl_weather_forecast add VillageName TEXT;");
                    db.execSQL("alter table tbl_weather_forecast add ForecastType INTEGER;");
                    db.execSQL("alter table mst_crop_template add CropTemplateID INTEGER;");
                    db.execSQL("alter table tbl_nutrient_advisory_details add CropTemplateID INTEGER;");
                    db.execSQL("alter table tbl_nutrient_advisory_details add CropStage TEXT;");
                    db.execSQL("alter table tbl_nutrient_advisory_details add AdvisoryDetails_PestDisease TEXT;");
                    db.execSQL("alter table tbl_nutrient_advisory_details add AdvisoryDetails_Pest TEXT;");
                    db.execSQL("alter table tbl_nutrient_advisory_details add AdvisoryDetails_Irrigation TEXT;");
                    db.execSQL("alter table tbl_nutrient_advisory_details add LanguageCode INTEGER;");
                }
                if (oldVersion < 7) {
                    // Probes for the column first; if the select fails to prepare, the column is
                    // missing and is added.
                    try {
                        // The cursor is only a probe; its rows are never read.
                        db.rawQuery("select RoleID from mst_users;", null);
                    } catch (Exception ex) {
                        db.execSQL("alter table mst_users add RoleID INTEGER;");
                    }
                }
                if (oldVersion < 8) {
                    db.execSQL("alter table tbl_farmercrop add SowingDate TEXT;");
                    db.execSQL("alter table tbl_farmerfarm add N REAL;");
                    db.execSQL("alter table tbl_farmerfarm add P REAL;");
                    db.execSQL("alter table tbl_farmerfarm add K REAL;");
                    db.execSQL("alter table tbl_farmerfarm add IrrigationType INTEGER;");
                    db.execSQL("alter table tbl_cultural_practice_details add AdvisoryType INTEGER;");
                    db.execSQL("alter table tbl_cultural_practice_details add PestAdvisory TEXT;");
                }
                if (oldVersion < 9) {
                    db.execSQL("alter table tbl_nutrient_advisory_details add SowingDate TEXT;");
                }
                if (oldVersion < 10) {
                    db.execSQL("CREATE TABLE `tbl_complexfertilizer_details` (`ID`\tINTEGER,`UserID`\tINTEGER,`FarmerGUID`\tTEXT,`FarmGUID`\tTEXT,`LanguageCode`\tINTEGER,`CropID`\tINTEGER,`CropTemplateID`\tINTEGER,`AdvisoryDate`\tTEXT,`DAS`\tINTEGER,`Complexfertilizer`\tTEXT,`Advisory`\tTEXT,`SowingDate`\tTEXT);");
                }
                if (oldVersion < 11) {
                    // Step 10 already creates this table for files below version 10. For example,
                    // oldVersion 9 creates it in step 10, and then the probe here succeeds and
                    // nothing changes; oldVersion 10 creates it here only if it is missing.
                    AddStructure(db, "select * from tbl_complexfertilizer_details;", "CREATE TABLE `tbl_complexfertilizer_details` (`ID`\tINTEGER,`UserID`\tINTEGER,`FarmerGUID`\tTEXT,`FarmGUID`\tTEXT,`LanguageCode`\tINTEGER,`CropID`\tINTEGER,`CropTemplateID`\tINTEGER,`AdvisoryDate`\tTEXT,`DAS`\tINTEGER,`Complexfertilizer`\tTEXT,`Advisory`\tTEXT,`SowingDate`\tTEXT);");
                }
                if (oldVersion < 12) {
                    AddStructure(db, "select * from tbl_farmerpest;", "CREATE TABLE `tbl_farmerpest` (`ID`\tINTEGER,`UserID`\tINTEGER,`FarmerGUID`\tTEXT,`FarmGUID`\tTEXT,`CropGUID`\tTEXT,`PestGUID`\tTEXT,`ImageName`\tTEXT,`PestName`\tTEXT,`PestNo`\tINTEGER,`IsEdited`\tINTEGER,`IsDeleted`\tINTEGER,`IsUploaded`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER,`UOM`\tINTEGER);");
                    AddStructure(db, "select * from tbl_farmercroppest;", "CREATE TABLE `tbl_farmercroppest` (`ID`\tINTEGER,`UserID`\tINTEGER,`FarmerGUID`\tTEXT,`FarmGUID`\tTEXT,`CropGUID`\tTEXT,`CropPestGUID`\tTEXT,`CropID`\tINTEGER,`PestID`\tINTEGER,`PestNo`\tINTEGER,`IsEdited`\tINTEGER,`IsDeleted`\tINTEGER,`IsUploaded`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                    AddStructure(db, "select * from mst_crop_pest;", "CREATE TABLE `mst_crop_pest` (`mst_crop_pest_id`\tINTEGER,`PestID`\tINTEGER,`CropID`\tINTEGER,`IsActive`\tINTEGER,`PestName`\tTEXT,`LanguageCode`\tINTEGER);");
                }
                if (oldVersion < 13) {
                    // Probing a single column fails when the column is absent, so the ALTER runs
                    // only for files without DefaultLanguage.
                    AddStructure(db, "Select DefaultLanguage from mst_users;", "alter table mst_users add DefaultLanguage INTEGER;");
                    AddStructure(db, "Select * from tbl_notifications;", "CREATE TABLE `tbl_notifications` (`tbl_notifications_id`\tINTEGER,`ID`\tINTEGER,`Title`\tTEXT,`Description`\tTEXT,`CreatedOn`\tTEXT,`DeliveredOn`\tTEXT,`SeenOn`\tTEXT,`Seen`\tINTEGER,`IsDeleted`\tINTEGER);");
                }
                if (oldVersion < 14) {
                    AddStructure(db, "Select FarmerGUID from tbl_notifications;", "alter table tbl_notifications add FarmerGUID TEXT;");
                    AddStructure(db, "Select MobileNo from tbl_notifications;", "alter table tbl_notifications add MobileNo TEXT;");
                    AddStructure(db, "Select LanguageCode from tbl_notifications;", "alter table tbl_notifications add LanguageCode INTEGER;");
                    AddStructure(db, "Select IsUploaded from tbl_notifications;", "alter table tbl_notifications add IsUploaded INTEGER;");
                }
                if (oldVersion < 15) {
                    // Dropping discards any stored notification rows. The plain drop expects the
                    // table to exist, which step 13 ensures for files below version 13.
                    db.execSQL("drop table tbl_notifications;");
                    // Because the table was just dropped, this probe always fails and the full
                    // table with the step 14 columns is created.
                    AddStructure(db, "Select * from tbl_notifications;", "CREATE TABLE `tbl_notifications` (`tbl_notifications_id`\tINTEGER,`ID`\tINTEGER,`Title`\tTEXT,`Description`\tTEXT,`CreatedOn`\tTEXT,`DeliveredOn`\tTEXT,`SeenOn`\tTEXT,`Seen`\tINTEGER,`IsDeleted`\tINTEGER,`FarmerGUID`\tTEXT,`MobileNo`\tTEXT,`LanguageCode`\tINTEGER,`IsUploaded`\tINTEGER);");
                }
                if (oldVersion < 16) {
                    // Every change in this block goes through AddStructure, so each table or
                    // column is added only when its probe fails.
                    AddStructure(db, "Select * from mst_cropstage;", "CREATE TABLE `mst_cropstage` (`ID`\tINTEGER,`CropID`\tINTEGER,`CropTemplateID`\tINTEGER,`fromdate`\tINTEGER,`todate`\tINTEGER,`stage`\tTEXT,`IsActive`\tINTEGER,`LanguageCode`\tINTEGER);");
                    AddStructure(db, "Select ComplexFertilizer from tbl_farmercrop;", "alter table tbl_farmercrop add ComplexFertilizer INTEGER;");
                    AddStructure(db, "Select Fertilizer from tbl_farmercrop;", "alter table tbl_farmercrop add Fertilizer INTEGER;");
                    AddStructure(db, "Select NPK from tbl_farmercrop;", "alter table tbl_farmercrop add NPK TEXT;");
                    AddStructure(db, "Select * from mst_complexfertilizer;", "CREATE TABLE `mst_complexfertilizer` (`mst_complexfertilizer_id`\tINTEGER,`ID`\tINTEGER,`ComplexFertilizer`\tTEXT,`ComplexFertilizerName`\tTEXT,`IsDeleted`\tINTEGER,`LanguageCode`\tINTEGER);");
                    AddStructure(db, "Select ComplexFertilizerName from tbl_farmercrop;", "alter table tbl_farmercrop add ComplexFertilizerName TEXT;");
                    AddStructure(db, "Select ComplexFertilizerValue from tbl_farmercrop;", "alter table tbl_farmercrop add ComplexFertilizerValue TEXT;");
                    AddStructure(db, "Select * from mst_simplefertilizer;", "CREATE TABLE `mst_simplefertilizer` (`mst_simplefertilizer_id`\tINTEGER,`ID`\tINTEGER,`Name`\tTEXT,`Value`\tTEXT,`Flag`\tINTEGER,`IsDeleted`\tINTEGER,`LanguageCode`\tINTEGER);");
                    AddStructure(db, "Select SimpleFertilizerN from tbl_farmercrop;", "alter table tbl_farmercrop add SimpleFertilizerN TEXT;");
                    AddStructure(db, "Select SimpleFertilizerP from tbl_farmercrop;", "alter table tbl_farmercrop add SimpleFertilizerP TEXT;");
                    AddStructure(db, "Select SimpleFertilizerK from tbl_farmercrop;", "alter table tbl_farmercrop add SimpleFertilizerK TEXT;");
                    AddStructure(db, "Select Flag from mst_crop_pest;", "alter table mst_crop_pest add Flag INTEGER;");
                    AddStructure(db, "Select * from tbl_farmerdiseases;", "CREATE TABLE `tbl_farmerdiseases` (`ID`\tINTEGER,`UserID`\tINTEGER,`FarmerGUID`\tTEXT,`FarmGUID`\tTEXT,`CropGUID`\tTEXT,`DiseasesGUID`\tTEXT,`DiseasesID`\tINTEGER,`CropID`\tINTEGER,`IsEdited`\tINTEGER,`IsDeleted`\tINTEGER,`IsUploaded`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                    AddStructure(db, "Select PestImageName from mst_crop_pest;", "alter table mst_crop_pest add PestImageName TEXT;");
                }
                if (oldVersion < 17) {
                    // Repeats step 16's changes. For files below 16, this pass finds everything
                    // present and changes nothing; for a file at 16, it adds whatever is still
                    // missing.
                    AddStructure(db, "Select * from mst_cropstage;", "CREATE TABLE `mst_cropstage` (`ID`\tINTEGER,`CropID`\tINTEGER,`CropTemplateID`\tINTEGER,`fromdate`\tINTEGER,`todate`\tINTEGER,`stage`\tTEXT,`IsActive`\tINTEGER,`LanguageCode`\tINTEGER);");
                    AddStructure(db, "Select ComplexFertilizer from tbl_farmercrop;", "alter table tbl_farmercrop add ComplexFertilizer INTEGER;");
                    AddStructure(db, "Select Fertilizer from tbl_farmercrop;", "alter table tbl_farmercrop add Fertilizer INTEGER;");
                    AddStructure(db, "Select NPK from tbl_farmercrop;", "alter table tbl_farmercrop add NPK TEXT;");
                    AddStructure(db, "Select * from mst_complexfertilizer;", "CREATE TABLE `mst_complexfertilizer` (`mst_complexfertilizer_id`\tINTEGER,`ID`\tINTEGER,`ComplexFertilizer`\tTEXT,`ComplexFertilizerName`\tTEXT,`IsDeleted`\tINTEGER,`LanguageCode`\tINTEGER);");
                    AddStructure(db, "Select ComplexFertilizerName from tbl_farmercrop;", "alter table tbl_farmercrop add ComplexFertilizerName TEXT;");
                    AddStructure(db, "Select ComplexFertilizerValue from tbl_farmercrop;", "alter table tbl_farmercrop add ComplexFertilizerValue TEXT;");
                    AddStructure(db, "Select * from mst_simplefertilizer;", "CREATE TABLE `mst_simplefertilizer` (`mst_simplefertilizer_id`\tINTEGER,`ID`\tINTEGER,`Name`\tTEXT,`Value`\tTEXT,`Flag`\tINTEGER,`IsDeleted`\tINTEGER,`LanguageCode`\tINTEGER);");
                    AddStructure(db, "Select SimpleFertilizerN from tbl_farmercrop;", "alter table tbl_farmercrop add SimpleFertilizerN TEXT;");
                    AddStructure(db, "Select SimpleFertilizerP from tbl_farmercrop;", "alter table tbl_farmercrop add SimpleFertilizerP TEXT;");
                    AddStructure(db, "Select SimpleFertilizerK from tbl_farmercrop;", "alter table tbl_farmercrop add SimpleFertilizerK TEXT;");
                    AddStructure(db, "Select Flag from mst_crop_pest;", "alter table mst_crop_pest add Flag INTEGER;");
                    AddStructure(db, "Select * from tbl_farmerdiseases;", "CREATE TABLE `tbl_farmerdiseases` (`ID`\tINTEGER,`UserID`\tINTEGER,`FarmerGUID`\tTEXT,`FarmGUID`\tTEXT,`CropGUID`\tTEXT,`DiseasesGUID`\tTEXT,`DiseasesID`\tINTEGER,`CropID`\tINTEGER,`IsEdited`\tINTEGER,`IsDeleted`\tINTEGER,`IsUploaded`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                    AddStructure(db, "Select PestImageName from mst_crop_pest;", "alter table mst_crop_pest add PestImageName TEXT;");
                }
                // The survey steps from here on sit outside any version block, so they run on
                // every upgrade from a version below 18. Their probes keep repeated runs from
                // creating anything twice.
                AddStructure(db, "Select * from mst_survey;", "CREATE TABLE `mst_survey` (`mst_survey_id`\tINTEGER,`SurveyID`\tINTEGER,`SurveyName`\tTEXT,`Type`\tINTEGER,`SeasonID`\tINTEGER,`CropID`\tINTEGER,`IsDeleted`\tINTEGER,`LanguageID`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                AddStructure(db, "Select * from mst_survey_location;", "CREATE TABLE `mst_survey_location` (`mst_survey_location_id`\tINTEGER,`SurveyID`\tINTEGER,`StateCode`\tTEXT,`DistrictCode`\tTEXT,`BlockCode`\tTEXT,`VillageCode`\tTEXT,`IsDeleted`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                AddStructure(db, "Select * from mst_survey_question;", "CREATE TABLE `mst_survey_question` (`mst_survey_question_id`\tINTEGER,`SurveyID`\tINTEGER,`QuestionID`\tINTEGER,`QuestionType`\tINTEGER,`Question`\tTEXT,`Sequence`\tINTEGER,`LinkQuestion`\tINTEGER,`LinkQuestionOption`\tINTEGER,`IsDeleted`\tINTEGER,`LanguageID`\tINTEGER,`IsOther`\tINTEGER,`IsMendatory`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                AddStructure(db, "Select * from mst_survey_question_option;", "CREATE TABLE `mst_survey_question_option` (`mst_survey_question_option_id`\tINTEGER,`SurveyID`\tINTEGER,`QuestionID`\tINTEGER,`OptionID`\tINTEGER,`Option`\tTEXT,`Sequence`\tINTEGER,`IsDeleted`\tINTEGER,`LanguageID`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                AddStructure(db, "Select * from tbl_feedback;", "CREATE TABLE `tbl_feedback` (`SurveyMainGUID`\tTEXT,`SurveyGUID`\tTEXT,`SurveyID`\tINTEGER,`QuestionID`\tINTEGER,`QuestionValue`\tTEXT,`FarmerGUID`\tTEXT,`SeasonID`\tINTEGER,`CropID`\tINTEGER,`Type`\tINTEGER,`IsEdited`\tINTEGER,`IsDeleted`\tINTEGER,`IsUploaded`\tINTEGER,`CreatedOn`\tTEXT,`CreatedBy`\tINTEGER,`UpdatedOn`\tTEXT,`UpdatedBy`\tINTEGER);");
                // The CREATE statements above already include these columns, so these three probes
                // change only survey tables that existed before without them.
                AddStructure(db, "Select mst_survey_id from mst_survey;", "alter table mst_survey add mst_survey_id INTEGER;");
                AddStructure(db, "Select IsOther from mst_survey_question;", "alter table mst_survey_question add IsOther INTEGER;");
                AddStructure(db, "Select IsMendatory from mst_survey_question;", "alter table mst_survey_question add IsMendatory INTEGER;");

            } catch (Exception ex) {
                // Any exception ends the remaining steps and is rethrown, so the helper rolls back
                // and does not record the new version; the steps are tried again on a later open.
                ex.printStackTrace();
                throw new RuntimeException(ex);
            }
        }
    }
    // Runs the probe query; if it fails, the structure is missing and the change is executed.
    public void AddStructure(SQLiteDatabase db, String query,String strQuestion){
        // Any exception from the probe, not only a missing table or column, leads to running the
        // change.
        try {
            // The query is prepared inside rawQuery, so a missing table or column throws here; on
            // success the cursor is closed at once because only the prepare step matters.
            db.rawQuery(query, null).close();
        } catch (Exception ex) {
            // If the change itself fails, its exception is not caught here and reaches onUpgrade's
            // catch, which stops the upgrade.
            db.execSQL(strQuestion);
        }

    }
}
