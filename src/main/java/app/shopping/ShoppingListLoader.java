/*
 * Runs one of two API calls for a target id and completes the emitter when the call succeeds. Both
 * variants first call removeAll on the leaflet flights API. They then start a single request whose
 * ApiCall code is 27 for variant 0 and 0 for any other variant. Success goes through a
 * CompletionRunner, and errors go through an ErrorForwarder inside a MultiCallback.
 */
package app.shopping;

import network.ApiClient;
import app.presenter3.MultiCallback;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListLoader implements xe.d_2 {
    // selects which API call and callbacks are used
    public final int variant;
    public final ApiClientHolder apiClientHolder;
    public final int targetId;

    /**
     * The arguments are the holder, then the target id, then the variant; swapping the two ints
     * runs the wrong call.
     */
    public ShoppingListLoader(ApiClientHolder apiClientHolder, int i, int i2) {
        this.variant = i2;
        this.apiClientHolder = apiClientHolder;
        this.targetId = i;
    }

    @Override
    public final void n(He.a_2 emitter) {
        switch (this.variant) {
            case 0: {
                ApiClient apiClient = this.apiClientHolder.mAPIClient;
                // The holder's client must be injected before n runs; otherwise this throws before
                // any request starts.
                if (apiClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAPIClient");
                    throw null;
                }
                APIClient aPIClient = (APIClient) apiClient;
                aPIClient.getLeafletFlightsApi().removeAll();
                // removeAll has already run at this point, so it takes effect even if the request
                // later fails.
                xe.a_2 request = aPIClient.newSingleRequest(2, false, new ApiCall(aPIClient, this.targetId, 27));
                CompletionRunner completionRunner = new CompletionRunner(emitter, 1);
                ErrorForwarder flyerViewHolder = new ErrorForwarder(emitter, 6);
                request.d(completionRunner, new MultiCallback(25, flyerViewHolder));
                return;
            }
            default: {
                ApiClient apiClient2 = this.apiClientHolder.mAPIClient;
                if (apiClient2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAPIClient");
                    throw null;
                }
                APIClient aPIClient2 = (APIClient) apiClient2;
                aPIClient2.getLeafletFlightsApi().removeAll();
                xe.a_2 request2 = aPIClient2.newSingleRequest(2, false, new ApiCall(aPIClient2, this.targetId, 0));
                CompletionRunner completionRunner2 = new CompletionRunner(emitter, 0);
                ErrorForwarder flyerViewHolder2 = new ErrorForwarder(emitter, 5);
                request2.d(completionRunner2, new MultiCallback(24, flyerViewHolder2));
                return;
            }
        }
    }
}
