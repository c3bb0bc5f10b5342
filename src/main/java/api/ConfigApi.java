/*
 * Fetches configuration documents over HTTP with the inherited OkHttp client and parses them with
 * the inherited Gson. Each fetch builds its URL through buildUrl, adds headers through
 * buildHeaders(null), runs the call synchronously and closes the response with try-with-resources.
 * A successful body is streamed straight into Gson, while any other status becomes an IOException
 * that carries the response.
 */
package api;

import api.client.BaseApiClient;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.RemoteConfiguration;

import java.io.IOException;
import java.io.Reader;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ConfigApi extends BaseApiClient {
    /**
     * Blocks the calling thread until the response arrives; the URL comes from the "android" path
     * with no query parameters.
     */
    public Configuration fetchConfiguration() throws IOException {
        HttpUrl datedUrl = buildUrl("android").build();
        Request.Builder requestBuilder = buildHeaders(null);
        requestBuilder.url(datedUrl);
        Request request = requestBuilder.build();
        try (Response response = okHttpClient.newCall(request).execute()) {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            // A successful response with no body fails here with a NullPointerException instead of
            // reaching Gson.
            kotlin.jvm.internal.Intrinsics.checkNotNull(body);
            Reader bodyReader = body.charStream();
            Object callResult = ((Gson) gson).fromJson(bodyReader, Configuration.class);
            // Gson yields null for an empty body, and this check turns that into a
            // NullPointerException, so the method never returns null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(callResult, "fromJson(...)");
            return (Configuration) callResult;
        }
            // The try block still closes the response before this exception propagates to the
            // caller.
            throw new IOException(o0.g("Unexpected code ", response));
        }
    }

    /**
     * n becomes the bucketNumber parameter, e.g. n = 3 sends bucketNumber=3 on a URL built from an
     * empty path.
     */
    public RemoteConfiguration fetchRemoteConfiguration(int n) throws IOException {
        HttpUrl.Builder urlBuilder = buildUrl("");
        urlBuilder.addQueryParameter("bucketNumber", String.valueOf(n));
        // System.nanoTime() gives each call a different URL, so an HTTP cache cannot answer a
        // repeated request with an older copy.
        urlBuilder.addQueryParameter("cacheBuster", String.valueOf(System.nanoTime()));
        HttpUrl datedUrl = urlBuilder.build();
        Request.Builder requestBuilder = buildHeaders(null);
        requestBuilder.url(datedUrl);
        Request request = requestBuilder.build();
        try (Response response = okHttpClient.newCall(request).execute()) {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            kotlin.jvm.internal.Intrinsics.checkNotNull(body);
            Reader bodyReader = body.charStream();
            Object callResult = ((Gson) gson).fromJson(bodyReader, RemoteConfiguration.class);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(callResult, "fromJson(...)");
            return (RemoteConfiguration) callResult;
        }
            throw new IOException(o0.g("Unexpected code ", response));
        }
    }

    public ConfigApi(String baseURL, String apiKey, OkHttpClient okHttpClient, Gson gson) {
        super(baseURL, apiKey, okHttpClient, gson);
    }
}
