/*
 * Fetches a page of advertisers and parses the reply by hand rather than through a single Gson
 * type, because each entry wraps its fields in a data object beside a separate id. Gson maps the
 * data object onto an Advertiser, and the id is then copied onto it with setId. The returned
 * container always holds a non-null list, which is empty when the reply is not a JSON object.
 */
package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.api.services.base.BaseService;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdvertiserResourceService extends BaseService {
    public AdvertiserResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(baseUrl, apiKey, httpClient, gson);
    }

    /**
     * Fetch a list of advertisers
     */
    public ResultsContainer<Advertiser> fetchAdvertisers(int pageSize, int pageNum) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("/");

        // Add in params
        if (pageSize > 0) urlBuilder.addQueryParameter("limit", String.valueOf(pageSize));
        // Zero is sent as a valid offset and only negative values are dropped, whereas pageSize
        // must be positive to be sent. For example, pageSize 0 and pageNum 0 send only offset=0.
        if (pageNum >= 0) urlBuilder.addQueryParameter("offset", String.valueOf(pageNum));

        String url = urlBuilder.build().toString();

        Request request = addChannelHeader(
                defaultRequestBuilder().url(url),
                "mobile"
        ).build();

        // The response is closed explicitly on failure. On success, reading the body fully with
        // string() consumes and closes it.
        Response response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        ResultsContainer<Advertiser> results = new ResultsContainer<>();
        results.setResults(new ArrayList<>());
        JsonElement responseElement = new JsonParser().parse(response.body().string());

        if (responseElement.isJsonObject()) {
            JsonObject responseObject = (JsonObject) responseElement;
            // When the reply is an object, it must contain totalResults and results; a missing
            // member fails here or at the loop with a NullPointerException.
            int totalResults = responseObject.get("totalResults").getAsInt();
            results.setTotalResults(totalResults);
            JsonArray dataArray = responseObject.getAsJsonArray("results");

            // entries
            for (JsonElement entry : dataArray) {
                // Each entry must be a JSON object with id and data members, or the cast and
                // lookups fail.
                JsonObject entryObject = (JsonObject) entry;
                String id = entryObject.get("id").getAsString();
                JsonElement data = entryObject.get("data");

                Advertiser advertiser = gson.fromJson(data, Advertiser.class);
                advertiser.setId(id);
                results.getResults().add(advertiser);
            }
        }

        return results;
    }
}
