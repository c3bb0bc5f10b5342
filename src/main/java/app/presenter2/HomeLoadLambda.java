/*
 * Runs one of several home-screen callbacks for a presenter, picked by caseIndex. Each callback
 * takes one argument and returns Unit. Case 3 takes a Configuration, stores block counts and
 * subscribes eight loaders, with an observer built from new instances for case 5 (results) and
 * case 6 (errors). Case 5 rebuilds the fragment's entries list section by section, then starts the
 * mega-deal, prefetch, primary-data and shopping-list requests; the mega-deal request's consumer
 * wraps a case 0 instance. Cases 1 and 2 decide whether to call fetchHomeData. The default case
 * appends repeated blocks from a FeedResultsHolder to the entries already shown.
 */
package app.presenter2;

import android.os.SystemClock;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.FlightOffersLoader;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.model.manip.FlightsForIndustry;
import com.velvalix.app.repository.model.UCStatus;
import com.velvalix.app.ui.HomeFragment;
import com.velvalix.app.ui.MegaDealPartView;

import app.leaflet.HomeFeedAdapter;
import ib.FlyerViewHolder;
import client.ApiClient;
import app.callbacks.ItemComparator;
import app.holder.AppTrackingEvents;
import app.ui.HomeOfferCallback;
import app.ui.HomeSectionListener;
import loaders.ObservableFactory;
import presentation.StatefulFragment;
import app.shopping.ActionAdapter;
import app.shopping.MegaDealRepository;
import app.shopping.ShoppingCallback;
import app.shopping.ShoppingListManager;
import app.shopping.TrackingParams;
import app.presenter.AppUtilsKt;
import app.binding.HomeRecyclerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A Kotlin function of one argument that holds the presenter and a case number, so one class can
 * serve as many different callbacks. Instances are created here for cases 0, 5 and 6; a new
 * instance is needed for each different callback.
 */
public final class HomeLoadLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch in invoke. Any value outside 0 to 9 runs the default branch, which expects
     * a FeedResultsHolder.
     */
    public final int caseIndex;
    /**
     * The presenter every branch works on: its view, apiClient, repositories, counters and
     * disposables.
     */
    public final HomePresenter presenter;

    /**
     * super(1) declares an arity of one to the Kotlin Lambda base class, matching Function1.
     */
    public HomeLoadLambda(HomePresenter homePresenter, int i) {
        super(1);
        this.caseIndex = i;
        this.presenter = homePresenter;
    }

    /**
     * Casts obj to the type its branch expects, so a mismatched argument fails with
     * ClassCastException. Every branch that finishes returns Unit.INSTANCE. Case 3 can also
     * rethrow a subscription failure.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        HomePresenter homePresenter = this.presenter;
        switch (this.caseIndex) {
            case 0:
                // If the view is null, the cast collection is ignored and nothing is recorded as
                // shown.
                AdCollection adCollection = (AdCollection) obj;
                HomeFragment homeFragment = (HomeFragment) homePresenter.view;
                if (homeFragment != null) {
                    ya.x_2 imageLoader = ((APIClient) homePresenter.apiClient).assetsImageLoader;
                    // A null collection throws here, but only when a view is attached, because the
                    // check sits inside the view test.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(adCollection);
                    // Fails fast with the name "picasso" if the assets image loader is null,
                    // before it is stored in the deal view.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader, "picasso");
                    FlyerViewHolder viewHolderIface = homeFragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewHolderIface);
                    // The deal view is taken from the binding's fourth slot. A null binding has
                    // already thrown at the check above.
                    MegaDealPartView megaDealPartView = (MegaDealPartView) viewHolderIface.fourth;
                    megaDealPartView.picasso = imageLoader;
                    // Kind 7 opens a clicked deal, kind 8 closes it and kind 9 reports it as seen.
                    HomeSectionListener itemListener = new HomeSectionListener(homeFragment, 7);
                    HomeSectionListener moreListener = new HomeSectionListener(homeFragment, 8);
                    // Each listener is wrapped in a Consumer that forwards the value unchanged, so
                    // the view's callback fields take the Consumer type.
                    megaDealPartView.cardClickCallback = new callbacks.Consumer() { @Override public void accept(Object value) { itemListener.accept(value); } };
                    megaDealPartView.rootClickCallback = new callbacks.Consumer() { @Override public void accept(Object value) { moreListener.accept(value); } };
                    // The listener is bound through a method reference to onClick rather than
                    // wrapped in a Consumer.
                    megaDealPartView.adListener = new HomeSectionListener(homeFragment, 9)::onClick;
                    megaDealPartView.setData(adCollection);
                    homeFragment.setMegaDealView(megaDealPartView);
                    // The shown-deal id is recorded through the presenter held by the fragment's
                    // presenterHolder, not through this.presenter.
                    HomePresenter homePresenter2 = (HomePresenter) homeFragment.presenterHolder.getPresenter();
                    int id = adCollection.getId();
                    MegaDealRepository megaDealRepository = homePresenter2.offerRepository;
                    // The repository is a Kotlin lateinit property. Reading it before assignment
                    // throws UninitializedPropertyAccessException naming
                    // mMegaDealCollectionsRepository, and the throw null after it cannot be
                    // reached.
                    if (megaDealRepository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMegaDealCollectionsRepository");
                        throw null;
                    }
                    megaDealRepository.addShownDeal(id);
                }
                return unitValue;
            case 1:
                // Takes the favourites list loaded for the home screen and hands it to the adapter
                // before deciding whether the feed needs loading.
                List list = (List) obj;
                HomeFragment homeFragment2 = (HomeFragment) homePresenter.view;
                if (homeFragment2 != null) {
                    HomeFeedAdapter homeFeedAdapter = homeFragment2.getAdapter();
                    if (homeFeedAdapter != null) {
                        homeFeedAdapter.setFavoriteItems(list);
                    }
                    if (homeFeedAdapter != null) {
                        // notifyDataSetChanged redraws the whole list, because no item positions
                        // are known for the replaced favourites.
                        homeFeedAdapter.notifyDataSetChanged();
                    }
                }
                HomeFragment homeFragment3 = (HomeFragment) homePresenter.view;
                // && binds tighter than ||, so this reads (view present and no data yet) or
                // refresh due. With a null view, data loads only when isRefreshDue is true. With a
                // view that already has data, data loads only when a refresh is due.
                if (homeFragment3 != null && !((StatefulFragment) homeFragment3).hasData || homePresenter.isRefreshDue()) {
                    HomePresenter.fetchHomeData(homePresenter);
                }
                return unitValue;
            case 2:
                // The Throwable is not passed to the logger call; only an empty argument array is.
                Throwable th = (Throwable) obj;
                d2.d_2 logger = ch.a_2.a;
                Object[] objArr = new Object[0];
                logger.getClass();
                d2.d_2.v(objArr);
                HomeFragment homeFragment4 = (HomeFragment) homePresenter.view;
                // Uses the same test as case 1, so failure and success reach the same decision
                // about fetching the home data.
                if (homeFragment4 != null && !((StatefulFragment) homeFragment4).hasData || homePresenter.isRefreshDue()) {
                    HomePresenter.fetchHomeData(homePresenter);
                }
                return unitValue;
            case 3:
                Configuration configuration = (Configuration) obj;
                // Both getters return boxed values. Each field is updated only when the
                // Configuration and that value are non-null; otherwise the presenter keeps its
                // previous count.
                if ((configuration != null ? configuration.getHomeRepeatedBlockCount() : null) != null) {
                    int homeRepeatedBlockCount = configuration.getHomeRepeatedBlockCount();
                    // Stored in the presenter and sent to the fragment's page size. The default
                    // branch stops after getPageSize() blocks.
                    homePresenter.homeRepeatedBlockCount = homeRepeatedBlockCount;
                    HomeFragment homeFragment5 = (HomeFragment) homePresenter.view;
                    if (homeFragment5 != null) {
                        homeFragment5.setPageSize(homeRepeatedBlockCount);
                    }
                }
                if ((configuration != null ? configuration.getTopStackedLeafletsOnHomeScreen() : null) != null) {
                    // Set before fetchById below reads it, so a value from this Configuration is
                    // used in the same load.
                    homePresenter.topStackedLeafletsCount = configuration.getTopStackedLeafletsOnHomeScreen();
                }
                // Three fetchByCodes requests differ only by code: "teaser", "world" and
                // "leaflet". Each goes through two Le.f_2 wrappers, with a CallbackAdapter pair
                // (24/25, 26/27, 28/29) and flags 0 then 1.
                Le.f_2 createFetchAdvertisersObservable = ((APIClient) homePresenter.apiClient).fetchByCodes("teaser", null);
                CallbackAdapter callbackAdapter = new CallbackAdapter(24);
                Le.d_2 subscribeOn = new Le.f_2(new Le.f_2(createFetchAdvertisersObservable, callbackAdapter, 0), new CallbackAdapter(25), 1).g(AppUtilsKt.newThreadScheduler());
                Le.f_2 createFetchAdvertisersObservable2 = ((APIClient) homePresenter.apiClient).fetchByCodes("world", null);
                CallbackAdapter callbackAdapter2 = new CallbackAdapter(26);
                Le.d_2 subscribeOn2 = new Le.f_2(new Le.f_2(createFetchAdvertisersObservable2, callbackAdapter2, 0), new CallbackAdapter(27), 1).g(AppUtilsKt.newThreadScheduler());
                Le.f_2 createFetchAdvertisersObservable3 = ((APIClient) homePresenter.apiClient).fetchByCodes("leaflet", null);
                CallbackAdapter callbackAdapter3 = new CallbackAdapter(28);
                Le.d_2 subscribeOn3 = new Le.f_2(new Le.f_2(createFetchAdvertisersObservable3, callbackAdapter3, 0), new CallbackAdapter(29), 1).g(AppUtilsKt.newThreadScheduler());
                // Requests topStackedLeafletsCount items by id, then wraps them with
                // FunctionAdapter(0).
                Le.f_2 fetchById = ((APIClient) homePresenter.apiClient).fetchById(homePresenter.topStackedLeafletsCount);
                FunctionAdapter functionAdapter = new FunctionAdapter(0);
                Le.d_2 subscribeOn4 = new Le.f_2(fetchById, functionAdapter, 0).g(AppUtilsKt.newThreadScheduler());
                HomeFragment homeFragment6 = (HomeFragment) homePresenter.view;
                // Asks for two rows of favourites, columnCount * 2. With 3 columns that is 6.
                // Without a view, 4 columns are assumed, giving 8.
                Le.d_2 subscribeOn5 = ((APIClient) homePresenter.apiClient).fetchFavourites((homeFragment6 != null ? homeFragment6.getColumnCount() : 4) * 2, 0).g(AppUtilsKt.newThreadScheduler());
                ApiClient apiClient = homePresenter.apiClient;
                // Fails with the name mApiClient if the client is null, before it is handed to
                // ObservableFactory.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(apiClient, "mApiClient");
                Le.b_2 createAutofillOffersObservable = ObservableFactory.createAutofillOffersObservable(apiClient);
                FunctionAdapter functionAdapter2 = new FunctionAdapter(1);
                Le.d_2 subscribeOn6 = new Le.f_2(createAutofillOffersObservable, functionAdapter2, 0).g(AppUtilsKt.newThreadScheduler());
                APIClient aPIClient = (APIClient) homePresenter.apiClient;
                aPIClient.getClass();
                // The eight sources are listed in this order: teaser, world, leaflet, by-id,
                // favourites, autofill, flight offers and store cashbacks (32). Each is given
                // newThreadScheduler through g except the last, which is added as returned.
                ArrayList asList = mf.k.c(new xe.r_2[]{subscribeOn, subscribeOn2, subscribeOn3, subscribeOn4, subscribeOn5, subscribeOn6, aPIClient.createObservable(2, false, new FlightOffersLoader(2, 0, aPIClient, homePresenter.flightsQuery)).g(AppUtilsKt.newThreadScheduler()), ((APIClient) homePresenter.apiClient).fetchCashbacksForStore(32)});
                FunctionAdapter functionAdapter3 = new FunctionAdapter(2);
                // The list goes into a Le.d_2 with the number 5 and FunctionAdapter(2), and the
                // result is passed zipScheduler through g.
                xe.r_2 combined = new Le.d_2(asList, 5, functionAdapter3).g(AppUtilsKt.zipScheduler());
                ze.d_2 mainThread = ze.b_2.a();
                // New instances for cases 5 and 6 are wrapped in MultiCallback2 with codes 2 and 0
                // and joined into the observer. Results therefore reach case 5 as a
                // SearchResultsState2, and errors reach case 6.
                HomeLoadLambda homeLoadLambda = new HomeLoadLambda(homePresenter, 5);
                MultiCallback2 multiCallback2 = new MultiCallback2(2, homeLoadLambda);
                HomeLoadLambda homeLoadLambda2 = new HomeLoadLambda(homePresenter, 6);
                MultiCallback2 multiCallback22 = new MultiCallback2(0, homeLoadLambda2);
                Ge.b_2 observer = new Ge.b_2(multiCallback2, 1, multiCallback22);
                try {
                    // Subscribes with an Le.g_2 that pairs the observer with the main-thread value
                    // from ze.b_2.a().
                    combined.e(new Le.g_2(observer, mainThread));
                    return unitValue;
                } catch (NullPointerException e) {
                    // NullPointerException is rethrown as is. Any other Throwable is wrapped by
                    // AppTrackingEvents.wrapError with the message "subscribeActual failed".
                    throw e;
                } catch (Throwable th2) {
                    throw AppTrackingEvents.wrapError(th2, "subscribeActual failed", th2);
                }
            case 4:
                Throwable th3 = (Throwable) obj;
                // A null error throws here instead of reaching handleLoadError.
                kotlin.jvm.internal.Intrinsics.checkNotNull(th3);
                HomePresenter.handleLoadError(homePresenter, th3);
                return unitValue;
            case 5:
                SearchResultsState2 searchResultsState2 = (SearchResultsState2) obj;
                // Clearing the flag after trackHomePageView means it runs only on the first successful
                // load.
                if (homePresenter.firstLoad) {
                    homePresenter.trackHomePageView();
                    homePresenter.firstLoad = false;
                }
                // Each of the four lists is checked on its own, so a load with all four empty
                // sends four reports. Each report gets a new empty HashMap and first checks the
                // lateinit mRemoteErrorLogging.
                ArrayList arrayList = ((ArrayList) searchResultsState2.flightList);
                if (arrayList == null || arrayList.isEmpty()) {
                    TrackingParams trackingParams = homePresenter.adRepository;
                    if (trackingParams == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRemoteErrorLogging");
                        throw null;
                    }
                    trackingParams.report(new HashMap());
                }
                List list2 = searchResultsState2.leafletList;
                if (list2 == null || list2.isEmpty()) {
                    TrackingParams trackingParams2 = homePresenter.adRepository;
                    if (trackingParams2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRemoteErrorLogging");
                        throw null;
                    }
                    trackingParams2.report(new HashMap());
                }
                List list3 = ((ArrayList) searchResultsState2.productList);
                if (list3 == null || list3.isEmpty()) {
                    TrackingParams trackingParams3 = homePresenter.adRepository;
                    if (trackingParams3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRemoteErrorLogging");
                        throw null;
                    }
                    trackingParams3.report(new HashMap());
                }
                ArrayList arrayList2 = ((ArrayList) searchResultsState2.offerList);
                if (arrayList2 == null || arrayList2.isEmpty()) {
                    TrackingParams trackingParams4 = homePresenter.adRepository;
                    if (trackingParams4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRemoteErrorLogging");
                        throw null;
                    }
                    trackingParams4.report(new HashMap());
                }
                List list4 = searchResultsState2.leafletList;
                // copyOf is null when leafletList is null. In that case the extra feeds below are
                // dropped and leafletList stays null.
                List copyOf = list4 != null ? mf.j.P((Collection) list4) : null;
                ResultsContainer resultsContainer = searchResultsState2.extraResultsContainer;
                // The results list is read a second time after the null test. checkNotNull then
                // confirms it before the loop.
                if ((resultsContainer != null ? resultsContainer.getResults() : null) != null) {
                    ResultsContainer resultsContainer2 = searchResultsState2.extraResultsContainer;
                    List<RetailerFeed> results = resultsContainer2 != null ? resultsContainer2.getResults() : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(results);
                    for (RetailerFeed retailerFeed : results) {
                        if (copyOf != null) {
                            // Each RetailerFeed from the extra container is appended to the
                            // leaflet entries, so both kinds share one list and one ordering.
                            copyOf.add(retailerFeed);
                        }
                    }
                }
                // leafletList is replaced by mf.j.J applied to the merged list with
                // ItemComparator(11). The sections below read this new value.
                searchResultsState2.leafletList = copyOf != null ? mf.j.J(copyOf, new ItemComparator(11)) : null;
                HomeFragment homeFragment7 = (HomeFragment) homePresenter.view;
                if (homeFragment7 != null) {
                    ya.x_2 imageLoader2 = ((APIClient) homePresenter.apiClient).assetsImageLoader;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader2, "picasso");
                    ArrayList arrayList3 = homeFragment7.getEntries();
                    // The adapter is given the same entries list, so every add below shows up
                    // in the adapter without reassigning it. Clearing first keeps sections from a
                    // previous load from piling up.
                    arrayList3.clear();
                    HomeFeedAdapter homeFeedAdapter2 = homeFragment7.getAdapter();
                    if (homeFeedAdapter2 != null) {
                        homeFeedAdapter2.setPicasso(imageLoader2);
                        // The adapter is set to expanded only in landscape.
                        homeFeedAdapter2.setExpanded(homeFragment7.isLandscape());
                        homeFeedAdapter2.setItems(arrayList3);
                    }
                    FlyerViewHolder viewHolderIface2 = homeFragment7.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewHolderIface2);
                    ((HomeRecyclerHolder) viewHolderIface2.third).recyclerView.setAdapter(homeFragment7.getAdapter());
                }
                // This block only checks that the image loader is non-null and has no other
                // effect. The same holds at the block further down.
                if ((HomeFragment) homePresenter.view != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((APIClient) homePresenter.apiClient).assetsImageLoader, "picasso");
                }
                HomeFragment homeFragment8 = (HomeFragment) homePresenter.view;
                if (homeFragment8 != null) {
                    // Sections are appended as lf.m_2 values whose first number runs 0, 1, 3, 4,
                    // 6, 7, 9, 5, 8 in this method. The third value is 0 here. The default branch
                    // reuses the same first numbers with its block number as the third value.
                    Collection arrayList4 = ((ArrayList) searchResultsState2.flightList);
                    if (arrayList4 != null && !arrayList4.isEmpty()) {
                        // An empty or null flight list adds no section. The same rule holds for
                        // leaflets, receipts, retailer feeds and offers.
                        homeFragment8.getEntries().add(new lf.m_2(Integer.valueOf(0), arrayList4, Integer.valueOf(0)));
                    }
                }
                HomeFragment homeFragment9 = (HomeFragment) homePresenter.view;
                if (homeFragment9 != null) {
                    ya.x_2 imageLoader3 = ((APIClient) homePresenter.apiClient).assetsImageLoader;
                    List list5 = searchResultsState2.leafletList;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader3, "picasso");
                    if (list5 != null && !list5.isEmpty()) {
                        homeFragment9.getEntries().add(new lf.m_2(Integer.valueOf(1), list5, Integer.valueOf(0)));
                    }
                }
                try {
                    // Any Exception from the prompt is swallowed, so the remaining sections are
                    // still added and the load still finishes.
                    homePresenter.showInContentPrompt();
                } catch (Exception unused) {
                }
                if ((HomeFragment) homePresenter.view != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((APIClient) homePresenter.apiClient).assetsImageLoader, "picasso");
                }
                HomeFragment homeFragment10 = (HomeFragment) homePresenter.view;
                if (homeFragment10 != null) {
                    ya.x_2 imageLoader4 = ((APIClient) homePresenter.apiClient).assetsImageLoader;
                    ArrayList arrayList5 = ((ArrayList) searchResultsState2.receiptList);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader4, "picasso");
                    if (arrayList5 != null && !arrayList5.isEmpty()) {
                        // The receipt list is also stored on the fragment through setCachedItems
                        // before its section is added.
                        homeFragment10.setCachedItems(arrayList5);
                        homeFragment10.getEntries().add(new lf.m_2(Integer.valueOf(3), arrayList5, Integer.valueOf(0)));
                    }
                }
                ArrayList arrayList6 = ((ArrayList) searchResultsState2.productList);
                if (arrayList6 != null) {
                    HomeFragment homeFragment11 = (HomeFragment) homePresenter.view;
                    if (homeFragment11 != null) {
                        ya.x_2 imageLoader5 = ((APIClient) homePresenter.apiClient).assetsImageLoader;
                        // totalCount is passed on to the offer callback together with the full
                        // product list.
                        int offerCount = searchResultsState2.totalCount;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader5, "picasso");
                        List firstRow;
                        try {
                            // Takes the first row of products. With 3 columns and 5 products this
                            // is items 0 to 2. With only 2 products, subList throws, firstRow
                            // becomes null, and section 4 is skipped.
                            firstRow = arrayList6.subList(0, homeFragment11.getColumnCount());
                        } catch (Exception unused2) {
                            firstRow = null;
                        }
                        HomeFeedAdapter homeFeedAdapter3 = homeFragment11.getAdapter();
                        if (homeFeedAdapter3 != null) {
                            // This callback uses flag 0. It is replaced further down by one with
                            // flag 1 whenever productList is non-null and the view is still
                            // present.
                            homeFeedAdapter3.offerCallback = new HomeOfferCallback(homeFragment11, arrayList6, offerCount, 0);
                        }
                        if (firstRow != null) {
                            homeFragment11.getEntries().add(new lf.m_2(Integer.valueOf(4), firstRow, Integer.valueOf(0)));
                        }
                    }
                }
                HomeFragment homeFragment12 = (HomeFragment) homePresenter.view;
                if (homeFragment12 != null) {
                    ArrayList arrayList7 = ((ArrayList) searchResultsState2.retailerFeedList);
                    if (arrayList7 != null && !arrayList7.isEmpty()) {
                        // The retailer feed list is stored through setTempItems before its section
                        // is added.
                        homeFragment12.setTempItems(arrayList7);
                        homeFragment12.getEntries().add(new lf.m_2(Integer.valueOf(6), arrayList7, Integer.valueOf(0)));
                    }
                }
                ResultsContainer resultsContainer3 = searchResultsState2.resultsContainer;
                AdvertiserFlightCollection advertiserFlightCollection = null;
                try {
                    // A null container, a null results list, an empty list or a wrong element type
                    // all throw. The catch turns each of these into null, which skips section 7.
                    advertiserFlightCollection = (AdvertiserFlightCollection) (resultsContainer3 != null ? resultsContainer3.getResults() : null).get(0);
                } catch (Exception unused3) {
                    advertiserFlightCollection = null;
                }
                HomeFragment homeFragment13 = (HomeFragment) homePresenter.view;
                if (homeFragment13 != null && advertiserFlightCollection != null) {
                    HomeFeedAdapter homeFeedAdapter4 = homeFragment13.getAdapter();
                    if (homeFeedAdapter4 != null) {
                        // Flight clicks in this section use listener kind 6. The second collection
                        // further down uses kind 4.
                        homeFeedAdapter4.setOnFlightClickListener(new HomeSectionListener(homeFragment13, 6));
                    }
                    homeFragment13.getEntries().add(new lf.m_2(Integer.valueOf(7), advertiserFlightCollection, Integer.valueOf(0)));
                }
                HomeFragment homeFragment14 = (HomeFragment) homePresenter.view;
                if (homeFragment14 != null) {
                    ArrayList arrayList8 = ((ArrayList) searchResultsState2.offerList);
                    if (arrayList8 != null && !arrayList8.isEmpty()) {
                        // The offer list is stored through setExtraItems before its section is
                        // added.
                        homeFragment14.setExtraItems(arrayList8);
                        homeFragment14.getEntries().add(new lf.m_2(Integer.valueOf(9), arrayList8, Integer.valueOf(0)));
                    }
                }
                ArrayList arrayList13 = ((ArrayList) searchResultsState2.productList);
                if (arrayList13 != null) {
                    HomeFragment homeFragment15 = (HomeFragment) homePresenter.view;
                    if (homeFragment15 != null) {
                        ya.x_2 imageLoader6 = ((APIClient) homePresenter.apiClient).assetsImageLoader;
                        int offerCount = searchResultsState2.totalCount;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader6, "picasso");
                        List secondRow = null;
                        try {
                            // Takes everything after the first row. With 3 columns and 5 products
                            // this is items 3 and 4. With exactly 3 products it is an empty list,
                            // and section 5 is still added. With 2 products subList throws, and
                            // the section is skipped.
                            secondRow = arrayList13.subList(homeFragment15.getColumnCount(), arrayList13.size());
                        } catch (Exception unused4) {
                        }
                        HomeFeedAdapter homeFeedAdapter5 = homeFragment15.getAdapter();
                        if (homeFeedAdapter5 != null) {
                            homeFeedAdapter5.offerCallback = new HomeOfferCallback(homeFragment15, arrayList13, offerCount, 1);
                        }
                        if (secondRow != null) {
                            homeFragment15.getEntries().add(new lf.m_2(Integer.valueOf(5), secondRow, Integer.valueOf(0)));
                        }
                    }
                }
                ResultsContainer resultsContainer4 = searchResultsState2.resultsContainer;
                AdvertiserFlightCollection advertiserFlightCollection2 = null;
                try {
                    // Reads the second advertiser collection with the same catch rules as the
                    // first; index 1 needs at least two results.
                    advertiserFlightCollection2 = (AdvertiserFlightCollection) (resultsContainer4 != null ? resultsContainer4.getResults() : null).get(1);
                } catch (Exception unused5) {
                    advertiserFlightCollection2 = null;
                }
                HomeFragment homeFragment16 = (HomeFragment) homePresenter.view;
                if (homeFragment16 != null && advertiserFlightCollection2 != null) {
                    HomeFeedAdapter homeFeedAdapter6 = homeFragment16.getAdapter();
                    if (homeFeedAdapter6 != null) {
                        homeFeedAdapter6.setOnFlightClickListener(new HomeSectionListener(homeFragment16, 4));
                    }
                    homeFragment16.getEntries().add(new lf.m_2(Integer.valueOf(8), advertiserFlightCollection2, Integer.valueOf(0)));
                }
                HomeFragment homeFragment17 = (HomeFragment) homePresenter.view;
                if (homeFragment17 != null) {
                    ((StatefulFragment) homeFragment17).setStateContent();
                }
                StatefulFragment homeFragment18 = (HomeFragment) homePresenter.view;
                if (homeFragment18 != null) {
                    // hasData is what cases 1 and 2 check before starting another load.
                    homeFragment18.hasData = true;
                }
                // elapsedRealtime counts from boot and is not moved by wall-clock changes, so the
                // stored refresh time stays comparable.
                homePresenter.lastRefreshTime = SystemClock.elapsedRealtime();
                MegaDealRepository megaDealRepository2 = homePresenter.offerRepository;
                if (megaDealRepository2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mMegaDealCollectionsRepository");
                    throw null;
                }
                // The mega-deal request runs through Ke.c_2 and is subscribed with a
                // MultiCallback2 around a case 0 instance and FunctionAdapter(8). Case 0 then puts
                // the deal into the fragment and records its id.
                ActionAdapter actionAdapter = new ActionAdapter(2, megaDealRepository2);
                xe.i_2 megaDealAction = new Ke.c_2(actionAdapter).e(if_.f_2.b).b(ze.b_2.a());
                HomeLoadLambda homeLoadLambda3 = new HomeLoadLambda(homePresenter, 0);
                MultiCallback2 multiCallback23 = new MultiCallback2(4, homeLoadLambda3);
                FunctionAdapter functionAdapter4 = new FunctionAdapter(8);
                megaDealAction.c(new Ge.c_2(multiCallback23, functionAdapter4));
                // Favourite adverts are loaded after the feed is built, separately from the
                // combined request in case 3.
                homePresenter.loadFavoriteAdverts();
                ApiClient apiClient2 = homePresenter.apiClient;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(apiClient2, "mApiClient");
                // The prefetch request is created with true, false and 8, then passed 4 seconds
                // through b. Its Ge.b_2 uses FunctionAdapter(3) and the shared Ee.d_2.d handler.
                Le.d_2 prefetch = ObservableFactory.createPrefetchObservable(apiClient2, true, false, 8).g(if_.f_2.b);
                ze.d_2 mainThread2 = ze.b_2.a();
                xe.r_2 observedPrefetch = new Le.d_2(prefetch, 2, mainThread2);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                xe.r_2 timeout = observedPrefetch.b(4L, timeUnit);
                FunctionAdapter functionAdapter5 = new FunctionAdapter(3);
                h9.a_2 errorHandler = Ee.d_2.d;
                Ge.b_2 activeDisposable2 = new Ge.b_2(functionAdapter5, 1, errorHandler);
                timeout.e(activeDisposable2);
                // Each handle is stored in its presenter field. Storing it replaces any handle
                // from a previous load.
                homePresenter.prefetchDisposable = activeDisposable2;
                Le.d_2 observeAll = ((APIClient) homePresenter.apiClient).loadPrimaryData().g(if_.f_2.b);
                ze.d_2 mainThread3 = ze.b_2.a();
                // The primary-data request gets 5 seconds, and its handle goes into
                // observeDisposable.
                xe.r_2 timeout2 = new Le.d_2(observeAll, 2, mainThread3).b(5L, timeUnit);
                FunctionAdapter functionAdapter6 = new FunctionAdapter(4);
                FunctionAdapter functionAdapter7 = new FunctionAdapter(5);
                Ge.b_2 activeDisposable3 = new Ge.b_2(functionAdapter6, 1, functionAdapter7);
                timeout2.e(activeDisposable3);
                homePresenter.observeDisposable = activeDisposable3;
                ShoppingListManager shoppingListManager = homePresenter.settingsRepository;
                // Fails with the name mShoppingListRepository if the lateinit repository has not
                // been set, before the shopping lists are requested.
                if (shoppingListManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mShoppingListRepository");
                    throw null;
                }
                Le.d_2 loadAction = shoppingListManager.fetchShoppingLists().g(if_.f_2.b);
                ze.d_2 mainThread4 = ze.b_2.a();
                // The shopping-list request gets 6 seconds, and its handle goes into
                // shoppingListDisposable.
                xe.r_2 timeout3 = new Le.d_2(loadAction, 2, mainThread4).b(6L, timeUnit);
                FunctionAdapter functionAdapter8 = new FunctionAdapter(6);
                FunctionAdapter functionAdapter9 = new FunctionAdapter(7);
                Ge.b_2 activeDisposable4 = new Ge.b_2(functionAdapter8, 1, functionAdapter9);
                timeout3.e(activeDisposable4);
                homePresenter.shoppingListDisposable = activeDisposable4;
                return unitValue;
            case 6:
                Throwable th5 = (Throwable) obj;
                // Errors from the combined load in case 3 arrive here and go to the same
                // handleLoadError as case 4. A null error throws first.
                kotlin.jvm.internal.Intrinsics.checkNotNull(th5);
                HomePresenter.handleLoadError(homePresenter, th5);
                return unitValue;
            case 7:
                UCStatus uCStatus = (UCStatus) obj;
                // The status value is not read. Any status restarts the home data load.
                HomePresenter.fetchHomeData(homePresenter);
                return unitValue;
            case 8:
                Throwable th6 = (Throwable) obj;
                // The error is not read, so a failure also restarts the home data load, the same
                // as case 7.
                HomePresenter.fetchHomeData(homePresenter);
                return unitValue;
            case 9:
                Integer num = (Integer) obj;
                if ((HomeFragment) homePresenter.view != null) {
                    // With a view attached, only a null check runs, and a null value throws.
                    // Without a view nothing happens.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(num);
                }
                return unitValue;
            default:
                // Any caseIndex other than 0 to 9 lands here, so the argument must be a
                // FeedResultsHolder.
                FeedResultsHolder feedResultsHolder = (FeedResultsHolder) obj;
                HomeFragment homeFragment20 = (HomeFragment) homePresenter.view;
                if (homeFragment20 != null) {
                    ya.x_2 imageLoader7 = ((APIClient) homePresenter.apiClient).assetsImageLoader;
                    List list7 = feedResultsHolder.flightsByIndustry;
                    ArrayList arrayList9 = feedResultsHolder.firstList;
                    List list8 = feedResultsHolder.topOffers;
                    int i3 = feedResultsHolder.skippedTopOffers;
                    ArrayList arrayList10 = feedResultsHolder.secondList;
                    List list9 = feedResultsHolder.campaignListByIndustry;
                    ResultsContainer resultsContainer5 = feedResultsHolder.advertiserFlightCollection;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageLoader7, "picasso");
                    // Offset into topOffers. It starts after two rows, so with 3 columns block 1
                    // reads offers 6 to 8 and 9 to 11, and block 2 reads offers 12 to 17.
                    int columnCount2 = homeFragment20.getColumnCount() * 2;
                    // Offset into secondList. It starts at 1 in portrait and 2 in landscape, and
                    // moves by that same step each block.
                    int columnCount3 = homeFragment20.isLandscape() ? 2 : 1;
                    // i4 is the block number from 1. It indexes flightsByIndustry and
                    // campaignListByIndustry at i4 - 1 and firstList at i4. i5 walks the
                    // advertiser results two at a time.
                    int i4 = 1;
                    int i5 = 0;
                    int entriesBefore = homeFragment20.getEntries().size();
                    // Appends one repeated block of sections per pass, stopping at the first incomplete block
                    while (true) {
                        FlightsForIndustry flightsForIndustry = null;
                        if (list7 != null) {
                            try {
                                // A null list or an index past its end leaves this industry null,
                                // which ends the loop below.
                                flightsForIndustry = (FlightsForIndustry) list7.get(i4 - 1);
                            } catch (Exception unused6) {
                                flightsForIndustry = null;
                            }
                        }
                        AdvertiserFlightCollection advertiserFlightCollection3 = null;
                        if (resultsContainer5 != null) {
                            try {
                                List results2 = resultsContainer5.getResults();
                                advertiserFlightCollection3 = results2 != null ? (AdvertiserFlightCollection) results2.get(i5) : null;
                            } catch (Exception unused7) {
                                advertiserFlightCollection3 = null;
                            }
                        }
                        AdvertiserFlightCollection advertiserFlightCollection4 = null;
                        if (resultsContainer5 != null) {
                            try {
                                List results3 = resultsContainer5.getResults();
                                // The two advertiser collections per block are i5 and i5 + 1, so
                                // block 2 uses results 2 and 3. Either may be missing without
                                // stopping the loop.
                                advertiserFlightCollection4 = results3 != null ? (AdvertiserFlightCollection) results3.get(i5 + 1) : null;
                            } catch (Exception unused8) {
                                advertiserFlightCollection4 = null;
                            }
                        }
                        i5 += 2;
                        Cashback cashback = null;
                        if (arrayList9 != null) {
                            try {
                                // Cashback is read at i4, so block 1 uses firstList index 1. A
                                // missing cashback only drops section 3 for that block.
                                cashback = (Cashback) arrayList9.get(i4);
                            } catch (Exception unused9) {
                                cashback = null;
                            }
                        }
                        List list12 = null;
                        if (list8 != null) {
                            try {
                                // If topOffers has fewer items than the end of this row, subList
                                // throws, the row becomes null, and the block is not added.
                                list12 = list8.subList(columnCount2, columnCount2 + homeFragment20.getColumnCount());
                            } catch (Exception unused10) {
                                list12 = null;
                            }
                        }
                        int columnCount4 = homeFragment20.getColumnCount() + columnCount2;
                        List list13 = null;
                        if (list8 != null) {
                            try {
                                list13 = list8.subList(columnCount4, columnCount4 + homeFragment20.getColumnCount());
                            } catch (Exception unused11) {
                                list13 = null;
                            }
                        }
                        columnCount2 = homeFragment20.getColumnCount() + columnCount4;
                        List list14 = null;
                        if (list9 != null) {
                            try {
                                // Takes 1 ad collection in portrait or 2 in landscape for this
                                // industry. Too few gives null, and only section 6 is dropped.
                                list14 = ((AdCollectionsForIndustry) list9.get(i4 - 1)).getAdCollections().subList(0, homeFragment20.isLandscape() ? 2 : 1);
                            } catch (Exception unused12) {
                                list14 = null;
                            }
                        }
                        List list15 = null;
                        try {
                            int columnCount5 = homeFragment20.isLandscape() ? 2 : 1;
                            if (arrayList10 != null) {
                                // The secondList slice has the same width as the ad collections, 1
                                // or 2, and is required for the block.
                                list15 = arrayList10.subList(columnCount3, columnCount5 + columnCount3);
                            }
                        } catch (Exception unused13) {
                            list15 = null;
                        }
                        columnCount3 += homeFragment20.isLandscape() ? 2 : 1;
                        ArrayList arrayList11 = homeFragment20.getEntries();
                        // Flights, both top-offer rows and the secondList slice are required. If
                        // any one is missing, this whole block and all later ones are skipped.
                        // Offsets were already advanced, but they are not used again.
                        if (flightsForIndustry == null || list12 == null || list13 == null || list15 == null) {
                            d2.d_2 logger2 = ch.a_2.a;
                            Object[] objArr2 = new Object[0];
                            logger2.getClass();
                            d2.d_2.c(objArr2);
                            break;
                        }
                        // Within a block, sections are added in the order 2, 3, 4, 6, 7, 9, 5, 8,
                        // each tagged with the block number i4.
                        arrayList11.add(new lf.m_2(Integer.valueOf(2), flightsForIndustry, Integer.valueOf(i4)));
                        if (cashback != null) {
                            // The single cashback is wrapped in a one-item list so the section
                            // holds a list like the others.
                            arrayList11.add(new lf.m_2(Integer.valueOf(3), mf.k.c(new Cashback[]{cashback}), Integer.valueOf(i4)));
                        }
                        arrayList11.add(new lf.m_2(Integer.valueOf(4), list12, Integer.valueOf(i4)));
                        if (list14 != null) {
                            arrayList11.add(new lf.m_2(Integer.valueOf(6), list14, Integer.valueOf(i4)));
                        }
                        if (advertiserFlightCollection3 != null) {
                            arrayList11.add(new lf.m_2(Integer.valueOf(7), advertiserFlightCollection3, Integer.valueOf(i4)));
                        }
                        arrayList11.add(new lf.m_2(Integer.valueOf(9), list15, Integer.valueOf(i4)));
                        arrayList11.add(new lf.m_2(Integer.valueOf(5), list13, Integer.valueOf(i4)));
                        if (advertiserFlightCollection4 != null) {
                            arrayList11.add(new lf.m_2(Integer.valueOf(8), advertiserFlightCollection4, Integer.valueOf(i4)));
                        }
                        // At most pageSize blocks are added. If the count is 1 or less,
                        // only block 1 is tried.
                        if (i4 >= homeFragment20.getPageSize()) {
                            break;
                        }
                        i4++;
                    }
                    if (list8 != null) {
                        HomeFeedAdapter homeFeedAdapter8 = homeFragment20.getAdapter();
                        if (homeFeedAdapter8 != null) {
                            // The callback gets the whole topOffers list and skippedTopOffers, not
                            // just the rows placed in blocks.
                            homeFeedAdapter8.offerCallback = new ShoppingCallback(homeFragment20, list8, i3, 6);
                        }
                    }
                    HomeFeedAdapter homeFeedAdapter7 = homeFragment20.getAdapter();
                    if (homeFeedAdapter7 != null) {
                        // Reports the appended blocks as inserted after the entries that were
                        // present before the loop.
                        homeFeedAdapter7.notifyItemRangeInserted(entriesBefore, homeFragment20.getEntries().size() - entriesBefore);
                    }
                    // Marks a refresh as pending after blocks are appended, including when none
                    // were added.
                    homeFragment20.setPendingRefresh(true);
                    return unitValue;
                }
                return unitValue;
        }
    }
}
