/*
 * Sets up a JsonResourceClient for Cashback resources by passing it the single-item and
 * ResultsContainer Types, and keeps a second OkHttpClient for long operations next to the regular
 * one.
 */
package api;

import api.client.JsonResourceClient;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class LongOpsApiClient2 extends JsonResourceClient {

    /**
     * Distinct from the okHttpClient passed to the superclass, which this class never receives.
     */
    public final OkHttpClient longOpsClient;

    public LongOpsApiClient2(
            String baseURL,
            String apiKey,
            OkHttpClient okHttpClient,
            OkHttpClient mOkHttpClientLongOps,
            Gson gson) {
        super(
                new CashbackTypeToken().getType(),
                new CashbackResultsTypeToken().getType(),
                baseURL,
                apiKey,
                okHttpClient,
                gson);
        // These checks run only after super() has returned, so the superclass sees its arguments
        // before a null is rejected here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseURL, "baseURL");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mOkHttpClientLongOps, "mOkHttpClientLongOps");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");

        longOpsClient = mOkHttpClientLongOps;
    }
}
