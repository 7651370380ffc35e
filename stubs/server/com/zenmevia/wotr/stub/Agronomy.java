// Stand-in for the app's backend (see StubServer): its fertilizer work. A complex fertilizer
// suits a crop when the dose that meets the crop's phosphorus need (or potassium, or nitrogen,
// when it has none) gives no more of the other nutrients than the crop needs; the nutrient
// calculator then makes up the rest of the nitrogen with urea and of the potassium with muriate
// of potash, for the farm's area.
package com.zenmevia.wotr.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Agronomy {
    private static final double TOLERANCE = 0.5;
    private static final double UREA_N = 46;
    private static final double MOP_K = 60;
    /** Hectares per unit of the local land units (mst_common flag 10: acre, hectare, guntha). */
    private static final double[] HECTARES = {1, 0.4047, 1, 0.0101};

    private final Backend store;

    Agronomy(Backend store) {
        this.store = store;
    }

    /** check_complex_fertilizer: each listed fertilizer, or the typed one as ID -1, with 1 if it suits. */
    Map<String, Object> checkComplex(String cropTemplateId, String typedValue) {
        double[] need = need(template(cropTemplateId), null);
        List<Map<String, String>> result = new ArrayList<>();
        if (typedValue.length() == 6) {
            result.add(entry("-1", suits(percentages(typedValue), need)));
        } else {
            for (Map<String, String> fertilizer : store.select("mst_complexfertilizer", "LanguageCode", "1")) {
                String value = fertilizer.get("ComplexFertilizer");
                if (value.length() == 6) {
                    result.add(entry(fertilizer.get("ID"), suits(percentages(value), need)));
                }
            }
        }
        return Backend.named("complex_result", result);
    }

    /** Nutrient_calculator: for each of the farmer's crops, a recommendation per suitable fertilizer. */
    Map<String, Object> calculate(String farmerGuid) {
        List<Map<String, String>> rows = new ArrayList<>();
        Map<String, String> profile = store.profile(farmerGuid);
        for (Map<String, String> crop : store.select("tbl_farmercrop", "FarmerGUID", farmerGuid)) {
            Map<String, String> template = template(crop.get("CropID"));
            List<Map<String, String>> farms = Backend.select(store.select("tbl_farmerfarm", "FarmerGUID", farmerGuid),
                    "FarmGUID", crop.get("FarmGUID"));
            if (template == null || farms.isEmpty()) {
                continue;
            }
            Map<String, String> farm = farms.get(0);
            double[] need = need(template, farm);
            double area = Double.parseDouble(blankToZero(farm.get("TotalArea")));
            int unit = Integer.parseInt(blankToZero(farm.get("LLU")));
            double hectares = area > 0 ? area * HECTARES[unit < HECTARES.length ? unit : 0] : 1;
            for (String language : new String[]{"1", "2"}) {
                for (Map<String, String> fertilizer : store.select("mst_complexfertilizer", "LanguageCode", language)) {
                    String value = fertilizer.get("ComplexFertilizer");
                    double[] pct = value.length() == 6 ? percentages(value) : null;
                    if (pct == null || !suits(pct, need)) {
                        continue;
                    }
                    double dose = dose(pct, need);
                    double urea = Math.max(0, need[0] - dose * pct[0] / 100) * 100 / UREA_N;
                    double mop = Math.max(0, need[2] - dose * pct[2] / 100) * 100 / MOP_K;
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("ID", crop.get("CropID") + fertilizer.get("ID") + language);
                    row.put("UserID", profile.get("UserID"));
                    row.put("FarmerGUID", farmerGuid);
                    row.put("FarmGUID", crop.get("FarmGUID"));
                    row.put("LanguageCode", language);
                    row.put("CropID", template.get("CropID"));
                    row.put("CropTemplateID", crop.get("CropID"));
                    row.put("AdvisoryDate", String.valueOf(Backend.today()));
                    row.put("DAS", String.valueOf(Backend.today() - Long.parseLong(blankToZero(crop.get("SowingDate")))));
                    row.put("Complexfertilizer", value);
                    row.put("Advisory", advice(language, fertilizer.get("ComplexFertilizerName"),
                            dose * hectares, urea * hectares, mop * hectares));
                    row.put("SowingDate", crop.get("SowingDate"));
                    rows.add(row);
                }
            }
        }
        return Backend.named("Nutrient_calculator", rows);
    }

    private static String advice(String language, String fertilizer, double dose, double urea, double mop) {
        String format = "1".equals(language)
                ? "Apply %.0f kg of %s at sowing, %.0f kg of urea in two splits and %.0f kg of muriate of potash."
                : "पेरणीच्या वेळी %.0f किलो %s, दोन हप्त्यांत %.0f किलो युरिया आणि %.0f किलो म्युरेट ऑफ पोटॅश द्या.";
        return String.format(Locale.ROOT, format, dose, fertilizer, urea, mop);
    }

    private Map<String, String> template(String cropTemplateId) {
        List<Map<String, String>> templates = store.select("mst_crop_template", "CropTemplateID", cropTemplateId);
        return templates.isEmpty() ? null : templates.get(0);
    }

    /** The crop's N, P, K need in kg/ha, less what the farm's soil has. */
    private static double[] need(Map<String, String> template, Map<String, String> farm) {
        double[] need = new double[3];
        String[] nutrients = {"N", "P", "K"};
        for (int i = 0; i < 3; i++) {
            need[i] = template == null ? 0 : Double.parseDouble(template.get("Optimum" + nutrients[i]));
            if (farm != null) {
                need[i] = Math.max(0, need[i] - Double.parseDouble(blankToZero(farm.get(nutrients[i]))));
            }
        }
        return need;
    }

    private static double[] percentages(String value) {
        return new double[]{Integer.parseInt(value.substring(0, 2)), Integer.parseInt(value.substring(2, 4)),
                Integer.parseInt(value.substring(4, 6))};
    }

    /** kg/ha of the fertilizer that meets the need of its phosphorus, else potassium, else nitrogen. */
    private static double dose(double[] pct, double[] need) {
        for (int nutrient : new int[]{1, 2, 0}) {
            if (pct[nutrient] > 0) {
                return need[nutrient] * 100 / pct[nutrient];
            }
        }
        return 0;
    }

    private static boolean suits(double[] pct, double[] need) {
        double dose = dose(pct, need);
        for (int i = 0; i < 3; i++) {
            if (dose * pct[i] / 100 > need[i] + TOLERANCE) {
                return false;
            }
        }
        return dose > 0;
    }

    private static Map<String, String> entry(String id, boolean suits) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("ID", id);
        entry.put("status", suits ? "1" : "0");
        return entry;
    }

    private static String blankToZero(String value) {
        return value == null || value.isEmpty() ? "0" : value;
    }
}
