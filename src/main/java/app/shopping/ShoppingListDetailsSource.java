package app.shopping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;

/**
 * Kind 0 fetches the details of one shopping list and emits them; a failed request goes to the
 * emitter as an error.
 */
public final class ShoppingListDetailsSource implements xe.u_2 {
    public final int kind;
    public final ShoppingListManager manager;
    public final int shoppingListId;

    public ShoppingListDetailsSource(ShoppingListManager manager, int shoppingListId, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.shoppingListId = shoppingListId;
    }

    @Override
    public final void f(Le.a_2 emitter) {
        Object details;
        try {
            APIClient apiClient = (APIClient) this.manager.getApiClient();
            details = apiClient.createObservable(2, false, new ApiCall(apiClient, this.shoppingListId, 23)).a();
        } catch (Exception e) {
            emitter.b(e);
            return;
        }
        emitter.onSuccess(details);
    }
}
