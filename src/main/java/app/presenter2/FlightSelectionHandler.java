/*
 * Function1 callback for FlightSelectionPresenter whose $table value picks one of six bodies.
 * Table 0 takes a ResultsState and appends its retailer feeds to a copy of its items made by
 * mf.j.P. It orders the combined list with mf.j.J and an ItemComparator, keeps the stacked
 * leaflets of the target advertiser, shows them, and loads the favorite flag. Table 1 shows an
 * error state, table 2 calls loadFlights for a Configuration, table 3 applies the favorite flag,
 * and table 4 and every higher value report errors with codes 100 and 101.
 */
package app.presenter2;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemComparator;
import app.consent.ConsentCallbacks;
import app.holder.FlightSelectionBinding;
import app.leaflet.LeafletListAdapter2;
import app.shopping.ActionDispatcher;
import app.ui.IntentHolder;
import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.ui.FlightSelectionActivity;
import presentation.StatefulActivity;
import ui.ThumbnailImpressionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FlightSelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which of the callback bodies below runs
    public final int $table;
    /**
     * Supplies targetAdvertiser, apiClient and view, and receives stackedLeaflets and
     * advertiserName.
     */
    public final FlightSelectionPresenter $tmp0;

    public FlightSelectionHandler(FlightSelectionPresenter flightSelectionPresenter, int i) {
        super(1);
        this.$table = i;
        this.$tmp0 = flightSelectionPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$table) {
            case 0: {
                ResultsState resultsState = (ResultsState) obj;
                List leaflets = resultsState.items;
                String advertiserName = null;
                List list;
                // A null items list leaves list null, and every later step then treats the state
                // as empty: feeds are not collected, and both the ordered and the filtered lists
                // stay null.
                if (leaflets != null) {
                    list = mf.j.P((Collection) leaflets);
                } else {
                    list = null;
                }
                ResultsContainer results = resultsState.results;
                // getResults() is read once for the test and again for the loop; the loop runs
                // only when it is non-null.
                if ((results != null ? results.getResults() : null) != null) {
                    ResultsContainer results2 = resultsState.results;
                    List results3 = results2 != null ? results2.getResults() : null;
                    for (RetailerFeed retailerFeed : (List<RetailerFeed>) results3) {
                        // When items was null the feeds are skipped, so a state that has results
                        // but no items yields no leaflets.
                        if (list != null) {
                            list.add(retailerFeed);
                        }
                    }
                }
                List sorted;
                if (list != null) {
                    sorted = mf.j.J(list, new ItemComparator(9));
                } else {
                    sorted = null;
                }
                // The ordered list replaces the state's original items.
                resultsState.items = sorted;
                FlightSelectionPresenter flightSelectionPresenter = this.$tmp0;
                ArrayList arrayList;
                if (sorted != null) {
                    arrayList = new ArrayList<>();
                    for (Object item : sorted) {
                        LeafletRepresentation representation = (LeafletRepresentation) item;
                        // An item is kept only when its stacking behavior is "stacked" and its
                        // advertiser key equals targetAdvertiser. For example, if an advertiser
                        // has composite id A and id B, a RetailerFeed for it matches target A,
                        // while a plain leaflet for it matches target B.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(representation.getLeafletFlightStackingBehavior(), "stacked")) {
                            String targetAdvertiser = flightSelectionPresenter.targetAdvertiser;
                            boolean isRetailerFeed = representation instanceof RetailerFeed;
                            Advertiser advertiser = representation.getAdvertiser();
                            String advertiserId;
                            if (isRetailerFeed) {
                                advertiserId = advertiser != null ? advertiser.getAdvertiserCompositeId() : null;
                            } else {
                                advertiserId = advertiser != null ? advertiser.getId() : null;
                            }
                            // areEqual returns true for two nulls, so a null targetAdvertiser
                            // keeps stacked items whose advertiser or key is null.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(targetAdvertiser, advertiserId)) {
                                arrayList.add(item);
                            }
                        }
                    }
                } else {
                    arrayList = null;
                }
                // Stored before any view work, so the presenter holds the filtered list even when
                // no view is attached.
                flightSelectionPresenter.stackedLeaflets = arrayList;
                IntentHolder intentHolder = (IntentHolder) flightSelectionPresenter.view;
                if (intentHolder != null) {
                    ya.x_2 picasso = ((APIClient) flightSelectionPresenter.apiClient).picasso;
                    FlightSelectionActivity flightSelectionActivity = (FlightSelectionActivity) intentHolder;
                    // With a null or empty filtered list, the toolbar and adapter are left
                    // untouched, yet the screen still switches to content below.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        Toolbar toolbar = (Toolbar) flightSelectionActivity.findViewById(R.id.toolbar);
                        Advertiser advertiser = ((LeafletRepresentation) arrayList.get(0)).getAdvertiser();
                        String name;
                        // The title falls back to an empty string when the first kept item has no
                        // advertiser or no name.
                        if (advertiser == null || (name = advertiser.getName()) == null) {
                            name = "";
                        }
                        toolbar.setTitle(name);
                        // The adapter is given the same filtered list stored in stackedLeaflets,
                        // passed through asMutableList.
                        LeafletListAdapter2 leafletListAdapter2 = new LeafletListAdapter2(flightSelectionActivity, picasso, kotlin.jvm.internal.TypeIntrinsics.asMutableList(arrayList));
                        leafletListAdapter2.compact = flightSelectionActivity.getResources().getBoolean(R.bool.isTabletWidth);
                        leafletListAdapter2.listener = new app.shopping.ActionDispatcher(19, flightSelectionActivity);
                        FlightSelectionBinding flightSelectionBinding = flightSelectionActivity.vb;
                        ((RecyclerView) flightSelectionBinding.recyclerView).setAdapter(leafletListAdapter2);
                        ThumbnailImpressionHelper thumbnailImpressionHelper = (ThumbnailImpressionHelper) flightSelectionActivity.ActivityInflateBinding2$delegate.getValue();
                        FlightSelectionBinding flightSelectionBinding2 = flightSelectionActivity.vb;
                        ThumbnailImpressionHelper.attach(thumbnailImpressionHelper, (RecyclerView) flightSelectionBinding2.recyclerView, flightSelectionActivity, false, new ConsentCallbacks(arrayList, 6, flightSelectionActivity), 12);
                    }
                    // hasData and the content state are set whether or not any leaflet matched.
                    flightSelectionActivity.hasData = true;
                    flightSelectionActivity.setStateContent();
                }
                // Stays null when nothing matched or the first item lacks an advertiser; the error
                // branches then show an empty title.
                List stackedLeaflets = flightSelectionPresenter.stackedLeaflets;
                if (stackedLeaflets != null && !stackedLeaflets.isEmpty()) {
                    LeafletRepresentation leafletRepresentation = (LeafletRepresentation) stackedLeaflets.get(0);
                    if (leafletRepresentation != null) {
                        Advertiser advertiser2 = leafletRepresentation.getAdvertiser();
                        if (advertiser2 != null) {
                            advertiserName = advertiser2.getName();
                        }
                    }
                }
                flightSelectionPresenter.advertiserName = advertiserName;
                // Called last, after the view is updated; it returns at once when targetAdvertiser
                // is null.
                flightSelectionPresenter.loadFavoriteAdvertiser(flightSelectionPresenter.targetAdvertiser);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                IntentHolder intentHolder = (IntentHolder) this.$tmp0.view;
                if (intentHolder != null) {
                    ((StatefulActivity) intentHolder).setStateError(th);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Configuration configuration = (Configuration) obj;
                Integer topStackedLeafletsOnHomeScreen = configuration != null ? configuration.getTopStackedLeafletsOnHomeScreen() : null;
                FlightSelectionPresenter flightSelectionPresenter = this.$tmp0;
                // Every delivery, a null Configuration included, ends in loadFlights.
                if (topStackedLeafletsOnHomeScreen != null) {
                    configuration.getTopStackedLeafletsOnHomeScreen().intValue();
                }
                flightSelectionPresenter.loadFlights();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                IntentHolder intentHolder = (IntentHolder) this.$tmp0.view;
                if (intentHolder != null) {
                    FlightSelectionActivity flightSelectionActivity = (FlightSelectionActivity) intentHolder;
                    // A null Boolean counts as not favorite; invalidateOptionsMenu makes the menu
                    // be rebuilt with the new flag.
                    flightSelectionActivity.favorite = bool != null ? bool.booleanValue() : false;
                    flightSelectionActivity.invalidateOptionsMenu();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Throwable th = (Throwable) obj;
                FlightSelectionPresenter flightSelectionPresenter = this.$tmp0;
                IntentHolder intentHolder = (IntentHolder) flightSelectionPresenter.view;
                if (intentHolder != null) {
                    String str = flightSelectionPresenter.advertiserName;
                    // A null advertiserName becomes an empty title for reportError with code 100.
                    String title = str == null ? "" : str;
                    ((FlightSelectionActivity) intentHolder).reportError(100, title, th);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Every $table value outside 0 to 4 lands here and reports with code 101, using the
            // same empty-title fallback.
            default: {
                Throwable th = (Throwable) obj;
                FlightSelectionPresenter flightSelectionPresenter = this.$tmp0;
                IntentHolder intentHolder = (IntentHolder) flightSelectionPresenter.view;
                if (intentHolder != null) {
                    String str = flightSelectionPresenter.advertiserName;
                    String title = str == null ? "" : str;
                    ((FlightSelectionActivity) intentHolder).reportError(101, title, th);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
