/*
 * Resource service for AdCollection. It registers the item type and its ResultsContainer type with
 * ResourceService and adds one call that fetches the best leaflet for a collection.
 * fetchBestLeaflet appends the collection id and bestleaflet to the service root and adds location
 * and zip code filters only when they are present. It sends the request built with the
 * mobiledetailed channel and parses the body as a single Leaflet.
 */
package com.velvalix.app.api.services;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.services.base.ResourceService;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ResultsContainer;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdCollectionResourceService extends ResourceService<AdCollection> {

    public AdCollectionResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        // Anonymous TypeToken subclasses keep the generic arguments at runtime, so Gson can
        // deserialize both single items and result containers.
        super(new TypeToken<AdCollection>() {
        }.getType(), new TypeToken<ResultsContainer<AdCollection>>() {
        }.getType(), baseUrl, apiKey, httpClient, gson);
    }

    /**
     * Fetch the best leaflet for an collection
     * @return the best leaflet
     */
    public Leaflet fetchBestLeaflet(int adCollectionId, String zipCode, Double lat, Double lng) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("/")
                .addPathSegment(String.valueOf(adCollectionId))
                .addPathSegment("bestleaflet");

        // Coordinates are sent only as a pair, so one missing value drops both. A null or empty
        // zip code is also left out.
        if (lat != null && lng != null) {
            urlBuilder.addQueryParameter("latitude", String.valueOf(lat));
            urlBuilder.addQueryParameter("longitude", String.valueOf(lng));
        }
        if (!TextUtils.isEmpty(zipCode)) {
            urlBuilder.addQueryParameter("zipcode", zipCode);
        }

        String url = urlBuilder.build().toString();

        Request request = newRequestBuilder("mobiledetailed")
                .url(url)
                .build();

        // try-with-resources closes the response on every path, including the non-2xx IOException
        // and a Gson parse failure.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            Type type = new TypeToken<Leaflet>() {
            }.getType();
            return gson.fromJson(response.body().charStream(), type);
        }
    }
}
