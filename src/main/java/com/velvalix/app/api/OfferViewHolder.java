package com.velvalix.app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads one asset as text (kind 9: an industry's vector image) through the client's assets HTTP
 * client. A failed response or an empty body throws, so the caller's error branch runs.
 */
public final class OfferViewHolder extends Lambda implements Function0 {
    public final String url;
    public final APIClient client;
    public final int kind;

    public OfferViewHolder(String url, APIClient client, int kind) {
        super(0);
        this.url = url;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Request request = new Request.Builder().url(this.url).get().build();
        try (Response response = this.client.assetsHttpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Unexpected code " + response);
            }
            return body.string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
