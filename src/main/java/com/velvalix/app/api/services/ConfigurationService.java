/*
 * Fetches the app configuration from the android path and maps the whole JSON body onto
 * Configuration with Gson. It throws IOException on a non-2xx reply.
 */
package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.velvalix.app.api.services.base.BaseService;
import com.velvalix.app.model.Configuration;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ConfigurationService extends BaseService {

    public ConfigurationService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(baseUrl, apiKey, httpClient, gson);
    }

    /**
     * Fetch the configuration from the server
     */
    public Configuration fetchConfiguration() throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("android");
        String url = urlBuilder.build().toString();

        Request request = defaultRequestBuilder()
                .url(url)
                .build();

        // The body is streamed into Gson, and the response is closed afterwards, including when
        // parsing fails.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            return gson.fromJson(response.body().charStream(), Configuration.class);
        }
    }
}
