/*
 * Builds search and suggestion queries against the service root and sends them synchronously
 * through the shared OkHttp client from BaseService. It maps the JSON replies with Gson: search
 * returns a SearchResults object and suggest a list of strings. Both methods close the response
 * and throw IOException on any non-2xx status, so callers get either a parsed result or an
 * exception.
 */
package com.velvalix.app.api.services;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.services.base.BaseService;
import com.velvalix.app.model.SearchResults;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchService extends BaseService {

    public SearchService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(baseUrl, apiKey, httpClient, gson);
    }

    public SearchResults search(
            String searchQuery,
            Double latitude, Double longitude,
            String channel,
            Map<String, String> filters,
            int limit,
            int offset
    ) throws IOException {
        // The q parameter is always added, while every other parameter is appended only when its
        // guard holds.
        HttpUrl.Builder urlBuilder = newUrlBuilder("/")
                .addQueryParameter("q", searchQuery);

        // Coordinates are sent only as a pair; if just one is set, neither goes out.
        // String.valueOf turns 52.5 into "52.5".
        if (latitude != null && longitude != null) {
            urlBuilder.addQueryParameter("latitude", String.valueOf(latitude));
            urlBuilder.addQueryParameter("longitude", String.valueOf(longitude));
        }
        // Filters go out as plain key/value parameters in the map's iteration order. They come
        // after the location and before paging.
        if (filters != null && filters.size() > 0) {
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                urlBuilder.addQueryParameter(filter.getKey(), filter.getValue());
            }
        }
        // A limit of 0 or below leaves the page size to the server. Offset 0 is still sent, while
        // a negative offset such as -1 is omitted.
        if (limit > 0) {
            urlBuilder.addQueryParameter("limit", String.valueOf(limit));
        }
        if (offset >= 0) {
            urlBuilder.addQueryParameter("offset", String.valueOf(offset));
        }
        String url = urlBuilder.build().toString();

        Request.Builder requestBuilder = defaultRequestBuilder().url(url);
        // The caller's channel is attached unless it is null or "mobile", in which case the X-AS
        // value from defaultRequestBuilder stands.
        Request request = addChannelHeader(requestBuilder, channel).build();

        Response response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // body().string() reads the whole reply into memory before Gson maps it.
        return gson.fromJson(response.body().string(), SearchResults.class);
    }

    public List<String> suggest(String query, Double latitude, Double longitude, String zipCodeIfNoLocation) throws IOException {
        // Resolves to <base>/suggestions, and coordinates follow the same pair rule as search.
        HttpUrl.Builder urlBuilder = newUrlBuilder("suggestions")
                .addQueryParameter("q", query);
        if (latitude != null && longitude != null) {
            urlBuilder.addQueryParameter("latitude", String.valueOf(latitude));
            urlBuilder.addQueryParameter("longitude", String.valueOf(longitude));
        }
        // The zip code is added whenever it is non-empty, whether or not coordinates were sent. No
        // channel header is applied in this method.
        if (!TextUtils.isEmpty(zipCodeIfNoLocation)) {
            urlBuilder.addQueryParameter("zipcode", zipCodeIfNoLocation);
        }
        String url = urlBuilder.build().toString();
        Request request = defaultRequestBuilder().url(url).build();
        Response response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // The anonymous TypeToken subclass keeps the ArrayList<String> element type, which a plain
        // class literal would lose to erasure.
        Type typeToken = new TypeToken<ArrayList<String>>(){}.getType();
        return gson.fromJson(response.body().string(), typeToken);
    }
}
