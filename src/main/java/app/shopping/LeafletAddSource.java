package app.shopping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.LeafletCommentRequest;
import com.velvalix.app.model.Leaflet;

/**
 * Adds one leaflet page, with its title and comment, to a shopping list. The lists are loaded
 * first; if that throws, the error goes to the emitter and no request is sent. On success
 * ShoppingListAddAction updates the cached list, tracks the add and completes the emitter.
 */
public final class LeafletAddSource implements xe.d_2 {
    public final ShoppingListManager manager;
    public final Leaflet leaflet;
    public final Integer page;
    public final int shoppingListId;
    public final String title;
    public final String comment;
    public final String referrerId;

    public LeafletAddSource(ShoppingListManager manager, Leaflet leaflet, Integer page, int shoppingListId, String title, String comment, String referrerId) {
        this.manager = manager;
        this.leaflet = leaflet;
        this.page = page;
        this.shoppingListId = shoppingListId;
        this.title = title;
        this.comment = comment;
        this.referrerId = referrerId;
    }

    @Override
    public final void n(He.a_2 emitter) {
        ShoppingListManager manager = this.manager;
        try {
            manager.loadShoppingLists();
        } catch (Exception ex) {
            emitter.e(ex);
            return;
        }
        APIClient apiClient = (APIClient) manager.getApiClient();
        // A null page throws NullPointerException when it is unboxed here.
        LeafletCommentRequest request = new LeafletCommentRequest(apiClient, this.shoppingListId, String.valueOf(this.leaflet.getId()), this.page, this.title, this.comment);
        ShoppingListAddAction onSuccess = new ShoppingListAddAction(manager, this.leaflet, this.referrerId, this.page, this.title, emitter);
        ErrorForwarder onError = new ErrorForwarder(emitter, 13);
        apiClient.createObservable(2, false, request).d(onSuccess::invoke, onError::invoke);
    }
}
