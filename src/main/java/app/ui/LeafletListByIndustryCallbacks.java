/*
 * Handles the interactions of the leaflets-by-industry screen and forwards each one to its
 * AllLeafletsPresenter, which is fetched from the activity's presenterHolder on every call. A
 * click on an ad collection is tracked and then navigated. A tapped leaflet opens a flight page or
 * a retailer feed, depending on its type. An ad collection coming into view is tracked as an
 * impression, and the generic action opens the full leaflet list. Navigation calls receive the
 * presenter's current view together with a fixed label for this screen.
 */
package app.ui;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.ui.LeafletListByIndustryActivity;
import app.listener.ActionListener;
import app.listener.ClickListener;
import app.listener.Consumer;
import app.listener.ItemShownListener;
import app.navigation.Navigator;
import app.presenter2.AllLeafletsPresenter;
import app.shopping.TrackingRepository;
import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LeafletListByIndustryCallbacks implements Consumer, ClickListener, ItemShownListener, ActionListener {
    public final LeafletListByIndustryActivity activity;

    public LeafletListByIndustryCallbacks(LeafletListByIndustryActivity leafletListByIndustryActivity) {
        this.activity = leafletListByIndustryActivity;
    }

    /**
     * obj is the clicked AdCollection, obj2 a label that may hold a format pattern, and integer a
     * count; the collection and the label must be non-null or checkNotNull throws.
     */
    @Override // app.listener.ClickListener
    public void onClick(Object obj, Object obj2, Integer integer) {
        AdCollection adCollection = (AdCollection) obj;
        String str = (String) obj2;
        int i10 = LeafletListByIndustryActivity.DEFAULT_VALUE;
        LeafletListByIndustryActivity leafletListByIndustryActivity = this.activity;
        Intrinsics.checkNotNullParameter(leafletListByIndustryActivity, "this$0");
        AllLeafletsPresenter allLeafletsPresenter = (AllLeafletsPresenter) leafletListByIndustryActivity.presenterHolder.getPresenter();
        Intrinsics.checkNotNull(adCollection);
        Intrinsics.checkNotNull(str);
        // Unboxing throws NullPointerException when integer is null, so callers must pass a count.
        int intValue = integer;
        allLeafletsPresenter.getClass();
        // A count of 0 leaves the label as given; any other count is substituted into it using
        // Locale.US, so the pattern "%d offers" with 12 becomes "12 offers" and the digits stay
        // ASCII whatever the device locale.
        if (intValue != 0) {
            str = String.format(Locale.US, str, Arrays.copyOf(new Object[]{integer}, 1));
        }
        TrackingRepository trackingRepository = allLeafletsPresenter.trackingRepository;
        // An unassigned trackingRepository throws UninitializedPropertyAccessException before any
        // navigation happens.
        if (trackingRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // The click is tracked before navigating, with the same formatted label that
        // handleAdCollectionClick receives.
        trackingRepository.trackAdCollectionClick(adCollection, str);
        Navigator navigationManager = allLeafletsPresenter.navigator;
        Intrinsics.checkNotNullExpressionValue(navigationManager, "mNavigationManager");
        navigationManager.handleAdCollectionClick(allLeafletsPresenter.view, adCollection, null, str);
    }

    @Override // app.listener.Consumer
    public void accept(Object obj) {
        LeafletRepresentation leafletRepresentation = (LeafletRepresentation) obj;
        int i10 = LeafletListByIndustryActivity.DEFAULT_VALUE;
        LeafletListByIndustryActivity leafletListByIndustryActivity = this.activity;
        Intrinsics.checkNotNullParameter(leafletListByIndustryActivity, "this$0");
        // Only Flight and RetailerFeed are acted on; any other LeafletRepresentation, or null,
        // fails both instanceof tests and is ignored.
        if (leafletRepresentation instanceof Flight) {
            AllLeafletsPresenter allLeafletsPresenter = (AllLeafletsPresenter) leafletListByIndustryActivity.presenterHolder.getPresenter();
            Flight flight = (Flight) leafletRepresentation;
            allLeafletsPresenter.getClass();
            Intrinsics.checkNotNullParameter(flight, "flight");
            Navigator navigationManager = allLeafletsPresenter.navigator;
            Object obj3 = allLeafletsPresenter.view;
            navigationManager.getClass();
            Navigator.openFlightPage(obj3, flight, "All leaflets by industry page");
        } else if (leafletRepresentation instanceof RetailerFeed) {
            AllLeafletsPresenter allLeafletsPresenter2 = (AllLeafletsPresenter) leafletListByIndustryActivity.presenterHolder.getPresenter();
            // A retailer feed is opened by its id alone, with null as the second argument.
            int id = leafletRepresentation.getId();
            Navigator navigationManager2 = allLeafletsPresenter2.navigator;
            Object obj4 = allLeafletsPresenter2.view;
            navigationManager2.getClass();
            Navigator.openRetailerFeed(id, null, obj4, "All leaflets by industry page");
        }
    }

    @Override // app.listener.ItemShownListener
    public void onItemShown(Object obj) {
        AdCollection adCollection = (AdCollection) obj;
        int i10 = LeafletListByIndustryActivity.DEFAULT_VALUE;
        LeafletListByIndustryActivity leafletListByIndustryActivity = this.activity;
        Intrinsics.checkNotNullParameter(leafletListByIndustryActivity, "this$0");
        // Collections whose id is -1 are never tracked; every other collection is handed to the
        // presenter.
        if (adCollection == null || adCollection.getId() != -1) {
            AllLeafletsPresenter allLeafletsPresenter = (AllLeafletsPresenter) leafletListByIndustryActivity.presenterHolder.getPresenter();
            Intrinsics.checkNotNull(adCollection);
            allLeafletsPresenter.getClass();
            // Impressions are recorded only while the presenter has a view attached, each under
            // the teaser-area label.
            if (allLeafletsPresenter.view != null) {
                TrackingRepository trackingRepository = allLeafletsPresenter.trackingRepository;
                if (trackingRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                trackingRepository.trackAdCollectionImpression(adCollection, "All leaflets by industry teaser area");
            }
        }
    }

    /**
     * Opens the all-leaflets page with this screen's label; it takes no arguments and reads
     * nothing but the presenter's navigator and view.
     */
    @Override // app.listener.ActionListener
    public void onAction() {
        LeafletListByIndustryActivity leafletListByIndustryActivity = this.activity;
        Intrinsics.checkNotNullParameter(leafletListByIndustryActivity, "this$0");
        AllLeafletsPresenter allLeafletsPresenter = (AllLeafletsPresenter) leafletListByIndustryActivity.presenterHolder.getPresenter();
        Navigator navigationManager = allLeafletsPresenter.navigator;
        Object obj = allLeafletsPresenter.view;
        navigationManager.getClass();
        Navigator.openAllLeaflets(obj, "All leaflets by industry page");
    }
}
