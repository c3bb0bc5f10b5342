/*
 * Resource service for Cashback with two POST calls, a receipt upload and a tracking call.
 * uploadReceipt sends the JPEG bytes as a multipart form to {id}/receipts, with the claimed count
 * as a query parameter, and uses the separate upload client. sendTrackingEvent posts a small JSON
 * body to {id}/track through the regular client. Both throw IOException on a non-2xx reply and
 * otherwise return nothing.
 */
package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.services.base.ResourceService;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.InternalTrackingEvent;
import com.velvalix.app.model.InternalTrackingEventCashbackOpened;
import com.velvalix.app.model.ResultsContainer;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CashbackResourceService extends ResourceService<Cashback> {
    /**
     * Client used only by uploadReceipt; every other call in this service goes through the
     * inherited httpClient.
     */
    private final OkHttpClient uploadClient;

    public CashbackResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, OkHttpClient uploadClient, Gson gson) {
        super(new TypeToken<Cashback>() {
        }.getType(), new TypeToken<ResultsContainer<Cashback>>() {
        }.getType(), baseUrl, apiKey, httpClient, gson);
        this.uploadClient = uploadClient;
    }

    /**
     * Upload a receipt
     */
    public void uploadReceipt(int cashbackId, int claimedCount, byte[] receiptImage) throws IOException {
        // Create the multi-part data
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                        "file", "receipt1.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), receiptImage)
                )
                .build();


        // Create the http request
        HttpUrl.Builder urlBuilder = newUrlBuilder(String.format(LocalConfig.DEFAULT_LOCALE, "%d/receipts", cashbackId))
                .addQueryParameter("claimedCount", String.valueOf(claimedCount));

        // LocalConfig.DEFAULT_LOCALE fixes digit formatting in the path, e.g. cashback 12 with 2 items
        // gives 12/receipts?claimedCount=2.
        String url = urlBuilder.build().toString();

        // The multipart form above carries the image under the form field file with the fixed file
        // name receipt1.jpg, and it is posted through uploadClient rather than httpClient.
        Request request = defaultRequestBuilder()
                .url(url)
                .post(requestBody)
                .build();

        // The reply body is never read and only the status matters; the response is closed on
        // every path.
        try (Response response = uploadClient.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
        }
    }

    /**
     * Send tracking event data
     */
    public void sendTrackingEvent(InternalTrackingEvent event) throws IOException {
        // Only allow opened events
        if (!(event instanceof InternalTrackingEventCashbackOpened))
            return;

        // The instanceof check above guarantees this cast. Any other event type has already
        // returned, with no request sent and no error raised.
        InternalTrackingEventCashbackOpened e = (InternalTrackingEventCashbackOpened) event;

        JsonObject meta = new JsonObject();
        // The body is a JSON object that holds only the event's zip code.
        meta.addProperty("zipCode", e.getZipCode());


        // The path holds the cashback id formatted with the fixed locale, so id 7 gives 7/track.
        String url = newUrlBuilder(String.format(LocalConfig.DEFAULT_LOCALE, "%d/track", e.getCashbackId())).build().toString();

        Request request = defaultRequestBuilder()
                .url(url)
                .post(
                        RequestBody.create(MediaType.parse("application/json"), gson.toJson(meta))
                )
                .build();
        // Only the status is checked, and the response is closed afterwards.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
        }
    }
}
