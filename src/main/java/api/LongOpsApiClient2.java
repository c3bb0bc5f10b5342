package api;

import api.client.JsonResourceClient;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

public final class LongOpsApiClient2 extends JsonResourceClient {

    public final OkHttpClient longOpsClient;

    public LongOpsApiClient2(
            String baseURL,
            String apiKey,
            OkHttpClient okHttpClient,
            OkHttpClient mOkHttpClientLongOps,
            Gson gson) {
        // The single-item type and the list type go to the superclass in this order: Cashback,
        // then ResultsContainer<Cashback>.
        super(
                new CashbackTypeToken().getType(),
                new CashbackResultsTypeToken().getType(),
                baseURL,
                apiKey,
                okHttpClient,
                gson);
        zf.l_2.g(baseURL, "baseURL");
        zf.l_2.g(apiKey, "apiKey");
        zf.l_2.g(okHttpClient, "okHttpClient");
        zf.l_2.g(mOkHttpClientLongOps, "mOkHttpClientLongOps");
        zf.l_2.g(gson, "gson");

        // Kept apart from okHttpClient, which goes only to the superclass.
        longOpsClient = mOkHttpClientLongOps;
    }
}
