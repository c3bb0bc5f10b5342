/*
 * Sends a shopping-list item for the list listId in one of two request modes, chosen by mode. Both
 * paths first reload the manager's lists, report a load failure to e, and then hand the request's
 * success to a ShoppingListUpdater and its failure to an ErrorForwarder.
 */
package app.shopping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ShoppingListItemRequest;
import com.velvalix.app.model.ShoppingListItemData;

public final class ShoppingListItemUploader implements xe.d_2 {
    /**
     * 0 selects ShoppingListItemRequest mode 0 with updater mode 3. Any other value selects
     * request mode 1 with updater mode 5.
     */
    public final int mode;
    public final ShoppingListManager repository;
    public final int listId;
    public final ShoppingListItemData itemData;

    public ShoppingListItemUploader(
            ShoppingListManager repository,
            int listId,
            ShoppingListItemData itemData,
            int mode
    ) {
        this.mode = mode;
        this.repository = repository;
        this.listId = listId;
        this.itemData = itemData;
    }

    @Override
    public final void n(He.a_2 emitter) {
        switch (mode) {
            case 0: {
                ShoppingListManager listManager = repository;
                ShoppingListItemData listItemData = itemData;
                try {
                    // A failed load stops the method before any request is built.
                    listManager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.e(e);
                    return;
                }
                APIClient apiClient = (APIClient) listManager.getApiClient();
                xe.r_2 request = apiClient.createObservable(2, false, new ShoppingListItemRequest(apiClient, this.listId, listItemData, 0));
                ShoppingListUpdater onSuccess = new ShoppingListUpdater(listManager, emitter, 3);
                ActionAdapter successAdapter = new ActionAdapter(27, onSuccess);
                // ErrorForwarder mode 20 reaches e, like the mode 22 used in the other branch.
                ErrorForwarder onError = new ErrorForwarder(emitter, 20);
                request.d(successAdapter, new ActionAdapter(28, onError));
                return;
            }
            // Same steps as mode 0. Only the request mode, the updater mode and the adapter and
            // error numbers differ.
            default: {
                ShoppingListManager listManager = repository;
                ShoppingListItemData listItemData = itemData;
                try {
                    listManager.loadShoppingLists();
                } catch (Exception e) {
                    emitter.e(e);
                    return;
                }
                APIClient apiClient = (APIClient) listManager.getApiClient();
                xe.r_2 request = apiClient.createObservable(2, false, new ShoppingListItemRequest(apiClient, this.listId, listItemData, 1));
                ShoppingListUpdater onSuccess = new ShoppingListUpdater(listManager, emitter, 5);
                ActionAdapter successAdapter = new ActionAdapter(18, onSuccess);
                ErrorForwarder onError = new ErrorForwarder(emitter, 22);
                request.d(successAdapter, new ActionAdapter(19, onError));
                return;
            }
        }
    }
}
