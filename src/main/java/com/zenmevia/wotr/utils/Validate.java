/*
 * Supplies shared helpers for an Android data-entry app. It formats and parses dd-MM-yyyy and
 * yyyy-MM-dd dates and day counts from 01-01-1900, and turns view text into numbers. It fills
 * spinners, radio groups and checkbox lists from DataProvider query rows and maps selections back
 * to row IDs, and it shows custom dialogs and date and time pickers. Most state is static and only
 * the constructor sets it (context, dataProvider, sharedpreferences, editor, Month), so an
 * instance must exist before any static helper that touches these fields runs, and each later
 * instance replaces them for every caller. Query rows are HashMaps keyed by column name, and the
 * spinner helpers assume a leading header entry, so a list index equals the spinner position minus
 * one; language changes go through changeLang, which saves the code, notifies the context as an
 * UpdateTextInterface and updates the resource configuration.
 */
package com.zenmevia.wotr.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.zenmevia.wotr.DataProvider.DataProvider;
import com.zenmevia.wotr.Interface.DBInterface;
import com.zenmevia.wotr.Interface.UpdateTextInterface;
import com.zenmevia.wotr.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mixes static helpers with instance methods, but the instance methods such as DownloadImage,
 * ReturnJsonString and UpdateIsEdited still read the static fields, so the Context and
 * DataProvider they use are those set by the latest constructor or DownloadImage call.
 */
public class Validate {

    /**
     * Name of the preferences file the constructor opens in private mode; every
     * SaveSharepreference and RetriveSharepreference call goes through it, while getHHCode reads a
     * separately named file.
     */
    public static final String MyPREFERENCES = "WOTR_SharedPreference";

    /**
     * Shared database helper created by the constructor and replaced by DownloadImage;
     * ReturnCount, ReturnCountCondition, ReturnCountConditionContext, SaveDataImageTracker and
     * both UpdateIsEdited methods use it, whereas the spinner, name and delete helpers build their
     * own DataProvider on each call.
     */
    public static DataProvider dataProvider;

    /**
     * Dialog of the most recent date picker; static so the button listeners created inside
     * CustomYMPicker and the CustomDatePicker methods can dismiss it, and opening a new picker
     * replaces the reference.
     */
    static Dialog datepic;
    /**
     * Preference handles: editor is made once in the constructor and reused by
     * SaveSharepreferenceString, while SaveSharepreferenceInt and ClearSharedPrefrence each take a
     * fresh editor.
     */
    public static SharedPreferences sharedpreferences;
    public static SharedPreferences.Editor editor;
    private static final String PIC_DIRECTORY = "";

    private static final String CLASS_TAG = "Validate";

    /**
     * Text colours isValid applies: black is restored on every check, red marks text that fails
     * the pattern.
     */
    public static final int VALID_TEXT_COLOR = Color.BLACK;
    public static final int INVALID_TEXT_COLOR = Color.RED;

    /**
     * Set to 1 by the OK button of CustomAlert; nothing in this class sets it back.
     */
    public static int iAlertValue;
    /**
     * Results of the last ReturnDynamicEditText and ReturnDynamicSpinner calls; each call empties
     * its own string before rebuilding it.
     */
    public static String sSaveEditTextValue = "";
    public static String sSaveSpinnerValue = "";
    public static Context context;
    public static int iDeleteFlag;
    /**
     * Locale set by the last changeLang or changeLang2 call, which also becomes the process
     * default.
     */
    public static Locale myLocale;
    /**
     * Running quiz score changed by the listener fillradioQuiz installs and zeroed by
     * clearRadioTotalValue; the listener mirrors it into the "RadioTotal" preference.
     */
    public static int iRadioTotalValue;
    /**
     * Twelve month names loaded from R.array.Month by the constructor; ReturnMonthName and
     * ReturnMonthID treat month number n as index n - 1.
     */
    public static String[] Month = new String[12];


    /**
     * Asks the PackageManager for this app's own package through the static context and returns
     * its versionCode.
     */
    public int ReturnVersionCode() {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionNumber = pinfo.versionCode;
        String versionName = pinfo.versionName;
        return versionNumber;

    }

    /**
     * Used by Downloadfile: the folder name is joined to the external storage root to form sdcard,
     * and the three lists receive the rows DownloadImage reads from its three tables.
     */
    String folder_main = "AKFDoc";
    String sdcard = "";
    ArrayList<HashMap<String, String>> images_data1 = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> images_data2 = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> images_data3 = new ArrayList<HashMap<String, String>>();

    /**
     * Builds a path to a subfolder of the app-specific external Pictures directory and tries to
     * create it when absent; the path string is returned whatever the outcome of creation, so
     * callers writing there should cope with a missing directory.
     */
    public String ReturnDirPath() {

        String dir_path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/WOTR";
        File directory = new File(dir_path);
        if (!directory.exists()) {
            directory.mkdirs();
            if (!directory.mkdirs()) {
                Log.d("WOTR", "Oops! Failed create WOTR directory");
            }
        }
        return dir_path;

    }

    /**
     * The Context is stored first because every following step needs it: DataProvider is built
     * from it, the preferences file and the Month array are read through it, and editor can only
     * be taken once sharedpreferences exists.
     */
    public Validate(Context context) {

        // Assigns the static field through this, so the Context passed to the newest instance is
        // the one all static helpers and dialogs use.
        this.context = context;
        dataProvider = new DataProvider(this.context);
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        Month=context.getResources().getStringArray(R.array.Month);
        editor = sharedpreferences.edit();
    }

    /**
     * Uses the shared editor and commit, which writes synchronously, so the value is stored by the
     * time the call returns.
     */
    public static void SaveSharepreferenceString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key yields "", the same as a stored empty string.
     */
    public static String RetriveSharepreferenceString(String key) {
        String str = sharedpreferences.getString(key, "");
        return str;

    }

    /**
     * Takes its own editor rather than the shared one and commits synchronously.
     */
    public static void SaveSharepreferenceInt(String key, int value) {
        SharedPreferences.Editor editor1 = sharedpreferences.edit();
        editor1.putInt(key, value);
        editor1.commit();
    }

    /**
     * A missing key yields 0, so callers cannot tell an absent key from a stored zero;
     * GetSPArrayData relies on this to return an empty list for an unknown key.
     */
    public static int RetriveSharepreferenceInt(String key) {
        int i = sharedpreferences.getInt(key, 0);
        return i;

    }

    /**
     * Removes every key in the MyPREFERENCES file, including the saved language, the quiz total
     * and any lists stored by SaveSPArrayData.
     */
    public void ClearSharedPrefrence() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Builds a 30 character random string followed by the current timestamp.
     */
    public static String random() {
        // Sixty-two candidate characters: digits, upper case and lower case letters.
        char[] chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        // A new Random per call; characters are drawn independently, so repeats within the 30 are
        // possible.
        Random random = new Random();
        for (int i = 0; i < 30; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        String output = sb.toString();
        // SS prints milliseconds padded to at least two digits, so the stamp has 16 or 17
        // characters (7 ms gives "07", 345 ms gives "345") and the whole result 46 or 47.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSS", Locale.ENGLISH).format(new Date());
        String val = output + timeStamp;

        return val;
    }

    /**
     * Counts whole days from 01-01-1900 to today, the same number Daybetween gives for
     * getCurrentdate(); the length check passes whenever getCurrentdate returns its formatted
     * date.
     */
    public static long Daybetweenrandom() {
        String currentdate = getCurrentdate();
        if (currentdate != null && currentdate.length() > 0) {
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            long days = 0;
            try {
                Date fdate = dates.parse("01-01-1900");
                Date toDate = dates.parse(currentdate);
                long duration = toDate.getTime() - fdate.getTime();
                // Milliseconds divided by 86,400,000 and truncated: 02-01-1900 would give 1 and
                // 01-02-1900 gives 31.
                days = (duration / (1000 * 60 * 60 * 24));
                return days;

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return days;
        } else
            return 0;
    }

    /**
     * Swaps the first and third hyphen-separated parts, turning yyyy-MM-dd into dd-MM-yyyy and the
     * reverse; null, empty or "null" yield "", and input with fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String changeDateFormat(String Calldate) {
        String date = "";
        if (Calldate != null && !Calldate.equalsIgnoreCase("null") && Calldate.length() > 0) {
            String compDate[] = Calldate.split("-");
            date = compDate[2] + "-" + compDate[1] + "-" + compDate[0];
        }
        return date;
    }

    /**
     * Null, empty or the text "null" in any case give 0; any other text must be a number,
     * otherwise Double.valueOf throws NumberFormatException.
     */
    public static double returnDoubleValue(String sDoubleString) {
        double sValue = 0;
        if (sDoubleString != null && !sDoubleString.equalsIgnoreCase("null") && sDoubleString.length() > 0) {
            sValue = Double.valueOf(sDoubleString).doubleValue();
        }
        return sValue;
    }

    /**
     * An empty field or one holding "null" gives 0; non-numeric text makes Double.valueOf throw
     * NumberFormatException.
     */
    public static double returnDoubleValueofEdittext(EditText mTxtview) {
        double sValue = 0;
        if (mTxtview.getText().toString() != null && !mTxtview.getText().toString().equalsIgnoreCase("null") && mTxtview.getText().toString().length() > 0) {

            sValue = Double.valueOf(mTxtview.getText().toString()).doubleValue();
        }
        return sValue;
    }

    /**
     * Today as dd-MM-yyyy; the English locale keeps digits ASCII so Daybetween and the other
     * parsers here can read it back.
     */
    public static String getDate() {
        SimpleDateFormat curDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String sCurDate = curDateFormat.format(new Date());

        return sCurDate;
    }

    /**
     * Returns System.currentTimeMillis(), milliseconds since the Unix epoch, not a formatted date.
     */
    public static long getNumberDateTime() {
        SimpleDateFormat curDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        String sCurDateTime = curDateFormat.format(new Date());

        long date = new Date().getTime();
        return System.currentTimeMillis();
    }

    /**
     * Current time as dd-MM-yyyy HH:mm:ss in 24-hour form; getTimeDifference and SecondsBetween
     * parse this exact format.
     */
    public static String getDateTime() {
        SimpleDateFormat curDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        String sCurDateTime = curDateFormat.format(new Date());

        return sCurDateTime;
    }

    /**
     * Same moment as getDateTime but year first, a form whose text order matches time order.
     */
    public static String getDateTimeYYMMDD() {
        SimpleDateFormat curDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String sCurDateTime = curDateFormat.format(new Date());

        return sCurDateTime;
    }

    /**
     * Returns the number of minutes elapsed between the given date time and now.
     */
    public static long getTimeDifference(String StartDate) {
        // No locale is given, so the default locale and time zone apply to both parses.
        SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        long days = 0, hours = 0, minutes = 0, seconds = 0, totalMinutes = 0;
        try {
            Date date = dates.parse(StartDate);
            // Now is taken by formatting and reparsing getDateTime, so it is cut to whole seconds
            // like StartDate.
            Date date1 = dates.parse(getDateTime());
            long difference = date1.getTime() - date.getTime();

            // Splits the difference into parts; only the total is returned. For 90,061,000 ms the
            // parts are 1 day, 1 hour, 1 minute and 1 second, and totalMinutes = 1*60 + 1 + 1*1440
            // = 1501. An unparsable StartDate leaves 0, and a StartDate in the future gives a
            // negative count.
            seconds = difference / 1000 % 60;
            minutes = difference / (60 * 1000) % 60;
            hours = difference / (60 * 60 * 1000) % 24;
            days = difference / (24 * 60 * 60 * 1000);
            totalMinutes = hours * 60 + minutes + days * 60 * 24;
            System.out.print(days + " days, ");
            System.out.print(hours + " hours, ");
            System.out.print(minutes + " minutes, ");
            System.out.print(seconds + " seconds.");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalMinutes;
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDateYYMMDD() {
        SimpleDateFormat curDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String sCurDate = curDateFormat.format(new Date());

        return sCurDate;
    }

    /**
     * Same output as getDate; Daybetweenrandom and getHHCode build on it.
     */
    public static String getCurrentdate() {
        SimpleDateFormat curDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String sCurDate = curDateFormat.format(new Date());
        return sCurDate;
    }

    /**
     * Returns 0 for null, empty, "null" or text with no digit. The isInt guard only looks for a
     * digit, so text such as "12a" or "1.5" passes it and Integer.valueOf then throws
     * NumberFormatException, as it does for a value outside the int range.
     */
    public static int returnIntegerValue(String sIntegerString) {
        if (sIntegerString != null && !sIntegerString.equalsIgnoreCase("null") && sIntegerString.length() > 0 && isInt(sIntegerString)) {
            return Integer.valueOf(sIntegerString).intValue();
        } else return 0;
    }

    /**
     * Same guard as returnIntegerValue but parsed with Long.valueOf, so the accepted range is that
     * of long.
     */
    public static long returnLongValue(String sIntegerString) {
        if (sIntegerString != null && !sIntegerString.equalsIgnoreCase("null") && sIntegerString.length() > 0 && isInt(sIntegerString)) {
            return Long.valueOf(sIntegerString).longValue();
        } else return 0;
    }

    /**
     * Returns true if the string contains at least one digit.
     */
    public static boolean isInt(String mString) {
        boolean result = false;
        String mChar = "";
        // Tests each digit character 0 to 9 with contains and stops at the first hit: "x7" gives
        // true, "abc" false, and null throws NullPointerException.
        for (int i = 0; i < 10; i++) {
            mChar = "" + i;
            if (mString.contains(mChar)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Normalises database text: null, empty and the literal "null" in any case all become "".
     */
    public static String returnStringValue(String sStringValue) {

        String sValue = "";
        if (sStringValue != null && !sStringValue.equalsIgnoreCase("null") && sStringValue.length() > 0) {
            sValue = sStringValue;
        }

        return sValue;
    }

    /**
     * The view's text is turned into a string before the check, so only emptiness and the literal
     * "null" are screened.
     */
    public static String returnStringValueOfTextView(TextView mTxtview) {
        String sStringValue = mTxtview.getText().toString();
        String sValue = "";
        if (!sStringValue.equalsIgnoreCase("null") && sStringValue.length() > 0) {
            sValue = sStringValue;
        }
        return sValue;
    }

    /**
     * Same screening for an EditText; surrounding spaces are kept.
     */
    public static String returnStringValueOfEditText(EditText mEditview) {
        String sStringValue = mEditview.getText().toString();
        String sValue = "";
        if (sStringValue != null && !sStringValue.equalsIgnoreCase("null") && sStringValue.length() > 0) {

            sValue = sStringValue;

        }
        return sValue;
    }

    /**
     * Encodes the box as the integer flag 1 or 0 for storage.
     */
    public static int returnIntegerValueOfCheckBox(CheckBox mCheckBox) {
        if (mCheckBox.isChecked())
            return 1;
        else
            return 0;
    }

    /**
     * Counts the rows of TableName through dataProvider.getMaxRecord and adds one, giving the next
     * running number: a count of 4 gives 5. TableName is pasted into the SQL unquoted.
     */
    public static int ReturnCount(Activity mActivity, String TableName) {

        String sql = "Select Count(*) from " + TableName;
        int returnValue = dataProvider.getMaxRecord(sql) + 1;

        return returnValue;
    }

    /**
     * Same plus-one result for a complete count query supplied by the caller.
     */
    public static int ReturnCountCondition(Activity mActivity, String sqlcondition) {

        int returnValue = dataProvider.getMaxRecord(sqlcondition) + 1;

        return returnValue;
    }

    /**
     * Returns the getMaxRecord result itself without adding one.
     */
    public static int ReturnCountConditionContext(Context Context, String sqlcondition) {

        int returnValue = dataProvider.getMaxRecord(sqlcondition);
        return returnValue;
    }

    /**
     * Truncates a decimal string to at most MAX_BEFORE_POINT integer digits and MAX_DECIMAL fraction digits.
     */
    public static String PerfectDecimal(String str, int MAX_BEFORE_POINT, int MAX_DECIMAL) {
        // Empty input throws at charAt(0). A leading point gains a zero: ".5" becomes "0.5".
        if (str.charAt(0) == '.') str = "0" + str;
        int max = str.length();

        String rFinal = "";
        boolean after = false;
        int i = 0, up = 0, decimal = 0;
        char t;
        // Copies characters until a limit is exceeded. With ("12.345", 2, 2) it keeps 1, 2, the
        // point, 3 and 4, then the third decimal stops it with "12.34"; with ("123.4", 2, 2) the
        // third digit before the point stops it with "12". Any further point is copied as well.
        while (i < max) {
            t = str.charAt(i);
            if (t != '.' && after == false) {
                up++;
                if (up > MAX_BEFORE_POINT) return rFinal;
            } else if (t == '.') {
                after = true;
            } else {
                decimal++;
                if (decimal > MAX_DECIMAL)
                    return rFinal;
            }
            rFinal = rFinal + t;
            i++;
        }
        return rFinal;
    }

    /**
     * Shows the date that is ActivityDate days after 01-01-1900.
     */
    public static void AddDaysDateTV(int ActivityDate, TextView tvDateYYMMDD) {
        if (ActivityDate > 0) {
            // No locale is given; the default locale parses and formats.
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy");
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(dates.parse("01-01-1900"));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Calendar.add rolls over months and years: 1 shows 02-01-1900 and 31 shows
            // 01-02-1900.
            calendar.add(Calendar.DAY_OF_MONTH, ActivityDate);
            tvDateYYMMDD.setText(String.valueOf(dates.format(calendar.getTime())));
        } else
            tvDateYYMMDD.setText("");
    }

    /**
     * Adds ActivityDays to a dd-MM-yyyy date and returns dd-MM-yyyy; zero or negative days give
     * "". For example 364 days after 01-01-1900 is 31-12-1900.
     */
    public static String AddDaysDate(String FromDate, int ActivityDays) {
        String ActivityDate = "";
        if (ActivityDays > 0) {
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy");
            Calendar calendar = Calendar.getInstance();
            try {
                // When FromDate cannot be parsed the exception is only printed and the calendar
                // keeps the current time, so the days are added to today.
                calendar.setTime(dates.parse(FromDate));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.add(Calendar.DAY_OF_MONTH, ActivityDays);

            ActivityDate = dates.format(calendar.getTime()).toString();
        }
        return ActivityDate;
    }

    /**
     * Returns 1 only for exactly ten digits whose first digit is 6 to 9; matches() needs the whole
     * string, so spaces, a leading + or a country prefix give 0, as do null, empty and "null".
     */
    public static int checkmobileno(String txtphone) {
        if (txtphone != null && !txtphone.equalsIgnoreCase("null") && txtphone.length() > 0) {
            Pattern p = Pattern.compile("[6-9]{1}[0-9]{9}");
            Matcher m = p.matcher(txtphone);
            if (m.matches()) {
                return 1;
            } else
                return 0;
        } else
            return 0;
    }

    /**
     * Returns 1 only for exactly twelve digits with a non-zero first digit; anything else,
     * including null, empty and "null", gives 0.
     */
    public static int checkaadharno(String txtaadhar) {
        if (txtaadhar != null && !txtaadhar.equalsIgnoreCase("null") && txtaadhar.length() > 0) {
            Pattern p = Pattern.compile("[1-9]{1}[0-9]{11}");
            Matcher m = p.matcher(txtaadhar);
            if (m.matches()) {
                return 1;
            } else
                return 0;
        } else
            return 0;
    }

    /**
     * Uses Integer.parseInt as the test, so a leading sign is accepted, while decimals, spaces,
     * values beyond the int range and null (which parseInt reports as NumberFormatException) give
     * false.
     */
    public static boolean isStringInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }


    /**
     * Accepts one or two digits, optionally followed by a point and one or two digits: "7", "07.5"
     * and "99.99" pass, "100", "5." and ".5" fail. Null makes the matcher throw.
     */
    public static boolean isInterestRate(String s) {
        final Pattern patternDecimal = Pattern.compile("^([0-9]|0[0-9]|[0-9][0-9])[.]([0-9]|0[0-9]|[0-9][0-9])$");
        final Pattern patternInteger = Pattern.compile("^([0-9]|0[0-9]|[0-9][0-9])$");
        final Matcher matchDecimal = patternDecimal.matcher(s);
        final Matcher matchInteger = patternInteger.matcher(s);
        return (matchDecimal.matches() || matchInteger.matches());
    }

    /**
     * Returns 1 when the text has the form day, month, year with day 1 to 31 and month 1 to 12,
     * each with an optional leading zero, and a four-digit year from 1900 to 2099; each separator
     * may be '-', space, '/' or '.' on its own. Only the form is checked, not whether that day
     * exists in that month.
     */
    public static int isDate(String date) {
        Pattern p = Pattern.compile("^([1-9]|0[1-9]|[12][0-9]|3[01])[- /.]([1-9]|0[1-9]|1[012])[- /.](19|20)\\d{2}$");
        Matcher m = p.matcher(date);
        if (m.matches()) {
            return 1;
        } else
            return 0;
    }

    /**
     * Compares the current date against the meeting day: 1 after, 2 before, 3 same, 0 otherwise.
     */
    public static int getMeetingFrequency(String frequency, int recurrence, int dayconst, String first_date, String cuurent_date) {

        // Both dates are parsed, so a malformed first_date or cuurent_date ends in the catch and
        // returns 0; the comparisons below read only cal, the current date.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date mdate_one = null;
        Date mdate_two = null;
        try {
            mdate_one = format.parse(first_date);
            mdate_two = format.parse(cuurent_date);

            Calendar calendar = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            Calendar calendar1 = Calendar.getInstance();

            calendar.setTime(mdate_one);
            cal.setTime(mdate_two);
            calendar1.setTime(mdate_one);

            // Weekly: dayconst is compared with Calendar.DAY_OF_WEEK, where Sunday is 1 and
            // Saturday 7; a Wednesday (4) against dayconst 2 gives 1, against 6 gives 2.
            if (frequency.equalsIgnoreCase("w")) {
                int c_dayconst = cal.get(Calendar.DAY_OF_WEEK);
                if (c_dayconst > dayconst) {
                    return 1;
                } else if (c_dayconst < dayconst) {
                    return 2;
                } else if (c_dayconst == dayconst) {
                    return 3;
                }

            } else if (frequency.equalsIgnoreCase("m") && recurrence == 1) {

                // Monthly with recurrence 1: dayconst is a day of the month; the 20th against 15
                // gives 1, the 10th gives 2.
                int newDate = cal.get(Calendar.DAY_OF_MONTH);
                System.out.println("date is  " + newDate);
                if (newDate > dayconst) {
                    return 1;
                } else if (newDate < dayconst) {
                    return 2;
                } else if (newDate == dayconst) {
                    return 3;
                }
            } else if (frequency.equalsIgnoreCase("m") && recurrence == 2 || frequency.equalsIgnoreCase("m") && recurrence == 3
                    || frequency.equalsIgnoreCase("m") && recurrence == 4 || frequency.equalsIgnoreCase("m") && recurrence == 5) {
                int weekOfMonth = cal.get(Calendar.WEEK_OF_MONTH);
                System.out.println("week of month ");
                if (weekOfMonth == 1) {
                    int c_dayconst = cal.get(Calendar.DAY_OF_WEEK);
                    if (c_dayconst > dayconst) {
                        return 1;
                    } else if (c_dayconst < dayconst) {
                        return 2;
                    } else if (c_dayconst == dayconst) {
                        return 3;
                    }
                } else if (weekOfMonth == 2) {
                    int c_dayconst = cal.get(Calendar.DAY_OF_WEEK);
                    if (c_dayconst > dayconst) {
                        return 1;
                    } else if (c_dayconst < dayconst) {
                        return 2;
                    } else if (c_dayconst == dayconst) {
                        return 3;
                    }
                } else if (weekOfMonth == 3) {
                    int c_dayconst = cal.get(Calendar.DAY_OF_WEEK);
                    if (c_dayconst > dayconst) {
                        return 1;
                    } else if (c_dayconst < dayconst) {
                        return 2;
                    } else if (c_dayconst == dayconst) {
                        return 3;
                    }
                } else if (weekOfMonth == 4) {
                    int c_dayconst = cal.get(Calendar.DAY_OF_WEEK);
                    if (c_dayconst > dayconst) {
                        return 1;
                    } else if (c_dayconst < dayconst) {
                        return 2;
                    } else if (c_dayconst == dayconst) {
                        return 3;
                    }
                }

            } else if (frequency.equalsIgnoreCase("f") && recurrence == 1) {
                int newDate = cal.get(Calendar.DAY_OF_MONTH);
                if (newDate > dayconst) {
                    return 1;
                } else if (newDate < dayconst) {
                    return 2;
                } else if (newDate == dayconst) {
                    return 3;
                }
            } else if (frequency.equalsIgnoreCase("f") && recurrence == 2 || frequency.equalsIgnoreCase("f") && recurrence == 3) {


                int weekOfMonth = cal.get(Calendar.WEEK_OF_MONTH);
                if (weekOfMonth == 1) {
                    int c_dayconst = cal.get(Calendar.DAY_OF_WEEK);
                    if (c_dayconst > dayconst) {
                        return 1;
                    } else if (c_dayconst < dayconst) {
                        return 2;
                    } else if (c_dayconst == dayconst) {
                        return 3;
                    }
                } else if (weekOfMonth == 2) {
                    int c_dayconst = cal.get(Calendar.DAY_OF_WEEK);
                    if (c_dayconst > dayconst) {
                        return 1;
                    } else if (c_dayconst < dayconst) {
                        return 2;
                    } else if (c_dayconst == dayconst) {
                        return 3;
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("somthing wrong here");
        }
        return 0;
    }

    /**
     * Parses two yyyy-MM-dd dates and returns 3 when first_date is later than cuurent_date, 1 when
     * earlier, 2 for the same day, and 0 when either cannot be parsed; the codes differ from those
     * of ReturnDateCompare.
     */
    public static int getDate(String first_date, String cuurent_date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date mdate_one, mdate_two;
        try {
            mdate_two = format.parse(cuurent_date);
            mdate_one = format.parse(first_date);

            Calendar calendar = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();

            calendar.setTime(mdate_one);
            cal.setTime(mdate_two);


            if (calendar.after(cal)) {
                return 3;
            } else if (calendar.before(cal)) {
                return 1;
            } else if (calendar.equals(cal)) {
                return 2;
            }

        } catch (Exception e) {
            System.out.println(e);
        }
        return 0;
    }

    /**
     * Combines a required flag with a full-string regex test on the trimmed text. Empty with
     * bError false is valid, so optional fields pass; empty with bError true is invalid and stays
     * black; non-empty text that fails the pattern turns red and is invalid.
     */
    public static boolean isValid(EditText editText, String regex, boolean bError) {
        Log.d(CLASS_TAG, "isValid()");
        String text = editText.getText().toString().trim();
        // The colour is reset first so a field left red by an earlier failure turns black once it
        // passes.
        editText.setTextColor(VALID_TEXT_COLOR);

        boolean bTextPresent = hasText(editText);

        boolean bValid = true;

        if (bError && !bTextPresent) {
            bValid = false;
        }

        // Pattern.matches needs the whole trimmed text to match: "\\d+" accepts "42" but not
        // "42a".
        if (bValid && bTextPresent && !Pattern.matches(regex, text)) {
            editText.setTextColor(INVALID_TEXT_COLOR);
            bValid = false;
        }
        return bValid;
    }

    /**
     * Trims the text; a blank field is written back as "", so whitespace-only input is cleared,
     * while non-blank text is left untouched.
     */
    public static boolean hasText(EditText editText) {
        Log.d(CLASS_TAG, "hasText()");

        String text = editText.getText().toString().trim();

        boolean bHasText = true;
        if (text.length() == 0) {
            editText.setText(text);
            bHasText = false;
        }

        return bHasText;
    }

    /**
     * Position 0 holds the header entry added by fillspinner or fillspinnerHeader, so only a later
     * position counts as chosen.
     */
    public static boolean isSelected(Spinner spnrValue) {
        Log.d(CLASS_TAG, "hasText()");

        if (spnrValue.getSelectedItemPosition() != 0)
            return true;
        else
            return false;
    }

    /**
     * Float version of returnDoubleValue with the same null, empty and "null" handling.
     */
    public static float returnFloatValue(String sDoubleString) {
        float sValue = 0;
        if (sDoubleString != null && !sDoubleString.equalsIgnoreCase("null") && sDoubleString.length() > 0) {
            sValue = Float.valueOf(sDoubleString).floatValue();
        }
        return sValue;
    }

    /**
     * One-button dialog built from dialog_layout with a transparent window background; touching
     * outside does not close it. OK dismisses, then clicks, focuses and empties the EditText so
     * the user retypes the value.
     */
    public static void CustomAlertEdit(final Activity activity, final EditText et, String alertMessage) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_ok);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                et.performClick();
                et.requestFocus();
                et.setText("");
            }
        });
        dialog.show();

    }

    /**
     * Same dialog as CustomAlertEdit, but OK only clicks and focuses the TextView and keeps its
     * text.
     */
    public static void CustomAlertText(final Activity activity, final TextView tv, String alertMessage) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_ok);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tv.performClick();
                tv.requestFocus();

            }
        });
        dialog.show();

    }

    /**
     * Same dialog; performClick on the spinner opens its list so the user can choose again.
     */
    public static void CustomAlertSpinner(final Activity activity, final Spinner spin, String alertMessage) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_ok);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                spin.performClick();
                spin.requestFocus();

            }
        });
        dialog.show();
    }

    /**
     * Message-only dialog whose OK just dismisses it.
     */
    public static void CustomAlertSave(final Activity mainActivity, String alertMessage) {

        final Dialog dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_ok);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * Same message dialog as CustomAlertSave, whose OK also records 1 in iAlertValue.
     */
    public static int CustomAlert(Activity mainActivity, String alertMessage) {

        final Dialog dialog = new Dialog(mainActivity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);

        Button mYes = (Button) dialog.findViewById(R.id.btn_ok);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is set before dismissing.
                iAlertValue = 1;
                dialog.dismiss();

            }
        });
        dialog.show();
        return iAlertValue;

    }

    /**
     * Same message dialog for callers holding any Context, as CustomAlertSaveContext is.
     */
    public static void CustomAlertContext(Context mainActivity, String alertMessage) {

        final Dialog dialog = new Dialog(mainActivity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);

        Button mYes = (Button) dialog.findViewById(R.id.btn_ok);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();


    }

    /**
     * Yes/no dialog from dialog_logout. Yes dismisses and passes sql unchanged to DeleteRecord,
     * which executes whatever statement it holds; No only dismisses.
     */
    public static void CustomAlertDelete(final Context activity, final String sql, String alertMessage) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_logout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button mNo = (Button) dialog.findViewById(R.id.btn_no);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                DeleteRecord(activity, sql);

            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Yes/no dialog; Yes asks for ACCESS_FINE_LOCATION with request code 1, and the answer arrives
     * in the activity's onRequestPermissionsResult, while No asks nothing.
     */
    public static void CustomAlertPermission(final Activity activity, String alertMessage) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_logout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button mNo = (Button) dialog.findViewById(R.id.btn_no);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);


            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Same confirm-then-execute flow as CustomAlertDelete; Yes runs sql through DeleteRecord.
     */
    public static void CustomAlertDeletePara(final Context activity, final String sql, String alertMessage, String UID, int iMainFragmentNo) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_logout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button mNo = (Button) dialog.findViewById(R.id.btn_no);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                DeleteRecord(activity, sql);

            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Same confirm-then-execute flow as CustomAlertDelete.
     */
    public static void CustomAlertDeleteParaTwo(final Context activity, final String sql, String alertMessage, String UID, String AHHId, int iMainFragmentNo) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_logout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(alertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button mNo = (Button) dialog.findViewById(R.id.btn_no);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                DeleteRecord(activity, sql);

            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Month-year picker; hides the day spinner of the date picker and writes MM-yyyy.
     */
    public static void CustomYMPicker(Activity alertbox, final TextView et) {

        datepic = new Dialog(alertbox);
        datepic.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) alertbox.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_datepicker, null, false);

        datepic.setCanceledOnTouchOutside(false);
        datepic.setContentView(mLayout);
        datepic.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnSet = (Button) datepic.findViewById(R.id.btnset);
        Button btnClear = (Button) datepic.findViewById(R.id.btnclear);
        Button btnCancel = (Button) datepic.findViewById(R.id.btncancel);

        datepic.show();
        // The window size is set after show(), once the window exists, so the dialog wraps its
        // content.
        datepic.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);


        final DatePicker datePicker1 = (DatePicker) datepic.findViewById(R.id.idfordate);
        try {
            // Looks for a field named mDayPicker declared on the picker's runtime class and hides
            // that view; getDeclaredFields lists only that class's own fields, so when none has
            // this name nothing is hidden and no exception occurs.
            Field[] datePickerDialogFields = datePicker1.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDayPicker")) {
                    datePickerDialogField.setAccessible(true);
                    Object datePickerObject = new Object();
                    View dayPicker = (View) datePickerDialogField.get(datePicker1);
                    dayPicker.setVisibility(View.GONE);
                }

            }
        } catch (SecurityException ex) {
            Log.d("ERROR", ex.getMessage());
        } catch (IllegalArgumentException ex) {
            Log.d("ERROR", ex.getMessage());
        } catch (IllegalAccessException ex) {
            Log.d("ERROR", ex.getMessage());
        }

        // Calendar is lenient, so subtracting six from the month index rolls back into the
        // previous year when needed: March (index 2) becomes September of the year before. That
        // moment is the earliest selectable date and now is the latest.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) - 6,
                c.get(Calendar.DAY_OF_MONTH));
        datePicker1.setMinDate(c.getTimeInMillis());
        datePicker1.setMaxDate(System.currentTimeMillis());
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                datepic.dismiss();
            }

        });


        // Clear empties the target view and closes the dialog.
        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et.setText("");
                datepic.dismiss();
            }
        });

        btnSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                DatePicker datePicker = datePicker1;
                int year;
                String yr, mn, dy, chk_Date;

                String[] months = {"January", "February", "March",
                        "April", "May", "June", "July", "August",
                        "September", "October", "November",
                        "December"};

                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth() + 1;
                year = datePicker.getYear();

                if (day < 10) {
                    dy = "0" + String.valueOf(day);
                } else {
                    dy = String.valueOf(day);
                }

                if (month < 10) {
                    mn = "0" + String.valueOf(month);
                } else {
                    mn = String.valueOf(month);
                }

                // Only month and year reach the view, as MM-yyyy: month 3 becomes "03-" followed
                // by the year.
                chk_Date = mn + "-" + year;
                et.setText(chk_Date);
                datepic.dismiss();
            }
        });


    }

    /**
     * Standard date dialog limited to the last six months. When LanguageID is 2 the app switches
     * to "en" while the picker is built and back to "mr" on each button; changeLang casts the
     * static context to UpdateTextInterface, so that context must implement it.
     */
    public static void CustomDatePicker(Activity alertbox, final TextView et) {

        final int LanguageID = RetriveSharepreferenceInt("LanguageID");
        if (LanguageID == 2) {
            changeLang("en", context);
        }


        datepic = new Dialog(alertbox);
        datepic.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) alertbox.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_datepicker, null, false);

        datepic.setCanceledOnTouchOutside(false);
        datepic.setContentView(mLayout);
        datepic.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnSet = (Button) datepic.findViewById(R.id.btnset);
        Button btnClear = (Button) datepic.findViewById(R.id.btnclear);
        Button btnCancel = (Button) datepic.findViewById(R.id.btncancel);

        // Switches to "mr" just long enough to read the Marathi button labels, then back to "en"
        // for the picker itself.
        final int lang = RetriveSharepreferenceInt("LanguageID");
        if (lang == 2) {
            changeLang("mr", context);
            btnSet.setText(R.string.Set);
            btnClear.setText(R.string.Clear);
            btnCancel.setText(R.string.Cancel);
            changeLang("en", context);
        }

        datepic.show();
        datepic.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final DatePicker datePicker = (DatePicker) datepic.findViewById(R.id.idfordate);

        // Same window as CustomYMPicker, from six months back up to now.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) - 6,
                c.get(Calendar.DAY_OF_MONTH));
        datePicker.setMinDate(c.getTimeInMillis());

        datePicker.setMaxDate(System.currentTimeMillis());
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                datepic.dismiss();
                if (LanguageID == 2) {
                    changeLang("mr", context);
                }
            }

        });


        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et.setText("");
                datepic.dismiss();
                if (LanguageID == 2) {
                    changeLang("mr", context);
                }
            }
        });

        btnSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String[] months = {"January", "February", "March",
                        "April", "May", "June", "July", "August",
                        "September", "October", "November",
                        "December"};

                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth() + 1;
                int year = datePicker.getYear();

                String dy;
                if (day < 10) {
                    dy = "0" + String.valueOf(day);
                } else {
                    dy = String.valueOf(day);
                }
                String mn;
                if (month < 10) {
                    mn = "0" + String.valueOf(month);
                } else {
                    mn = String.valueOf(month);
                }

                // Builds zero-padded dd-MM-yyyy, then ReturnDateMonthDDMMYY rewrites the month as
                // a name: the English abbreviation only for LanguageID 1, the Marathi name for any
                // other value, including 0 from an unset preference.
                String chk_Date = dy + "-" + mn + "-" + String.valueOf(year);
                chk_Date = Validate.ReturnDateMonthDDMMYY(chk_Date, LanguageID);
                et.setText(chk_Date);

                datepic.dismiss();
                if (LanguageID == 2) {
                    changeLang("mr", context);
                }
            }
        });


    }

    /**
     * Date picker that also fills tvEndDate with the date 364 days after the chosen one.
     */
    public static void CustomDatePickerYear(Activity alertbox, final TextView et, final TextView tvEndDate) {

        final int LanguageID = RetriveSharepreferenceInt("LanguageID");
        if (LanguageID == 2) {
            changeLang("en", context);
        }


        datepic = new Dialog(alertbox);
        datepic.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) alertbox.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_datepicker, null, false);

        datepic.setCanceledOnTouchOutside(false);
        datepic.setContentView(mLayout);
        datepic.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnSet = (Button) datepic.findViewById(R.id.btnset);
        Button btnClear = (Button) datepic.findViewById(R.id.btnclear);
        Button btnCancel = (Button) datepic.findViewById(R.id.btncancel);

        // Reads the preference again instead of using LanguageID; both hold the same value unless
        // it changes while the dialog is open.
        if (RetriveSharepreferenceInt("LanguageID") == 2) {
            changeLang("mr", context);
            btnSet.setText(R.string.Set);
            btnClear.setText(R.string.Clear);
            btnCancel.setText(R.string.Cancel);
            changeLang("en", context);

        }
        datepic.show();
        datepic.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);


        final DatePicker datePicker = (DatePicker) datepic.findViewById(R.id.idfordate);

        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) - 6,
                c.get(Calendar.DAY_OF_MONTH));
        datePicker.setMinDate(c.getTimeInMillis());

        datePicker.setMaxDate(System.currentTimeMillis());
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                datepic.dismiss();
                if (RetriveSharepreferenceInt("LanguageID") == 2) {
                    Validate.changeLang("mr", context);
                }
            }

        });


        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et.setText("");
                datepic.dismiss();
                if (RetriveSharepreferenceInt("LanguageID") == 2) {
                    Validate.changeLang("mr", context);
                }
            }
        });

        btnSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String[] months = {"January", "February", "March",
                        "April", "May", "June", "July", "August",
                        "September", "October", "November",
                        "December"};

                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth() + 1;
                int year = datePicker.getYear();

                String dy;
                if (day < 10) {
                    dy = "0" + String.valueOf(day);
                } else {
                    dy = String.valueOf(day);
                }
                String mn;
                if (month < 10) {
                    mn = "0" + String.valueOf(month);
                } else {
                    mn = String.valueOf(month);
                }
                // Unlike CustomDatePicker, writes plain dd-MM-yyyy digits with no month name.
                String chk_Date = dy + "-" + mn + "-" + String.valueOf(year);
                et.setText(chk_Date);
                // Adding 364 days marks the last day of a one-year span: from 01-01-1900 the end
                // is 31-12-1900, while a start on 1 January of a leap year ends on 30 December.
                String Enddate = Validate.AddDaysDate(chk_Date, 364);
                tvEndDate.setText(Enddate);
                datepic.dismiss();
                if (RetriveSharepreferenceInt("LanguageID") == 2) {
                    Validate.changeLang("mr", context);
                }
            }

        });

    }

    /**
     * Date picker without a minimum or maximum date.
     */
    public static void CustomDatePickerFutureDate(Activity alertbox, final TextView tv) {

        int LanguageID = RetriveSharepreferenceInt("LanguageID");
        if (LanguageID == 2) {
            changeLang("en", context);
        }

        datepic = new Dialog(alertbox);
        datepic.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) alertbox.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_datepicker, null, false);

        datepic.setCanceledOnTouchOutside(false);
        datepic.setContentView(mLayout);
        datepic.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnSet = (Button) datepic.findViewById(R.id.btnset);
        Button btnClear = (Button) datepic.findViewById(R.id.btnclear);
        Button btnCancel = (Button) datepic.findViewById(R.id.btncancel);


        datepic.show();
        datepic.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);


        // No setMinDate or setMaxDate call here, so any date the widget allows can be chosen,
        // future dates included.
        final DatePicker datePicker = (DatePicker) datepic.findViewById(R.id.idfordate);


        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                datepic.dismiss();
                if (RetriveSharepreferenceInt("LanguageID") == 2) {
                    Validate.changeLang("mr", context);
                }
            }

        });


        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tv.setText("");
                datepic.dismiss();
                if (RetriveSharepreferenceInt("LanguageID") == 2) {
                    Validate.changeLang("mr", context);
                }
            }
        });

        btnSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String[] months = {"January", "February", "March",
                        "April", "May", "June", "July", "August",
                        "September", "October", "November",
                        "December"};

                int day = datePicker.getDayOfMonth();
                int month = datePicker.getMonth() + 1;
                int year = datePicker.getYear();

                String dy;
                if (day < 10) {
                    dy = "0" + String.valueOf(day);
                } else {
                    dy = String.valueOf(day);
                }
                String mn;
                if (month < 10) {
                    mn = "0" + String.valueOf(month);
                } else {
                    mn = String.valueOf(month);
                }

                String chk_Date = dy + "-" + mn + "-" + String.valueOf(year);


                tv.setText(chk_Date);

                datepic.dismiss();
                if (RetriveSharepreferenceInt("LanguageID") == 2) {
                    Validate.changeLang("mr", context);
                }
            }

        });

    }

    /**
     * Returns Settings.Secure.ANDROID_ID read through the static context, not a telephony device
     * ID.
     */
    public static String getTabletIMEINo() {
        String tablet_ime_no = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        return tablet_ime_no;
    }

    /**
     * Returns "" without READ_PHONE_STATE; otherwise the telephony device ID, falling back to
     * Build.SERIAL when that is null or empty. Any exception from these calls is printed and
     * "not_found" is returned.
     */
    public static String getUniqueIMEIId() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            String imei = telephonyManager.getDeviceId();
            Log.e("imei", "=" + imei);
            if (imei != null && !imei.isEmpty()) {
                return imei;
            } else {
                return android.os.Build.SERIAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "not_found";
    }

    /**
     * Resets every spinner to position 0 and empties every EditText and TextView; each array must
     * be non-null, and an empty array skips that kind.
     */
    public static void ClearFields(Spinner[] msp, EditText[] medt, TextView[] mtv) {
        int i;

        if (msp.length > 0) {
            for (i = 0; i < msp.length; i++) {
                msp[i].setSelection(0);
            }
        }

        if (medt.length > 0) {
            for (i = 0; i < medt.length; i++) {
                medt[i].setText("");
            }
        }

        if (mtv.length > 0) {
            for (i = 0; i < mtv.length; i++) {
                mtv[i].setText("");
            }
        }

    }

    /**
     * Fills the spinner with a header at position 0 (firstelement when non-empty, otherwise
     * R.string.Select) followed by the trimmed sIdDesc column of each query row, so row i sits at
     * position i + 1; returnID, returnpos and Setspinner rely on that offset. An empty result
     * gives a spinner holding only the header.
     */
    public static void fillspinner(Activity mActivity, Spinner mSpinner, String mSql, String sIdDesc,String firstelement) {
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        if (mSchemelist != null && mSchemelist.size() > 0) {
            String[] lables = new String[mSchemelist.size() + 1];
            if(firstelement!=null && firstelement.length()>0){
                lables[0] = firstelement;
            }else{
                lables[0] = mActivity.getResources().getString(R.string.Select);
            }
            for (int i = 0; i < mSchemelist.size(); i++) {
                lables[i + 1] = mSchemelist.get(i).get(sIdDesc).trim();
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.my_spinner_space, lables);
            dataAdapter.setDropDownViewResource(R.layout.my_spinner);
            mSpinner.setAdapter(dataAdapter);
        } else {
            String[] lables = new String[mSchemelist.size() + 1];
            if(firstelement!=null && firstelement.length()>0){
                lables[0] = firstelement;
            }else{
                lables[0] = mActivity.getResources().getString(R.string.Select);
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.my_spinner_space, lables);
            dataAdapter.setDropDownViewResource(R.layout.my_spinner);
            mSpinner.setAdapter(dataAdapter);
        }
    }

    /**
     * No header: row i sits at position i, matching returnIDNoselect and returnposnoselect. An
     * empty result leaves the spinner's current adapter in place, and values are not trimmed.
     */
    public static void fillspinnerNoSelect(Activity mActivity, Spinner mSpinner, String mSql, String sIdDesc) {
        DataProvider provider = new DataProvider(mActivity);

        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        if (mSchemelist != null && mSchemelist.size() > 0) {
            String[] lables = new String[mSchemelist.size()];

            for (int i = 0; i < mSchemelist.size(); i++) {
                lables[i] = mSchemelist.get(i).get(sIdDesc);
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.my_spinner_space, lables);
            dataAdapter.setDropDownViewResource(R.layout.my_spinner);
            mSpinner.setAdapter(dataAdapter);
        }
    }

    /**
     * The header is R.string.All instead of Select, with the same one-position offset; an empty
     * result leaves the adapter unchanged.
     */
    public static void fillspinnerHeader(Activity mActivity, Spinner mSpinner, String mSql, String sIdDesc) {
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        if (mSchemelist != null && mSchemelist.size() > 0) {
            String[] lables = new String[mSchemelist.size() + 1];

            lables[0] = mActivity.getResources().getString(R.string.All);
            for (int i = 0; i < mSchemelist.size(); i++) {
                lables[i + 1] = mSchemelist.get(i).get(sIdDesc);
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.my_spinner_space, lables);
            dataAdapter.setDropDownViewResource(R.layout.my_spinner);
            mSpinner.setAdapter(dataAdapter);
        }
    }

    /**
     * Selects the first row whose sIdDesc value equals mValue ignoring case, at position i + 1 to
     * skip the header; no match or a null mValue selects position 0. mSql must return the same
     * rows in the same order as the query that filled the spinner.
     */
    public static void Setspinner(Activity mActivity, Spinner mSpinner, String mSql, String sIdDesc, String mValue) {
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        if (mSchemelist != null && mSchemelist.size() > 0) {
            int sPos = 0;
            for (int i = 0; i < mSchemelist.size(); i++) {
                if (mValue != null && mSchemelist.get(i).get(sIdDesc).equalsIgnoreCase(mValue)) {
                    sPos = i + 1;
                    break;
                }
            }
            mSpinner.setSelection(sPos);
        }
    }

    /**
     * Re-runs mSql to map the selected position back to its row: position p reads row p - 1 and
     * returns its sSelectedID parsed as int. Position 0 or an empty ID gives 0, and a non-numeric
     * ID throws NumberFormatException. If the table changed since the spinner was filled, the
     * position may point at a different row.
     */
    public static int returnID(Activity mActivity, Spinner mSpinner, String mSql, String sSelectedID) {
        int pos = mSpinner.getSelectedItemPosition();
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        int sScheme = 0;
        if (mSchemelist != null && mSchemelist.size() > 0) {
            if (pos > 0 && mSchemelist != null && mSchemelist.get(pos - 1).get(sSelectedID).length() > 0) {
                sScheme = Integer.valueOf(mSchemelist.get(pos - 1).get(sSelectedID));
            }
        }
        return sScheme;
    }

    /**
     * For spinners filled without a header: position p reads row p directly.
     */
    public static int returnIDNoselect(Activity mActivity, Spinner mSpinner, String mSql, String sSelectedID) {
        int pos = mSpinner.getSelectedItemPosition();
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        int sScheme = 0;
        if (mSchemelist != null && mSchemelist.size() > 0 && mSchemelist.get(pos).get(sSelectedID).length() > 0) {
            sScheme = Integer.valueOf(mSchemelist.get(pos).get(sSelectedID));
        }
        return sScheme;
    }

    /**
     * String form of returnID; position 0 or an empty ID gives "".
     */
    public static String StringreturnID(Activity mActivity, Spinner mSpinner, String mSql, String sSelectedID) {
        int pos = mSpinner.getSelectedItemPosition();
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        String sScheme = "";
        if (mSchemelist != null && mSchemelist.size() > 0) {
            if (pos > 0 && mSchemelist != null && mSchemelist.get(pos - 1).get(sSelectedID).length() > 0) {
                sScheme = mSchemelist.get(pos - 1).get(sSelectedID);
            }
        }
        return sScheme;
    }

    /**
     * Returns the spinner position (offset by the leading "Select" entry) of the row whose ID equals mValue.
     */
    public static int returnpos(Activity mActivity, int mValue, String mSql, String sSelectedID) {
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        int sScheme = 0;
        // A zero or negative mValue, or no rows, returns 0 so the header stays selected.
        if (mSchemelist != null && mSchemelist.size() > 0 && mValue > 0) {
            for (int i = 0; i < mSchemelist.size(); i++) {
                // Rows with an empty ID are skipped before Integer.valueOf. With row IDs 4, 7 and
                // 9, mValue 7 matches index 1 and gives position 2; an unmatched value gives 0.
                if (mSchemelist.get(i).get(sSelectedID).length() > 0 && mValue == Integer.valueOf(mSchemelist.get(i).get(sSelectedID))) {
                    sScheme = i + 1;
                    break;
                }
            }
        }
        return sScheme;
    }

    /**
     * Same search without the header offset: with row IDs 4, 7 and 9, mValue 7 gives 1. A miss
     * also gives 0, which cannot be told apart from a match on the first row.
     */
    public static int returnposnoselect(Activity mActivity, int mValue, String mSql, String sSelectedID) {
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        int sScheme = 0;
        if (mSchemelist != null && mSchemelist.size() > 0 && mValue > 0) {
            for (int i = 0; i < mSchemelist.size(); i++) {
                if (mSchemelist.get(i).get(sSelectedID).length() > 0 && mValue == Integer.valueOf(mSchemelist.get(i).get(sSelectedID))) {
                    sScheme = i;
                    break;
                }
            }
        }
        return sScheme;
    }

    /**
     * Same search with an offset of two, for a spinner whose query rows start at position 2:
     * mValue 7 among IDs 4, 7 and 9 gives 3.
     */
    public static int returnposhamlet(Activity mActivity, int mValue, String mSql, String sSelectedID) {
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(mSql);
        int sScheme = 0;
        if (mSchemelist != null && mSchemelist.size() > 0 && mValue > 0) {
            for (int i = 0; i < mSchemelist.size(); i++) {
                if (mSchemelist.get(i).get(sSelectedID).length() > 0 && mValue == Integer.valueOf(mSchemelist.get(i).get(sSelectedID))) {
                    sScheme = i + 2;
                    break;
                }
            }
        }
        return sScheme;
    }

    /**
     * Runs sql through a new DataProvider's getRecord and returns the string it yields.
     */
    public static String ReturnName(Activity mActivity, String sql) {
        DataProvider provider = new DataProvider(mActivity);
        String sLabel = "";
        sLabel = provider.getRecord(sql);
        return sLabel;
    }

    /**
     * Same lookup for callers that hold a Context rather than an Activity.
     */
    public static String ReturnConName(Context mContext, String sql) {
        DataProvider provider = new DataProvider(mContext);
        String sLabel = "";
        sLabel = provider.getRecord(sql);
        return sLabel;
    }

    /**
     * Builds a household code from the two digit year, location codes and a four digit running number.
     */
    public static String getHHCode(Activity mActivity) {
        DataProvider provider = new DataProvider(mActivity);
        // The location codes come from a different preferences file than MyPREFERENCES, opened
        // through the Activity.
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("AKFSharedPreference", Context.MODE_PRIVATE);
        String sDateTimeNow = getCurrentdate();
        String[] parts = sDateTimeNow.split("-");
        String sday = parts[0];
        String sMonth = parts[1];
        String syear = parts[2];
        // Keeps the last two digits of the four-digit year.
        syear = syear.substring(syear.length() - 2);
        int recNo = 0;
        String sHHCode = "";
        String sDistrictCode = "";
        sDistrictCode = sharedPreferences.getString("DistrictCode", "");
        String sBlockCode = sharedPreferences.getString("BlockCode", "");
        String sVillageCode = sharedPreferences.getString("VillageCode", "");
        String sPSCode = sharedPreferences.getString("PSCode", "");
        String sql = "Select Count(*) from mst_goatrearer";
        // The next running number is the row count of mst_goatrearer plus one.
        recNo = provider.getMaxRecord(sql) + 1;
        String sCode = "";
        // Pads the running number to four digits: 7 becomes "0007", 42 "0042", 1234 stays "1234";
        // a number of five or more digits leaves sCode empty.
        if (String.valueOf(recNo).length() == 1) {
            sCode = "000" + recNo;
        } else if (String.valueOf(recNo).length() == 2) {
            sCode = "00" + recNo;
        } else if (String.valueOf(recNo).length() == 3) {
            sCode = "0" + recNo;
        } else if (String.valueOf(recNo).length() == 4) {
            sCode = "" + recNo;
        }
        // The parts are joined without separators, so the code's length depends on the stored
        // codes: the year digits, the district, block, village and PS codes, then for example
        // "0007".
        sHHCode = syear + sDistrictCode + sBlockCode + sVillageCode + sPSCode + sCode;
        return sHHCode;
    }

    /**
     * Empty or "null" text gives 0; anything Integer.valueOf cannot read, such as "1.5" or a value
     * beyond the int range, throws NumberFormatException.
     */
    public static int returnIntegerValueOfEditText(EditText mEditTextView) {
        String sEditValue = mEditTextView.getText().toString();
        int sLongValue = 0;
        if (sEditValue != null && !sEditValue.equalsIgnoreCase("null") && sEditValue.length() > 0) {
            sLongValue = Integer.valueOf(sEditValue);
        }
        return sLongValue;
    }

    /**
     * TextView version with the same parsing and failures.
     */
    public static int returnIntegerValueOfTextView(TextView mTextView) {
        String sTxtValue = mTextView.getText().toString();
        int sLongValue = 0;
        if (sTxtValue != null && !sTxtValue.equalsIgnoreCase("null") && sTxtValue.length() > 0) {
            sLongValue = Integer.valueOf(sTxtValue);
        }
        return sLongValue;
    }

    public static Float returnFloatValueOfEditText(EditText mEditTextView) {
        String sEditValue = mEditTextView.getText().toString();
        // Empty or "null" text returns 0.1f, not 0, unlike the other numeric readers here.
        float sLongValue = 0.1f;
        if (sEditValue != null && !sEditValue.equalsIgnoreCase("null") && sEditValue.length() > 0) {
            sLongValue = Float.valueOf(sEditValue);
        }
        return sLongValue;
    }

    /**
     * Returns 1 if the value is below mMin, 2 if above mMax, otherwise 0.
     */
    public static int ReturnMinMaxValue(Activity mActivity, EditText mEditText, int mMin, int mMax) {
        int sMinMax = 0;
        // Reads the field up to twice; an empty field counts as 0. With mMin 1 and mMax 100, "0"
        // gives 1, "150" gives 2 and "50" gives 0; non-integer text throws.
        if (returnIntegerValueOfEditText(mEditText) < mMin) {
            sMinMax = 1;
        } else if (returnIntegerValueOfEditText(mEditText) > mMax) {
            sMinMax = 2;
        } else {
            sMinMax = 0;
        }
        return sMinMax;
    }

    /**
     * OK starts mIntenet and then dismisses; the current activity is not finished here.
     */
    public static void CustomAlertSaveIntent(final Activity mActivity, String AlertMessage, final Intent mIntenet) {

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvAlertMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        tvAlertMessage.setText(AlertMessage);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mActivity.startActivity(mIntenet);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Compares sDate with the ActivityDate of the first parsable row: 1 equal, 2 before, 3 after.
     */
    public static int ReturnDateValidEntry(Activity mActivity, String sql, String sDate) {
        DataProvider provider = new DataProvider(mActivity);
        ArrayList<HashMap<String, String>> mSchemelist = new ArrayList<HashMap<String, String>>();
        mSchemelist = provider.getDynamicVal(sql);
        int sScheme = 0;
        if (mSchemelist != null && mSchemelist.size() > 0) {
            // Only the first row whose ActivityDate parses decides the result, because every
            // outcome breaks out; rows that fail to parse are printed and skipped, and with no
            // usable row the result stays 0.
            for (int i = 0; i < mSchemelist.size(); i++) {
                String sDBdate = mSchemelist.get(i).get("ActivityDate");
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                try {
                    Date date_date = format.parse(sDate);
                    Date date_DBdate = format.parse(sDBdate);
                    Calendar calendar = Calendar.getInstance();
                    Calendar calendar1 = Calendar.getInstance();

                    calendar.setTime(date_date);
                    calendar1.setTime(date_DBdate);

                    if (calendar.equals(calendar1)) {
                        sScheme = 1;
                        break;
                    } else if (calendar.before(calendar1)) {
                        sScheme = 2;
                        break;
                    } else if (calendar.after(calendar1)) {
                        sScheme = 3;
                        break;
                    }

                } catch (Exception e) {
                    System.out.println(e);
                }

            }
        }
        return sScheme;

    }

    /**
     * Parses two dd-MM-yyyy dates and returns 1 when equal, 2 when sDate is earlier than sDBdate,
     * 3 when later, 0 when either fails to parse: 01-01-1900 against 02-01-1900 gives 2.
     */
    public static int ReturnDateCompare(String sDate, String sDBdate) {
        {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            try {
                Date date_DBdate = format.parse(sDBdate);
                Date date_date = format.parse(sDate);
                Calendar calendar = Calendar.getInstance();
                Calendar calendar1 = Calendar.getInstance();

                calendar.setTime(date_date);
                calendar1.setTime(date_DBdate);

                if (calendar.equals(calendar1)) {
                    return 1;
                } else if (calendar.before(calendar1)) {
                    return 2;
                } else if (calendar.after(calendar1)) {
                    return 3;
                }

            } catch (Exception e) {
                System.out.println(e);
            }
        }
        return 0;
    }

    /**
     * Executes whatever statement sql holds through a new DataProvider.
     */
    public static void DeleteRecord(Context mContext, String sql) {
        DataProvider provider = new DataProvider(mContext);
        provider.executeSql(sql);
    }

    /**
     * Puts today's dd-MM-yyyy date in the view.
     */
    public static void SetDate(TextView tv) {
        tv.setText(getCurrentdate());
    }

    /**
     * Adds one checkbox per row and checks those whose ID is in the comma separated AssignedFlags.
     */
    public static void FillCheckBox(String AssignedFlags, LinearLayout mCheckboxContainer, ArrayList<HashMap<String, String>> mGSActivityList, Activity mActivity) {
        // Clearing the container first lets the method be called again without duplicating boxes.
        mCheckboxContainer.removeAllViews();
        if (mGSActivityList.size() > 0) {
            for (int i = 0; i < mGSActivityList.size(); i++) {
                // A new array is made on each pass and only its element i is used; the container
                // holds the boxes themselves.
                CheckBox[] checkPanc = new CheckBox[mGSActivityList.size()];
                checkPanc[i] = new CheckBox(mActivity);
                LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                checkPanc[i].setLayoutParams(rprms);
                mCheckboxContainer.addView(checkPanc[i]);
                // The view ID is the row's ID so CheckboxReturnItems can read it back; each ID
                // must be numeric or Integer.valueOf throws.
                checkPanc[i].setId(Integer.valueOf(mGSActivityList.get(i).get("ID")));
                checkPanc[i].setText(mGSActivityList.get(i).get("Value"));
                checkPanc[i].setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                checkPanc[i].setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                checkPanc[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._9ssp));

                // AssignedFlags is a comma list such as "3,0,5", the form CheckboxReturnItems
                // produces; boxes 3 and 5 are checked, and 0 matches none unless a row has ID 0.
                // Every entry must be an integer.
                if (AssignedFlags != null && !AssignedFlags.equalsIgnoreCase("null") && AssignedFlags.length() > 0) {
                    String sAssignedNoalist[] = AssignedFlags.split("\\,");
                    for (int j = 0; j < sAssignedNoalist.length; j++) {
                        int sANo = Integer.valueOf(sAssignedNoalist[j]);

                        if (sANo == checkPanc[i].getId()) {
                            checkPanc[i].setChecked(true);
                        }
                    }
                }
            }
        }
    }

    public static String returnCheckboxItems(String sql, ArrayList<HashMap<String, String>> list, DataProvider dataProvider) {
        String ColumnName = "";

        ArrayList<HashMap<String, String>> mExGSActivityList = dataProvider.getDynamicVal(sql);
        if (mExGSActivityList.size() > 0) {
            for (int i = 0; i < mExGSActivityList.size(); i++) {
                CheckBox[] checkPanc = new CheckBox[mExGSActivityList.size()];
                if (checkPanc[i].isChecked()) {
                    if (ColumnName.length() == 0)
                        ColumnName = String.valueOf(checkPanc[i].getId());
                    else
                        ColumnName = ColumnName + "," + String.valueOf(checkPanc[i].getId());

                } else {
                    if (ColumnName.length() == 0)
                        ColumnName = String.valueOf(0);
                    else
                        ColumnName = ColumnName + "," + String.valueOf(0);
                }
            }
        }
        return ColumnName;
    }

    /**
     * Returns 1 when sActivityID occurs in the comma list: "2,5,9" with 5 gives 1, with 4 gives 0.
     * Null, empty or "null" gives 0, and a non-integer entry throws.
     */
    public static int checkID(final String ActivityiId, int sActivityID) {
        int retValue = 0;
        if (ActivityiId != null && !ActivityiId.equalsIgnoreCase("null") && ActivityiId.length() > 0) {
            final String sAssignedNoalist[] = ActivityiId.split("\\,");
            for (int i = 0; i < sAssignedNoalist.length; i++) {
                int sANo = Integer.valueOf(sAssignedNoalist[i]);
                if (sANo == sActivityID) {
                    retValue = 1;
                    break;

                }

            }
        }
        return retValue;
    }

    /**
     * Builds one RadioButton per row with the row's ID as view ID, so getCheckedRadioButtonId on
     * the group returns the chosen row's ID, and checks the row matching mRadioID. IDs go through
     * returnIntegerValue, so an ID without digits becomes 0.
     */
    public static void fillradio(RadioGroup mRadioGroup, int mRadioID, ArrayList<HashMap<String, String>> mGSActivityList, Activity mActivity) {
        mRadioGroup.removeAllViews();

        if (mGSActivityList.size() > 0) {
            final RadioButton[] checkPanc = new RadioButton[mGSActivityList.size()];
            for (int i = 0; i < mGSActivityList.size(); i++) {

                checkPanc[i] = new RadioButton(mActivity);
                LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                checkPanc[i].setLayoutParams(rprms);
                mRadioGroup.addView(checkPanc[i]);
                checkPanc[i].setText(mGSActivityList.get(i).get("Value"));
                checkPanc[i].setId(returnIntegerValue(mGSActivityList.get(i).get("ID")));
                checkPanc[i].setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                checkPanc[i].setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                checkPanc[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._9ssp));
                mRadioGroup.setPadding(0, 5, 30, 5);

                if (mRadioID == returnIntegerValue(mGSActivityList.get(i).get("ID"))) {
                    checkPanc[i].setChecked(true);
                }
            }

        }
    }


    /**
     * Like fillradio with larger black text and an icon beside each label; ar must hold at least
     * one drawable resource per row.
     */
    public static void fillradioIcon(RadioGroup mRadioGroup, int mRadioID, int ar[], ArrayList<HashMap<String, String>> mGSActivityList, Activity mActivity) {
        mRadioGroup.removeAllViews();

        if (mGSActivityList.size() > 0) {
            final RadioButton[] checkPanc = new RadioButton[mGSActivityList.size()];
            for (int i = 0; i < mGSActivityList.size(); i++) {

                checkPanc[i] = new RadioButton(mActivity);
                LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                checkPanc[i].setLayoutParams(rprms);
                mRadioGroup.addView(checkPanc[i]);
                Drawable icon = mActivity.getResources().getDrawable(ar[i]);
                icon.setBounds(0, 0, (int) (icon.getIntrinsicWidth() * 0.6), (int) (icon.getIntrinsicHeight() * 0.6));
                ScaleDrawable sd = new ScaleDrawable(icon, 0, mActivity.getResources().getDimension(R.dimen._25sdp), mActivity.getResources().getDimension(R.dimen._25sdp));

                checkPanc[i].setText(mGSActivityList.get(i).get("Value"));
                checkPanc[i].setId(returnIntegerValue(mGSActivityList.get(i).get("ID")));
                checkPanc[i].setTextColor(mActivity.getResources().getColor(R.color.Black));
                checkPanc[i].setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                // The int arguments are left, top, right and bottom, so ar[i] is drawn to the
                // right of the text at its own size.
                checkPanc[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, ar[i], 0);
                checkPanc[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._11ssp));
                checkPanc[i].setPadding(0, 5, 30, 5);

                if (mRadioID == returnIntegerValue(mGSActivityList.get(i).get("ID"))) {
                    checkPanc[i].setChecked(true);
                }

            }

        }
    }

    /**
     * Same as fillradio for callers holding only a Context, with even padding on the group.
     */
    public static void fillradioContext(RadioGroup mRadioGroup, int mRadioID, ArrayList<HashMap<String, String>> mGSActivityList, Context mActivity) {
        mRadioGroup.removeAllViews();

        if (mGSActivityList.size() > 0) {
            final RadioButton[] checkPanc = new RadioButton[mGSActivityList.size()];
            for (int i = 0; i < mGSActivityList.size(); i++) {

                checkPanc[i] = new RadioButton(mActivity);
                LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                checkPanc[i].setLayoutParams(rprms);
                mRadioGroup.addView(checkPanc[i]);
                checkPanc[i].setText(mGSActivityList.get(i).get("Value"));
                checkPanc[i].setId(returnIntegerValue(mGSActivityList.get(i).get("ID")));
                checkPanc[i].setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                checkPanc[i].setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                checkPanc[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._9ssp));
                mRadioGroup.setPadding(5, 5, 5, 5);

                if (mRadioID == returnIntegerValue(mGSActivityList.get(i).get("ID"))) {
                    checkPanc[i].setChecked(true);
                }
            }

        }
    }

    /**
     * Returns the month part of a dd-MM-yyyy date.
     */
    public static int ReturnMonth(String mDate) {
        String sDate[];
        int Month = 0;
        if (mDate != null && !mDate.equalsIgnoreCase("null") && mDate.length() > 0 && mDate.contains("-")) {
            sDate = mDate.split("-");
            mDate = sDate[0];
            mDate = sDate[1];
            String sYear = sDate[2];
            // The month is the middle part: "dd-03-yyyy" gives 3. The text must have three hyphen
            // parts because the third is read; fewer throw, as does a non-numeric month.
            Month = Integer.valueOf(mDate);
        }
        return Month;
    }

    /**
     * Returns the year part of a dd-MM-yyyy date.
     */
    public static int ReturnYear(String mDate) {
        String sDate[];
        int mYear = 0;
        if (mDate != null && !mDate.equalsIgnoreCase("null") && mDate.length() > 0 && mDate.contains("-")) {
            sDate = mDate.split("-");
            mDate = sDate[0];
            mDate = sDate[1];
            // The year is the third part parsed as int; fewer than three parts or a non-numeric
            // year throw.
            mYear = Integer.valueOf(sDate[2]);
        }
        return mYear;
    }

    /**
     * Converts a day count since 1900-01-01 to a yyyy-MM-dd date.
     */
    public static String convertDate(int FormNumber) {
        if (FormNumber > 0) {
            SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            try {
                // The base date uses yyyy-MM-dd to match the output; this inverts Daybetween, so
                // convertDate(31) gives 1900-02-01.
                calendar.setTime(dates.parse("1900-01-01"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.add(Calendar.DAY_OF_MONTH, FormNumber);
            return String.valueOf(dates.format(calendar.getTime()));
        } else
            return "";
    }

    /**
     * Returns the number of days between 01-01-1900 and the given dd-MM-yyyy date.
     */
    public static long Daybetween(String sDate) {
        if (sDate != null && sDate.length() > 0) {
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            long days = 0;
            try {
                Date fdate = dates.parse("01-01-1900");
                Date toDate = dates.parse(sDate);
                long duration = toDate.getTime() - fdate.getTime();
                // Whole days, truncated: 01-02-1900 gives 31. An unparsable date is printed and
                // gives 0, the same as an empty one.
                days = (duration / (1000 * 60 * 60 * 24));
                return days;

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return days;
        } else
            return 0;
    }

    /**
     * Days from fDate to tDate, both dd-MM-yyyy, negative when tDate is earlier: 01-01-1900 to
     * 01-02-1900 gives 31, the reverse -31. Missing or unparsable input gives 0.
     */
    public static long DaybetweenTwoDates(String fDate, String tDate) {
        if (fDate != null && fDate.length() > 0 && tDate != null && tDate.length() > 0) {
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            long days = 0;
            try {
                Date fdate = dates.parse(fDate);
                Date toDate = dates.parse(tDate);
                long duration = toDate.getTime() - fdate.getTime();
                days = (duration / (1000 * 60 * 60 * 24));
                return days;

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return days;
        } else
            return 0;
    }

    public static long DaybetweenYYMMDD(String Calldate) {
        String date = "";
        if (Calldate != null && !Calldate.equalsIgnoreCase("null") && Calldate.length() > 0) {
            String compDate[] = Calldate.split("-");
            // Reorders yyyy-MM-dd into dd-MM-yyyy so the Daybetween count applies: "1900-02-01"
            // gives 31.
            date = compDate[2] + "-" + compDate[1] + "-" + compDate[0];
        }
        if (date != null && date.length() > 0) {
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            long days = 0;
            try {
                Date fdate = dates.parse("01-01-1900");
                Date toDate = dates.parse(date);
                long duration = toDate.getTime() - fdate.getTime();
                days = (duration / (1000 * 60 * 60 * 24));
                return days;

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return days;
        } else
            return 0;
    }

    /**
     * Produces one entry per box in child order, the box's view ID when checked or 0 when not:
     * boxes 3, 4 and 5 with 3 and 5 checked give "3,0,5", the form FillCheckBox reads back. Every
     * child must be a CheckBox, and an empty layout gives "".
     */
    public static String CheckboxReturnItems(LinearLayout medit) {

        String ColumnName = "";

        for (int i = 0; i < medit.getChildCount(); i++) {
            CheckBox chk = (CheckBox) medit.getChildAt(i);
            if (chk.isChecked()) {
                if (ColumnName.length() == 0)
                    ColumnName = String.valueOf(chk.getId());
                else
                    ColumnName = ColumnName + "," + String.valueOf(chk.getId());

            } else {
                if (ColumnName.length() == 0)
                    ColumnName = String.valueOf(0);
                else
                    ColumnName = ColumnName + "," + String.valueOf(0);

            }
        }
        return ColumnName;
    }

    /**
     * Like FillCheckBox, but checkbox ID 99 toggles the given rows and clears the given fields when unchecked.
     */
    public static void FillCheckBox(String AssignedFlags, LinearLayout mCheckboxContainer, ArrayList<HashMap<String, String>> mGSActivityList, Activity mActivity, TableRow[] trAvailableAreaGS, EditText[] etAvailableAreaGS) {
        mCheckboxContainer.removeAllViews();
        if (mGSActivityList.size() > 0) {
            for (int i = 0; i < mGSActivityList.size(); i++) {
                CheckBox[] checkPanc = new CheckBox[mGSActivityList.size()];
                checkPanc[i] = new CheckBox(mActivity);
                LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                checkPanc[i].setLayoutParams(rprms);
                mCheckboxContainer.addView(checkPanc[i]);
                checkPanc[i].setId(Integer.valueOf(mGSActivityList.get(i).get("ID")));
                checkPanc[i].setText(mGSActivityList.get(i).get("Value"));
                checkPanc[i].setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                checkPanc[i].setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                checkPanc[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._9ssp));

                if (AssignedFlags != null && !AssignedFlags.equalsIgnoreCase("null") && AssignedFlags.length() > 0) {
                    String sAssignedNoalist[] = AssignedFlags.split("\\,");
                    for (int j = 0; j < sAssignedNoalist.length; j++) {
                        int sANo = Integer.valueOf(sAssignedNoalist[j]);
                        if (sANo == checkPanc[i].getId()) {
                            checkPanc[i].setChecked(true);
                            // When AssignedFlags checks the box with ID 99, every row in
                            // trAvailableAreaGS is made visible on load; otherwise the rows keep
                            // whatever visibility they had.
                            for (int k = 0; k < trAvailableAreaGS.length; k++) {
                                if (checkPanc[i].getId() == 99) {
                                    if (checkPanc[i].isChecked()) {
                                        trAvailableAreaGS[k].setVisibility(View.VISIBLE);
                                    } else {
                                        trAvailableAreaGS[k].setVisibility(View.GONE);
                                        for (int m = 0; m < etAvailableAreaGS.length; m++) {
                                            etAvailableAreaGS[m].setText("");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Captures the loop index in a final copy so the listener refers to its own box.
                final int pos = i;
                // Runs after the click has toggled the box, so isChecked is the new state. Only
                // the box with ID 99 acts: checked shows every row, unchecked hides them and
                // empties every EditText in etAvailableAreaGS.
                checkPanc[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        for (int i = 0; i < trAvailableAreaGS.length; i++) {
                            if (checkPanc[pos].getId() == 99) {
                                if (!checkPanc[pos].isChecked()) {
                                    trAvailableAreaGS[i].setVisibility(View.GONE);
                                    for (int j = 0; j < etAvailableAreaGS.length; j++) {
                                        etAvailableAreaGS[j].setText("");
                                    }

                                } else {
                                    trAvailableAreaGS[i].setVisibility(View.VISIBLE);

                                }
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Same boxes as the first FillCheckBox, but the rows come from running mSQL on dataProvider
     * and the checked IDs from the comma list sAnswerID.
     */
    public static void FillCheckBox(String sAnswerID, String mSQL, LinearLayout mCheckboxContainer, ArrayList<HashMap<String, String>> mGSActivityList, DataProvider dataProvider, Activity mActivity) {
        mCheckboxContainer.removeAllViews();
        ArrayList<HashMap<String, String>> mExGSActivityList = dataProvider.getDynamicVal(mSQL);
        if (mExGSActivityList.size() > 0) {
            for (int i = 0; i < mExGSActivityList.size(); i++) {
                CheckBox[] checkPanc = new CheckBox[mExGSActivityList.size()];
                checkPanc[i] = new CheckBox(mActivity);
                LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                checkPanc[i].setLayoutParams(rprms);
                mCheckboxContainer.addView(checkPanc[i]);
                checkPanc[i].setId(Integer.valueOf(mExGSActivityList.get(i).get("ID")));
                checkPanc[i].setText(mExGSActivityList.get(i).get("Value"));
                checkPanc[i].setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                checkPanc[i].setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                checkPanc[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._9ssp));

                if (sAnswerID != null && !sAnswerID.equalsIgnoreCase("null") && sAnswerID.length() > 0) {
                    String sAssignedNoalist[] = sAnswerID.split("\\,");
                    for (int j = 0; j < sAssignedNoalist.length; j++) {
                        int sANo = Integer.valueOf(sAssignedNoalist[j]);
                        if (sANo == checkPanc[i].getId()) {
                            checkPanc[i].setChecked(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a time picker and writes the chosen time as hh:mm AM/PM.
     */
    public static void CustomTimePicker(Activity mActivity, final TextView et) {

        // Uses its own local dialog, not datepic.
        final Dialog timepic = new Dialog(mActivity);
        timepic.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_timepicker, null, false);

        timepic.setCanceledOnTouchOutside(false);
        timepic.setContentView(mLayout);
        timepic.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnClear = (Button) timepic.findViewById(R.id.btnclear);
        Button btnCancel = (Button) timepic.findViewById(R.id.btncancel);
        Button btnSet = (Button) timepic.findViewById(R.id.btnset);

        timepic.show();

        timepic.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);


        final TimePicker timePicker = (TimePicker) timepic.findViewById(R.id.idfordate);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                timepic.dismiss();
            }

        });

        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clear only closes the dialog; the view keeps its text.
                timepic.dismiss();
            }
        });


        btnSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // getCurrentHour gives 0 to 23 whatever display mode the picker uses.
                int hour = timePicker.getCurrentHour();
                String hour24 = "";
                int min = timePicker.getCurrentMinute();
                if (hour < 10) {
                    hour24 = "0" + hour;
                } else
                    hour24 = String.valueOf(hour);

                String format = "";
                // 24-hour to 12-hour: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 become 1 to 11 PM;
                // 14:05 gives "02:05 PM" and 0:30 gives "12:30 AM".
                if (hour > 12) {
                    hour -= 12;
                    format = "PM";
                } else if (hour == 0) {
                    hour += 12;
                    format = "AM";
                } else if (hour == 12)
                    format = "PM";
                else
                    format = "AM";

                String strMin = "";
                if (min < 10) {
                    strMin = "0" + min;
                } else
                    strMin = String.valueOf(min);

                String selTime = "";
                // Hours below 10 are zero-padded, so the text reads hh:mm followed by AM or PM.
                if (hour < 10) {
                    String hour1 = "0" + hour;

                    selTime = hour1 + ":" + strMin + " " + format;

                } else
                    selTime = hour + ":" + strMin + " " + format;

                selTime = selTime.replace("a.m.", "AM").replace("p.m.", "PM");
                et.setText(selTime);

                timepic.dismiss();
            }
        });

    }

    /**
     * Returns true if the string contains none of the digits 1 to 9.
     */
    public static boolean isChecked(String value) {
        String mChar = "";
        // Looks only for digits 1 to 9, so "", "0" and "0,0,0" (CheckboxReturnItems output with
        // nothing ticked) give true and "0,5" gives false; null throws.
        for (int i = 1; i < 10; i++) {
            mChar = "" + i;
            if (value.contains(mChar)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Month 3 gives Month[2]; values outside 1 to 12 give "". Month must have been loaded by the
     * constructor.
     */
    public static String ReturnMonthName(int mMonth) {
        String sLabel = "";
        for (int i = 0; i < Month.length; i++) {
            if ((mMonth - 1) == i) {
                sLabel = Month[i];
                break;
            }
        }
        return sLabel;
    }

    /**
     * Finds the field text among the Month names ignoring case and returns its 1-based number; no
     * match or an empty field gives 0.
     */
    public static int ReturnMonthID(EditText mMonth) {
        String sLabel = "";
        int sMonthID = 0;
        if (returnStringValueOfEditText(mMonth).length() > 0) {
            sLabel = returnStringValueOfEditText(mMonth);
        }
        for (int i = 0; i < Month.length; i++) {
            if (sLabel.equalsIgnoreCase(Month[i])) {
                sMonthID = i + 1;
                break;
            }
        }
        return sMonthID;
    }

    /**
     * Clears the checked button of every group in the array.
     */
    public static void ClearRadiocheck(RadioGroup radSex[]) {
        for (int j = 0; j < radSex.length; j++) {
            radSex[j].clearCheck();
        }
    }

    public static void ClearEdittext(EditText et[]) {
        for (int j = 0; j < et.length; j++) {
            et[j].setText("");
        }
    }

    public static void ClearTextview(TextView et[]) {
        for (int j = 0; j < et.length; j++) {
            et[j].setText("");
        }
    }

    /**
     * Selects position 0, the header entry, in every spinner.
     */
    public static void ClearSpinner(Spinner sp[]) {
        for (int j = 0; j < sp.length; j++) {
            sp[j].setSelection(0);
        }
    }

    /**
     * Joins the text of every child with commas, putting "0" for empty fields: "5", "" and "7"
     * give "5,0,7". Every child must be an EditText; the result is also left in
     * sSaveEditTextValue.
     */
    public static String ReturnDynamicEditText(Activity mActivity, LinearLayout ll) {
        sSaveEditTextValue = "";
        int iChildCount = ll.getChildCount();
        for (int i = 0; i < iChildCount; i++) {
            String sAfterDivisionFrequency = returnStringValueOfEditText((EditText) ll.getChildAt(i));

            if (sSaveEditTextValue.length() == 0) {
                if (sAfterDivisionFrequency.length() > 0)
                    sSaveEditTextValue = sAfterDivisionFrequency;
                else {
                    sSaveEditTextValue = "0";
                }
            } else {
                if (sAfterDivisionFrequency.length() > 0)
                    sSaveEditTextValue = sSaveEditTextValue + "," + sAfterDivisionFrequency;
                else {
                    sSaveEditTextValue = sSaveEditTextValue + "," + 0;
                }
            }
        }
        return sSaveEditTextValue;
    }

    /**
     * Rebuilds ll with FamilyCount spinners, each filled by fillspinner from mSQL, which must
     * return Value and ID columns; every spinner runs the query again.
     */
    public static void DynamicSpinner(Activity mActivity, LinearLayout ll, int FamilyCount, String iID, String mSQL) {
        ll.removeAllViews();

        for (int i = 0; i < FamilyCount; i++) {
            Spinner mCropSpinner = new Spinner(mActivity);
            mCropSpinner.setGravity(Gravity.CENTER_VERTICAL);
            mCropSpinner.setBackgroundResource(R.drawable.bgspinner);
            mCropSpinner.setPadding(10, 0, 0, 0);
            Validate.fillspinner(mActivity, mCropSpinner, mSQL, "Value", "");

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) mActivity.getResources().getDimension(R.dimen._20sdp)
            );
            params.setMargins(0, 10, 0, 0);
            mCropSpinner.setLayoutParams(params);
            ll.addView(mCropSpinner);
            // A comma list gives spinner i the i-th ID, and spinners past the list's end keep the
            // header; a single ID without a comma is applied to every spinner, and an empty iID
            // leaves all on the header.
            if (iID.length() > 0) {
                if (iID.contains(",")) {
                    final String sSamplist[] = iID.split(",");
                    for (int j = 0; j < sSamplist.length; j++) {
                        if (i == j) {
                            mCropSpinner.setSelection(Validate.returnpos(mActivity, Validate.returnIntegerValue(sSamplist[j]), mSQL, "ID"));
                            break;
                        }
                    }
                } else {
                    mCropSpinner.setSelection(Validate.returnpos(mActivity, Validate.returnIntegerValue(iID), mSQL, "ID"));
                }
            }
        }
    }

    /**
     * Rebuilds a comma list of the chosen row IDs, one per spinner child, with 0 for a spinner
     * left on its header: spinners on IDs 4, header and 9 give "4,0,9". Every child must be a
     * Spinner.
     */
    public static String ReturnDynamicSpinner(Activity mActivity, LinearLayout medit, String mSQL) {

        sSaveSpinnerValue = "";
        int iChildCount = medit.getChildCount();
        for (int i = 0; i < iChildCount; i++) {
            Spinner mCrop = (Spinner) medit.getChildAt(i);
            String sCropID = String.valueOf(Validate.returnID(mActivity, mCrop, mSQL, "ID"));
            if (sSaveSpinnerValue.length() == 0) {
                // returnpos is positive only when the chosen ID is found among the query rows, so
                // a header choice or an ID of 0 stores "0"; each spinner runs mSQL up to three
                // times.
                if (Validate.returnpos(mActivity, Validate.returnID(mActivity, mCrop, mSQL, "ID"), mSQL, "ID") > 0)
                    sSaveSpinnerValue = sCropID;
                else
                    sSaveSpinnerValue = "0";
            } else {
                if (Validate.returnpos(mActivity, Validate.returnID(mActivity, mCrop, mSQL, "ID"), mSQL, "ID") > 0)
                    sSaveSpinnerValue = sSaveSpinnerValue + "," + sCropID;
                else
                    sSaveSpinnerValue = sSaveSpinnerValue + "," + 0;
            }
        }

        return sSaveSpinnerValue;
    }

    /**
     * 1 applies bggray, 0 restores bgedit; other values leave the background as it is.
     */
    public static void changestyleEdit(EditText mEditText, int mValue, Activity mActivity) {
        if (mValue == 1) {
            mEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bggray));
        } else if (mValue == 0) {
            mEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bgedit));

        }
    }

    /**
     * Same choice for a TextView.
     */
    public static void changestyleText(TextView mEditText, int mValue, Activity mActivity) {
        if (mValue == 1) {
            mEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bggray));
        } else if (mValue == 0) {
            mEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bgedit));

        }
    }

    /**
     * Spinner version; 0 restores bgspinner.
     */
    public static void changestyleSpinner(Spinner mEditText, int mValue, Activity mActivity) {
        if (mValue == 1) {
            mEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bggray));
        } else if (mValue == 0) {
            mEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bgspinner));

        }
    }

    /**
     * Message dialog for callers with only a Context; OK dismisses it.
     */
    public static void CustomAlertSaveContext(Context activity, String AlertMessage) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_layout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(AlertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_ok);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Zeroes only the in-memory score; the "RadioTotal" preference keeps its last value.
     */
    public static void clearRadioTotalValue() {
        iRadioTotalValue = 0;
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Inserts or updates the tracker row for UID through the static dataProvider, with quotes
     * doubled by escapeSql.
     */
    public static void SaveDataImageTracker(Activity mActivity, String UID, String ImageName) {

        String sql = "Select Count(*) from tbl_ImageTracker where UID = '" + escapeSql(UID) + "'";
        int recordcount = dataProvider.getMaxRecord(sql);

        // No row yet: insert with ImageFlag 1, IsDataUpload 0, IsEdited 1 and IsImageUpload 0.
        if (recordcount == 0) {
            String insert = "Insert into tbl_ImageTracker (UID,ImageName,ImageFieldName,ImageFlag,IsDataUpload,IsEdited,IsImageUpload) values ('" + escapeSql(UID) + "','" + escapeSql(ImageName) + "','ImageName',1,0,1,0)";
            dataProvider.executeSql(insert);
        } else {
            // Existing row: store the new name and set IsEdited 1 and IsImageUpload 0, marking the
            // image for upload again.
            String insert = "Update tbl_ImageTracker set ImageName='" + escapeSql(ImageName) + "',IsEdited=1,IsImageUpload=0 where UID = '" + escapeSql(UID) + "'";
            dataProvider.executeSql(insert);
        }

    }

    public void DownloadImage(Context mContext) {
        // Replaces the static dataProvider, which every static helper using it sees afterwards.
        dataProvider = new DataProvider(mContext);
        images_data1 = dataProvider.getDynamicVal("select * from tbl_azolla");
        images_data2 = dataProvider.getDynamicVal("select * from tbl_goatshed");
        images_data3 = dataProvider.getDynamicVal("select * from tbl_tracker_goatidentified");

        // Downloads each ImageName in turn on the calling thread; Android rejects network access
        // on the main thread, so this must run on a background thread.
        for (int i = 0; i < images_data1.size(); i++) {
            Downloadfile(images_data1.get(i).get("ImageName"));
        }
        for (int i = 0; i < images_data2.size(); i++) {
            Downloadfile(images_data2.get(i).get("ImageName"));
        }
        for (int i = 0; i < images_data3.size(); i++) {
            Downloadfile(images_data3.get(i).get("ImageName"));
        }
    }

    /**
     * Fetches fileName from a fixed base address and saves it under the external storage root in
     * folder_main/Images, creating the folder when absent.
     */
    private void Downloadfile(String fileName) {
        int count;

        try {
            String myFileUrl = "https://files.example/datafiles/" + fileName;
            URL url = new URL(myFileUrl);
            URLConnection conection = url.openConnection();
            conection.connect();

            InputStream input = new BufferedInputStream(url.openStream());

            // Sets the instance field sdcard, from which the folder path is built.
            sdcard = Environment.getExternalStorageDirectory().toString() + "/" + folder_main;
            File folder = new File(sdcard + "/", "Images");

            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    Log.d("WOTR", "Oops! Failed create WOTR directory");
                }
            }

            File targetFile = new File(folder, fileName);
            // Rejects any name whose canonical path leaves the Images folder, such as "../x"; the
            // input stream is closed before returning.
            if (!targetFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                input.close();
                Log.e("Error: ", "Invalid file name: " + fileName);
                return;
            }

            OutputStream output = new FileOutputStream(targetFile);
            try {
                // Copies in 8 KB chunks until read returns -1.
                byte data[] = new byte[8192];

                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
            } finally {
                // closing streams
                try {
                    // Nested finally: input is closed even when closing output throws.
                    output.close();
                } finally {
                    input.close();
                }
            }

        } catch (Exception e) {
            // Any failure is logged and the method returns, and DownloadImage goes on with the
            // next name.
            Log.e("Error: ", e.getMessage());
        }
    }

    /**
     * Casts context to UpdateTextInterface before anything else, so a context without that
     * interface throws ClassCastException even for an empty lang.
     */
    public static void changeLang(String lang, Context context) {
        UpdateTextInterface uti = (UpdateTextInterface) context;
        // An empty code changes nothing further.
        if (lang.equalsIgnoreCase(""))
            return;
        myLocale = new Locale(lang);
        // Saves the code under "Language" and calls updateText before the resource configuration
        // below is updated.
        saveLocale(lang, uti);
        // Sets the default Locale for the whole process, so later formatting without an explicit
        // locale follows it.
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Same change without the UpdateTextInterface cast or the updateText call, for contexts that
     * do not implement it.
     */
    public static void changeLang2(String lang, Context context) {
        if (lang.equalsIgnoreCase(""))
            return;
        myLocale = new Locale(lang);
        saveLocale2(lang);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Stores the code through the shared editor, then asks the UI to refresh its text.
     */
    public static void saveLocale(String lang, UpdateTextInterface uti) {

        SaveSharepreferenceString("Language", lang);
        uti.updateText();
    }

    /**
     * Stores the code only, with no UI callback.
     */
    public static void saveLocale2(String lang) {

        SaveSharepreferenceString("Language", lang);
    }

    /**
     * Adds quiz answer checkboxes; checked answers are appended to lblCheckboxValue, which resets to "0" when none are checked.
     */
    public static void FillCheckBoxquiz(String sAssignedNumberchecked, LinearLayout medit, ArrayList<HashMap<String, String>> mCommon, final TextView lblCheckboxValue, Activity mActivity) {
        medit.removeAllViews();


        if (mCommon.size() > 0) {
            // A one-element array so every box's listener shares and changes the same count.
            final int[] varCheckboxCount = {0};
            for (int i = 0; i < mCommon.size(); i++) {

                final CheckBox[] checkPanc = new CheckBox[mCommon.size()];
                checkPanc[i] = new CheckBox(mActivity);
                LinearLayout.LayoutParams rprms1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                checkPanc[i].setLayoutParams(rprms1);
                medit.addView(checkPanc[i]);
                checkPanc[i].setText(mCommon.get(i).get("AnswerDescription"));
                checkPanc[i].setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                checkPanc[i].setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                checkPanc[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._9ssp));

                final int pos = i;
                checkPanc[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // The first check replaces the initial "0" with the AnswerID; later checks
                        // append with no separator, so IDs 2 then 4 give "24". The label must
                        // start as "0", otherwise the first ID is appended to whatever it holds.
                        if (checkPanc[pos].isChecked()) {
                            varCheckboxCount[0]++;
                            if (lblCheckboxValue.getText().toString().equals("0")) {
                                lblCheckboxValue.setText(mCommon.get(pos).get("AnswerID"));
                            } else {
                                lblCheckboxValue.setText(lblCheckboxValue.getText().toString().concat(mCommon.get(pos).get("AnswerID")));
                            }
                        } else {
                            // Unchecking lowers the count; the label changes only when the count
                            // returns to zero, and then it is reset to "0".
                            varCheckboxCount[0]--;
                            if (varCheckboxCount[0] == 0) {
                                lblCheckboxValue.setText("0");
                            }

                        }

                    }
                });
            }
        }
    }

    /**
     * Adds quiz answer radio buttons and keeps the running score in iRadioTotalValue and the shared preferences.
     */
    public static int fillradioQuiz(RadioGroup mRadioGroup, int iAnswerID, final ArrayList<HashMap<String, String>> mReasons, final ArrayList<HashMap<String, String>> mQuestions, final TextView lblTotalEarned, Context mActivity) {

        mRadioGroup.removeAllViews();

        if (mReasons.size() > 0) {
            final RadioButton[] checkPanc = new RadioButton[mReasons.size()];
            for (int i = 0; i < mReasons.size(); i++) {

                checkPanc[i] = new RadioButton(mActivity);
                LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                checkPanc[i].setLayoutParams(rprms);
                mRadioGroup.addView(checkPanc[i]);
                checkPanc[i].setText(mReasons.get(i).get("AnswerDescription"));
                // The view ID is the AnswerID, which the listener then uses as a list index.
                checkPanc[i].setId(returnIntegerValue(mReasons.get(i).get("AnswerID")));
                checkPanc[i].setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark));
                checkPanc[i].setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                checkPanc[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen._9ssp));
                mRadioGroup.setPadding(30, 5, 30, 5);

                // Boxes are checked before the listener is set, so restoring a saved answer does
                // not change the score.
                if (iAnswerID == returnIntegerValue(mReasons.get(i).get("AnswerID"))) {
                    checkPanc[i].setChecked(true);

                }
            }

            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup rg, int checkedId) {


                    // checkedId - 1 is used as an index into mReasons, so AnswerIDs must run from
                    // 1 to the list size in list order.
                    lblTotalEarned.setText(mReasons.get(checkedId - 1).get("AnswerID"));
                    // A correct choice adds CorrectAnswerNo points, saves the total and stores the
                    // QuestionID under key "QuestionID" plus that ID as a marker that the points
                    // were given; with CorrectAnswerNo 2 a correct pick takes the total from 0 to
                    // 2.
                    if (Validate.returnIntegerValue(mReasons.get(checkedId - 1).get("AnswerID")) == Validate.returnIntegerValue(mQuestions.get(0).get("CorrectAnswer"))) {
                        Validate.iRadioTotalValue = Validate.iRadioTotalValue + Validate.returnIntegerValue(mQuestions.get(0).get("CorrectAnswerNo"));
                        Validate.SaveSharepreferenceInt("RadioTotal", Validate.iRadioTotalValue);
                        Validate.SaveSharepreferenceInt("QuestionID" + mQuestions.get(0).get("QuestionID"), Validate.returnIntegerValue(mQuestions.get(0).get("QuestionID")));
                    } else {
                        // A wrong choice removes the points only when the marker shows they were
                        // given, and only if the total is above 0, then clears the marker to 0; in
                        // the example the total goes back from 2 to 0, and a second wrong pick
                        // changes nothing.
                        if (Validate.RetriveSharepreferenceInt("QuestionID" + mQuestions.get(0).get("QuestionID")) == Validate.returnIntegerValue(mQuestions.get(0).get("QuestionID"))) {
                            if (Validate.iRadioTotalValue > 0) {
                                Validate.iRadioTotalValue = Validate.iRadioTotalValue - Validate.returnIntegerValue(mQuestions.get(0).get("CorrectAnswerNo"));
                                Validate.SaveSharepreferenceInt("RadioTotal", Validate.iRadioTotalValue);
                            } else {
                                Validate.SaveSharepreferenceInt("RadioTotal", Validate.iRadioTotalValue);
                            }
                            Validate.SaveSharepreferenceInt("QuestionID" + mQuestions.get(0).get("QuestionID"), 0);

                        }
                    }
                }
            });


        }
        // Returns the total as it stands when the group is built; later clicks change only the
        // static field and the preferences.
        return iRadioTotalValue;
    }

    /**
     * Yes/no dialog: Yes opens mIntent2 and No opens mIntent1, each after dismissing.
     */
    public static void CustomAlertSaveIntentMove(final Activity mActivity, String AlertMessage, final Intent mIntent1, final Intent mIntent2) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mLayout = mInflater.inflate(R.layout.dialog_logout, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mMessage = (TextView) dialog.findViewById(R.id.txt_alert_message);
        mMessage.setText(AlertMessage);
        Button mYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button mNo = (Button) dialog.findViewById(R.id.btn_no);
        mYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                mActivity.startActivity(mIntent2);
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                mActivity.startActivity(mIntent1);
            }
        });
        dialog.show();

    }

    /**
     * Enables the button only while fewer than 31 days have passed since DistributionDate (days since 01-01-1900).
     */
    public static void Cantsave(Button button, String DistributionDate) {
        String Ed = getDate();
        long edd = Daybetween(Ed);
        // DistributionDate is a day count from 01-01-1900 as text; text without digits counts as
        // 0.
        long sdd = returnIntegerValue(DistributionDate);
        long daygone = edd - sdd;

        // Fewer than 31 days keeps saving enabled: a distribution 30 days ago enables the button,
        // 31 days ago disables it, and an empty DistributionDate (0) disables it.
        if (daygone < 31) {
            button.setEnabled(true);

        } else {
            button.setEnabled(false);
        }

    }

    /**
     * For each key, serialises the matching list with Gson and reparses it as a JSONArray under
     * that key; an empty list gives []. arFilter must have at least as many entries as mUIDStatus;
     * a failure on one key is printed and that key skipped. mJsonObject is changed in place and
     * returned as text.
     */
    public String ReturnJsonString(ArrayList[] arFilter, String[] mUIDStatus, JSONObject mJsonObject) {
        for (int i = 0; i < mUIDStatus.length; i++) {
            try {
                if (arFilter[i].size() > 0) {
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(arFilter[i]);
                    JSONArray jsnArray = new JSONArray(jsonString);
                    mJsonObject.put(mUIDStatus[i], jsnArray);
                } else {
                    JSONArray jsnArray = new JSONArray();
                    mJsonObject.put(mUIDStatus[i], jsnArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mJsonObject.toString();
    }

    /**
     * Same filling as ReturnJsonString, returning the changed object itself.
     */
    public JSONObject ReturnJsonObject(ArrayList[] arFilter, String[] mUIDStatus, JSONObject mJsonObject) {
        for (int i = 0; i < mUIDStatus.length; i++) {
            try {
                if (arFilter[i].size() > 0) {
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(arFilter[i]);
                    JSONArray jsnArray = new JSONArray(jsonString);
                    mJsonObject.put(mUIDStatus[i], jsnArray);
                } else {
                    JSONArray jsnArray = new JSONArray();
                    mJsonObject.put(mUIDStatus[i], jsnArray);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mJsonObject;
    }

    /**
     * True when an active network exists and reports itself available and connected, whatever its
     * type; reading it needs the ACCESS_NETWORK_STATE permission.
     */
    public boolean isNetworkconn() {
        boolean HaveConnectedWifi = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected()) {
            HaveConnectedWifi = true;
        } else {
            HaveConnectedWifi = false;
        }

        return HaveConnectedWifi;
    }

    /**
     * Returns the short weekday name of a yyyy-MM-dd date, in Hindi when iLanguageID is 2.
     */
    public String ReturnDateDay(String mDate, int iLanguageID) {

        String DateDay = "";
        if (mDate != null && mDate.length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date_mDate = null;
            try {
                date_mDate = format.parse(mDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The English formatter is reused with "EEE", giving Mon to Sun, the forms
            // ReturnDateDayHindi matches.
            format.applyPattern("EEE");
            DateDay = format.format(date_mDate);
        }
        // Language 2 turns the English abbreviation into its Hindi label; an empty input stays
        // empty.
        if (iLanguageID == 2) {
            DateDay = ReturnDateDayHindi(DateDay);
        }

        return DateDay;
    }

    /**
     * Matches English three-letter weekday names ignoring case; anything else gives "".
     */
    public String ReturnDateDayHindi(String DurationDays) {
        String sLabel = "";
        if (DurationDays.equalsIgnoreCase("mon")) {
            sLabel = "सोम";
        } else if (DurationDays.equalsIgnoreCase("tue")) {
            sLabel = "मंगल";
        } else if (DurationDays.equalsIgnoreCase("wed")) {
            sLabel = "बुध";
        } else if (DurationDays.equalsIgnoreCase("thu")) {
            sLabel = "गुरू";
        } else if (DurationDays.equalsIgnoreCase("fri")) {
            sLabel = "शुक्र";
        } else if (DurationDays.equalsIgnoreCase("sat")) {
            sLabel = "शनि";
        } else if (DurationDays.equalsIgnoreCase("sun")) {
            sLabel = "रवि";
        }
        return sLabel;
    }

    /**
     * For language 2 maps five English level names (state, district, block, village, panchayat) to
     * Hindi and any other name to ""; other languages get sName back unchanged.
     */
    public String ReturnNameHindi(String sName, int iLanguageID) {
        String sLabel = "";
        if (iLanguageID == 2) {
            if (sName.equalsIgnoreCase("state")) {
                sLabel = "राज्य";
            } else if (sName.equalsIgnoreCase("district")) {
                sLabel = "जिला";
            } else if (sName.equalsIgnoreCase("block")) {
                sLabel = "खंड";
            } else if (sName.equalsIgnoreCase("village")) {
                sLabel = "गाँव";
            } else if (sName.equalsIgnoreCase("panchayat")) {
                sLabel = "पंचायत";
            } else {
                sLabel = "";
            }
        } else {
            sLabel = sName;
        }
        return sLabel;
    }

    public String ReturnRemovedDecimal(String sValue) {
        if (sValue != null && sValue.length() > 0) {

            if (sValue.contains(".")) {
                float sAge = Float.parseFloat(sValue);
                // Rounds half up with "%.0f" and prints through Float, so the result ends in ".0":
                // "12.6" gives "13.0", "12.4" gives "12.0". Text without a point comes back as
                // given; null or empty gives "".
                sValue = String.valueOf(Float.parseFloat(String.format(Locale.ENGLISH, "%.0f", sAge)));

            }
        } else
            sValue = "";

        return sValue;

    }

    public String ReturnRemovedDecimalSplit(String sValue) {
        if (sValue != null && sValue.length() > 0) {

            if (sValue.contains(".")) {
                // Keeps the text before the first point without rounding: "12.6" gives "12", ".5"
                // gives "".
                final String sAge[] = sValue.split("\\.");
                sValue = sAge[0];
            }
        } else
            sValue = "";

        return sValue;

    }

    /**
     * Expects a two-digit month "01" to "12"; "1" without the zero gives "".
     */
    public static String ReturnMonthInHindi(String mMonth) {
        String sLabel = "";
        if (mMonth.equalsIgnoreCase("01")) {
            sLabel = "जनवरी";
        } else if (mMonth.equalsIgnoreCase("02")) {
            sLabel = "फ़रवरी";
        } else if (mMonth.equalsIgnoreCase("03")) {
            sLabel = "मार्च";
        } else if (mMonth.equalsIgnoreCase("04")) {
            sLabel = "अप्रैल";
        } else if (mMonth.equalsIgnoreCase("05")) {
            sLabel = "मई";
        } else if (mMonth.equalsIgnoreCase("06")) {
            sLabel = "जून";
        } else if (mMonth.equalsIgnoreCase("07")) {
            sLabel = "जुलाई";
        } else if (mMonth.equalsIgnoreCase("08")) {
            sLabel = "अगस्त";
        } else if (mMonth.equalsIgnoreCase("09")) {
            sLabel = "सितंबर";
        } else if (mMonth.equalsIgnoreCase("10")) {
            sLabel = "अक्टूबर";
        } else if (mMonth.equalsIgnoreCase("11")) {
            sLabel = "नवंबर";
        } else if (mMonth.equalsIgnoreCase("12")) {
            sLabel = "दिसंबर";
        }
        return sLabel;
    }

    /**
     * Marathi counterpart, with the same two-digit input.
     */
    public static String ReturnMonthInMarathi(String mMonth) {
        String sLabel = "";
        if (mMonth.equalsIgnoreCase("01")) {
            sLabel = "जानेवारी";
        } else if (mMonth.equalsIgnoreCase("02")) {
            sLabel = "फेब्रुवारी";
        } else if (mMonth.equalsIgnoreCase("03")) {
            sLabel = "मार्च";
        } else if (mMonth.equalsIgnoreCase("04")) {
            sLabel = "एप्रिल";
        } else if (mMonth.equalsIgnoreCase("05")) {
            sLabel = "मे";
        } else if (mMonth.equalsIgnoreCase("06")) {
            sLabel = "जून";
        } else if (mMonth.equalsIgnoreCase("07")) {
            sLabel = "जुलै";
        } else if (mMonth.equalsIgnoreCase("08")) {
            sLabel = "ऑगस्ट";
        } else if (mMonth.equalsIgnoreCase("09")) {
            sLabel = "सप्टेंबर";
        } else if (mMonth.equalsIgnoreCase("10")) {
            sLabel = "ऑक्टोबर";
        } else if (mMonth.equalsIgnoreCase("11")) {
            sLabel = "नोव्हेंबर";
        } else if (mMonth.equalsIgnoreCase("12")) {
            sLabel = "डिसेंबर";
        }
        return sLabel;
    }

    /**
     * Three-letter English names, the spellings ReturnMonthValueEnglish reads back.
     */
    public static String ReturnMonthInEnglish(String mMonth) {
        String sLabel = "";
        if (mMonth.equalsIgnoreCase("01")) {
            sLabel = "Jan";
        } else if (mMonth.equalsIgnoreCase("02")) {
            sLabel = "Feb";
        } else if (mMonth.equalsIgnoreCase("03")) {
            sLabel = "Mar";
        } else if (mMonth.equalsIgnoreCase("04")) {
            sLabel = "Apr";
        } else if (mMonth.equalsIgnoreCase("05")) {
            sLabel = "May";
        } else if (mMonth.equalsIgnoreCase("06")) {
            sLabel = "Jun";
        } else if (mMonth.equalsIgnoreCase("07")) {
            sLabel = "Jul";
        } else if (mMonth.equalsIgnoreCase("08")) {
            sLabel = "Aug";
        } else if (mMonth.equalsIgnoreCase("09")) {
            sLabel = "Sep";
        } else if (mMonth.equalsIgnoreCase("10")) {
            sLabel = "Oct";
        } else if (mMonth.equalsIgnoreCase("11")) {
            sLabel = "Nov";
        } else if (mMonth.equalsIgnoreCase("12")) {
            sLabel = "Dec";
        }
        return sLabel;
    }


    /**
     * Inverse of ReturnMonthInHindi; unknown names give "".
     */
    public static String ReturnMonthValueHindi(String mMonth) {
        String sLabel = "";
        if (mMonth.equalsIgnoreCase("जनवरी")) {
            sLabel = "01";
        } else if (mMonth.equalsIgnoreCase("फ़रवरी")) {
            sLabel = "02";
        } else if (mMonth.equalsIgnoreCase("मार्च")) {
            sLabel = "03";
        } else if (mMonth.equalsIgnoreCase("अप्रैल")) {
            sLabel = "04";
        } else if (mMonth.equalsIgnoreCase("मई")) {
            sLabel = "05";
        } else if (mMonth.equalsIgnoreCase("जून")) {
            sLabel = "06";
        } else if (mMonth.equalsIgnoreCase("जुलाई")) {
            sLabel = "07";
        } else if (mMonth.equalsIgnoreCase("अगस्त")) {
            sLabel = "08";
        } else if (mMonth.equalsIgnoreCase("सितंबर")) {
            sLabel = "09";
        } else if (mMonth.equalsIgnoreCase("अक्टूबर")) {
            sLabel = "10";
        } else if (mMonth.equalsIgnoreCase("नवंबर")) {
            sLabel = "11";
        } else if (mMonth.equalsIgnoreCase("दिसंबर")) {
            sLabel = "12";
        }
        return sLabel;
    }

    /**
     * Inverse of ReturnMonthInMarathi; unknown names give "".
     */
    public static String ReturnMonthValueMarathi(String mMonth) {
        String sLabel = "";
        if (mMonth.equalsIgnoreCase("जानेवारी")) {
            sLabel = "01";
        } else if (mMonth.equalsIgnoreCase("फेब्रुवारी")) {
            sLabel = "02";
        } else if (mMonth.equalsIgnoreCase("मार्च")) {
            sLabel = "03";
        } else if (mMonth.equalsIgnoreCase("एप्रिल")) {
            sLabel = "04";
        } else if (mMonth.equalsIgnoreCase("मे")) {
            sLabel = "05";
        } else if (mMonth.equalsIgnoreCase("जून")) {
            sLabel = "06";
        } else if (mMonth.equalsIgnoreCase("जुलै")) {
            sLabel = "07";
        } else if (mMonth.equalsIgnoreCase("ऑगस्ट")) {
            sLabel = "08";
        } else if (mMonth.equalsIgnoreCase("सप्टेंबर")) {
            sLabel = "09";
        } else if (mMonth.equalsIgnoreCase("ऑक्टोबर")) {
            sLabel = "10";
        } else if (mMonth.equalsIgnoreCase("नोव्हेंबर")) {
            sLabel = "11";
        } else if (mMonth.equalsIgnoreCase("डिसेंबर")) {
            sLabel = "12";
        }
        return sLabel;
    }

    /**
     * Inverse of ReturnMonthInEnglish, ignoring case.
     */
    public static String ReturnMonthValueEnglish(String mMonth) {
        String sLabel = "";
        if (mMonth.equalsIgnoreCase("Jan")) {
            sLabel = "01";
        } else if (mMonth.equalsIgnoreCase("Feb")) {
            sLabel = "02";
        } else if (mMonth.equalsIgnoreCase("Mar")) {
            sLabel = "03";
        } else if (mMonth.equalsIgnoreCase("Apr")) {
            sLabel = "04";
        } else if (mMonth.equalsIgnoreCase("May")) {
            sLabel = "05";
        } else if (mMonth.equalsIgnoreCase("Jun")) {
            sLabel = "06";
        } else if (mMonth.equalsIgnoreCase("Jul")) {
            sLabel = "07";
        } else if (mMonth.equalsIgnoreCase("Aug")) {
            sLabel = "08";
        } else if (mMonth.equalsIgnoreCase("Sep")) {
            sLabel = "09";
        } else if (mMonth.equalsIgnoreCase("Oct")) {
            sLabel = "10";
        } else if (mMonth.equalsIgnoreCase("Nov")) {
            sLabel = "11";
        } else if (mMonth.equalsIgnoreCase("Dec")) {
            sLabel = "12";
        }
        return sLabel;
    }

    /**
     * Converts a dd-MonthName-yyyy date back to dd-MM-yyyy.
     */
    public static String ReturnDateDDMMYY(String mDate, int iLanguageID) {
        String sDate = "";
        String sMonth = "";
        if (mDate != null && mDate.length() > 0 && mDate.contains("-")) {
            String[] sDateArray = mDate.split("-");
            String mDay = sDateArray[0];
            String mMonth = sDateArray[1];
            String mYear = sDateArray[2];
            // Language 1 reads English names and 2 Marathi; any other value leaves the month
            // empty, giving dd--yyyy. The input must have three hyphen parts: "05-Mar-yyyy" gives
            // "05-03-yyyy".
            if (iLanguageID == 1) {
                sMonth = ReturnMonthValueEnglish(mMonth);
            } else if (iLanguageID == 2) {
                sMonth = ReturnMonthValueMarathi(mMonth);
            }
            sDate = mDay + "-" + sMonth + "-" + mYear;
        }
        return sDate;
    }

    /**
     * Converts a dd-MM-yyyy date to dd-MonthName-yyyy in English or Marathi.
     */
    public static String ReturnDateMonthDDMMYY(String mDate, int iLanguageID) {
        String sDate = "";
        String sDateDay = "";
        String sDateMonth = "";
        String sDateYear = "";
        if (mDate != null && mDate.length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date_mDate = null;
            try {
                date_mDate = format.parse(mDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            format.applyPattern("EEE");
            // android.text.format.DateFormat formats the parsed date; day and year come from it
            // directly, while the month goes through the name maps.
            sDateDay = (String) DateFormat.format("dd", date_mDate);
            // Switches to English through changeLang, which also saves "Language" and calls
            // updateText on the static context; for language 1 it stays "en" afterwards, otherwise
            // it ends on "mr".
            Validate.changeLang("en", context);
            sDateMonth = (String) DateFormat.format("MM", date_mDate);
            if (iLanguageID == 1) {
                sDateMonth = ReturnMonthInEnglish(sDateMonth);
            } else {
                sDateMonth = ReturnMonthInMarathi(sDateMonth);
                Validate.changeLang("mr", context);
            }

            sDateYear = (String) DateFormat.format("yyyy", date_mDate);
            sDate = sDateDay + "-" + sDateMonth + "-" + sDateYear;
        }
        return sDate;
    }

    /**
     * Takes yyyy-MM-dd input and gives the same output as ReturnDateMonthDDMMYY; it switches
     * languages with changeLang2, so the static context need not implement UpdateTextInterface.
     */
    public static String ReturnDateMonth(String mDate, int iLanguageID) {
        String sDate = "";
        String sDateDay = "";
        String sDateMonth = "";
        String sDateYear = "";
        if (mDate != null && mDate.length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date_mDate = null;
            try {
                date_mDate = format.parse(mDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            format.applyPattern("EEE");
            sDateDay = (String) DateFormat.format("dd", date_mDate);
            Validate.changeLang2("en", context);
            sDateMonth = (String) DateFormat.format("MM", date_mDate);
            if (iLanguageID == 1) {
                sDateMonth = ReturnMonthInEnglish(sDateMonth);
            } else {
                sDateMonth = ReturnMonthInMarathi(sDateMonth);
                Validate.changeLang2("mr", context);
            }

            sDateYear = (String) DateFormat.format("yyyy", date_mDate);
            sDate = sDateDay + "-" + sDateMonth + "-" + sDateYear;
        }
        return sDate;
    }

    /**
     * Same as ReturnDateMonth but switches through changeLang on the given activity, which must
     * implement UpdateTextInterface and receives updateText calls.
     */
    public static String ReturnDateMonthActivity(Activity context1, String mDate, int iLanguageID) {
        String sDate = "";
        String sDateDay = "";
        String sDateMonth = "";
        String sDateYear = "";
        if (mDate != null && mDate.length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date_mDate = null;
            try {
                date_mDate = format.parse(mDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            format.applyPattern("EEE");
            sDateDay = (String) DateFormat.format("dd", date_mDate);
            Validate.changeLang("en", context1);
            sDateMonth = (String) DateFormat.format("MM", date_mDate);
            if (iLanguageID == 1) {
                sDateMonth = ReturnMonthInEnglish(sDateMonth);
            } else {
                sDateMonth = ReturnMonthInMarathi(sDateMonth);
                Validate.changeLang("mr", context1);
            }

            sDateYear = (String) DateFormat.format("yyyy", date_mDate);
            sDate = sDateDay + "-" + sDateMonth + "-" + sDateYear;
        }
        return sDate;
    }


    /**
     * Same conversion as ReturnDateMonthDDMMYY for dd-MM-yyyy input.
     */
    public static String ReturnDateMonthDaysDDMMYY(String mDate, int iLanguageID) {
        String sDate = "";
        String sDateDay = "";
        String sDateMonth = "";
        String sDateYear = "";
        if (mDate != null && mDate.length() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date_mDate = null;
            try {
                date_mDate = format.parse(mDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            format.applyPattern("EEE");
            sDateDay = (String) DateFormat.format("dd", date_mDate);
            Validate.changeLang("en", context);
            sDateMonth = (String) DateFormat.format("MM", date_mDate);
            if (iLanguageID == 1) {
                sDateMonth = ReturnMonthInEnglish(sDateMonth);
            } else {
                sDateMonth = ReturnMonthInMarathi(sDateMonth);
                Validate.changeLang("mr", context);
            }

            sDateYear = (String) DateFormat.format("yyyy", date_mDate);
            sDate = sDateDay + "-" + sDateMonth + "-" + sDateYear;
        }
        return sDate;
    }

    /**
     * Each entry is a table name; every row of each table gets IsEdited 0 and IsUploaded 1 through
     * the static dataProvider.
     */
    public void UpdateIsEdited(String[] sUID) {
        String sql = "";
        if (sUID.length > 0) {
            for (int i = 0; i < sUID.length; i++) {
                sql = "Update " + sUID[i] + " set IsEdited=0, IsUploaded=1";
                dataProvider.executeSql(sql);
            }
        }
    }

    /**
     * Like UpdateIsEdited(String[]), but only for the rows of each table that match sWhere, such
     * as the rows an upload sent.
     */
    public void UpdateIsEdited(String[] sUID, String sWhere) {
        // sWhere is appended as is after "where", so it must be a complete condition valid in
        // every listed table.
        for (String sTable : sUID) {
            dataProvider.executeSql("Update " + sTable + " set IsEdited=0, IsUploaded=1 where " + sWhere);
        }
    }

    /**
     * Copies the file from into the file to, replacing what to held.
     */
    public static void CopyFile(File from, File to) throws IOException {
        // FileOutputStream truncates to before copying, and try-with-resources closes both streams
        // even when a read or write fails.
        try (InputStream in = new FileInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[1024];
            int len;
            // Copies 1 KB at a time until read returns -1.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        }
    }

    /**
     * Below API 21 vector resources are inflated with VectorDrawableCompat; from API 21 the themed
     * Resources.getDrawable handles them.
     */
    public static Drawable setVectorForPreLollipop(int id, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return VectorDrawableCompat.create(context.getResources(), id, context.getTheme());
        } else {
            return context.getResources().getDrawable(id, context.getTheme());
        }
    }

    /**
     * Stores the size under key + " _size " and each item under key + "_ " + index, spaces
     * included: for key "X" with two items the keys are "X _size " = 2, "X_ 0" and "X_ 1".
     * GetSPArrayData must build the same keys.
     */
    public void SaveSPArrayData(ArrayList<String> mArrayList, String PREF_KEY) {
        SaveSharepreferenceInt(PREF_KEY + " _size ", mArrayList.size());
        for (int i = 0; i < mArrayList.size(); i++) {
            SaveSharepreferenceString(PREF_KEY + "_ " + i, mArrayList.get(i).toString());
        }

    }

    /**
     * Reads back as many items as the stored size; an unknown key has size 0 and gives an empty
     * list.
     */
    public ArrayList<String> GetSPArrayData(String PREF_KEY) {
        int iSize = RetriveSharepreferenceInt(PREF_KEY + " _size ");
        ArrayList<String> mList = new ArrayList<>();
        for (int i = 0; i < iSize; i++) {
            mList.add(RetriveSharepreferenceString(PREF_KEY + "_ " + i));
        }
        return mList;
    }

    /**
     * Returns the date time that is FormNumber seconds after 01-01-2019 00:00:00.
     */
    public static String DateTimeAddSeconds(int FormNumber) {
        if (FormNumber > 0) {
            // No locale is given: the default locale and time zone apply.
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(dates.parse("01-01-2019 00:00:00"));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Adds FormNumber seconds: 3661 gives "01-01-2019 01:01:01"; zero or negative gives
            // "".
            calendar.add(Calendar.SECOND, FormNumber);
            return String.valueOf(dates.format(calendar.getTime()));
        } else
            return "";
    }

    /**
     * Returns the seconds elapsed from 01-01-2019 00:00:00 until now.
     */
    public static long SecondsBetween() {
        String sDate = getDateTime();
        if (sDate != null && sDate.length() > 0) {
            SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
            long days = 0;
            try {
                Date fdate = dates.parse("01-01-2019 00:00:00");
                Date toDate = dates.parse(sDate);
                long duration = toDate.getTime() - fdate.getTime();
                // Milliseconds over 1000; this inverts DateTimeAddSeconds, so feeding the result
                // there gives the current time to the second.
                days = (duration / (1000));
                return days;

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return days;
        } else
            return 0;
    }

    /**
     * Returns the text before the first space, the date part of "dd-MM-yyyy HH:mm:ss"; text
     * without a space gives "".
     */
    public static String ReturnDateFromDateTime(String Calldate) {
        String date = "";
        if (Calldate != null && Calldate.length() > 0 && Calldate.contains(" ")) {
            String compDate[] = null;
            try {
                compDate = Calldate.split(" ");
                date = compDate[0];
                String time = compDate[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }


    public Drawable ReturnDrawable(String mImageName) {
        Drawable icon = null;
        try {
            String uri = mImageName;
            // Looks up the R.drawable field with this exact name by reflection; an unknown name is
            // printed and null is returned.
            Field f = R.drawable.class.getDeclaredField(uri);
            int imageResource = f.getInt(null);
            icon = context.getResources().getDrawable(imageResource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return icon;
    }

    /**
     * Hour of day 0 to 23 in the default time zone: 14:30 gives 14.
     */
    public static int getNotesIndexByTime(Date date) {
        return Integer.parseInt(new SimpleDateFormat("HH").format(date));
    }

    /**
     * Looks up QuestionValue of the tbl_feedback row whose QuestionID equals iAnswerID, quoted
     * through escapeSql, and returns 1 when it contains "999"; an empty iAnswerID gives 0 and null
     * throws.
     */
    public static int checkforifOther(String iAnswerID, DBInterface dbInterface) {
        if (iAnswerID.length() > 0) {
            String sql = "Select QuestionValue from tbl_feedback where QuestionID='" + escapeSql(iAnswerID) + "'";
            String QuestionValue = dbInterface.getRecord(sql);
            if (QuestionValue.contains("999")) {
                return 1;
            } else
                return 0;
        } else
            return 0;
    }
}
