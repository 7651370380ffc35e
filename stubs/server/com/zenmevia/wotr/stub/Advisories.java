// Stand-in for the app's backend (see StubServer): its advisories. Weather on demand is the
// forecast of the chosen place; the crop (nutrient) and cultural-practice advisories are made
// for each of the farmer's crops for the last days, from the crop stage that the day after
// sowing falls in, the crop's needs, its pests and the block's forecast, with the texts of the
// seed in both languages.
package com.zenmevia.wotr.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Advisories {
    private static final String[] LANGUAGES = {"1", "2"};
    /** Share of the nitrogen given in each of the three stages. */
    private static final double[] NITROGEN_SPLIT = {0.5, 0.3, 0.2};
    private static final double WATER_NEED_MM = 35;

    private final Backend store;

    Advisories(Backend store) {
        this.store = store;
    }

    /** weather_advisory_farmer_demand / weather_village_advisory_farmer_demand. */
    Map<String, Object> weatherOnDemand(String blockCode, String villageCode) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> day : store.forecast(blockCode, villageCode)) {
            if (villageCode.isEmpty() || "2".equals(day.get("ForecastType"))) {
                rows.add(day);
            }
        }
        return Backend.named("tbl_weather_forecast", rows);
    }

    /** advisory: nutrient, irrigation and pest advice for each of the farmer's crops, by day. */
    Map<String, Object> cropAdvisory(String farmerGuid) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Day day : days(farmerGuid, 2)) {
            double nitrogen = Double.parseDouble(day.template.get("OptimumN")) * NITROGEN_SPLIT[day.stageNo - 1];
            double rain = day.rainNext3Days();
            for (String language : LANGUAGES) {
                Map<String, String> words = day.words(language);
                words.put("n", String.format(Locale.ROOT, "%.0f", nitrogen));
                words.put("rain", String.format(Locale.ROOT, "%.1f", rain));
                words.put("mm", String.format(Locale.ROOT, "%.0f", Math.max(0, WATER_NEED_MM - rain)));
                for (int type = 1; type <= 3; type++) {
                    Map<String, String> row = day.row(language);
                    row.put("ID", day.id(type, language));
                    row.put("CropID", day.crop.get("CropID"));
                    row.put("LanguageCode", language);
                    row.put("AdvisoryType", String.valueOf(type));
                    row.put("UserID", store.profile(day.crop.get("FarmerGUID")).get("UserID"));
                    row.put("AdvisoryBatchGUID", day.crop.get("CropGUID") + "-" + day.date);
                    row.put("AdvisoryGUID", day.crop.get("CropGUID") + "-" + day.date + "-" + type);
                    row.put("CropTemplateID", day.crop.get("CropID"));
                    row.put("AdvisoryDetails", type == 1 ? fill("nutrient", day.stageNo, language, words) : "");
                    row.put("AdvisoryDetails_Irrigation", type == 2 ? fill("irrigation", day.stageNo, language, words) : "");
                    row.put("AdvisoryDetails_Pest", type == 3 ? fill("pest", day.stageNo, language, words) : "");
                    row.put("AdvisoryDetails_PestDisease", type == 3 ? fill("pestdisease", day.stageNo, language, words) : "");
                    rows.add(row);
                }
            }
        }
        return Backend.named("tbl_nutrient_advisory_details", rows);
    }

    /** cultural_practice: the stage's practices with the weather-driven advice of each day. */
    Map<String, Object> culturalPractice(String farmerGuid) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Day day : days(farmerGuid, 1)) {
            Map<String, String> weather = day.weather();
            if (weather == null) {
                continue;
            }
            for (String language : LANGUAGES) {
                Map<String, String> words = day.words(language);
                words.put("rain", weather.get("RainFall"));
                words.put("tmax", weather.get("TempMax"));
                words.put("tmin", weather.get("TempMin"));
                words.put("rh", weather.get("RhMax"));
                words.put("wind", weather.get("WindSpeed"));
                Map<String, String> row = day.row(language);
                row.put("ID_tbl_cultural_practice_details", day.id(0, language));
                row.put("CropID", day.crop.get("CropID"));
                row.put("LanguageID", language);
                row.put("RainFall", weather.get("RainFall"));
                row.put("TempMax", weather.get("TempMax"));
                row.put("TempMin", weather.get("TempMin"));
                row.put("Rh", weather.get("RhMax"));
                row.put("WindSpeed", weather.get("WindSpeed"));
                row.put("DAS", String.valueOf(day.das));
                row.put("AdvisoryType", "1");
                row.put("GeneralAdvisory", fill("general", day.stageNo, language, words));
                row.put("RainFallAdvisory", above(weather, "RainFall", 5) ? fill("rain", 0, language, words) : "");
                row.put("TempMaxAdvisory", above(weather, "TempMax", 34) ? fill("tempmax", 0, language, words) : "");
                row.put("TempMinAdvisory", !above(weather, "TempMin", 15) ? fill("tempmin", 0, language, words) : "");
                row.put("RhAdvisory", above(weather, "RhMax", 85) ? fill("rh", 0, language, words) : "");
                row.put("WindSpeedAdvisory", above(weather, "WindSpeed", 15) ? fill("wind", 0, language, words) : "");
                row.put("PestAdvisory", above(weather, "RhMax", 80) ? fill("pestweather", 0, language, words) : "");
                rows.add(row);
            }
        }
        return Backend.named("tbl_cultural_practice_details", rows);
    }

    private static boolean above(Map<String, String> weather, String column, double limit) {
        return Double.parseDouble(weather.get(column)) > limit;
    }

    private String fill(String kind, int stageNo, String language, Map<String, String> words) {
        for (Map<String, String> text : store.select("advisory_text", "Kind", kind)) {
            String stage = text.get("StageNo");
            if (language.equals(text.get("LanguageCode")) && ("0".equals(stage) || String.valueOf(stageNo).equals(stage))) {
                String filled = text.get("Text");
                for (Map.Entry<String, String> word : words.entrySet()) {
                    filled = filled.replace("{" + word.getKey() + "}", word.getValue());
                }
                return filled;
            }
        }
        return "";
    }

    /** The farmer's crops on each of the last days that falls in a crop stage. */
    private List<Day> days(String farmerGuid, int pastDays) {
        List<Day> days = new ArrayList<>();
        for (Map<String, String> crop : store.select("tbl_farmercrop", "FarmerGUID", farmerGuid)) {
            List<Map<String, String>> templates = store.select("mst_crop_template", "CropTemplateID", crop.get("CropID"));
            if (templates.isEmpty() || crop.get("SowingDate") == null || crop.get("SowingDate").isEmpty()) {
                continue;
            }
            for (long date = Backend.today() - pastDays; date <= Backend.today(); date++) {
                Day day = new Day(crop, templates.get(0), date);
                if (day.stageNo > 0) {
                    days.add(day);
                }
            }
        }
        return days;
    }

    /** One crop on one date. */
    private final class Day {
        final Map<String, String> crop;
        final Map<String, String> template;
        final long date;
        final long das;
        int stageNo;

        Day(Map<String, String> crop, Map<String, String> template, long date) {
            this.crop = crop;
            this.template = template;
            this.date = date;
            das = date - Long.parseLong(crop.get("SowingDate"));
            int no = 0;
            for (Map<String, String> stage : stages("1")) {
                no++;
                if (das >= Long.parseLong(stage.get("fromdate")) && das <= Long.parseLong(stage.get("todate"))) {
                    stageNo = no;
                }
            }
        }

        List<Map<String, String>> stages(String language) {
            return Backend.select(store.select("mst_cropstage", "CropTemplateID", crop.get("CropID")), "LanguageCode", language);
        }

        String id(int type, String language) {
            return String.valueOf(((date * 1000 + Long.parseLong(crop.get("CropID"))) * 10 + type) * 10 + Long.parseLong(language));
        }

        Map<String, String> words(String language) {
            Map<String, String> words = new LinkedHashMap<>();
            words.put("crop", name(store.select(store.select("mst_crop", "CropID", template.get("CropID")), "LanguageCode", language), "Name"));
            words.put("stage", stages(language).get(stageNo - 1).get("stage"));
            List<Map<String, String>> pests = Backend.select(store.select("mst_crop_pest", "CropID", template.get("CropID")), "LanguageCode", language);
            words.put("pest", name(Backend.select(pests, "Flag", "1"), "PestName"));
            words.put("disease", name(Backend.select(pests, "Flag", "2"), "PestName"));
            return words;
        }

        private String name(List<Map<String, String>> rows, String column) {
            return rows.isEmpty() ? "" : rows.get((stageNo - 1) % rows.size()).get(column);
        }

        Map<String, String> row(String language) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("FarmerGUID", crop.get("FarmerGUID"));
            row.put("FarmGUID", crop.get("FarmGUID"));
            row.put("AdvisoryDate", String.valueOf(date));
            row.put("CropStage", stages(language).get(stageNo - 1).get("stage"));
            row.put("SowingDate", crop.get("SowingDate"));
            return row;
        }

        /** The forecast of the farmer's block. */
        List<Map<String, String>> blockForecast() {
            return store.forecast(store.profile(crop.get("FarmerGUID")).get("BlockCode"), "");
        }

        /** The forecast of the farmer's block for this date. */
        Map<String, String> weather() {
            for (Map<String, String> day : blockForecast()) {
                if (String.valueOf(date).equals(day.get("DateForecast"))) {
                    return day;
                }
            }
            return null;
        }

        double rainNext3Days() {
            double rain = 0;
            for (Map<String, String> day : blockForecast()) {
                long forecastDate = Long.parseLong(day.get("DateForecast"));
                if (forecastDate > date && forecastDate <= date + 3) {
                    rain += Double.parseDouble(day.get("RainFall"));
                }
            }
            return rain;
        }
    }
}
