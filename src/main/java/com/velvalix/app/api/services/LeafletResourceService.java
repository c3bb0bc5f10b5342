/*
 * Resource service for Leaflet that adds a paged lookup of the stores carrying a leaflet.
 * fetchStores appends the leaflet id and stores to the root and adds optional coordinates and
 * paging. It parses the reply as ResultsContainer<Store> and closes the response in a finally
 * block.
 */
package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.services.base.ResourceService;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LeafletResourceService extends ResourceService<Leaflet> {


    public LeafletResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(new TypeToken<Leaflet>() {
        }.getType(), new TypeToken<ResultsContainer<Leaflet>>() {
        }.getType(), baseUrl, apiKey, httpClient, gson);
    }

    /**
     * Fetch store locations for an leaflet
     */
    public ResultsContainer<Store> fetchStores(int leafletId, Double latitude, Double longitude, int limit, int offset) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("/")
                .addPathSegment(String.valueOf(leafletId))
                .addPathSegment("stores");
        // Coordinates go out only as a pair, so a set latitude with a null longitude sends
        // neither.
        if (latitude != null && longitude != null) {
            urlBuilder.addQueryParameter("latitude", String.valueOf(latitude));
            urlBuilder.addQueryParameter("longitude", String.valueOf(longitude));
        }
        // A limit of 0 omits the parameter. An offset of 0 is kept, and only negative offsets are
        // dropped.
        if (limit > 0) urlBuilder.addQueryParameter("limit", String.valueOf(limit));
        if (offset >= 0) urlBuilder.addQueryParameter("offset", String.valueOf(offset));

        String url = urlBuilder.build().toString();

        Request request = defaultRequestBuilder().url(url).build();
        Response response = httpClient.newCall(request).execute();
        // The response is closed in finally on success, on a parse failure and on the non-2xx
        // IOException.
        try {
        if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

        // Store results need their own TypeToken because the inherited containerType describes
        // Leaflet results.
        Type type = new TypeToken<ResultsContainer<Store>>() {
        }.getType();
        return gson.fromJson(response.body().charStream(), type);
        } finally {
            response.close();
        }
    }
}
