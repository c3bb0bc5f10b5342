/*
 * Captures the list details, leaflet, page index and source at construction, so run, called once
 * the removal is done, needs no further lookups.
 */
package app.shopping;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.ShoppingListDetails;

/**
 * Runs after a leaflet page was removed from a list: tracks the removal under the list's name and
 * completes the emitter.
 */
public final class LeafletRemovalTask implements Ce.a_2 {
    public final ShoppingListManager shoppingListManager;
    public final ShoppingListDetails details;
    public final Leaflet leaflet;
    public final int pageIndex;
    public final String trackingSource;
    public final He.a_2 emitter;

    public LeafletRemovalTask(ShoppingListManager shoppingListManager, ShoppingListDetails details, Leaflet leaflet, int pageIndex, String trackingSource, He.a_2 emitter) {
        this.shoppingListManager = shoppingListManager;
        this.details = details;
        this.leaflet = leaflet;
        this.pageIndex = pageIndex;
        this.trackingSource = trackingSource;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        // Tracking runs first, so an exception thrown here leaves the emitter uncompleted; the
        // list name comes from details and the item title from the leaflet.
        this.shoppingListManager.trackLeafletPageItem(this.details.getName(), "removed", this.leaflet, this.trackingSource, this.pageIndex, this.leaflet.getTitle());
        this.emitter.b();
    }
}
