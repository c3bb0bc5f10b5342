/*
 * Resource service for Flight with two extra reads: the recommendations for a flight and its best
 * leaflet. Both build a path under the flight id, run the call synchronously and close the
 * response in a finally block after Gson has read the body. fetchRecommendations parses into the
 * registered ResultsContainer<Flight> type through defaultRequestBuilder. fetchBestLeaflet uses
 * the mobiledetailed channel and returns a single Leaflet.
 */
package com.velvalix.app.api.services;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.services.base.ResourceService;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ResultsContainer;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FlightResourceService extends ResourceService<Flight> {

    public FlightResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(new TypeToken<Flight>() {
        }.getType(), new TypeToken<ResultsContainer<Flight>>() {
        }.getType(), baseUrl, apiKey, httpClient, gson);
    }

    /**
     * Fetch the recommended flights for the given flight
     */
    public ResultsContainer<Flight> fetchRecommendations(int flightId, int limit, int offset, String zipCode) throws IOException {
        // Every parameter is always sent here, including a limit or offset of zero or below. A
        // null zip code leaves zipcode in the query without a value.
        String url = newUrlBuilder("/")
                .addPathSegment(String.valueOf(flightId))
                .addPathSegment("recommendations")
                .addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("offset", String.valueOf(offset))
                .addQueryParameter("zipcode", zipCode)
                .build().toString();

        Request request = defaultRequestBuilder().url(url).build();
        Response response = httpClient.newCall(request).execute();
        // The finally block closes the response both after parsing and when the non-2xx
        // IOException is thrown.
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            // containerType comes from the constructor, so the reply must match
            // ResultsContainer<Flight>.
            return gson.fromJson(response.body().charStream(), containerType);
        } finally {
            response.close();
        }
    }

    /**
     * Fetch the best leaflet for a flight
     * @return the best leaflet
     */
    public Leaflet fetchBestLeaflet(int flightId, String zipCode, Double lat, Double lng) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("/")
                .addPathSegment(String.valueOf(flightId))
                .addPathSegment("bestleaflet");

        // Latitude and longitude are sent only together, and the zip code only when it is
        // non-empty.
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
        // The same finally pattern releases the response whether parsing succeeds, fails or is
        // skipped by the status check.
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            Type type = new TypeToken<Leaflet>() {
            }.getType();
            return gson.fromJson(response.body().charStream(), type);
        } finally {
            response.close();
        }
    }
}
