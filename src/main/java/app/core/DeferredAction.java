package app.core;

import app.shopping.ActionAdapter;
import app.shopping.ErrorForwarder;
import app.shopping.ShoppingCallback;
import app.shopping.ShoppingListManager;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ShoppingListDetails;

import java.util.ArrayList;

/**
 * Removes one entry from the shopping list that holds it: kind 6 an offer, kind 7 a leaflet
 * campaign (ad collection). The lists are loaded first; if that throws, the error goes to the
 * emitter. An entry that no list holds completes at once. After the removal the entry is tracked as
 * "removed" under the list's name, with referrerId as the source, and the emitter completes.
 */
public final class DeferredAction implements xe.d_2 {
    public final ShoppingListManager manager;
    public final Object item;
    public final String referrerId;
    public final int kind;

    public DeferredAction(ShoppingListManager manager, Object item, String referrerId, int kind) {
        this.manager = manager;
        this.item = item;
        this.referrerId = referrerId;
        this.kind = kind;
    }

    @Override
    public final void n(He.a_2 emitter) {
        ShoppingListManager manager = this.manager;
        int id = this.kind == 6 ? ((Offer) this.item).getId() : ((AdCollection) this.item).getId();
        try {
            manager.loadShoppingLists();
        } catch (Exception e) {
            emitter.e(e);
            return;
        }
        ShoppingListDetails details = manager.findListContainingItem(id);
        if (details == null) {
            emitter.b();
            return;
        }
        ArrayList itemIds = new ArrayList();
        itemIds.add(manager.findItemId(details.getId(), id));
        xe.a_2 removal = new He.b_2(0, new ShoppingCallback(manager, details.getId(), itemIds, 4));
        removal.d(() -> {
            if (this.kind == 6) {
                manager.trackOfferItem(details.getName(), "removed", (Offer) this.item, this.referrerId);
            } else {
                manager.trackLeafletCampaignItem(details.getName(), "removed", (AdCollection) this.item, null, this.referrerId);
            }
            emitter.b();
        }, new ActionAdapter(29, new ErrorForwarder(emitter, 16)));
    }
}
