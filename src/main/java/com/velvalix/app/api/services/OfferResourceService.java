/*
 * Resource service for Offer with three lookups under an offer id: its references, its best
 * leaflet and the stores carrying it. Each builds a path from the id, runs the call synchronously
 * and throws IOException on a non-2xx reply. The response is closed in a finally block once Gson
 * has read the body. The leaflet lookup uses the mobiledetailed channel and the others use
 * defaultRequestBuilder; optional inputs follow the same presence rules as the matching flight and
 * leaflet calls.
 */
package com.velvalix.app.api.services;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.services.base.ResourceService;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferReference;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OfferResourceService extends ResourceService<Offer> {

    public OfferResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(new TypeToken<Offer>() {
        }.getType(), new TypeToken<ResultsContainer<Offer>>() {
        }.getType(), baseUrl, apiKey, httpClient, gson);
    }

    /**
     * Fetch references for an offer
     */
    public OfferReference fetchOfferReference(int offerId) throws IOException {
        // The id and references are appended to the service root as separate path segments.
        HttpUrl.Builder urlBuilder = newUrlBuilder("/")
                .addPathSegment(String.valueOf(offerId))
                .addPathSegment("references");

        String url = urlBuilder.build().toString();

        Request request = defaultRequestBuilder()
                .url(url)
                .build();

        Response response = httpClient.newCall(request).execute();
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            // OfferReference is a plain class with no generic arguments, so it needs no TypeToken.
            return gson.fromJson(response.body().charStream(), OfferReference.class);
        } finally {
            response.close();
        }
    }

    /**
     * Fetch the best leaflet for an offer
     * @return the best leaflet
     */
    public Leaflet fetchBestLeaflet(int offerId, String zipCode, Double lat, Double lng) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("/")
                .addPathSegment(String.valueOf(offerId))
                .addPathSegment("bestleaflet");

        // Both coordinates must be non-null to be sent, and a null or empty zip code is left out.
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

        Response response = httpClient.newCall(request).execute();
        // finally closes the response after parsing and also when the status check throws.
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            Type type = new TypeToken<Leaflet>() {
            }.getType();
            return gson.fromJson(response.body().charStream(), type);
        } finally {
            response.close();
        }
    }

    /**
     * Fetch stores for an offer
     * @return store locations for an offer
     */
    public ResultsContainer<Store> fetchStores(int offerId, Double latitude, Double longitude, int limit, int offset) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("/")
                .addPathSegment(String.valueOf(offerId))
                .addPathSegment("stores");
        // Coordinates are sent only as a pair, limit only when positive and offset when zero or
        // more, so limit 0 with offset 0 sends only offset=0.
        if (latitude != null && longitude != null) {
            urlBuilder.addQueryParameter("latitude", String.valueOf(latitude));
            urlBuilder.addQueryParameter("longitude", String.valueOf(longitude));
        }
        if (limit > 0) urlBuilder.addQueryParameter("limit", String.valueOf(limit));
        if (offset >= 0) urlBuilder.addQueryParameter("offset", String.valueOf(offset));

        String url = urlBuilder.build().toString();

        Request request = defaultRequestBuilder()
                .url(url)
                .build();
        Response response = httpClient.newCall(request).execute();
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            // Store results use their own TypeToken, since containerType is registered for Offer
            // results.
            Type type = new TypeToken<ResultsContainer<Store>>() {
            }.getType();

            return gson.fromJson(response.body().charStream(), type);
        } finally {
            response.close();
        }
    }
}
