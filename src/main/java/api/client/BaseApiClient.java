package api.client;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One REST resource of the API: its base URL, API key, HTTP client and Gson. Builds the URLs under
 * the base URL and the request headers every call sends, and the IOExceptions a failed call
 * throws.
 */
public class BaseApiClient {
    public final String baseURL;
    public final String apiKey;
    public final OkHttpClient okHttpClient;
    public final Gson gson;

    public BaseApiClient(String baseURL, String apiKey, OkHttpClient okHttpClient, Gson gson) {
        this.baseURL = baseURL;
        this.apiKey = apiKey;
        this.okHttpClient = okHttpClient;
        this.gson = gson;
    }

    /**
     * A URL builder for the base URL with path appended; null, "" and "/" give the base URL
     * itself. A path may hold several segments, e.g. "users/profile".
     */
    public final HttpUrl.Builder buildUrl(String path) {
        HttpUrl.Builder builder = HttpUrl.get(this.baseURL).newBuilder();
        if (path == null || path.isEmpty() || path.equals("/")) {
            return builder;
        }
        return builder.addPathSegments(path);
    }

    /**
     * A request builder with the JSON, language and API key headers; the channel header X-AS is
     * the given channel, or "mobile" when none is given.
     */
    public final Request.Builder buildHeaders(String channel) {
        return new Request.Builder()
                .header("Accept", "application/json")
                .header("Accept-Language", "de")
                .header("X-ApiKey", this.apiKey)
                .header("X-AS", TextUtils.isEmpty(channel) ? "mobile" : channel);
    }

    /** Sets the channel header X-AS on the builder; an empty profile means "mobile". */
    public static Request.Builder applyProfile(Request.Builder builder, String profile) {
        return builder.header("X-AS", TextUtils.isEmpty(profile) ? "mobile" : profile);
    }

    /** A response whose status is not a success. */
    public static IOException unexpectedResponseException(Response response) {
        return new IOException("Unexpected code " + response);
    }

    /** A success whose body can't be read as what the call expects. */
    public static IOException invalidBodyException(Response response) {
        return new IOException("Invalid body " + response);
    }

    /** A success that came without a body. */
    public static IOException missingBodyException(Response response) {
        return new IOException("Missing body " + response);
    }

    /** A success whose body is empty. */
    public static IOException emptyBodyException(Response response) {
        return new IOException("Empty body " + response);
    }

    /** A response that carries an error. */
    public static IOException errorResponseException(Response response) {
        return new IOException("Error response " + response);
    }

    /** The exception for any failed response. */
    public static IOException toException(Response response) {
        return unexpectedResponseException(response);
    }
}
