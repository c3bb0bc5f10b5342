/*
 * Sends a flat map of string device properties to the "devices" endpoint as a JSON object in a
 * POST request. Any non-success HTTP status becomes an exception. The headers, URL, shared HTTP
 * client and Gson instance all come from the base class.
 */
package api;

import api.client.BaseApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class DeviceApiClient extends BaseApiClient {
    public boolean enabled;

    public final void sendDevices(HashMap<String, String> deviceMap) throws IOException {
        JsonObject jsonObject = new JsonObject();
        // Each entry becomes one string property, so an empty map sends an empty JSON object.
        for (Map.Entry<String, String> entry : deviceMap.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        String json = ((Gson) this.gson).toJson(jsonObject);
        Request.Builder eventSink = buildHeaders(null);
        eventSink.url(buildUrl("devices").build());
        eventSink.method("POST", RequestBody.create(json, MediaType.parse("application/json")));
        // Try-with-resources closes the response whether the status check passes or throws, which
        // releases the connection either way.
        try (Response response = this.okHttpClient.newCall(eventSink.build()).execute()) {
            if (!response.isSuccessful()) {
                throw unexpectedResponseException(response);
            }
        }
    }

    public DeviceApiClient(String baseURL, String apiKey, OkHttpClient okHttpClient, Gson gson) {
        super(baseURL, apiKey, okHttpClient, gson);
    }
}
