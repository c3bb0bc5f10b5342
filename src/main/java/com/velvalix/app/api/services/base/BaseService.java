/*
 * Holds the connection settings shared by every service, plus helpers that turn them into OkHttp
 * URL and request builders. Subclasses start URLs with newUrlBuilder and requests with
 * defaultRequestBuilder or newRequestBuilder, and adjust the X-AS channel with addChannelHeader.
 * The fields are set once in the constructor and read by subclasses directly.
 */
package com.velvalix.app.api.services.base;

import android.text.TextUtils;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BaseService {
    protected String baseUrl;
    protected String apiKey;
    protected OkHttpClient httpClient;
    protected Gson gson;

    public BaseService(String baseUrl, String apiKey, OkHttpClient httpClient, Gson gson) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.httpClient = httpClient;
        this.gson = gson;
    }

    // adds the channel header unless it is the mobile default
    protected Request.Builder addChannelHeader(Request.Builder builder, String channelHeaderValue) {
        // A null channel, like "mobile" in any letter case, leaves the builder untouched. Any
        // other value is added under X-AS.
        if (channelHeaderValue == null) {
            return builder;
        }

        if (channelHeaderValue.equalsIgnoreCase("mobile")) {
            return builder; // mobile default is already set
        }

        else {
            return builder.addHeader("X-AS", channelHeaderValue);
        }
    }

    // new request with channel filter
    protected Request.Builder newRequestBuilder(String channelHeaderValue) {
        // Unlike addChannelHeader, this method sets X-AS itself: null or empty becomes "mobile",
        // and any other value is used as given.
        Request.Builder builder = new Request.Builder()
                .header("Accept", "application/json")
                .header("Accept-Language", "de")
                .header("X-ApiKey", apiKey);

        if(TextUtils.isEmpty(channelHeaderValue)) {
            builder.header("X-AS", "mobile");
        }
        else {
            builder.header("X-AS", channelHeaderValue);
        }
        return builder;
    }

    // new url for the rest api
    protected HttpUrl.Builder newUrlBuilder(String path)
    {
        // Null, empty or "/" give the bare base URL. Any other path is split on slashes, so
        // "users/payout/check" adds three segments after the base path. HttpUrl.get throws
        // IllegalArgumentException when baseUrl is not a valid http or https URL.
        if (path == null || path.equalsIgnoreCase("/") || path.isEmpty()) {
            return HttpUrl.get(baseUrl).newBuilder();
        }
        else {
            return HttpUrl.get(baseUrl ).newBuilder().addPathSegments(path);
        }
    }

    // new request with no channel filter
    protected Request.Builder defaultRequestBuilder() {
        // header() replaces rather than appends, so at this point each of the four headers has
        // exactly one value.
        return new Request.Builder()
                .header("Accept", "application/json")
                .header("Accept-Language", "de")
                .header("X-ApiKey", apiKey)
                .header("X-AS", "mobile");
    }
}
