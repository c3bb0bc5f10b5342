/*
 * Routes events from home-feed part views to the handler fields stored on a HomeFeedAdapter2,
 * choosing the target by the kind fixed at construction. onEvent and accept carry clicked items:
 * kind 0 sends an AdCollection labelled as the teaser area, 1 sends a FilterItem, 4 sends a
 * Cashback, and every other kind sends an AdCollection labelled as the theme world area. onValue
 * and onPageSelected carry values: kind 2 sends a teaser AdCollection, and every other kind stores
 * an Integer as the adapter's selectedIndex. When the chosen handler field is null, the event is
 * dropped.
 */
package app.leaflet;

import app.listener.ClickListener;
import app.listener.Consumer;
import app.ui.HomeItemClickHandler;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.FilterItem;

public final class HomeEventRelay implements ClickListener, Consumer, fa.Consumer, fa.ClickListener, listeners.Consumer,
        app.ui.teaser.Consumer<Cashback> {
    /**
     * Each branch casts the payload to the type its kind expects, so a payload of another type
     * throws ClassCastException.
     */
    public final int kind;
    public final HomeFeedAdapter2 adapter;

    public HomeEventRelay(HomeFeedAdapter2 homeFeedAdapter, int i) {
        this.kind = i;
        this.adapter = homeFeedAdapter;
    }

    @Override // app.listener.ClickListener
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                AdCollection adCollection = (AdCollection) obj;
                HomeFeedAdapter2 homeFeedAdapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter, "this$0");
                HomeItemClickHandler homeItemClickHandler = homeFeedAdapter.adCollectionClickListener;
                if (homeItemClickHandler != null) {
                    // The second argument labels where the click came from, which keeps this path
                    // apart from the theme world branch below.
                    homeItemClickHandler.onAdCollectionClick(adCollection, "Home page teaser area");
                    return;
                }
                return;
            case 1:
                FilterItem filterItem = (FilterItem) obj;
                HomeFeedAdapter2 homeFeedAdapter2 = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter2, "this$0");
                HomeItemClickHandler homeItemClickHandler2 = homeFeedAdapter2.filterClickListener;
                if (homeItemClickHandler2 != null) {
                    homeItemClickHandler2.onItemClick(filterItem);
                    return;
                }
                return;
            case 4:
                Cashback cashback = (Cashback) obj;
                HomeFeedAdapter2 homeFeedAdapter4 = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter4, "this$0");
                HomeItemClickHandler homeItemClickHandler4 = homeFeedAdapter4.cashbackClickListener;
                if (homeItemClickHandler4 != null) {
                    homeItemClickHandler4.onItemClick(cashback);
                    return;
                }
                return;
            // Kinds 2 and 3 also land here, because only 0, 1 and 4 have their own case in this
            // switch.
            default:
                AdCollection adCollection2 = (AdCollection) obj;
                HomeFeedAdapter2 homeFeedAdapter3 = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter3, "this$0");
                HomeItemClickHandler homeItemClickHandler3 = homeFeedAdapter3.adCollectionClickListener;
                if (homeItemClickHandler3 != null) {
                    homeItemClickHandler3.onAdCollectionClick(adCollection2, "Home page theme world area");
                    return;
                }
                return;
        }
    }

    /** The part views hand clicked items (teaser card, cashback, theme world) here: the click branches. */
    @Override
    public final void accept(Object obj) {
        onEvent(obj);
    }

    /** The teaser hands the selected page here: the index branch. */
    @Override // fa.ClickListener
    public final void onPageSelected(int position) {
        // The position is boxed to Integer, so with kind 2 the cast to AdCollection in onValue
        // throws.
        onValue(position);
    }

    @Override // app.listener.Consumer
    public final void onValue(Object obj) {
        switch (this.kind) {
            case 2:
                AdCollection adCollection = (AdCollection) obj;
                HomeFeedAdapter2 homeFeedAdapter2 = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter2, "this$0");
                HomeItemClickHandler homeItemClickHandler = homeFeedAdapter2.teaserClickListener;
                if (homeItemClickHandler != null) {
                    homeItemClickHandler.onTeaserAdCollectionClick(adCollection);
                    return;
                }
                return;
            // Every kind other than 2 treats the value as a page index; checkNotNull throws on a
            // null Integer before selectedIndex is written.
            default:
                Integer num = (Integer) obj;
                HomeFeedAdapter2 homeFeedAdapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFeedAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                homeFeedAdapter.selectedIndex = num;
                return;
        }
    }
}
