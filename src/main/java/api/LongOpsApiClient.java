package api;

import api.client.BaseApiClient;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;

/**
 * Client that also holds a second HTTP client for long operations.
 */
public final class LongOpsApiClient extends BaseApiClient {
    /**
     * Kept apart from the base client, which receives only okHttpClient.
     */
    public final OkHttpClient longOpsClient;

    public LongOpsApiClient(String baseURL, String apiKey, OkHttpClient okHttpClient, OkHttpClient okHttpClientLongOps, Gson gson) {
        super(baseURL, apiKey, okHttpClient, gson);
        // The second client is stored here, alongside the one passed to super.
        this.longOpsClient = okHttpClientLongOps;
    }
}
