/*
 * Turns a campaign subscription on or off with one blocking HTTP PUT, wrapped as a zero-argument
 * Kotlin function. The constructor stores the client, campaign id, desired state and a label.
 * invoke() uses the favourites API for label 0 and the search-subscriptions API for any other
 * label, sends the request and returns Unit on success. Failures, including checked I/O exceptions
 * from OkHttp, leave invoke() unchanged through rethrowUnchecked.
 */
package com.velvalix.app.api;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import api.client.BaseApiClient;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;


public final class SetEnabledRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which request invoke() performs
    public final int label;
    public final int campaignId;
    public final boolean enabled;
    public final APIClient api;

    /**
     * Arguments arrive in the order campaignId, label, client, enabled, which differs from the
     * field order. super(0) gives the Lambda the arity of Function0.
     */
    public SetEnabledRequest(int campaignId, int label, APIClient apiClient, boolean enabled) {
        super(0);
        this.label = label;
        this.api = apiClient;
        this.campaignId = campaignId;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.label) {
                case 0: {
                    BaseApiClient favouritesApi = APIClient.getFavouritesApi(this.api);
                    Request.Builder requestBuilder = favouritesApi.buildHeaders(null);
                    int campaignId = this.campaignId;
                    // The path is relative to the API's base URL and is formatted with Locale.US,
                    // so the id is written in ASCII digits. For example, campaignId 42 with
                    // enabled false gives "42/disable". Arrays.copyOf only copies the one-element
                    // argument array.
                    requestBuilder.url(favouritesApi.buildUrl(String.format(Locale.US, this.enabled ? "%d/enable" : "%d/disable", Arrays.copyOf(new Object[]{Integer.valueOf(campaignId)}, 1))).build());
                    // The request is a PUT with an empty JSON body, so the new state travels only
                    // in the path.
                    requestBuilder.put(RequestBody.create("", MediaType.parse("application/json")));
                    Response response = ((OkHttpClient) favouritesApi.okHttpClient).newCall(requestBuilder.build()).execute();
                    // Only a successful status closes the response here and yields Unit. Other
                    // statuses become an exception through errorResponseException, which receives
                    // the response.
                    if (response.isSuccessful()) {
                        response.close();
                        return kotlin.Unit.INSTANCE;
                    }
                    throw BaseApiClient.errorResponseException(response);
                }
                default: {
                    // Every label other than 0 lands here and sends the same enable or disable PUT
                    // to the search-subscriptions API instead.
                    BaseApiClient searchSubscriptionsApi = APIClient.getSearchSubscriptionsApi(this.api);
                    Request.Builder requestBuilder = searchSubscriptionsApi.buildHeaders(null);
                    int campaignId = this.campaignId;
                    requestBuilder.url(searchSubscriptionsApi.buildUrl(String.format(Locale.US, this.enabled ? "%d/enable" : "%d/disable", Arrays.copyOf(new Object[]{Integer.valueOf(campaignId)}, 1))).build());
                    requestBuilder.put(RequestBody.create("", MediaType.parse("application/json")));
                    Response response = ((OkHttpClient) searchSubscriptionsApi.okHttpClient).newCall(requestBuilder.build()).execute();
                    if (response.isSuccessful()) {
                        response.close();
                        return kotlin.Unit.INSTANCE;
                    }
                    throw BaseApiClient.errorResponseException(response);
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves invoke() as it is, because
            // Function0.invoke() declares no checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at run time and the original throwable
        // propagates. The RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
