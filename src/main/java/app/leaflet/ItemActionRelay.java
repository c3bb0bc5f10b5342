/*
 * Selection action for one feed position. When it fires, it passes the adapter's g value for the
 * stored position to itemClickListener, and does nothing if that listener is null.
 */
package app.leaflet;

import app.listener.Action;
import app.ui.HomeItemClickHandler;

public final class ItemActionRelay implements Action, listeners.Action, app.ui.teaser.Action {
    public final int kind;
    public final HomeFeedAdapter2 adapter;
    /**
     * Fixed at construction, so the action always reports the index it was created with, even if
     * items move later.
     */
    public final int position;

    public ItemActionRelay(HomeFeedAdapter2 homeFeedAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = homeFeedAdapter;
        this.position = i;
    }

    @Override // app.listener.Action
    public final void onSelected() {
        // Both kind branches make the same call, so kind does not alter the outcome.
        switch (this.kind) {
            case 0:
                HomeFeedAdapter2 homeFeedAdapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter, "this$0");
                HomeItemClickHandler homeItemClickHandler = homeFeedAdapter.itemClickListener;
                if (homeItemClickHandler != null) {
                    homeItemClickHandler.onItemClick(homeFeedAdapter.g(this.position));
                    return;
                }
                return;
            default:
                HomeFeedAdapter2 homeFeedAdapter2 = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter2, "this$0");
                HomeItemClickHandler homeItemClickHandler2 = homeFeedAdapter2.itemClickListener;
                if (homeItemClickHandler2 != null) {
                    homeItemClickHandler2.onItemClick(homeFeedAdapter2.g(this.position));
                    return;
                }
                return;
        }
    }
}
