// Stand-in for the app's backend (see StubServer): reads the seed of its store, stubs/server/
// seed.json, where each table is a list whose first entry names the columns and whose other
// entries are rows of string values. A value "@today-N" is the date number N days before today.
package com.zenmevia.wotr.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SeedFile {
    private static final String TODAY = "@today";

    private SeedFile() {
    }

    static Map<String, List<Map<String, String>>> load() {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        try (Reader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            Map<String, List<List<String>>> seed = new Gson().fromJson(in,
                    new TypeToken<Map<String, List<List<String>>>>() {
                    }.getType());
            Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
            for (Map.Entry<String, List<List<String>>> table : seed.entrySet()) {
                List<String> columns = table.getValue().get(0);
                List<Map<String, String>> rows = new ArrayList<>();
                for (List<String> values : table.getValue().subList(1, table.getValue().size())) {
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 0; i < columns.size(); i++) {
                        String value = values.get(i);
                        row.put(columns.get(i), value.startsWith(TODAY)
                                ? String.valueOf(Backend.today() - Long.parseLong(value.substring(TODAY.length() + 1))) : value);
                    }
                    rows.add(row);
                }
                tables.put(table.getKey(), rows);
            }
            return tables;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed " + path, e);
        }
    }
}
