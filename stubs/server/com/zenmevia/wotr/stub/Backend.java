// Stand-in for the app's backend (see StubServer): the store and the work of each endpoint. The
// store is a set of tables of rows, every value a string as the app's import needs, seeded from
// seed.json (SeedFile); OTPs, which reach a phone by SMS in real life, are kept for otpFor.
package com.zenmevia.wotr.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {
    /** The 26 tables of a login download, in the app's order; the first 6 are a farmer's own. */
    static final String[] LOGIN_TABLES = {"tbl_farmerprofile", "tbl_farmerfarm", "tbl_farmercrop", "tbl_farmerpest",
            "tbl_farmercroppest", "tbl_farmerdiseases", "mst_state", "mst_district", "mst_block", "mst_village",
            "mst_common", "mst_lookup", "mst_users", "mst_crop", "mst_crop_pest", "mst_crop_template", "mst_role",
            "mst_setting_last_update", "tbl_weather_forecast", "mst_cropstage", "mst_complexfertilizer",
            "mst_simplefertilizer", "mst_survey", "mst_survey_location", "mst_survey_question",
            "mst_survey_question_option"};
    static final List<String> FARMER_TABLES = Arrays.asList(LOGIN_TABLES).subList(0, 6);
    /** The key columns of the tables the app uploads, as the app keys them. */
    private static final Map<String, String[]> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put("tbl_farmerprofile", new String[]{"FarmerGUID", "UserID"});
        KEYS.put("tbl_farmerfarm", new String[]{"FarmerGUID", "FarmGUID"});
        KEYS.put("tbl_farmercrop", new String[]{"FarmerGUID", "FarmGUID", "CropGUID"});
        KEYS.put("tbl_farmerpest", new String[]{"FarmerGUID", "FarmGUID", "CropGUID", "PestGUID"});
        KEYS.put("tbl_farmercroppest", new String[]{"FarmerGUID", "FarmGUID", "CropGUID", "CropPestGUID"});
        KEYS.put("tbl_farmerdiseases", new String[]{"FarmerGUID", "FarmGUID", "CropGUID", "DiseasesGUID"});
        KEYS.put("tbl_feedback", new String[]{"SurveyGUID"});
    }
    private static final Type ROWS = new TypeToken<Map<String, List<Map<String, String>>>>() {
    }.getType();

    private Map<String, List<Map<String, String>>> tables;
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final Agronomy agronomy = new Agronomy(this);
    private final Advisories advisories = new Advisories(this);

    Backend() {
        reset();
    }

    /** Puts the store back to its seed. */
    public synchronized void reset() {
        tables = SeedFile.load();
        otps.clear();
        files.clear();
    }

    /** The OTP last sent by SMS to this mobile number, or null. */
    public String otpFor(String mobileNo) {
        return otps.get(mobileNo);
    }

    /** A file uploaded to the server, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** A copy of the rows of a table of the store. */
    public synchronized List<Map<String, String>> rows(String table) {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> row : table(table)) {
            copy.add(new LinkedHashMap<>(row));
        }
        return copy;
    }

    synchronized Object answer(StubServer.Request request) {
        List<String> path = request.path;
        switch (request.endpoint()) {
            case "getStateList":
                return named("mst_state", select("mst_state", "LanguageCode", path.get(1)));
            case "getDistrictList":
                return named("mst_district", select(select("mst_district", "StateCode", path.get(1)), "LanguageCode", path.get(2)));
            case "getBlockList":
                return named("mst_block", select(select("mst_block", "DistrictCode", path.get(1)), "LanguageCode", path.get(2)));
            case "getVillageList":
                return named("mst_village", select(select("mst_village", "BlockCode", path.get(1)), "LanguageCode", path.get(2)));
            case "register":
                return register(request.field("data"));
            case "login_with_mobile":
            case "resend_otp":
                return status(user(request.field("MobileNo")) != null && sendOtp(request.field("MobileNo")));
            case "verify_otp":
                return status(verifyOtp(request.field("MobileNo"), request.field("OTP")));
            case "login":
                return login(request.field("MobileNo"));
            case "community":
                return farmerTables(request.field("MobileNo"), FARMER_TABLES.toArray(new String[0]));
            case "update_default_language":
                return status(set(user(request.field("MobileNo")), "DefaultLanguage", request.field("DefaultLanguage")));
            case "update_location":
                return status(updateLocation(request));
            case "upload_data":
                return status(upload(request.field("FarmerGUID"), request.field("data")));
            case "get_all_table_data":
                return farmerTables(request.field("MobileNo"), "tbl_farmercrop", "tbl_farmerfarm", "tbl_farmerprofile");
            case "notification_count":
                return named("notification_count", Collections.singletonList(Collections.singletonMap("total",
                        String.valueOf(select(notifications(request.field("FarmerGUID")), "Seen", "1").size()))));
            case "notification_all":
                return named("notification_result", notifications(request.field("FarmerGUID")));
            case "update_notification_table":
                return status(seen(request.field("FarmerGUID"), request.field("ID"), request.field("SeenOn")));
            case "check_complex_fertilizer":
                return agronomy.checkComplex(request.field("CropTemplateID"), request.field("FertilizerValue"));
            case "Nutrient_calculator":
                return agronomy.calculate(request.field("FarmerGUID"));
            case "uploadfile":
                files.putAll(request.files);
                return request.files.isEmpty() ? "no file" : "success";
            case "downloadfile":
                return files.get(request.field("file_name"));
            case "weather_advisory_farmer_demand":
                return advisories.weatherOnDemand(request.field("BlockCode"), "");
            case "weather_village_advisory_farmer_demand":
                return advisories.weatherOnDemand(request.field("BlockCode"), request.field("VillageCode"));
            case "advisory":
                return advisories.cropAdvisory(request.field("FarmerGUID"));
            case "cultural_practice":
                return advisories.culturalPractice(request.field("FarmerGUID"));
            case "weather_advisory":
                return named("tbl_weather_forecast", forecast(profile(request.field("FarmerGUID"))));
            case "check_last_upload_date":
                return named("mst_setting_last_update", table("mst_setting_last_update"));
            default:
                return null;
        }
    }

    private Object register(String data) {
        Map<String, List<Map<String, String>>> record = new Gson().fromJson(data, ROWS);
        Map<String, String> sent = record.get("userRecord").get(0);
        String mobileNo = sent.get("MobileNo");
        if (user(mobileNo) != null) {
            return status(false);
        }
        String userId = String.valueOf(nextId("mst_users", "UserID"));
        Map<String, String> user = new LinkedHashMap<>();
        user.put("UserID", userId);
        for (String column : new String[]{"Username", "Password", "DeviceType", "DeviceIMEI", "StateCode",
                "DistrictCode", "BlockCode", "VillageCode", "MobileNo"}) {
            user.put(column, sent.get(column));
        }
        user.put("RoleID", "3");
        user.put("DefaultLanguage", "1");
        user.put("Active", "1");
        user.put("CreatedOn", String.valueOf(today()));
        table("mst_users").add(user);

        Map<String, String> profile = new LinkedHashMap<>();
        profile.put("FarmerGUID", UUID.randomUUID().toString());
        profile.put("UserID", userId);
        profile.put("Username", sent.get("Username"));
        profile.put("Mobile1", mobileNo);
        for (String column : new String[]{"StateCode", "DistrictCode", "BlockCode", "VillageCode", "Latitude",
                "Longitude", "LocationAddress"}) {
            profile.put(column, sent.get(column));
        }
        profile.put("CreatedOn", String.valueOf(today()));
        profile.put("IsDeleted", "0");
        table("tbl_farmerprofile").add(profile);
        return status(sendOtp(mobileNo));
    }

    private boolean sendOtp(String mobileNo) {
        otps.put(mobileNo, String.valueOf(1000 + random.nextInt(9000)));
        return true;
    }

    private boolean verifyOtp(String mobileNo, String otp) {
        Map<String, String> user = user(mobileNo);
        if (user == null || !otp.equals(otps.get(mobileNo))) {
            return false;
        }
        user.put("OTP", otp);
        otps.remove(mobileNo);
        return true;
    }

    /**
     * The 26 tables for this user: its own row, its farmers' rows, a farmer's forecast and all
     * master rows.
     */
    private Map<String, List<Map<String, String>>> login(String mobileNo) {
        Map<String, String> user = user(mobileNo);
        Set<String> farmers = farmersOf(user);
        Map<String, List<Map<String, String>>> answer = new LinkedHashMap<>();
        for (String name : LOGIN_TABLES) {
            if (FARMER_TABLES.contains(name)) {
                answer.put(name, select(table(name), "FarmerGUID", farmers));
            } else if (name.equals("mst_users")) {
                answer.put(name, user == null ? Collections.emptyList() : Collections.singletonList(user));
            } else if (name.equals("tbl_weather_forecast") && user != null && "3".equals(user.get("RoleID"))) {
                answer.put(name, forecast(profile(farmers.iterator().next())));
            } else if (user == null) {
                answer.put(name, Collections.emptyList());
            } else {
                answer.put(name, table(name));
            }
        }
        return answer;
    }

    /** These farmer tables, of a farmer or of a staff user's farmers. */
    private Map<String, List<Map<String, String>>> farmerTables(String mobileNo, String... names) {
        Set<String> farmers = farmersOf(user(mobileNo));
        Map<String, List<Map<String, String>>> answer = new LinkedHashMap<>();
        for (String name : names) {
            answer.put(name, select(table(name), "FarmerGUID", farmers));
        }
        return answer;
    }

    private static boolean set(Map<String, String> row, String column, String value) {
        if (row != null) {
            row.put(column, value);
        }
        return row != null;
    }

    /** Moves a user, and a farmer's profile, to another village; the password or OTP must match. */
    private boolean updateLocation(StubServer.Request request) {
        Map<String, String> user = user(request.field("MobileNo"));
        String password = request.field("Password");
        if (user == null || !(password.equals(user.get("Password")) || password.equals(user.get("OTP")))) {
            return false;
        }
        List<Map<String, String>> rows = new ArrayList<>(select(table("tbl_farmerprofile"), "UserID", user.get("UserID")));
        rows.add(user);
        for (Map<String, String> row : rows) {
            for (String column : new String[]{"StateCode", "DistrictCode", "BlockCode", "VillageCode"}) {
                row.put(column, request.field(column));
            }
        }
        return true;
    }

    /**
     * Stores uploaded rows by their key columns; a row marked deleted is dropped. Only an active
     * farmer's uploads are taken.
     */
    private boolean upload(String farmerGuid, String data) {
        Map<String, String> profile = profile(farmerGuid);
        List<Map<String, String>> users = profile == null ? Collections.emptyList()
                : select(table("mst_users"), "UserID", profile.get("UserID"));
        if (users.isEmpty() || "0".equals(users.get(0).get("Active"))) {
            return false;
        }
        Map<String, List<Map<String, String>>> tablesSent = new Gson().fromJson(data, ROWS);
        for (Map.Entry<String, List<Map<String, String>>> sent : tablesSent.entrySet()) {
            String[] keys = KEYS.get(sent.getKey());
            if (keys == null) {
                return false;
            }
            for (Map<String, String> row : sent.getValue()) {
                table(sent.getKey()).removeIf(stored -> sameKeys(stored, row, keys));
                if (!"1".equals(row.get("IsDeleted"))) {
                    row.put("IsEdited", "0");
                    row.put("IsUploaded", "1");
                    table(sent.getKey()).add(row);
                }
            }
        }
        return true;
    }

    /** A farmer's notifications. */
    private List<Map<String, String>> notifications(String farmerGuid) {
        return select("tbl_notifications", "FarmerGUID", farmerGuid);
    }

    /** Marks a farmer's notifications of this ID seen (and so no longer listed) at this time. */
    private boolean seen(String farmerGuid, String id, String seenOn) {
        List<Map<String, String>> rows = select(notifications(farmerGuid), "ID", id);
        for (Map<String, String> row : rows) {
            row.put("Seen", "0");
            row.put("IsDeleted", "1");
            row.put("IsUploaded", "1");
            row.put("SeenOn", seenOn);
        }
        return !rows.isEmpty();
    }

    private static boolean sameKeys(Map<String, String> a, Map<String, String> b, String[] keys) {
        for (String key : keys) {
            if (!String.valueOf(a.get(key)).equals(String.valueOf(b.get(key)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The forecast rows of a place, dated from today: the block's past days (type 3) and coming
     * days (type 1), and the village's coming days (type 2).
     */
    List<Map<String, String>> forecast(String block, String village) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> day : table("forecast")) {
            int offset = Integer.parseInt(day.get("Offset"));
            int type;
            if (day.get("PlaceCode").equals(block)) {
                type = offset < 0 ? 3 : 1;
            } else if (day.get("PlaceCode").equals(village)) {
                type = 2;
            } else {
                continue;
            }
            long date = today() + offset;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("ID", String.valueOf(date * 10 + type));
            row.put("BlockCode", block);
            row.put("VillageCode", type == 2 ? village : "");
            row.put("DateForecast", String.valueOf(date));
            for (String column : new String[]{"TempMax", "TempMin", "RainFall", "RhMax", "RhMin", "WindSpeed",
                    "WindDirectionText", "CloudCoverID"}) {
                row.put(column, day.get(column));
            }
            row.put("ForecastType", String.valueOf(type));
            rows.add(row);
        }
        return rows;
    }

    /** The forecast of a farmer's block and village. */
    private List<Map<String, String>> forecast(Map<String, String> profile) {
        return profile == null ? new ArrayList<>() : forecast(profile.get("BlockCode"), profile.get("VillageCode"));
    }

    Map<String, String> profile(String farmerGuid) {
        List<Map<String, String>> profiles = select("tbl_farmerprofile", "FarmerGUID", farmerGuid);
        return profiles.isEmpty() ? null : profiles.get(0);
    }

    /** A farmer's own GUID; for a staff user (role 2), those of the farmers of the staff's block. */
    private Set<String> farmersOf(Map<String, String> user) {
        Set<String> guids = new HashSet<>();
        if (user != null) {
            boolean staff = "2".equals(user.get("RoleID"));
            for (Map<String, String> profile : table("tbl_farmerprofile")) {
                if (staff ? user.get("BlockCode").equals(profile.get("BlockCode"))
                        : user.get("UserID").equals(profile.get("UserID"))) {
                    guids.add(profile.get("FarmerGUID"));
                }
            }
        }
        return guids;
    }

    Map<String, String> user(String mobileNo) {
        List<Map<String, String>> users = select("mst_users", "MobileNo", mobileNo);
        return users.isEmpty() ? null : users.get(0);
    }

    List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    List<Map<String, String>> select(String table, String column, String value) {
        return select(table(table), column, Collections.singleton(value));
    }

    static List<Map<String, String>> select(List<Map<String, String>> rows, String column, String value) {
        return select(rows, column, Collections.singleton(value));
    }

    static List<Map<String, String>> select(List<Map<String, String>> rows, String column, Set<String> values) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (values.contains(row.get(column))) {
                found.add(row);
            }
        }
        return found;
    }

    private int nextId(String table, String column) {
        int max = 0;
        for (Map<String, String> row : table(table)) {
            max = Math.max(max, Integer.parseInt(row.get(column)));
        }
        return max + 1;
    }

    /** Days since 1900-01-01, the app's date number. */
    static long today() {
        return ChronoUnit.DAYS.between(LocalDate.of(1900, 1, 1), LocalDate.now());
    }

    static Map<String, Object> named(String key, Object value) {
        return Collections.singletonMap(key, value);
    }

    /** The app's status answer: "0" accepted, "1" refused. */
    static Map<String, Object> status(boolean accepted) {
        return named("response", Collections.singletonList(Collections.singletonMap("status", accepted ? "0" : "1")));
    }
}
