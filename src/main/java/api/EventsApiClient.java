package api;

import api.client.BaseApiClient;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * The internal tracking events endpoint; each event is posted under its type.
 */
public final class EventsApiClient extends BaseApiClient {
    public EventsApiClient(String baseURL, String apiKey, OkHttpClient okHttpClient, Gson gson) {
        super(baseURL, apiKey, okHttpClient, gson);
    }
}
