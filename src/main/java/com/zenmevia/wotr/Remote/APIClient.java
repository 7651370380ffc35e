package com.zenmevia.wotr.Remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenmevia.wotr.Interface.APIInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit client. Calls with a full @Url ignore the base URL; register and uploadfile
 * are resolved against it.
 */
public class APIClient {
    private static final String BASE_URL = "https://service.example/api/";
    private static Retrofit retrofit;

    public static APIInterface getAPIService() {
        if (retrofit == null) {
            // A lenient Gson accepts JSON that the strict parser would reject.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit.create(APIInterface.class);
    }
}
