package api;

import body.RequestBody;
import api.client.BaseApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import exception.SerializationException;
import http.OkHttpClient;
import http.Regexes;
import http.Response;
import request.EventSink;
import support.MediaTypeParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class DeviceApiClient extends BaseApiClient {
    public boolean enabled;

    /**
     * Posts the map as one flat JSON object of string properties to "devices".
     */
    public final void sendDevices(HashMap<String, String> deviceMap) throws SerializationException {
        JsonObject jsonObject = new JsonObject();
        // Keys are unique (HashMap), but their order, and thus property order, is unspecified.
        for (Map.Entry<String, String> entry : deviceMap.entrySet()) {
            // An empty map sends "{}".
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        String json = ((Gson) this.gson).toJson(jsonObject);
        EventSink eventSink = buildHeaders(null);
        eventSink.url(buildUrl("devices").build().url);
        Pattern mediaTypePattern = Regexes.MEDIA_TYPE_PATTERN;
        eventSink.method("POST", RequestBody.create(json, MediaTypeParser.parse("application/json")));
        Response response = ((OkHttpClient) this.okHttpClient).newCall(eventSink.build()).execute();
        // Any unsuccessful status becomes the exception built from the response.
        if (!response.isSuccessful()) {
            throw unexpectedResponseException(response);
        }
    }

    public DeviceApiClient(String baseURL, String apiKey, OkHttpClient okHttpClient, Gson gson) {
        super(baseURL, apiKey, okHttpClient, gson);
    }
}
