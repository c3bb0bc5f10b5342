/*
 * Reads and replaces the current user's reminder list at the service root, exchanged as a JSON
 * array of ReminderListEntry. getReminderList parses the body with the ArrayList container type
 * registered in the constructor. saveReminderList serializes the whole local list and sends it in
 * one PUT. Both throw IOException on a non-2xx reply and close the response through
 * try-with-resources.
 */
package com.velvalix.app.api.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.api.services.base.ResourceService;
import com.velvalix.app.model.ReminderListEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ReminderListResourceService extends ResourceService<ReminderListEntry> {

    public ReminderListResourceService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        super(new TypeToken<ReminderListEntry>() {
        }.getType(), new TypeToken<ArrayList<ReminderListEntry>>() {
        }.getType(), baseUrl, apiKey, httpClient, gson);
    }

    /**
     * Get the list of reminder entries for the current user
     */
    public List<ReminderListEntry> getReminderList() throws IOException {
        HttpUrl.Builder urlBuilder = newUrlBuilder("/");

        String url = urlBuilder.build().toString();

        Request request = defaultRequestBuilder().url(url).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            // The unchecked cast holds because containerType is ArrayList<ReminderListEntry>, and
            // a reply of [] gives an empty list.
            return (List<ReminderListEntry>) gson.fromJson(response.body().charStream(), containerType);
        }
    }

    /**
     * Update server side list with local list
     */
    public void saveReminderList(List<ReminderListEntry> reminderList) throws IOException {
        // Gson writes each entry with its fields, and a null list becomes the text null.
        String jsonReminderList = gson.toJson(reminderList);
        Request request = defaultRequestBuilder()
                .url(newUrlBuilder("/").build().toString())
                .put(RequestBody.create(MediaType.parse("application/json"), jsonReminderList))
                .build();

        // Only the status is checked, and the body of the server's reply is not read.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
        }
    }
}
