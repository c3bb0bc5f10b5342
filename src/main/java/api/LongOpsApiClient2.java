package api;

import api.client.JsonResourceClient;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class LongOpsApiClient2 extends JsonResourceClient {

    public final gg.x_2 longOpsClient;

    public LongOpsApiClient2(
            String baseURL,
            String apiKey,
            gg.x_2 okHttpClient,
            gg.x_2 mOkHttpClientLongOps,
            Gson gson) {
        // These checks run before super() and touch only parameters, never this.
        zf.l_2.g(baseURL, "baseURL");
        zf.l_2.g(apiKey, "apiKey");
        zf.l_2.g(okHttpClient, "okHttpClient");
        zf.l_2.g(mOkHttpClientLongOps, "mOkHttpClientLongOps");
        zf.l_2.g(gson, "gson");
        // The single-item type and the list type go to the superclass in this order: Cashback,
        // then ResultsContainer<Cashback>.
        Type cashbackType = new CashbackTypeToken().getType();
        zf.l_2.f(cashbackType, "getType(...)");
        Type cashbackResultsType = new CashbackResultsTypeToken().getType();
        zf.l_2.f(cashbackResultsType, "getType(...)");
        super(
                cashbackType,
                cashbackResultsType,
                baseURL,
                apiKey,
                okHttpClient,
                gson);

        // Kept apart from okHttpClient, which goes only to the superclass.
        longOpsClient = mOkHttpClientLongOps;
    }
}
