/*
 * A single Kotlin one-argument callback drives a store details map sheet, with its behaviour
 * chosen by the action code given at construction. For any code other than 0 and 1, it takes
 * location data, records it on the sheet and its pager adapter, builds five store requests and
 * subscribes to one combined request. That subscription uses two new instances bound to the same
 * presenter: action 0 for success and action 1 for failure. Action 0 receives the loaded
 * StoreDetailsState, sends a tracking event, fills the sheet header and loads the pager adapter.
 * Action 1 puts the sheet into its error state.
 */
package app.presenter2;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.ApiListCall;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.PublicHoliday;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.StoreLocation;
import com.velvalix.app.model.StoreLogoImageURL;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.AdvertiserStoreLogoPartView;

import app.leaflet.StoreDetailsPagerAdapter;
import app.presenter.AppUtilsKt;
import app.support.StatusSpannableBuilder;
import app.support.StoreStatusFactory;
import app.tasks2.TaskDispatcher;
import app.ui.ListenerDispatcher;
import app.ui.StoreMapSheetFragment;
import errors.IllegalStateFactory;
import scan.ScanController;
import ui.StoreType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.LocalDate;

/**
 * The Lambda superclass is built with arity 1, so an instance can be passed wherever a
 * one-argument Kotlin function is expected. All state is read from and written to the presenter
 * held in state.
 */
public final class StoreDetailCallback extends Lambda implements Function1 {
    public final int action;
    public final StoreDetailsPresenter state;

    public StoreDetailCallback(StoreDetailsPresenter storeDetailsPresenter, int i) {
        super(1);
        this.action = i;
        this.state = storeDetailsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        StoreDetailsPresenter storeDetailsPresenter = this.state;
        switch (this.action) {
            case 0: {
                StoreDetailsState storeDetailsState = (StoreDetailsState) obj;
                // With no attached view, this whole branch does nothing, including the tracking
                // event and the adapter updates.
                if (storeDetailsPresenter.view != null) {
                    AppTrackingEvent withParam = new AppTrackingEvent(1169)
                            .withParam("Store ID", Integer.valueOf(storeDetailsState.store.getId()))
                            .withParam("Name", storeDetailsState.store.getName());
                    // The location is read again before each field. A store without a location
                    // therefore tracks null address, latitude and longitude instead of throwing.
                    StoreLocation location = storeDetailsState.store.getLocation();
                    withParam = withParam.withParam("Address", location != null ? location.getAddress() : null);
                    location = storeDetailsState.store.getLocation();
                    withParam = withParam.withParam("Latitude", location != null ? location.getLatitude() : null);
                    location = storeDetailsState.store.getLocation();
                    withParam = withParam.withParam("Longitude", location != null ? location.getLongitude() : null);
                    location = storeDetailsState.store.getLocation();
                    List<String> zipCodes;
                    String zipCode;
                    // Only the first zip code is tracked. A missing or empty list tracks null.
                    if (location != null && (zipCodes = location.getZipCodes()) != null && !zipCodes.isEmpty()) {
                        zipCode = zipCodes.get(0);
                    } else {
                        zipCode = null;
                    }
                    AppTrackingEvent trackingEvent = withParam.withParam("ZipCode", zipCode)
                            .withParam("Page type", storeDetailsPresenter.targetStoreName)
                            .withSource(storeDetailsPresenter.commonSource);
                    // The optional advertorial parameters are added only when set. An empty type
                    // string is skipped, and the two ids are skipped when null.
                    String advertorialType = storeDetailsPresenter.advertorialType;
                    if (advertorialType != null && advertorialType.length() > 0) {
                        trackingEvent.withParam("Advertorial type", storeDetailsPresenter.advertorialType);
                    }
                    Integer num = storeDetailsPresenter.advertorialId;
                    if (num != null) {
                        trackingEvent.withParam("Advertorial ID", num);
                    }
                    num = storeDetailsPresenter.advertorialFlightId;
                    if (num != null) {
                        trackingEvent.withParam("Advertorial Flight ID", num);
                    }
                    storeDetailsPresenter.trackingRepository.dispatchTrackingEvent(trackingEvent);
                    // The offers provider for the store uses page size 32, which is the same count
                    // the offers request in the default branch is called with. It is seeded with
                    // the already loaded primary results and their skipped results.
                    OffersProvider offersProvider = new OffersProvider(8, false, new ArrayList<>(), null, null, null, null, null, false, null, 0)
                            .withStore(storeDetailsState.store).withPageSize(32);
                    ResultsContainer storeFlights = storeDetailsState.primaryResults;
                    List results = storeFlights.getResults();
                    OffersProvider seededProvider = offersProvider.withSeedData(results, storeDetailsState.primaryResults.getSkippedResults());

                    // The first pass over the view fills the sheet header from the store: logo,
                    // name, address, zip and city, distance and status. It then wires the pager
                    // and marks the sheet as loaded.
                    StoreMapSheetFragment storeMapSheetFragment = (StoreMapSheetFragment) storeDetailsPresenter.view;
                    if (storeMapSheetFragment != null) {
                        ya.x_2 picasso = ((APIClient) storeDetailsPresenter.apiClient).picasso;
                        Store store = storeDetailsState.store;
                        List openIntervalsForDates = storeDetailsState.openIntervals;
                        boolean hideAllStoresOption = storeDetailsPresenter.hideAllStoresOption;
                        boolean hideStoresNearby = storeDetailsPresenter.hideStoresNearby;
                        StoreLogoImageURL storeLogoImageURL = store.getStoreLogoImageURL();
                        // The "small" logo URL is loaded into the logo view at 70 by 70.
                        String logoUrl = storeLogoImageURL.getUrl("small");
                        ((AdvertiserStoreLogoPartView) storeMapSheetFragment.getBinding().storeLogo).loadLogo(picasso, logoUrl, 70.0F, 70.0F);
                        storeMapSheetFragment.getBinding().firstDetailText.setText(store.getName());
                        StoreLocation storeLocation = store.getLocation();
                        String address = storeLocation != null ? storeLocation.getAddress() : null;
                        storeMapSheetFragment.getBinding().phoneText.setText(address);

                        // First zip code followed by the location name, if any
                        StoreLocation zipLocation = store.getLocation();
                        String zipAndCity;
                        if (zipLocation != null) {
                            if (zipLocation.getZipCodes() != null && !zipLocation.getZipCodes().isEmpty()) {
                                String locationName = zipLocation.getName();
                                // For example, zip codes starting with "A" and location name "B"
                                // give "A, B". With no name, the result is just "A".
                                zipAndCity = ((String) CollectionsKt.first(zipLocation.getZipCodes()))
                                        + (locationName != null ? ", ".concat(locationName) : "");
                            } else {
                                zipAndCity = "";
                            }
                        } else {
                            zipAndCity = "";
                        }
                        ((TextView) storeMapSheetFragment.getBinding().fourthDetailText).setText(zipAndCity);

                        // A distance needs both the sheet's location data and the store's
                        // location. Otherwise it is an empty string, and the single-store
                        // container is set to View.GONE (8) instead of showing the text.
                        LocationData locationData = storeMapSheetFragment.getLocationData();
                        String distance;
                        if (locationData == null || store.getLocation() == null) {
                            distance = "";
                        } else {
                            Location currentLocation = locationData.getLocation();
                            double storeLatitude = store.getLocation().getLatitude();
                            double storeLongitude = store.getLocation().getLongitude();
                            LatLng storeLatLng = new LatLng(storeLatitude, storeLongitude);
                            distance = AppUtilsKt.formatDistance(
                                    new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), storeLatLng);
                        }
                        if (distance.length() > 0) {
                            storeMapSheetFragment.getBinding().infoText.setText(distance);
                        } else {
                            ((RelativeLayout) storeMapSheetFragment.getBinding().singleStoreContainer).setVisibility(8);
                        }

                        Context requireContext = storeMapSheetFragment.requireContext();
                        lf.m_2 storeStatus = StoreStatusFactory.createStoreStatus(requireContext, store);
                        String statusDetail = (String) storeStatus.c;
                        // The status result's b value becomes the text, with c appended after " -
                        // " when c is non-null. For example, b "X" and c "Y" give "X - Y".
                        String statusText = ((String) storeStatus.b)
                                + (statusDetail != null ? " - ".concat(statusDetail) : "");
                        int colorRes;
                        // The store type's ordinal picks the text colour resource. Ordinals 2 and
                        // 3 share one colour, and any ordinal outside 0 to 4 throws.
                        switch (((StoreType) storeStatus.a).ordinal()) {
                            case 0:
                                colorRes = 2131100555;
                                break;
                            case 1:
                                colorRes = 2131100524;
                                break;
                            case 2:
                            case 3:
                                colorRes = 2131100612;
                                break;
                            case 4:
                                colorRes = 2131100543;
                                break;
                            default:
                                throw new IllegalStateFactory(17);
                        }
                        storeMapSheetFragment.getBinding().secondDetailText.setText(statusText);
                        storeMapSheetFragment.getBinding().secondDetailText.setTextColor(
                                ContextCompat.getColor(storeMapSheetFragment.requireContext(), colorRes));

                        // The holiday name is only shown while its label is visible
                        PublicHoliday publicHoliday = store.getPublicHoliday();
                        String holidayName = publicHoliday != null ? publicHoliday.getName() : null;
                        // Visibility 0 is View.VISIBLE.
                        if (holidayName != null && ((TextView) storeMapSheetFragment.getBinding().thirdDetailText).getVisibility() != 0) {
                            holidayName = null;
                        }
                        if (holidayName != null) {
                            Context requireContext2 = storeMapSheetFragment.requireContext();
                            SpannableString buildStatusText = StatusSpannableBuilder.buildStatusText(requireContext2, holidayName);
                            ((TextView) storeMapSheetFragment.getBinding().thirdDetailText).setText(buildStatusText);
                            // After the spannable holiday text is set, a task on the sheet is
                            // posted to the main looper, so it runs after the current call returns
                            // rather than inside it.
                            new Handler(Looper.getMainLooper()).post(new TaskDispatcher(22, storeMapSheetFragment));
                        } else {
                            ((TextView) storeMapSheetFragment.getBinding().thirdDetailText).setVisibility(8);
                        }

                        // The adapter may be null. Each of the four fields is set only when it
                        // exists, and a single notifyDataSetChanged follows them.
                        StoreDetailsPagerAdapter storeDetailsPagerAdapter = storeMapSheetFragment.getPagerAdapter();
                        if (storeDetailsPagerAdapter != null) {
                            storeDetailsPagerAdapter.store = store;
                        }
                        if (storeDetailsPagerAdapter != null) {
                            storeDetailsPagerAdapter.openIntervals = openIntervalsForDates;
                        }
                        if (storeDetailsPagerAdapter != null) {
                            storeDetailsPagerAdapter.hideAllStoresOption = hideAllStoresOption;
                        }
                        if (storeDetailsPagerAdapter != null) {
                            storeDetailsPagerAdapter.hideStoresNearby = hideStoresNearby;
                        }
                        if (storeDetailsPagerAdapter != null) {
                            storeDetailsPagerAdapter.notifyDataSetChanged();
                        }
                        ((ViewPager2) storeMapSheetFragment.getBinding().pager).setAdapter(storeMapSheetFragment.getPagerAdapter());
                        ListenerDispatcher tabConfiguration = new ListenerDispatcher(18, storeMapSheetFragment);
                        // ScanController links the tab layout and the pager, using the
                        // ListenerDispatcher built above. attach is called once per successful
                        // load.
                        new ScanController((TabLayout) storeMapSheetFragment.getBinding().tabs,
                                (ViewPager2) storeMapSheetFragment.getBinding().pager, tabConfiguration).attach();
                        // hasData is set before the content state is shown. onAttach-style checks
                        // of hasData elsewhere can then tell that a load has completed.
                        storeMapSheetFragment.hasData = true;
                        storeMapSheetFragment.setStateContent();
                    }

                    // The second pass over the same view pushes the loaded result lists into the
                    // pager adapter and then restores the selected page.
                    StoreMapSheetFragment pagerFragment = (StoreMapSheetFragment) storeDetailsPresenter.view;
                    if (pagerFragment != null) {
                        ResultsContainer offersContainer = storeDetailsState.primaryResults;
                        ResultsContainer flightsContainer = storeDetailsState.secondaryResults;
                        // Secondary and tertiary results may be absent, in which case the adapter
                        // gets null lists. Primary results must be present, because both the
                        // seeding above and offerCount below read them without a check.
                        List flights = flightsContainer != null ? flightsContainer.getResults() : null;
                        ResultsContainer additionalContainer = storeDetailsState.tertiaryResults;
                        List additionalResults = additionalContainer != null ? additionalContainer.getResults() : null;
                        boolean informationTabFirst = storeDetailsPresenter.informationTabFirst;
                        StoreDetailsPagerAdapter storeDetailsPagerAdapter2 = pagerFragment.getPagerAdapter();
                        // Each field change is followed by buildTabs(). A single
                        // notifyDataSetChanged() comes after all of them.
                        if (storeDetailsPagerAdapter2 != null) {
                            storeDetailsPagerAdapter2.showAllStores = informationTabFirst;
                            storeDetailsPagerAdapter2.buildTabs();
                        }
                        storeDetailsPagerAdapter2 = pagerFragment.getPagerAdapter();
                        if (storeDetailsPagerAdapter2 != null) {
                            storeDetailsPagerAdapter2.offersProvider = seededProvider;
                            storeDetailsPagerAdapter2.buildTabs();
                        }
                        storeDetailsPagerAdapter2 = pagerFragment.getPagerAdapter();
                        if (storeDetailsPagerAdapter2 != null) {
                            // offerCount is the server's total, not the size of the loaded list.
                            // For example, a total of 120 with 32 loaded gives 120.
                            storeDetailsPagerAdapter2.offerCount = offersContainer.getTotalResults();
                            storeDetailsPagerAdapter2.buildTabs();
                        }
                        storeDetailsPagerAdapter2 = pagerFragment.getPagerAdapter();
                        if (storeDetailsPagerAdapter2 != null) {
                            storeDetailsPagerAdapter2.flightResults = flights;
                            storeDetailsPagerAdapter2.buildTabs();
                        }
                        // advertiserId comes from the first flight's advertiser, and it is null
                        // when that flight has none. With no flights the field is left as it was.
                        // No buildTabs call follows this update.
                        if (flights != null && !flights.isEmpty()) {
                            storeDetailsPagerAdapter2 = pagerFragment.getPagerAdapter();
                            if (storeDetailsPagerAdapter2 != null) {
                                Advertiser advertiser = ((Flight) CollectionsKt.first(flights)).getAdvertiser();
                                storeDetailsPagerAdapter2.advertiserId = advertiser != null ? Integer.valueOf(advertiser.getNativeId()) : null;
                            }
                        }
                        storeDetailsPagerAdapter2 = pagerFragment.getPagerAdapter();
                        if (storeDetailsPagerAdapter2 != null) {
                            storeDetailsPagerAdapter2.storeList = additionalResults;
                            storeDetailsPagerAdapter2.buildTabs();
                        }
                        // One notification covers all the field updates made above.
                        RecyclerView.Adapter baseAdapter = pagerFragment.getPagerAdapter();
                        if (baseAdapter != null) {
                            baseAdapter.notifyDataSetChanged();
                        }
                        // This restores the sheet's stored page, or page 0 when none is stored. It
                        // happens after the adapter has been notified of the new tabs.
                        Integer selectedTab = pagerFragment.getSelectedTab();
                        ((ViewPager2) pagerFragment.getBinding().pager).setCurrentItem(selectedTab != null ? selectedTab.intValue() : 0);
                    }
                }
                return unitValue;
            }
            case 1: {
                // A failure from the combined request arrives here. It is shown only if a view is
                // still attached.
                Throwable th = (Throwable) obj;
                StoreMapSheetFragment storeMapSheetFragment2 = (StoreMapSheetFragment) storeDetailsPresenter.view;
                if (storeMapSheetFragment2 != null) {
                    storeMapSheetFragment2.setStateError(th);
                }
                return unitValue;
            }
            // Any action code other than 0 and 1 takes this branch.
            default: {
                LocationData locationData2 = (LocationData) obj;
                Object view = storeDetailsPresenter.view;
                StoreMapSheetFragment storeMapSheetFragment3 = (StoreMapSheetFragment) view;
                // A null location skips storing it, but the requests below still start when a
                // store id and a view exist.
                if (storeMapSheetFragment3 != null && locationData2 != null) {
                    storeMapSheetFragment3.setLocationData(locationData2);
                    StoreDetailsPagerAdapter storeDetailsPagerAdapter3 = storeMapSheetFragment3.getPagerAdapter();
                    if (storeDetailsPagerAdapter3 != null) {
                        storeDetailsPagerAdapter3.locationData = locationData2;
                    }
                }
                Integer targetStoreId = storeDetailsPresenter.targetStoreId;
                // The view is read once, before the location update. The requests start only for a
                // known target store and an attached view.
                if (targetStoreId != null && view != null) {
                    // The offers request is called with 32 and 0 for the target store. Each
                    // request below is given AppUtilsKt.requestScheduler().
                    Le.d_2 offersRequest = ((APIClient) storeDetailsPresenter.apiClient)
                            .getStoreOffers(32, 0, targetStoreId.intValue()).g(AppUtilsKt.requestScheduler());

                    APIClient apiClient = (APIClient) storeDetailsPresenter.apiClient;
                    // Two further requests follow the same pattern. A call is built from an
                    // ApiCall for the store id and then mapped through a ResultMapper over a
                    // ResultsPostProcessor. They differ only in their codes: 12, 6 and 13 for the
                    // first, and 14, 8 and 20 for the second.
                    Le.b_2 firstCall = apiClient.createCall(2, false, new ApiCall(apiClient, targetStoreId.intValue(), 12));
                    ResultsPostProcessor firstProcessor = new ResultsPostProcessor(apiClient, 6);
                    ResultMapper firstMapper = new ResultMapper(firstProcessor, 13);
                    Le.d_2 firstRequest = new Le.f_2(firstCall, firstMapper, 0).g(AppUtilsKt.requestScheduler());

                    APIClient apiClient2 = (APIClient) storeDetailsPresenter.apiClient;
                    Le.b_2 secondCall = apiClient2.createCall(2, false, new ApiCall(apiClient2, targetStoreId.intValue(), 14));
                    ResultsPostProcessor secondProcessor = new ResultsPostProcessor(apiClient2, 8);
                    ResultMapper secondMapper = new ResultMapper(secondProcessor, 20);
                    Le.d_2 secondRequest = new Le.f_2(secondCall, secondMapper, 0).g(AppUtilsKt.requestScheduler());

                    // Dates for the next ten days, starting today
                    ArrayList list = new ArrayList<>();
                    // i runs from 0 to 9, so for a today of day D the list holds D through D+9,
                    // ten entries in order. Each entry is converted with
                    // AppUtilsKt.localDateToDate.
                    for (int i = 0; i < 10; i++) {
                        LocalDate plusDays = LocalDate.now().plusDays(i);
                        list.add(AppUtilsKt.localDateToDate(plusDays));
                    }

                    // The store itself is fetched again by id. Its opening intervals are requested
                    // for all ten dates in one list call.
                    Le.d_2 storeRequest = ((APIClient) storeDetailsPresenter.apiClient)
                            .getStore(storeDetailsPresenter.targetStoreId.intValue()).g(AppUtilsKt.requestScheduler());
                    APIClient apiClient3 = (APIClient) storeDetailsPresenter.apiClient;
                    Le.d_2 openIntervalsRequest = apiClient3.createCall(2, false,
                            new ApiListCall(apiClient3, storeDetailsPresenter.targetStoreId.intValue(), list, 1))
                            .g(AppUtilsKt.requestScheduler());

                    // stateCombiner is wrapped into the function handed to the combining call. The
                    // five requests follow in this order: store, open intervals, offers, first,
                    // second. The combined request is then given AppUtilsKt.combineScheduler().
                    PlaceholderLambda stateCombiner = new PlaceholderLambda(5);
                    ActionWrapper zipper = new ActionWrapper(1, stateCombiner);
                    xe.r_2 combinedRequest = xe.r_2.k(new A1.p_2(5, zipper),
                            storeRequest, openIntervalsRequest, offersRequest, firstRequest, secondRequest)
                            .g(AppUtilsKt.combineScheduler());
                    // Results are delivered through the scheduler from ze.b_2.a(). Success goes to
                    // a new callback with action 0 and failure to one with action 1, both bound to
                    // the same presenter.
                    ze.d_2 resultScheduler = ze.b_2.a();
                    StoreDetailCallback onSuccess = new StoreDetailCallback(storeDetailsPresenter, 0);
                    ActionWrapper successAction = new ActionWrapper(2, onSuccess);
                    StoreDetailCallback onError = new StoreDetailCallback(storeDetailsPresenter, 1);
                    ActionWrapper errorAction = new ActionWrapper(3, onError);
                    Ge.b_2 observer = new Ge.b_2(successAction, 1, errorAction);
                    // A NullPointerException from subscribing is rethrown unchanged. Any other
                    // Throwable is passed to L1.l_2.j with the message "subscribeActual failed",
                    // and what that returns is thrown.
                    try {
                        combinedRequest.e(new Le.g_2(observer, resultScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        throw L1.l_2.j(th, "subscribeActual failed", th);
                    }
                }
                return unitValue;
            }
        }
    }
}
