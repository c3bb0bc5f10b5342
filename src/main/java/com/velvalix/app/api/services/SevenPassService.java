/*
 * Fetches the account record for an access token and flattens it into string pairs. The request
 * carries the usual API key headers plus a Bearer Authorization header. Only scalar fields of the
 * reply's data object are kept.
 */
package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.api.services.base.BaseService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SevenPassService extends BaseService {

    public SevenPassService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(baseUrl, apiKey, httpClient, gson);
    }

    public HashMap<String, String> getAccountInfo(String accessToken) throws IOException {
        HashMap<String, String> accountInfo = new HashMap<>();

        HttpUrl url = newUrlBuilder("api/accounts/me").build();
        // The token is sent as "Bearer <token>" alongside the X-ApiKey header set by
        // defaultRequestBuilder.
        Request request = defaultRequestBuilder()
                .url(url).header("Authorization", "Bearer " + accessToken).build();
        Response response = httpClient.newCall(request).execute();

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // A top-level value that is not a JSON object fails this cast with ClassCastException.
        JsonObject responseBody = (JsonObject) JsonParser.parseString(response.body().string());
        JsonObject data = responseBody.getAsJsonObject("data");

        // Only primitives are kept, as strings. For example, data
        // {"email":"x","age":30,"tags":[...]} gives email="x" and age="30"; arrays, nested objects
        // and JSON null are dropped.
        for (final Map.Entry<String, JsonElement> item : data.entrySet()) {
            JsonElement itemValue = item.getValue();
            if (itemValue.isJsonPrimitive()) {
                accountInfo.put(item.getKey(), itemValue.getAsString());
            }
        }
        return accountInfo;
    }
}
