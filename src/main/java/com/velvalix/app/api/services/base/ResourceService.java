/*
 * Provides generic paging, search and lookup for one REST resource at the service root, shared by
 * concrete services such as the store service. The constructor receives Gson Type objects for a
 * single item and for a ResultsContainer page, because T itself is erased at runtime. The fetch
 * variants funnel into fetchPageFiltered or fetchByIdForChannel. Each request method closes its
 * response through try-with-resources after streaming the body into Gson.
 */
package com.velvalix.app.api.services.base;

import com.google.gson.Gson;
import com.velvalix.app.model.ResultsContainer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ResourceService<T> extends BaseService {

    /**
     * Gson target for single-item replies in fetchByIdForChannel.
     */
    protected Type itemType;
    /**
     * Gson target for page replies in fetchPageFiltered and searchPage.
     */
    protected Type containerType;

    public ResourceService(Type itemType, Type containerType, String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super (baseUrl, apiKey, httpClient, gson);
        this.itemType = itemType;
        this.containerType = containerType;
    }

    /**
     * Retrieve a page of resources for the mobile channel.
     */
    public ResultsContainer<T> fetchPage(int limit, int offset) throws IOException {
        // Passing "mobile" keeps the default X-AS header from defaultRequestBuilder, because
        // addChannelHeader skips that value.
        return fetchPageForChannel(limit, offset, "mobile");
    }

    public ResultsContainer<T> fetchPageForChannel(int limit, int offset, String channel) throws IOException {
        // A null filter map skips the filter loop, so only paging parameters are sent.
        return fetchPageFiltered(limit, offset, channel, null);
    }

    public ResultsContainer<T> fetchPageFiltered(int limit, int offset, String channel, Map<String, String> filters) throws IOException {
        HttpUrl.Builder  urlBuilder = newUrlBuilder("/");

        // A limit of 0 or below lets the server choose the page size. Offset 0 is sent but -1 is
        // not. Filters are appended after paging.
        if (limit > 0) {
            urlBuilder.addQueryParameter("limit", String.valueOf(limit));
        }
        if (offset >= 0) {
            urlBuilder.addQueryParameter("offset", String.valueOf(offset));
        }
        if (filters != null && filters.size() > 0) {
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                urlBuilder.addQueryParameter(filter.getKey(), filter.getValue());
            }
        }

        String url = urlBuilder.build().toString();
        Request.Builder requestBuilder = defaultRequestBuilder().url(url);
        Request request = addChannelHeader(requestBuilder, channel).build();
        // try-with-resources closes the response on every path, including the throw. Gson consumes
        // charStream inside the block, before the close happens.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            return gson.fromJson(response.body().charStream(), containerType);
        }
    }

    public ResultsContainer<T> searchPage(String searchQuery, int limit, int offset, String channel) throws IOException {
        // Unlike fetchPageFiltered, limit and offset are always sent, so limit 0 goes out as
        // limit=0 and offset -1 as offset=-1.
        String url = newUrlBuilder("/")
                .addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("offset", String.valueOf(offset))
                .addQueryParameter("q", searchQuery)
                .build().toString();

        Request.Builder requestBuilder = defaultRequestBuilder().url(url);
        Request request = addChannelHeader(requestBuilder, channel).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            return gson.fromJson(response.body().charStream(), containerType);
        }
    }

    public T fetchById(long id) throws IOException {
        return fetchByIdForChannel(id, "mobile");
    }

    public T fetchByIdForChannel(long id, String channel) throws IOException {
        // Looks up <base>/<id>, so id 42 gives .../42.
        String url = newUrlBuilder("/")
                .addPathSegment(String.valueOf(id))
                .build().toString();

        Request.Builder requestBuilder = defaultRequestBuilder().url(url);
        Request request = addChannelHeader(requestBuilder, channel).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            // The reply is read as a single item with itemType, not as a ResultsContainer page.
            return gson.fromJson(response.body().charStream(), itemType);
        }
    }

}
