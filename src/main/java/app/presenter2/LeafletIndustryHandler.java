/*
 * Handles the steps of loading a leaflet list grouped by industry for AllLeafletsPresenter, acting
 * as a one-argument Kotlin function chosen by caseIndex. Case 0 stores whether a teaser is shown
 * and, if one is, its page position from the API configuration, then starts the leaflet load. Case
 * 1 starts the same load without teaser settings. Case 2 adds retailer feeds to their industry
 * groups and builds the list adapter on LeafletListByIndustryActivity. Any other index puts the
 * view into its error state.
 */
package app.presenter2;

import androidx.recyclerview.widget.RecyclerView;

import network.ApiClient;
import app.holder.MultiTaskHelper;
import app.leaflet.LeafletListAdapter3;
import app.logging.LoggerHolder;
import app.shopping.RemoteConfigManager;
import app.ui.LeafletListByIndustryCallbacks;
import app.ui.MarkerContract;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.manip.FlightsForIndustry;
import com.velvalix.app.provider.FlightsProvider;
import com.velvalix.app.ui.LeafletListByIndustryActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;

import java.util.ArrayList;
import java.util.List;

public final class LeafletIndustryHandler extends Lambda implements Function1 {
    /**
     * 0 takes a Boolean, 1 ignores its argument, 2 takes an IndustryFeedsResult, and any other
     * value takes a Throwable.
     */
    public final int caseIndex;
    public final AllLeafletsPresenter owner;

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null flag throws here before hasTeaser changes.
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                AllLeafletsPresenter allLeafletsPresenter = this.owner;
                allLeafletsPresenter.hasTeaser = booleanValue;
                // pageIndex is set only when a teaser is shown; a false flag keeps its earlier
                // value.
                if (bool.booleanValue()) {
                    try {
                        RemoteConfigManager remoteConfigManager = allLeafletsPresenter.remoteConfigRepository;
                        if (remoteConfigManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfigRepository");
                            throw null;
                        }
                        ApiClient apiService = remoteConfigManager.apiClient;
                        if (apiService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("apiClient");
                            throw null;
                        }
                        APIClient aPIClient = (APIClient) apiService;
                        Configuration configuration;
                        // The client must be initialised with a configuration. Otherwise the
                        // thrown Exception is caught below, like the uninitialised-property errors
                        // above, and pageIndex keeps its earlier value.
                        if (!aPIClient.initialized || (configuration = aPIClient.configuration) == null) {
                            throw new Exception("API client is not initialized.");
                        }
                        // A position of 3 gives pageIndex 2; a missing position gives 0.
                        Integer industryPageTeaserPosition = configuration.getIndustryPageTeaserPosition();
                        // The configured position is 1-based.
                        allLeafletsPresenter.pageIndex = industryPageTeaserPosition != null ? industryPageTeaserPosition.intValue() - 1 : 0;
                    } catch (Exception unused) {
                        LoggerHolder.logVerbose(new Object[0]);
                    }
                }
                // The load starts whether or not the teaser position could be read.
                AllLeafletsPresenter.loadLeafletData(allLeafletsPresenter);
                return Unit.INSTANCE;
            case 1:
                // The argument is ignored; the load starts and the call is logged.
                AllLeafletsPresenter.loadLeafletData(this.owner);
                LoggerHolder.logVerbose(new Object[0]);
                return Unit.INSTANCE;
            case 2:
                IndustryFeedsResult industryFeedsResult = (IndustryFeedsResult) obj;
                // Without a results container or results list no feed is merged, but the adapter
                // is still built below.
                ResultsContainer resultsContainer = industryFeedsResult.resultsContainer;
                if (resultsContainer != null) {
                    List results = resultsContainer.getResults();
                    if (results != null) {
                        for (RetailerFeed retailerFeed : (List<RetailerFeed>) results) {
                            List list = industryFeedsResult.industryFlights;
                            if (list != null) {
                                // Each feed goes to the first industry group with the same industry id.
                                FlightsForIndustry matchingGroup = null;
                                for (FlightsForIndustry flightsForIndustry : (List<FlightsForIndustry>) list) {
                                    Industry groupIndustry = flightsForIndustry.getIndustry();
                                    Industry feedIndustry = retailerFeed.getIndustry();
                                    // Ids are compared boxed, so a feed without an industry
                                    // matches the first group that also has none. A feed with no
                                    // matching group is dropped.
                                    if (Intrinsics.areEqual(groupIndustry != null ? Integer.valueOf(groupIndustry.getId()) : null, feedIndustry != null ? Integer.valueOf(feedIndustry.getId()) : null)) {
                                        matchingGroup = flightsForIndustry;
                                        break;
                                    }
                                }
                                if (matchingGroup != null) {
                                    FlightsProvider flightsProvider = matchingGroup.getFlightsProvider();
                                    if (flightsProvider != null) {
                                        List<LeafletRepresentation> flightList = flightsProvider.getFlightList();
                                        if (flightList != null) {
                                            // The feed is appended to the group's own flight list,
                                            // so the group later passed to the adapter already
                                            // contains it.
                                            flightList.add(retailerFeed);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                AllLeafletsPresenter allLeafletsPresenter2 = this.owner;
                MarkerContract markerContract = (MarkerContract) allLeafletsPresenter2.view;
                // Merging happens even without a view; only the adapter step needs one.
                if (markerContract != null) {
                    ya.x_2 picasso = ((APIClient) allLeafletsPresenter2.apiClient).assetsImageLoader;
                    List list2 = industryFeedsResult.featuredFlights;
                    List list3 = industryFeedsResult.industryFlights;
                    // industryFlights must be non-null here or checkNotNull throws; a null list
                    // has also skipped the merge above.
                    Intrinsics.checkNotNull(list3);
                    LeafletListByIndustryActivity leafletListByIndustryActivity = (LeafletListByIndustryActivity) markerContract;
                    Intrinsics.checkNotNullParameter(picasso, "picasso");
                    ArrayList arrayList = new ArrayList();
                    // A non-empty featured list becomes one leading item of type 1, and each
                    // industry group follows as an item of type 2. With two featured flights and
                    // groups A and B, the items are (1, featured), (2, A), (2, B).
                    if (!(list2 == null || list2.isEmpty())) {
                        arrayList.add(new Pair(1, list2));
                    }
                    for (FlightsForIndustry add : (List<FlightsForIndustry>) list3) {
                        arrayList.add(new Pair(2, add));
                    }
                    LeafletListAdapter3 leafletListAdapter3 = new LeafletListAdapter3(leafletListByIndustryActivity, leafletListByIndustryActivity.getGridColumns(), leafletListByIndustryActivity);
                    // The adapter's image loader comes from the presenter behind the activity's
                    // delegate, not from the picasso local checked above.
                    leafletListAdapter3.picasso = ((APIClient) ((AllLeafletsPresenter) leafletListByIndustryActivity.presenterDelegate.getPresenter()).apiClient).assetsImageLoader;
                    leafletListAdapter3.items = arrayList;
                    // The three handlers are separate LeafletListByIndustryCallbacks instances
                    // bound to the same activity.
                    leafletListAdapter3.primaryHandler = new LeafletListByIndustryCallbacks(leafletListByIndustryActivity);
                    leafletListAdapter3.tertiaryHandler = new LeafletListByIndustryCallbacks(leafletListByIndustryActivity);
                    leafletListAdapter3.secondaryHandler = new LeafletListByIndustryCallbacks(leafletListByIndustryActivity);
                    leafletListByIndustryActivity.adapter = leafletListAdapter3;
                    MultiTaskHelper multiTaskHelper = leafletListByIndustryActivity.binding;
                    if (multiTaskHelper != null) {
                        ((RecyclerView) multiTaskHelper.extra).setAdapter(leafletListAdapter3);
                        // hasData is set only after the adapter is attached. An uninitialised
                        // vb throws before either happens.
                        leafletListByIndustryActivity.hasData = true;
                        leafletListByIndustryActivity.setStateContent();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any index above 2 lands here. The error is always logged, and is shown when a
                // view is attached.
                Throwable th = (Throwable) obj;
                LoggerHolder.logVerbose(new Object[0]);
                MarkerContract markerContract2 = (MarkerContract) this.owner.view;
                if (markerContract2 != null) {
                    ((StatefulActivity) markerContract2).setStateError(th);
                }
                return Unit.INSTANCE;
        }
    }

    public LeafletIndustryHandler(AllLeafletsPresenter allLeafletsPresenter, int i) {
        super(1);
        this.caseIndex = i;
        this.owner = allLeafletsPresenter;
    }
}
