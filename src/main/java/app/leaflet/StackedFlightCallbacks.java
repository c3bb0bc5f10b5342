/*
 * Forwards events from stacked home-feed views to HomeFeedAdapter. For kind 0, onClick passes an
 * AdCollection to the ad-collection listener. For any other kind, onClick takes an Integer and
 * sets it as the adapter's page index, the path onPageSelected feeds. invoke ignores kind and its
 * second argument and passes a StackedFlight's advertiserId to the flight listener. Listeners are
 * looked up when each event fires, and a null listener drops the event.
 */
package app.leaflet;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.LeafletStackedSushiPartView;

import app.callback.ClickListener;
import app.callback.PairCallback;
import app.ui.HomeSectionListener;

public final class StackedFlightCallbacks implements ClickListener, PairCallback, fa.ClickListener {
    public final int kind;
    public final HomeFeedAdapter adapter;

    public StackedFlightCallbacks(HomeFeedAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(Object obj) {
        switch (this.kind) {
            case 0: {
                AdCollection adCollection = (AdCollection) obj;
                HomeFeedAdapter adapter = this.adapter;
                HomeSectionListener homeSectionListener = adapter.getOnAdCollectionClickListener();
                if (homeSectionListener != null) {
                    homeSectionListener.onClick(adCollection);
                    return;
                }
                return;
            }
            default: {
                Integer num = (Integer) obj;
                HomeFeedAdapter adapter2 = this.adapter;
                // No listener is involved on this path; the index goes straight to the adapter.
                adapter2.setPageIndex(num.intValue());
                return;
            }
        }
    }

    /** A page change or selection of a teaser pager: the position, as an index to onClick. */
    @Override
    public final void onPageSelected(int position) {
        onClick(Integer.valueOf(position));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        LeafletStackedSushiPartView.StackedFlight stackedFlight = (LeafletStackedSushiPartView.StackedFlight) obj;
        HomeFeedAdapter adapter = this.adapter;
        HomeSectionListener homeSectionListener = adapter.getOnFlightClickListener();
        if (homeSectionListener != null) {
            homeSectionListener.accept(stackedFlight.advertiserId);
        }
    }
}
