/*
 * Adapts callbacks from the stacked leaflet view to FavoritesAdapter's callback fields, chosen by
 * a task code. StackedSushiViewHolder registers code 0 for show-all, code 1 for flight stacks and
 * code 2 for single leaflets. Each branch reads its field at call time and does nothing when that
 * field is null.
 */
package app.leaflet;

import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.ui.LeafletStackedSushiPartView;

import app.listeners.Action;
import app.listeners.PairCallback;
import app.shopping.ActionDispatcher;
import app.ui.FavoritesAdvertiserActions;
import app.ui.FavoritesFragmentAction;

public final class LeafletCallbacks implements Action, PairCallback {
    public final int $task;
    public final FavoritesAdapter this$0;

    public LeafletCallbacks(FavoritesAdapter favoritesAdapter, int i) {
        this.$task = i;
        this.this$0 = favoritesAdapter;
    }

    @Override // app.listeners.PairCallback
    public void onLeafletAction(Object item, Object position) {
        switch (this.$task) {
            case 1:
                LeafletStackedSushiPartView.StackedFlight stackedFlight = (LeafletStackedSushiPartView.StackedFlight) item;
                FavoritesAdapter this$0 = this.this$0;
                ActionDispatcher actionDispatcher = this$0.filterState;
                if (actionDispatcher != null) {
                    // Only the stack's advertiser id is passed on, not the stack object itself.
                    actionDispatcher.invoke(stackedFlight.advertiserId, (Integer) position);
                    return;
                }
                return;
            case 2:
                LeafletRepresentation leafletRepresentation = (LeafletRepresentation) item;
                FavoritesAdapter this$02 = this.this$0;
                FavoritesAdvertiserActions favoritesAdvertiserActions = this$02.retailerFilter;
                if (favoritesAdvertiserActions != null) {
                    // A null leaflet throws NullPointerException here only when retailerFilter is
                    // set; when there is no callback, a null item is ignored.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(leafletRepresentation);
                    favoritesAdvertiserActions.invoke(leafletRepresentation);
                    return;
                }
                return;
            default:
                LeafletRepresentation leafletRepresentation2 = (LeafletRepresentation) item;
                FavoritesAdapter this$03 = this.this$0;
                // Code 0 and any code not listed forward only Flight or RetailerFeed items to
                // headerFilter; other representations are dropped without effect.
                if ((leafletRepresentation2 instanceof Flight) || (leafletRepresentation2 instanceof RetailerFeed)) {
                    FavoritesAdvertiserActions favoritesAdvertiserActions2 = this$03.headerFilter;
                    if (favoritesAdvertiserActions2 != null) {
                        favoritesAdvertiserActions2.invoke(leafletRepresentation2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // app.listeners.Action
    public void onShowAllClick() {
        FavoritesAdapter this$0 = this.this$0;
        FavoritesFragmentAction favoritesFragmentAction = this$0.advertiserFilter;
        if (favoritesFragmentAction != null) {
            favoritesFragmentAction.invoke();
        }
    }
}
