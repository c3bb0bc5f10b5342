/*
 * Sends several API paths in one GET to batch and returns one BatchResult for each member of the
 * reply. The paths are prefixed with /api/v1 and serialized as a JSON array. The array is
 * compressed through ZLibHelper, Base64-encoded without line breaks and URL-encoded into the
 * compressedBatchUrls parameter. The reply must be a JSON object whose keys name the requests;
 * each value is parsed with the response type given at construction and tagged with its key.
 */
package com.velvalix.app.api.services;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.velvalix.app.api.services.base.BaseService;
import com.velvalix.app.helper.ZLibHelper;
import com.velvalix.app.model.BatchResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Service to send requests in a batch
 */
public class BatchService<T> extends BaseService {
    /**
     * Full Gson type of one BatchResult value, supplied by the caller because T is erased at
     * runtime.
     */
    private Type responseType;

    public BatchService(Type responseType, String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(baseUrl, apiKey, httpClient, gson);
        this.responseType = responseType;
    }

    private String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Send a batch request
     */
    public List<BatchResult<T>> sendBatch(List<String> requests, String channel) throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("batch");


        JsonArray requestList = new JsonArray();
        for (String request : requests) {
            // Callers pass paths relative to the API root, so /offers/5 is sent as
            // /api/v1/offers/5.
            requestList.add(new JsonPrimitive("/api/v1" + request));
        }

        // The value is already percent-encoded here, so the encoded-parameter variant is used to
        // stop OkHttp from encoding it a second time.
        urlBuilder.addEncodedQueryParameter("compressedBatchUrls", URLEncoder.encode(encodeBase64(ZLibHelper.compress(gson.toJson(requestList))), "UTF-8"));

        String url = urlBuilder.build().toString();

        Request request = newRequestBuilder(channel)
                .url(url)
                .build();

        Response response = httpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        String payload = response.body().string();

        // The cast requires the reply to be a JSON object; an array or primitive reply throws
        // ClassCastException.
        JsonObject jsonResponses = (JsonObject) new JsonParser().parse(payload);
        List<BatchResult<T>> results = new ArrayList<>();
        // Results come in the order the reply lists its members, not the order of requests, so
        // callers match them to requests by key through setRequest.
        for (Map.Entry<String, JsonElement> element : jsonResponses.entrySet()) {
            BatchResult<T> singleResult = gson.fromJson(element.getValue(), responseType);
            singleResult.setRequest(element.getKey());
            results.add(singleResult);
        }

        return results;
    }
}
