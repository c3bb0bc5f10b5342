/*
 * Binds a BaseApiClient to a base URL, API key, OkHttp client and Gson, adding no requests of its
 * own.
 */
package api;

import api.client.BaseApiClient;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class SecondaryApiClient extends BaseApiClient {
    public SecondaryApiClient(String baseURL, String apiKey, OkHttpClient okHttpClient, Gson jsonMapper) {
        super(baseURL, apiKey, okHttpClient, jsonMapper);
    }
}
