/*
 * Implements one single-argument callback whose kind, fixed at construction, picks among fifteen
 * numbered branches and a default. Each branch takes a result, error or state value and applies it
 * to the presenter held in target and, when that presenter has an attached view, to its screen.
 * Kinds 0 to 3 merge a stored selection into an incoming UiState and return the new state. The
 * other branches handle paged offers, store lists, zip-code location results, search results, a
 * shopping-list error, user history, or fill a full cashback details screen. The refresh flag
 * decides, per branch, whether data replaces or extends what is shown, whether a reload starts and
 * whether tracking fires.
 */
package app.automation;

import network.ApiClient;
import app.dispatch.DispatchingCallback;
import app.integration.ErrorCallback;
import app.leaflet.AdvertiserOffersAdapter;
import app.leaflet.CashbackImagePagerAdapter;
import app.leaflet.LinkTouchMovementMethod;
import app.leaflet.UserHistoryAdapter;
import app.presenter.AppUtilsKt;
import app.presenter2.ActionConsumer;
import app.presenter2.AdvertiserFlightPresenter;
import app.presenter2.OffersPresenter;
import app.presenter2.CallbackConsumer;
import app.presenter2.CallbackDispatcher;
import app.presenter2.CampaignListPresenter;
import app.presenter2.CashbackDetailsCallback2;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.FavoriteCampaignsPresenter;
import app.presenter2.FunctionAdapter2;
import app.presenter2.FunctionConsumer;
import app.presenter2.HomeCampaignsPresenter;
import app.presenter2.IndustryListCallback;
import app.presenter2.LocationSetZipPresenter;
import app.presenter2.OffersByAdvertiserPresenter;
import app.presenter2.ResultListCallback;
import app.presenter2.SearchResultsPresenter;
import app.presenter2.ShoppingListDetailsPresenter;
import app.presenter2.StoreDetailPresenter;
import app.presenter2.UserHistoryPresenter;
import app.presenter3.TrackedPresenter;
import app.regex.StringUtils;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.LocationRepository;
import app.shopping.ViewedStatusStore;
import app.ui.ActivityHost2;
import app.ui.AdvertiserFlightsView;
import app.ui.AdCollectionsFragment;
import app.ui.ConsentScreen;
import app.ui.ErrorDialogHelper2;
import app.ui.IntentHost2;
import app.ui.LayoutReadyListener;
import app.ui.ListenerDispatcher;
import app.ui.MenuInvalidatable;
import app.ui.StatefulContract;
import app.ui.OfferListCallbacks;
import app.ui.HomeClickListener2;
import app.ui.PageChangeHandler;
import app.ui.SearchFilterFragment;
import app.ui.SearchResultsFragment2;
import app.ui.StoreDetailFragment;
import app.ui.UserHistoryClickHandler;
import app.ui.adapter.MixedListAdapter;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import compat.ColorResources;
import compat.DrawableResources;
import databinding.CashbackDetailsBinding;
import app.binding.ConstraintItemBinding;
import databinding.StoreDetailBinding;
import kotlin.jvm.functions.Function1;
import handlers.ErrorHandler;
import com.rd.animation.type.AnimationType;
import kotlin.Unit;
import analytics.CashbackInfoBinding;
import app.logging.LoggerHolder;
import mvp.PresenterHolder;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import partbinding.LoyaltyRedeemBinding;
import presentation.BaseGridFragment;
import presentation.StatefulActivity;
import presentation.StatefulView;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import state.StateValue;
import state.UiState;
import text.BindingHolder;
import kotlin.math.MathKt;
import camera.processing.ActivityBinding;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall2;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.CashbackLoyaltyCampaignReference;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.model.manip.PageContainer;
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.CashbackLoyaltyRedeemPartView;
import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView;
import com.velvalix.app.ui.IndustrySingleTopFilterPartView;
import com.velvalix.app.ui.LocationSetZipActivity;
import com.velvalix.app.ui.LoyaltyRewardCompletionPartView;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import com.velvalix.app.ui.ShoppingListDetailsFragment;
import com.velvalix.app.ui.UserHistoryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * invoke is the method callers run. The three private handlers are the bodies for kinds 11, 13 and
 * 14. All three fields are final, so an instance can be invoked repeatedly, but each call changes
 * the target presenter and its view.
 */
public final class ResultCallback extends LambdaBase implements Function1 {
    /**
     * Selects the switch branch in invoke. Any value other than 0 to 14, negative ones included,
     * falls to the default branch, which treats target as a UserHistoryPresenter.
     */
    public final int kind;
    /**
     * Object the chosen branch works on; its required type depends on kind. For example, kind 7
     * needs a CashbackDetailsPresenter and kind 10 a LocationSetZipPresenter, and a mismatched
     * pair fails with ClassCastException at the cast inside invoke.
     */
    public final Object target;
    /**
     * Meaning differs by branch. In the paged loaders, true starts the list over instead of
     * appending. Kinds 5 and 8 use it to choose between a new request and a local update. Kind 7
     * tracks the view only when it is true. Kinds 0 to 3 pass it straight to withSelection.
     */
    public final boolean refresh;

    /**
     * Arguments come in target, refresh, kind order; super(1) is passed to LambdaBase by both
     * constructors.
     */
    public ResultCallback(Object target, boolean refresh, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.refresh = refresh;
    }

    /**
     * Same three fields as the other constructor, in a different parameter order and typed for
     * callers that hold a TrackedPresenter. The presenter is still cast to a concrete type by
     * whichever branch kind selects.
     */
    public ResultCallback(boolean refresh, TrackedPresenter presenter, int kind) {
        super(1);
        this.kind = kind;
        this.refresh = refresh;
        this.target = presenter;
    }

    /**
     * Body of kind 11: applies one PageContainer of advertiser offers to an
     * OffersByAdvertiserPresenter and its OfferListByAdvertiserActivity. It clears the loading
     * flag and derives the last-page flag. Then it either installs the page as a fresh list,
     * showing an empty panel or a new adapter, or appends it and calls h() on the existing
     * adapter. Finally it decides whether more pages may be requested. loadFavorites runs at the
     * end even when no view is attached.
     */
    private final Object handlePage(Object page) {
        PageContainer container = (PageContainer) page;
        OffersByAdvertiserPresenter presenter = (OffersByAdvertiserPresenter) this.target;
        // Cleared up front, whether or not a view is attached, so a missing view never leaves the
        // presenter marked as loading.
        presenter.loading = false;
        // Pages count from zero. With totalPages 3, pageNumber 2 gives 2 >= 2 and is last, while
        // pageNumber 1 is not. totalPages 0 makes the bound -1, so every page counts as last.
        boolean isLastPage = presenter.pageNumber >= container.getTotalPages() - 1;
        StatefulContract view = (StatefulContract) presenter.view;
        if (view != null) {
            // The image loader is read from the presenter's client, cast to APIClient, and is only
            // handed to the adapter built on a non-empty first load.
            ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
            List pageData = container.getPageData();
            // A null page list is treated as an empty page. On a first load this leads to the
            // empty-state branch; on an append it adds nothing and disables load more.
            if (pageData == null) {
                pageData = new ArrayList<>();
            }
            // a refresh, or no offers shown yet, replaces the list instead of appending to it
            boolean firstLoad;
            // Without refresh, this counts as a first load only while the activity has no offers
            // list yet. The view is read again from the presenter, but it is the same field that
            // was null-checked above.
            if (!this.refresh) {
                StatefulContract currentView = (StatefulContract) presenter.view;
                firstLoad = (currentView != null ? ((OfferListByAdvertiserActivity) currentView).offers : null) == null;
            } else {
                firstLoad = true;
            }
            OfferListByAdvertiserActivity activity = (OfferListByAdvertiserActivity) view;
            activity.isLastPage = isLastPage;
            // The page size used by the load-more checks below is fixed at 16 each time a page
            // arrives.
            activity.pageSize = 16;
            if (firstLoad) {
                // The page list itself becomes the activity's offers list, so later pages are
                // appended into this same list object.
                activity.offers = pageData;
                // Empty first page: shows the fifth binding view, a NestedScrollView, hides the
                // RecyclerView in sixth, drops a visible snackbar and hooks a LayoutReadyListener
                // on the top filter. Visibility 0 is View.VISIBLE and 8 is View.GONE.
                if (pageData.isEmpty()) {
                    CashbackInfoBinding binding = activity.viewBinding;
                    if (binding == null) {
                        // viewBinding is a lateinit property. This Kotlin runtime call always
                        // throws UninitializedPropertyAccessException, so the throw null after it
                        // is never reached. The same guard precedes each read of a lateinit
                        // binding or field further down.
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((NestedScrollView) binding.fifth).setVisibility(0);
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((RecyclerView) binding.sixth).setVisibility(8);
                    Snackbar noticeBar = activity.snackbar;
                    // The snackbar is dismissed and the field nulled only if it exists and is
                    // shown. A snackbar that was created but is not shown is left in place.
                    if (noticeBar != null && noticeBar.isShown()) {
                        BaseTransientBottomBar shownBar = activity.snackbar;
                        Intrinsics.checkNotNull(shownBar);
                        shownBar.dismiss();
                        activity.snackbar = null;
                    }
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    View topFilter = (IndustrySingleTopFilterPartView) binding.third;
                    // The listener is added to the top filter's ViewTreeObserver, so it runs on a
                    // later global layout pass rather than immediately. It gets the filter view
                    // and the activity.
                    topFilter.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(3, topFilter, activity));
                } else {
                    // Non-empty first page: reverses the visibility swap and builds a new
                    // AdvertiserOffersAdapter over the page list. The new adapter replaces, on
                    // both the activity and the RecyclerView, any adapter from an earlier load.
                    CashbackInfoBinding binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((NestedScrollView) binding.fifth).setVisibility(8);
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((RecyclerView) binding.sixth).setVisibility(0);
                    // Alongside the span count, passes 2 for non-tablet widths and 1 on tablets.
                    // The two OfferListCallbacks differ only in their number argument, and the
                    // last argument is null, where kind 9 passes pending offers.
                    AdvertiserOffersAdapter adapter = new AdvertiserOffersAdapter(imageLoader, pageData,
                            activity.getSpanCount(), !activity.isTabletWidth() ? 2 : 1,
                            new OfferListCallbacks(activity, 1), new OfferListCallbacks(activity, 2), null);
                    activity.adapter = adapter;
                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((RecyclerView) binding.sixth).setAdapter(adapter);
                }
                // Both the empty and the filled first load end here, so an empty result still
                // switches the activity to its content state.
                activity.hasData = true;
                activity.setStateContent();
            } else {
                // Later page: appends to the existing list and calls h() on the existing adapter.
                // Both must exist from an earlier first load, otherwise checkNotNull throws
                // NullPointerException.
                List offers = activity.offers;
                Intrinsics.checkNotNull(offers);
                offers.addAll(pageData);
                g1.L_2 adapter = activity.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.h();
            }
            // The last-page flag is read back from the activity, where it was just set, and
            // load-more changes go through the presenter held by the activity's PresenterHolder.
            boolean lastPage = activity.isLastPage;
            PresenterHolder presenterHolder = activity.presenterHolder;
            // Fewer offers in total than one page size, while not on the last page, disables load
            // more. For example, a first page of 10 offers against a size of 16 disables it.
            if (!lastPage) {
                List offers = activity.offers;
                Intrinsics.checkNotNull(offers);
                if (offers.size() < activity.pageSize) {
                    ((OffersByAdvertiserPresenter) presenterHolder.getPresenter()).setLoadMoreEnabled(false);
                }
            }
            // An appended page that came back empty also disables load more, even though the page
            // count says more pages exist.
            if (!activity.isLastPage && !firstLoad && pageData.size() == 0) {
                ((OffersByAdvertiserPresenter) presenterHolder.getPresenter()).setLoadMoreEnabled(false);
            }
        }
        // Runs on every call, with or without an attached view.
        presenter.loadFavorites();
        return Unit.INSTANCE;
    }

    /**
     * Body of kind 13: reports an error from a ShoppingListDetailsPresenter. With a view, it
     * passes 300 and the throwable to showThrowable on the fragment's lazily obtained
     * ErrorDialogHelper2. On refresh it then calls h() on the fragment's adapter if there is one.
     * It always ends with a verbose log entry that has an empty argument array.
     */
    private final Object handleError(Object throwable) {
        Throwable error = (Throwable) throwable;
        // Declared as TrackedPresenter but cast to ShoppingListDetailsPresenter, so any other
        // target type fails here before anything is shown.
        TrackedPresenter presenter = (ShoppingListDetailsPresenter) this.target;
        ConsentScreen view = (ConsentScreen) presenter.view;
        if (view != null) {
            ((ErrorDialogHelper2) ((ShoppingListDetailsFragment) view).getPresenterLazy().getValue()).showThrowable(300, error);
        }
        // The view is re-read from the presenter rather than reusing the earlier local. Both the
        // view and its adapter may be null, and then the refresh step does nothing.
        if (this.refresh) {
            ConsentScreen currentView = (ConsentScreen) presenter.view;
            if (currentView != null) {
                g1.L_2 adapter = ((ShoppingListDetailsFragment) currentView).getAdapter();
                if (adapter != null) {
                    adapter.h();
                }
            }
        }
        LoggerHolder.logger.verbose(new Object[0]);
        return Unit.INSTANCE;
    }

    /**
     * Body of kind 14: adds a ResultsContainer of stores to the StoreDetailPresenter's item list
     * and mirrors it to the StoreDetailFragment. Items are only added, never cleared here, so
     * repeated calls grow the same list. The loaded flag compares that running size with the
     * server's total.
     */
    private final Object handleResults(Object dto) {
        ResultsContainer container = (ResultsContainer) dto;
        List results = container.getResults();
        StoreDetailPresenter presenter = (StoreDetailPresenter) this.target;
        // A null results list adds nothing, but the loaded and loading flags below are still
        // updated.
        if (results != null) {
            presenter.getItems().addAll(results);
        }
        boolean loaded;
        // Loaded once the accumulated count reaches the reported total. For example, 32 items of
        // 40 is not loaded, while 40 of 40 is. A total of 0 marks it loaded at once.
        if (presenter.getItems().size() >= container.getTotalResults()) {
            loaded = true;
        } else {
            loaded = false;
        }
        presenter.setLoaded(loaded);
        presenter.setLoading(false);
        // The loading flag is cleared before the view is touched, so it is cleared even with no
        // attached view.
        StoreDetailFragment view = (StoreDetailFragment) presenter.view;
        if (view != null) {
            ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
            ArrayList items = presenter.getItems();
            // The view keeps the list that getItems() returned, and its page size is set to 32,
            // unlike the 16 used by the offer pagers.
            view.nearbyStores = items;
            view.pageSize = 32;
            view.isLastPage = loaded;
            // On refresh, a new MixedListAdapter is created and attached only when there are
            // items; with no items the grid is left as it was. Without refresh, the existing
            // adapter gets h() if there is one.
            if (this.refresh) {
                if (!items.isEmpty()) {
                    StoreDetailBinding binding = view.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.gridLayout.setVisibility(0);
                    ArrayList stores = view.nearbyStores;
                    Intrinsics.checkNotNull(stores);
                    ListenerDispatcher listener = new ListenerDispatcher(19, view);
                    view.adapter = new MixedListAdapter(imageLoader, stores, listener);
                    StoreDetailBinding currentBinding = view.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    currentBinding.storeOffers.setAdapter(view.adapter);
                }
            } else {
                // This path does not check whether items were added; h() is called on the existing
                // adapter after every non-refresh result.
                g1.L_2 adapter = view.adapter;
                if (adapter != null) {
                    adapter.h();
                }
            }
        }
        return Unit.INSTANCE;
    }

    // kind selects which of the bundled callbacks this instance performs
    @Override
    public final Object invoke(Object value) {
        // Each case casts value and target to the types its kind expects. A value of the wrong
        // type fails at that cast with ClassCastException before any state changes.
        switch (this.kind) {
            // Kinds 0 to 3 return the state from withSelection instead of Unit. Each combines the
            // incoming UiState with a selection kept on the target and the refresh flag; they
            // differ only in where the selection is read from.
            case 0: {
                UiState state = (UiState) value;
                return state.withSelection(((StoreTransactionScope) this.target).selection, this.refresh);
            }
            case 1: {
                // Kind 1 reads the selection from the current value of the FavoritesPresenter's
                // state flow, so it uses whatever was stored there at call time.
                UiState state = (UiState) value;
                return state.withSelection(((StateValue) ((FavoritesPresenter) this.target).uiState.stateFlow.getValue()).selection,
                        this.refresh);
            }
            case 2: {
                UiState state = (UiState) value;
                return state.withSelection(((ActivityRef) this.target).selection, this.refresh);
            }
            case 3: {
                UiState state = (UiState) value;
                return state.withSelection(((SelectionModel) this.target).selection, this.refresh);
            }
            // Kind 4 is an error path for AdvertiserFlightPresenter. Loading is always cleared,
            // but the error state is shown only on refresh and only with an attached view.
            case 4: {
                Throwable error = (Throwable) value;
                AdvertiserFlightPresenter presenter = (AdvertiserFlightPresenter) this.target;
                presenter.loading = false;
                if (this.refresh) {
                    StatefulView view = (AdvertiserFlightsView) presenter.view;
                    if (view != null) {
                        view.setStateError(error);
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 5: the incoming list is not read. With refresh a new request starts; otherwise
            // updateSelectedCollections is called with the flag, which is always false on that
            // path.
            case 5: {
                List list = (List) value;
                CampaignListPresenter presenter = (CampaignListPresenter) this.target;
                boolean refreshing = this.refresh;
                if (refreshing) {
                    ApiClient apiClient = presenter.apiClient;
                    String campaignId = presenter.searchTerm;
                    APIClient client = (APIClient) apiClient;
                    // The request is built from the presenter's searchTerm through ApiCall2 with
                    // argument 3, passed to createObservable with 2 and false, chained through
                    // g(if_.f_2.b) and wrapped in Le.d_2 with ze.b_2.a().
                    Le.d_2 request = client.createObservable(2, false, new ApiCall2(client, campaignId, 3)).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 single = new Le.d_2(request, 2, mainThread);
                    // Success and error both go to IndustryListCallback on the same presenter,
                    // told apart by 0 and 1. Each is wrapped in ActionConsumer, and the pair is
                    // handed to e() inside a Ge.b_2.
                    IndustryListCallback onSuccess = new IndustryListCallback(presenter, 0);
                    ActionConsumer successConsumer = new ActionConsumer(onSuccess, 27);
                    IndustryListCallback onError = new IndustryListCallback(presenter, 1);
                    ActionConsumer errorConsumer = new ActionConsumer(onError, 28);
                    single.e(new Ge.b_2(successConsumer, 1, errorConsumer));
                } else {
                    presenter.updateSelectedCollections(refreshing);
                }
                return Unit.INSTANCE;
            }
            // Kind 6: on refresh, shows the presenter's adCollections, which must be non-null,
            // then sets the content state, re-reading the view in between. The incoming list is
            // not read.
            case 6: {
                List updated = (List) value;
                FavoriteCampaignsPresenter presenter = (FavoriteCampaignsPresenter) this.target;
                boolean refreshing = this.refresh;
                if (refreshing) {
                    SearchResultsFragment2 view = (SearchResultsFragment2) presenter.view;
                    if (view != null) {
                        ArrayList adCollections = presenter.adCollections;
                        Intrinsics.checkNotNull(adCollections);
                        view.showSearchResults(adCollections);
                    }
                    SearchResultsFragment2 currentView = (SearchResultsFragment2) presenter.view;
                    if (currentView != null) {
                        ((StatefulView) currentView).setStateContent();
                    }
                }
                // Gets the inverse of refresh: true on the non-refresh path and false after a
                // refresh has already shown the collections.
                presenter.updateFavoriteState(!refreshing);
                return Unit.INSTANCE;
            }
            // Kind 7 fills the cashback details screen. It records the first view time, starts
            // location observation, then populates the view. Only on refresh does it send
            // tracking. The in-app tutorial runs last in every case, including when no view is
            // attached.
            case 7: {
                Cashback cashback = (Cashback) value;
                CashbackDetailsPresenter presenter = (CashbackDetailsPresenter) this.target;
                // A lateinit field: if it was never set, this throws before any view time is
                // recorded.
                ViewedStatusStore viewedStatusStore = presenter.viewedStatusStore;
                if (viewedStatusStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
                    throw null;
                }
                int id = cashback.getId();
                HashMap cashbackTimes = viewedStatusStore.getCashbackTimes();
                // Only the first view of an id is stored and persisted. Later views keep the
                // original timestamp and skip the write. The int id is boxed to Integer as the map
                // key.
                if (!cashbackTimes.containsKey(id)) {
                    cashbackTimes.put(id, System.currentTimeMillis());
                    viewedStatusStore.persistCashbackStatus();
                }
                // The location repository is also lateinit and is checked even when no view is
                // attached, so an unset repository throws before the view check.
                LocationRepository locationRepository = presenter.locationRepository;
                if (locationRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLocationRepository");
                    throw null;
                }
                IntentHost2 view = (IntentHost2) presenter.view;
                // Location observation starts only with an attached view, since observeLocation
                // takes it as a StatefulActivity. The Ge.c_2 passed to c() is kept in
                // promoSubscription, replacing any earlier one.
                if (view != null) {
                    xe.i_2 locationSource = locationRepository.observeLocation((StatefulActivity) view);
                    CashbackDetailsCallback2 onLocation = new CashbackDetailsCallback2(presenter, 6);
                    FunctionAdapter2 locationConsumer = new FunctionAdapter2(onLocation, 16);
                    ErrorHandler errorHandler = new ErrorHandler(23);
                    Ge.c_2 observer = new Ge.c_2(locationConsumer, errorHandler);
                    locationSource.c(observer);
                    presenter.promoSubscription = observer;
                }
                IntentHost2 detailsView = (IntentHost2) presenter.view;
                // Labeled so that an unknown cashback type can leave the view setup early with
                // break, while tracking and the tutorial below still run.
                detailsBlock: {
                    if (detailsView != null) {
                        ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
                        CashbackDetailsActivity activity = (CashbackDetailsActivity) detailsView;
                        // The cashback is stored on the activity before any check, so even an
                        // unknown type leaves it set.
                        activity.cashback = cashback;
                        CashbackDetailsBinding vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        vbi.title.setText(cashback.getDetailTitle());
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        vbi.subtitle.setText(cashback.getDetailSubtitle());
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        vbi.subtitle.setVisibility(cashback.getDetailSubtitle().length() > 0 ? 0 : 8);
                        String type = cashback.getType();
                        Cashback.Companion companion = Cashback.Companion;
                        // The type is compared case-insensitively against the Cashback companion
                        // constants, in the order absolute, percent, freebie, quantity.
                        if (StringUtils.textEquals(type, companion.getTYPE_ABSOLUTE(), true)) {
                            // Whole values drop their decimals. 5.0 has remainder 0 and is shown
                            // as € 5 after roundToInt. 2.5 goes to formatEuro instead.
                            if (cashback.getCashbackValue() % 1 == 0.0) {
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                String valueText = String.format(LocalConfig.DEFAULT_LOCALE, "\u20ac %d",
                                        Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(cashback.getCashbackValue()))}, 1));
                                vbi.cashbackValue.setText(valueText);
                            } else {
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                String euroText = AppUtilsKt.formatEuro(cashback.getCashbackValue());
                                vbi.cashbackValue.setText(euroText);
                            }
                        } else if (StringUtils.textEquals(cashback.getType(), companion.getTYPE_PERCENT(), true)) {
                            // Same whole-number test for percentages. 10.0 shows as 10%, while 7.5
                            // is passed through formatPrice with false and gets % appended.
                            if (cashback.getCashbackValue() % 1 == 0.0) {
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                String valueText = String.format(LocalConfig.DEFAULT_LOCALE, "%d%%",
                                        Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(cashback.getCashbackValue()))}, 1));
                                vbi.cashbackValue.setText(valueText);
                            } else {
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                String valueText = String.format(LocalConfig.DEFAULT_LOCALE, "%s%%",
                                        Arrays.copyOf(new Object[]{AppUtilsKt.formatPrice(cashback.getCashbackValue(), false)}, 1));
                                vbi.cashbackValue.setText(valueText);
                            }
                        } else if (StringUtils.textEquals(cashback.getType(), companion.getTYPE_FREEBIE(), true)) {
                            // Freebies show no value: both the value text and its caption are
                            // hidden, and they are not made visible again anywhere in this branch.
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.cashbackValue.setVisibility(8);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.valueCaption.setVisibility(8);
                        } else if (StringUtils.textEquals(cashback.getType(), companion.getTYPE_QUANTITY(), true)) {
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            // Shows the buy and get counts joined by a plus sign; buy 2, get 1
                            // becomes 2 + 1.
                            String quantityText = cashback.getQuantityBuy() + " + " + cashback.getQuantityGet();
                            vbi.cashbackValue.setText(quantityText);
                        } else {
                            // unknown cashback type: show an error instead of the details
                            String errorText = activity.getString(2132017316);
                            // The activity shows the string resource as an error, and the break
                            // skips every step after this if-chain. Title and subtitle stay
                            // filled, but the redeem, image, loyalty and menu views are left as
                            // they were.
                            activity.showError(errorText);
                            break detailsBlock;
                        }
                        // Availability starts from the cashback. The offline and limit branches
                        // below may overwrite it with 0 before it is shown.
                        int campaignAvailability = cashback.getCampaignAvailability();
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        // Baseline before the checks: redeem info is shown and the validity period
                        // is hidden. Later branches only override these.
                        vbi.redeemInfo.setVisibility(0);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        vbi.validityPeriod.setVisibility(8);
                        boolean isRestricted;
                        // Offline workflow state hides redeem info and the redeem-times row with
                        // its label and icon, marks the cashback restricted and sets availability
                        // to 0.
                        if (StringUtils.textEquals(cashback.getWorkflowState(), companion.getWS_OFFLINE(), true)) {
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.redeemInfo.setVisibility(8);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.redeemTimes.setVisibility(8);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.redeemTimesLabel.setVisibility(8);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.redeemTimesIcon.setVisibility(8);
                            isRestricted = true;
                            campaignAvailability = 0;
                        } else {
                            isRestricted = false;
                        }
                        Integer userRedeemLimit = cashback.getUserRedeemLimit();
                        // A null user redeem limit counts as 0, so null, 0 or a negative limit all
                        // take this branch. It hides redeem info and always marks the cashback
                        // restricted.
                        if ((userRedeemLimit != null ? userRedeemLimit.intValue() : 0) <= 0) {
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.redeemInfo.setVisibility(8);
                            // Inside the no-limit branch, offline state shows the redeem-times row
                            // and the availability widgets again, undoing the hide done above, and
                            // sets availability to 0. Otherwise the availability widgets are
                            // hidden.
                            if (StringUtils.textEquals(cashback.getWorkflowState(), companion.getWS_OFFLINE(), true)) {
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.redeemTimes.setVisibility(0);
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.redeemTimesLabel.setVisibility(0);
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.redeemTimesIcon.setVisibility(0);
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.availabilityView.setVisibility(0);
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.availabilityShadow.setVisibility(0);
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.availablePercentage.setVisibility(0);
                                isRestricted = true;
                                campaignAvailability = 0;
                            } else {
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.availabilityView.setVisibility(8);
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.availabilityShadow.setVisibility(8);
                                vbi = activity.viewBinding;
                                if (vbi == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                    throw null;
                                }
                                vbi.availablePercentage.setVisibility(8);
                                isRestricted = true;
                            }
                        }
                        // Only fade-out cashbacks show the validity period. It is formatted from
                        // the valid-from and receipt-end dates, both with the pattern dd.MM.yyyy
                        // HH:mm.
                        if (StringUtils.textEquals(cashback.getWorkflowState(), companion.getWS_FADE_OUT(), true)) {
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            String validityText = activity.getString(2132017351,
                                    AppUtilsKt.formatDate("dd.MM.yyyy HH:mm", cashback.getValidFrom()),
                                    AppUtilsKt.formatDate("dd.MM.yyyy HH:mm", cashback.getReceiptEndValidityDate()));
                            vbi.validityPeriod.setText(validityText);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.validityPeriod.setVisibility(0);
                        }
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        // The widget and its text both get the value as possibly set to 0 above;
                        // an availability of 45 shows as the text 45%.
                        vbi.availabilityView.setAvailabilityPercentage(campaignAvailability);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        String availabilityText = campaignAvailability + "%";
                        vbi.availablePercentage.setText(availabilityText);
                        // with several images the first one is skipped
                        ArrayList imageUrls = new ArrayList<>();
                        // Worked example: [a] gives [a]; [a, b, c] gives [b, c]; an empty URL list
                        // gives a pager with no images.
                        if (cashback.getCashbackImageURLs().size() == 1) {
                            imageUrls.add(ListUtils.first(cashback.getCashbackImageURLs()));
                        } else if (cashback.getCashbackImageURLs().size() > 1) {
                            imageUrls.addAll(cashback.getCashbackImageURLs()
                                    .subList(1, cashback.getCashbackImageURLs().size()));
                        }
                        // The adapter is kept on the activity and also gets the isRestricted flag
                        // worked out above.
                        CashbackImagePagerAdapter imageAdapter = activity.imagePagerAdapter = new CashbackImagePagerAdapter(activity, imageUrls, imageLoader, isRestricted);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        vbi.imagePager.setAdapter(imageAdapter);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        // Existing page listeners are removed before a new PageChangeHandler is
                        // added, so reloading the details does not stack listeners on the pager.
                        vbi.imagePager.clearOnPageChangeListeners();
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        PageChangeHandler pageChangeHandler = new PageChangeHandler(activity, 0);
                        vbi.imagePager.addOnPageChangeListener(pageChangeHandler);
                        // The dots indicator is set up and shown only for two or more images after
                        // the skip. A single image hides it; for example, original [a, b] leaves
                        // one image and no dots.
                        if (imageUrls.size() > 1) {
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            // The indicator gets radius 4, dynamic count, the pager, interactive
                            // animation, AnimationType.WORM and two color resources for selected
                            // and unselected dots, in that order.
                            vbi.wormDotsIndicator.setRadius(4);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.wormDotsIndicator.setDynamicCount(true);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            ViewPager viewPager = vbi.imagePager;
                            vbi.wormDotsIndicator.setViewPager(viewPager);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.wormDotsIndicator.setInteractiveAnimation(true);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            AnimationType animationType = AnimationType.WORM;
                            vbi.wormDotsIndicator.setAnimationType(animationType);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            int selectedColor = ColorResources.getColor(activity, 2131100575);
                            vbi.wormDotsIndicator.setSelectedColor(selectedColor);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            int unselectedColor = ColorResources.getColor(activity, 2131100521);
                            vbi.wormDotsIndicator.setUnselectedColor(unselectedColor);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.wormDotsIndicator.setVisibility(0);
                        } else {
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.wormDotsIndicator.setVisibility(8);
                        }
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        // The redeem-times text is a leading space plus the string resource
                        // formatted with the user redeem limit in LocalConfig.DEFAULT_LOCALE. It
                        // is set even when the redeem-times row is hidden.
                        String redeemTimesFormat = activity.getString(2132017356);
                        Locale locale = LocalConfig.DEFAULT_LOCALE;
                        String redeemTimesText = " "
                                .concat(String.format(locale, redeemTimesFormat,
                                Arrays.copyOf(new Object[]{cashback.getUserRedeemLimit()}, 1)));
                        vbi.redeemTimes.setText(redeemTimesText);
                        // Condition, description and redeem description are rendered through one
                        // BindingHolder, then share a single LinkTouchMovementMethod and the same
                        // link color resource.
                        BindingHolder textBinder = BindingHolder.create(activity);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        textBinder.render(vbi.condition, cashback.getConditionsDescription());
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        textBinder.render(vbi.description, cashback.getDescription());
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        textBinder.render(vbi.redeemDesc, cashback.getRedeemDescription());
                        LinkTouchMovementMethod linkTouchMovementMethod = new LinkTouchMovementMethod(4, activity);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        vbi.condition.setMovementMethod(linkTouchMovementMethod);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        vbi.description.setMovementMethod(linkTouchMovementMethod);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        vbi.redeemDesc.setMovementMethod(linkTouchMovementMethod);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        int conditionLinkColor = ColorResources.getColor(activity, 2131100543);
                        vbi.condition.setLinkTextColor(conditionLinkColor);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        int descriptionLinkColor = ColorResources.getColor(activity, 2131100543);
                        vbi.description.setLinkTextColor(descriptionLinkColor);
                        vbi = activity.viewBinding;
                        if (vbi == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        int redeemLinkColor = ColorResources.getColor(activity, 2131100543);
                        vbi.redeemDesc.setLinkTextColor(redeemLinkColor);
                        // The loyalty section appears only when the cashback has a nonzero loyalty
                        // campaign count. redeemView.cashback is set first because every step
                        // below reads it back from that field behind a lateinit guard.
                        if (cashback.getLoyaltyCampaignsCount() != 0) {
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.cashbackLoyaltyRedeem.setVisibility(0);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.loyaltySection.setVisibility(0);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            CashbackLoyaltyRedeemPartView redeemView = vbi.cashbackLoyaltyRedeem;
                            redeemView.cashback = cashback;
                            LoyaltyRedeemBinding vb = redeemView.viewBinding;
                            if (vb == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            String claimsFormat = redeemView.getContext().getString(2132017864);
                            StringBuilder claims = new StringBuilder();
                            Cashback partCashback = redeemView.cashback;
                            if (partCashback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                throw null;
                            }
                            // Builds succeeded/limit and formats it into the claims string. For
                            // example, 2 succeeded claims against a campaign limit of 5 gives 2/5.
                            StringBuilder claimsPrefix = claims.append(partCashback.getUserSucceededClaims()).append('/');
                            partCashback = redeemView.cashback;
                            if (partCashback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                throw null;
                            }
                            String claimsText = String.format(locale, claimsFormat,
                                    Arrays.copyOf(new Object[]{claimsPrefix.append(partCashback.getCampaignRedeemLimit())
                                    .toString()}, 1));
                            ((TextView) vb.redeemClaims).setText(claimsText);
                            partCashback = redeemView.cashback;
                            if (partCashback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                throw null;
                            }
                            int completedLoyaltyCampaignsCount = partCashback.getCompletedLoyaltyCampaignsCount();
                            partCashback = redeemView.cashback;
                            if (partCashback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                throw null;
                            }
                            // When the completed campaign count equals the total count, a fixed
                            // completed text is shown. Otherwise the text describes the claims
                            // remaining in the current campaign.
                            if (completedLoyaltyCampaignsCount == partCashback.getLoyaltyCampaignsCount()) {
                                vb = redeemView.viewBinding;
                                if (vb == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                String completedText = redeemView.getContext().getString(2132018350);
                                ((TextView) vb.redeemCampaign).setText(completedText);
                            } else {
                                StringBuilder remaining = new StringBuilder();
                                partCashback = redeemView.cashback;
                                if (partCashback == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                    throw null;
                                }
                                int redeemCount = partCashback.getLoyaltyCampaignsCurrent().getRedeemCount();
                                partCashback = redeemView.cashback;
                                if (partCashback == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                    throw null;
                                }
                                // Remaining claims are the current campaign's redeem count minus
                                // the succeeded claims, with x appended. A redeem count of 5 and 2
                                // succeeded claims give 3x.
                                String remainingText = remaining.append(redeemCount - partCashback.getUserSucceededClaims()).append('x')
                                        .toString();
                                partCashback = redeemView.cashback;
                                if (partCashback == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                    throw null;
                                }
                                CashbackLoyaltyCampaignReference loyaltyCampaignsCurrent = partCashback.getLoyaltyCampaignsCurrent();
                                String name = loyaltyCampaignsCurrent.getName();
                                String cashbackValueText = String.valueOf(loyaltyCampaignsCurrent.getCashbackValue());
                                String loyaltyType = loyaltyCampaignsCurrent.getType();
                                CashbackLoyaltyCampaignReference.Companion loyaltyCompanion = CashbackLoyaltyCampaignReference.Companion;
                                String rewardFormat;
                                // The reward format is picked by exact, case-sensitive match on
                                // the current campaign's type. Absolute and percent have their own
                                // strings, and any other type uses a third one.
                                if (Intrinsics.areEqual(loyaltyType, loyaltyCompanion.getTYPE_ABSOLUTE())) {
                                    rewardFormat = redeemView.getContext().getString(2132017752);
                                } else if (Intrinsics.areEqual(loyaltyType, loyaltyCompanion.getTYPE_PERCENT())) {
                                    rewardFormat = redeemView.getContext().getString(2132017754);
                                } else {
                                    rewardFormat = redeemView.getContext().getString(2132017753);
                                }
                                Intrinsics.checkNotNull(rewardFormat);
                                // For freebie campaigns the first format argument is the campaign
                                // name; otherwise it is the cashback value as text. The name is
                                // also passed second either way. The result and the
                                // remaining-claims text then fill the content format.
                                Object[] contentArgs = {remainingText,
                                        String.format(locale, rewardFormat,
                                        Arrays.copyOf(new Object[]{Intrinsics.areEqual(loyaltyCampaignsCurrent.getType(),
                                        loyaltyCompanion.getTYPE_FREEBIE()) ? name : cashbackValueText, name}, 2))};
                                String contentFormat = redeemView.getContext().getString(2132017294);
                                String contentText = String.format(locale, contentFormat, Arrays.copyOf(contentArgs, 2));
                                vb = redeemView.viewBinding;
                                if (vb == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                ((TextView) vb.redeemCampaign).setText(contentText);
                            }
                            vb = redeemView.viewBinding;
                            if (vb == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            partCashback = redeemView.cashback;
                            if (partCashback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                throw null;
                            }
                            // medal for the number of completed campaigns, default medal otherwise
                            int medalResource;
                            // Both fallbacks use the same fixed drawable resource, so a count of 0
                            // and a count beyond the list end look alike.
                            if (partCashback.getCompletedLoyaltyCampaignsCount() != 0) {
                                partCashback = redeemView.cashback;
                                if (partCashback == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                    throw null;
                                }
                                // A completed count n maps to medal index n - 1, so 2 completed
                                // campaigns use myMedalsList[1]. Any count above length, and a
                                // count of 0, use the default medal.
                                if (partCashback.getCompletedLoyaltyCampaignsCount() <= companion.getMyMedalsList().length) {
                                    int[] myMedalsList = companion.getMyMedalsList();
                                    partCashback = redeemView.cashback;
                                    if (partCashback == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                        throw null;
                                    }
                                    medalResource = myMedalsList[partCashback.getCompletedLoyaltyCampaignsCount() - 1];
                                } else {
                                    medalResource = 2131231352;
                                }
                            } else {
                                medalResource = 2131231352;
                            }
                            ((ImageView) vb.rewardIcon).setBackgroundResource(medalResource);
                            vb = redeemView.viewBinding;
                            if (vb == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            partCashback = redeemView.cashback;
                            if (partCashback == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cashback");
                                throw null;
                            }
                            ((LoyaltyRewardCompletionPartView) vb.rewardCompletion).setRewardProgressData(partCashback);
                            redeemView.callback = new DispatchingCallback(activity, 21, cashback);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            // With loyalty present, the value caption text is replaced. The value
                            // gets a leading drawable with 10 dp padding, converted to pixels by
                            // dpToPx for this activity.
                            String captionText = activity.getString(2132017322);
                            vbi.valueCaption.setText(captionText);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            Drawable drawable = DrawableResources.getDrawable(activity, 2131231112);
                            vbi.cashbackValue.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            int drawablePadding = AppUtilsKt.dpToPx(activity, 10.0F);
                            vbi.cashbackValue.setCompoundDrawablePadding(drawablePadding);
                        } else {
                            vbi = activity.viewBinding;
                            if (vbi == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                                throw null;
                            }
                            vbi.loyaltySection.setVisibility(8);
                        }
                        // The share item is made visible only if the menu item already exists on
                        // the activity.
                        MenuItem menuItem = activity.shareMenuItem;
                        if (menuItem != null) {
                            menuItem.setVisible(true);
                        }
                        // hasData and the content state are set only when the details were shown
                        // without taking the unknown-type break.
                        activity.hasData = true;
                        activity.setStateContent();
                    }
                }
                // Tracking runs only on refresh, and even when no view was attached or the type
                // was unknown. It sends one opened event with name, ids, redeem limit, advertiser,
                // presentation source and an external tracking URL, plus two incremental states.
                if (this.refresh) {
                    presenter.getTrackingRepository().trackEvent(new AppTrackingEvent(1150).withParam("Name", cashback.getFeedTitle())
                            .withParam("Cashback ID", presenter.cashbackId)
                            .withParam("User redeem limit", cashback.getUserRedeemLimit())
                            .withParam("Advertiser name", cashback.getAdvertiserName())
                            .withParam("Advertiser ID", cashback.getAdvertiserId())
                            .withParam("Presentation source", "Cashback details page")
                            .withExternalTrackingUrl(ExternalTrackingUrlProviderKt.urlForCashbackOpened(cashback))
                            .withSource(presenter.commonSource));
                    presenter.getTrackingRepository().trackState(new AppTrackingState("Total cashback details viewed").asIncremental());
                    // The second state also records the cashback's internal name through
                    // withStringArray20Value.
                    presenter.getTrackingRepository().trackState(new AppTrackingState("Last cashback campaigns viewed")
                            .withStringArray20Value(cashback.getInternalName()).asIncremental());
                }
                // Called on every kind 7 invocation, after tracking.
                presenter.showInAppTutorial();
                return Unit.INSTANCE;
            }
            // Kind 8 follows kind 5 for HomeCampaignsPresenter. Refresh issues the same ApiCall2
            // request for searchTerm with ResultListCallback 0 and 1 wrapped in FunctionConsumer;
            // otherwise refreshCollectionIds gets false.
            case 8: {
                List list = (List) value;
                HomeCampaignsPresenter presenter = (HomeCampaignsPresenter) this.target;
                boolean refreshing = this.refresh;
                if (refreshing) {
                    ApiClient apiClient = presenter.apiClient;
                    String campaignId = presenter.searchTerm;
                    APIClient client = (APIClient) apiClient;
                    Le.d_2 request = client.createObservable(2, false, new ApiCall2(client, campaignId, 3)).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 single = new Le.d_2(request, 2, mainThread);
                    ResultListCallback onSuccess = new ResultListCallback(presenter, 0);
                    FunctionConsumer successConsumer = new FunctionConsumer(onSuccess, 10);
                    ResultListCallback onError = new ResultListCallback(presenter, 1);
                    FunctionConsumer errorConsumer = new FunctionConsumer(onError, 11);
                    single.e(new Ge.b_2(successConsumer, 1, errorConsumer));
                } else {
                    presenter.refreshCollectionIds(refreshing);
                }
                return Unit.INSTANCE;
            }
            // Kind 9 is the OffersPresenter counterpart of handlePage, with the same last-page
            // test, 16-item page size and load-more rules. Here the adapter is stored in the
            // fragment's presenter field, the top filter gets the industry ids, and the adapter
            // also gets the presenter's pendingOffers.
            case 9: {
                PageContainer container = (PageContainer) value;
                OffersPresenter presenter = (OffersPresenter) this.target;
                presenter.loading = false;
                // Zero-based, as in handlePage: with 5 total pages, page 4 is the last and page 3
                // is not.
                boolean isLastPage = presenter.page >= container.getTotalPages() - 1;
                AdCollectionsFragment view = (AdCollectionsFragment) presenter.view;
                if (view != null) {
                    ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
                    List pageData = container.getPageData();
                    if (pageData == null) {
                        pageData = new ArrayList<>();
                    }
                    // Passed to the adapter built on a non-empty first load; appended pages do not
                    // pass it again.
                    List selectedItems = presenter.pendingOffers;
                    boolean firstLoad;
                    if (!this.refresh) {
                        AdCollectionsFragment currentView = (AdCollectionsFragment) presenter.view;
                        firstLoad = (currentView != null ? currentView.adCollections : null) == null;
                    } else {
                        firstLoad = true;
                    }
                    view.isLastPage = isLastPage;
                    view.pageSize = 16;
                    if (firstLoad) {
                        view.adCollections = pageData;
                        if (pageData.isEmpty()) {
                            ActivityBinding binding = view.binding;
                            Intrinsics.checkNotNull(binding);
                            ((NestedScrollView) binding.fifth).setVisibility(0);
                            binding = view.binding;
                            Intrinsics.checkNotNull(binding);
                            ((RecyclerView) binding.sixth).setVisibility(8);
                            // Takes the place of handlePage's snackbar step, using the view
                            // model's isShown and dismiss.
                            if (view.getViewModel().isShown()) {
                                view.getViewModel().dismiss();
                            }
                            binding = view.binding;
                            Intrinsics.checkNotNull(binding);
                            View topFilter = (IndustrySingleTopFilterNewPartView) binding.second;
                            topFilter.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(2, topFilter, view));
                        } else {
                            ActivityBinding binding = view.binding;
                            Intrinsics.checkNotNull(binding);
                            ((NestedScrollView) binding.fifth).setVisibility(8);
                            binding = view.binding;
                            Intrinsics.checkNotNull(binding);
                            ((RecyclerView) binding.sixth).setVisibility(0);
                            binding = view.binding;
                            Intrinsics.checkNotNull(binding);
                            // Collects one industry id per offer group, in page order with
                            // duplicates kept, and 0 for a missing id. For example, ids 3, null, 3
                            // give [3, 0, 3].
                            ArrayList<Integer> industryIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pageData, 10));
                            for (Object item : pageData) {
                                OffersForAdvertiser advertiser = (OffersForAdvertiser) item;
                                Integer industryId = advertiser.getIndustryId();
                                industryIds.add(Integer.valueOf(industryId != null ? industryId.intValue() : 0));
                            }
                            ((IndustrySingleTopFilterNewPartView) binding.second).withAllAvailableIndustries(industryIds);
                            // Columns come from getColumnCount, with 2 for non-tablet widths and 1
                            // on tablets; the click listeners are HomeClickListener2 numbered 4
                            // and 5.
                            AdvertiserOffersAdapter adapter = new AdvertiserOffersAdapter(imageLoader, pageData, view.getColumnCount(),
                                    !view.isTabletWidth() ? 2 : 1, new HomeClickListener2(view, 4),
                                    new HomeClickListener2(view, 5), selectedItems);
                            view.presenter = adapter;
                            binding = view.binding;
                            Intrinsics.checkNotNull(binding);
                            ((RecyclerView) binding.sixth).setAdapter(view.presenter);
                        }
                        view.hasData = true;
                        view.setStateContent();
                    } else {
                        // Appending needs a list and an adapter from an earlier first load;
                        // checkNotNull throws NullPointerException otherwise.
                        List offers = view.adCollections;
                        Intrinsics.checkNotNull(offers);
                        offers.addAll(pageData);
                        g1.L_2 adapter = view.presenter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.h();
                    }
                    boolean lastPage = view.isLastPage;
                    PresenterHolder presenterHolder = view.presenterHolder;
                    if (!lastPage) {
                        List offers = view.adCollections;
                        Intrinsics.checkNotNull(offers);
                        if (offers.size() < view.pageSize) {
                            ((OffersPresenter) presenterHolder.getPresenter()).setLoadMoreEnabled(false);
                        }
                    }
                    if (!view.isLastPage && !firstLoad && pageData.size() == 0) {
                        ((OffersPresenter) presenterHolder.getPresenter()).setLoadMoreEnabled(false);
                    }
                }
                // Runs after every page, with or without an attached view.
                presenter.observeFavoriteAdvertisers();
                return Unit.INSTANCE;
            }
            // Kind 10 appends a page of location results to the LocationSetZipActivity. A
            // container with null results is ignored entirely, and isLoading keeps its old value
            // in that case.
            case 10: {
                ResultsContainer container = (ResultsContainer) value;
                if (container.getResults() != null) {
                    List results = container.getResults();
                    Intrinsics.checkNotNull(results);
                    // A page shorter than 64 results is the last; for example, 40 results mark the
                    // end.
                    boolean isLastPage = results.size() < 64;
                    LocationSetZipPresenter presenter = (LocationSetZipPresenter) this.target;
                    // Paging is capped: pageIndex 5 gives 5 * 64 = 320 and forces the last page
                    // even with a full 64 results, while pageIndex 4 gives 256 and does not.
                    if (presenter.pageIndex * 64 >= 320) {
                        isLastPage = true;
                    }
                    ActivityHost2 view = (ActivityHost2) presenter.view;
                    if (view != null) {
                        List newResults = container.getResults();
                        Intrinsics.checkNotNull(newResults);
                        LocationSetZipActivity activity = (LocationSetZipActivity) view;
                        ArrayList items = activity.items;
                        // Refresh clears the shown items and scrolls the info card container back
                        // to the top before the new results are added. Without refresh, results
                        // are appended.
                        if (this.refresh) {
                            items.clear();
                            ConstraintItemBinding binding = activity.vb;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            ((NestedScrollView) binding.infoCardContainer).scrollTo(0, 0);
                        }
                        // retryCount is set to 64 and hasLocation to the last-page flag on every
                        // call with a view.
                        activity.retryCount = 64;
                        activity.hasLocation = isLastPage;
                        items.addAll(newResults);
                        g1.L_2 adapter = activity.adapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.h();
                        activity.hasData = true;
                        ConstraintItemBinding binding = activity.vb;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((LinearLayout) binding.topShadow).setVisibility(8);
                        binding = activity.vb;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((NestedScrollView) binding.infoCardContainer).setVisibility(0);
                        activity.subscribeSearch();
                        activity.setStateContent();
                    }
                    // Cleared even without a view, but only when the results were non-null.
                    presenter.isLoading = false;
                }
                return Unit.INSTANCE;
            }
            // Kinds 11, 13 and 14 delegate to the private handlers above.
            case 11:
                return handlePage(value);
            // Kind 12 first passes the inverse of refresh to refreshSelectedOfferIds. Only on
            // refresh is the search view rebuilt and, with known location, a keyword search
            // started for the first offer's advertiser. The incoming list is not read.
            case 12: {
                List list = (List) value;
                boolean refreshing = this.refresh;
                SearchResultsPresenter presenter = (SearchResultsPresenter) this.target;
                presenter.refreshSelectedOfferIds(!refreshing);
                if (refreshing) {
                    SearchFilterFragment view = (SearchFilterFragment) presenter.view;
                    if (view != null) {
                        ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
                        SearchResultsContainer searchResults = presenter.searchResults;
                        OffersProvider offersProvider = presenter.offersProvider;
                        List offerList;
                        if (offersProvider != null) {
                            offerList = offersProvider.getOfferList();
                        } else {
                            offerList = null;
                        }
                        // A missing provider or list becomes Kotlin's EmptyList, and a missing
                        // page size becomes 0, so showSearchResults never gets null for them.
                        // isDataFinal is false without a provider.
                        if (offerList == null) {
                            offerList = EmptyList.INSTANCE;
                        }
                        OffersProvider pagingProvider = presenter.offersProvider;
                        Integer pageSize;
                        int pageSizeValue;
                        if (pagingProvider != null && (pageSize = pagingProvider.getPageSize()) != null) {
                            pageSizeValue = pageSize;
                        } else {
                            pageSizeValue = 0;
                        }
                        OffersProvider finalProvider = presenter.offersProvider;
                        // The true argument is a constant, and the filter and sorting selections
                        // come straight from the presenter's fields.
                        view.showSearchResults(imageLoader, searchResults, offerList, pageSizeValue, true,
                                finalProvider != null ? finalProvider.isDataFinal() : false, presenter.offerType,
                                presenter.selectedRetailerIds, presenter.selectedCategoryIds, presenter.selectedBrandIds,
                                presenter.selectedSortingIds, presenter.sortingAvailable);
                    }
                    // Runs even with no attached view. It needs location data, a non-empty offer
                    // list and a non-null first offer, advertiser and name; any missing link skips
                    // the search without an error.
                    if (presenter.locationData != null) {
                        OffersProvider offersProvider = presenter.offersProvider;
                        List offers = offersProvider != null ? offersProvider.getOfferList() : null;
                        if (offers != null && !offers.isEmpty()) {
                            OffersProvider firstOfferProvider = presenter.offersProvider;
                            if (firstOfferProvider != null) {
                                List<Offer> offerList = firstOfferProvider.getOfferList();
                                if (offerList != null) {
                                    Offer offer = offerList.get(0);
                                    if (offer != null) {
                                        Advertiser advertiser = offer.getAdvertiser();
                                        if (advertiser != null) {
                                            String name = advertiser.getName();
                                            if (name != null) {
                                                // The keyword repository is lateinit, and the zip
                                                // code must be non-null or checkNotNull throws
                                                // NullPointerException.
                                                FavoriteKeywordsRepository keywordRepository = presenter.keywordRepository;
                                                if (keywordRepository == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mFavoriteKeywordsRepo");
                                                    throw null;
                                                }
                                                LocationData locationData = presenter.locationData;
                                                Intrinsics.checkNotNull(locationData);
                                                String zipCode = locationData.getZipCode();
                                                Intrinsics.checkNotNull(zipCode);
                                                // The advertiser name and zip code go to searchOnce,
                                                // whose result is chained through g(if_.f_2.b) and
                                                // wrapped in Le.d_2 with ze.b_2.a(), as in kinds 5
                                                // and 8.
                                                Le.d_2 request = keywordRepository.searchOnce(name, zipCode).g(if_.f_2.b);
                                                ze.d_2 mainThread = ze.b_2.a();
                                                xe.r_2 single = new Le.d_2(request, 2, mainThread);
                                                // Success goes to an ErrorCallback on the presenter
                                                // through CallbackConsumer. The error side is a
                                                // CallbackDispatcher built with 11 alone, without
                                                // the presenter.
                                                ErrorCallback onSuccess = new ErrorCallback(19, presenter);
                                                CallbackConsumer successConsumer = new CallbackConsumer(onSuccess, 16);
                                                CallbackDispatcher errorConsumer = new CallbackDispatcher(11);
                                                single.e(new Ge.b_2(successConsumer, 1, errorConsumer));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 13:
                return handleError(value);
            case 14:
                return handleResults(value);
            // Default branch, for any kind not listed, negative values included: applies a
            // ResultsContainer to a UserHistoryActivity. Null results skip all view work, but
            // loading is always cleared at the end.
            default: {
                ResultsContainer container = (ResultsContainer) value;
                List results = container.getResults();
                UserHistoryPresenter presenter = (UserHistoryPresenter) this.target;
                if (results != null) {
                    MenuInvalidatable view = (MenuInvalidatable) presenter.view;
                    if (view != null) {
                        int totalResults = container.getTotalResults();
                        ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
                        UserHistoryActivity activity = (UserHistoryActivity) view;
                        // The activity's state is set to 32 and its position to the total result
                        // count on every call with results and a view.
                        activity.state = 32;
                        activity.position = totalResults;
                        if (this.refresh) {
                            // An empty refresh shows the empty layout and hides the RecyclerView.
                            // The adapter is still built and attached over the empty list.
                            if (results.size() == 0) {
                                ActivityBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                ((LinearLayout) binding.emptyLayout).setVisibility(0);
                                binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                ((RecyclerView) binding.recyclerView).setVisibility(8);
                            }
                            // On refresh, the results list itself becomes the activity's items, so
                            // appended pages later go into that same list.
                            activity.items = results;
                            UserHistoryAdapter userHistoryAdapter = new UserHistoryAdapter(imageLoader, results);
                            activity.adapter = userHistoryAdapter;
                            // The new UserHistoryAdapter gets six UserHistoryClickHandler bindings
                            // on the activity, numbered 0 to 5, before it is attached to the
                            // RecyclerView.
                            userHistoryAdapter.headerBinding = new UserHistoryClickHandler(activity, 0);
                            userHistoryAdapter.emptyBinding = new UserHistoryClickHandler(activity, 1);
                            userHistoryAdapter.errorBinding = new UserHistoryClickHandler(activity, 2);
                            userHistoryAdapter.footerBinding = new UserHistoryClickHandler(activity, 3);
                            userHistoryAdapter.loadingBinding = new UserHistoryClickHandler(activity, 4);
                            userHistoryAdapter.retryBinding = new UserHistoryClickHandler(activity, 5);
                            ActivityBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            ((RecyclerView) binding.recyclerView).setAdapter(userHistoryAdapter);
                        } else {
                            // Without refresh, results are appended to items, and h() is called on
                            // the adapter only when one exists.
                            activity.items.addAll(results);
                            g1.L_2 adapter = activity.adapter;
                            if (adapter != null) {
                                adapter.h();
                            }
                        }
                        activity.setStateContent();
                        activity.hasData = true;
                    }
                }
                // Cleared on every path of the default branch, including null results and no
                // attached view.
                presenter.loading = false;
                return Unit.INSTANCE;
            }
        }
    }
}
