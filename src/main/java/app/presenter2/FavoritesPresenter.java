/*
 * Loads and shows the favorite advertisers screen. loadFavorites joins three asynchronous sources
 * into one result and passes it, with any RefreshEvent that triggered it, to a success handler.
 * bindView either reuses content already on the fragment or starts that load. A sort choice
 * arrives as an EventBus event, is stored in AppPreferences under the key bindView reads back, and
 * reorders the leaflet entries of displayItems in place before the fragment gets the list.
 * Injected fields must be set before use: each null check throws an uninitialized-property
 * exception naming the field.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.DataChangedEvent;
import app.navigation.FavoritesChangedEvent;
import app.navigation.OfferRefreshEvent;
import app.navigation.RefreshConfig;
import app.navigation.RefreshEvent;
import app.presenter.AppUtilsKt;
import app.presenter.NotificationPermissionChecker;
import app.presenter.SortOrder;
import app.presenter3.TrackedPresenter;
import app.callbacks.BranchedLambda;
import app.callbacks.ItemComparator;
import com.velvalix.app.databinding.FragmentFavoritesBinding;
import app.network.ApiClient;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.FlightsLoader;
import app.shopping.FavoritesManager;
import app.shopping.NotificationPromptHelper;
import app.shopping.ViewedStatusStore;
import app.tasks.TaskAction;
import app.tasks2.TaskDispatcher;
import app.ui.FavoritesFragment;
import app.ui.ActionType;
import app.ui.ScrollToTopEvent;
import app.ui.TypedIndex;
import app.leaflet.FavoritesAdapter;
import presentation.StatefulFragment;
import presentation.StatefulView;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.api.ResultMapper;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.FavoritesAdapterItem;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser;
import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the favorite advertisers screen. It listens on EventBus from onInit to onDestroy.
 * Change events that arrive while no view is attached only set needsReload, so the next
 * bindView loads again instead of reusing content.
 */
public final class FavoritesPresenter extends TrackedPresenter {
    public List<FlightsForFavoriteAdvertiser> filterList;
    public ViewedStatusStore favoriteAdvertiserAdapter;
    public NotificationPromptHelper favoriteAdvertiserList;
    public List<FlightsForFavoriteAdvertiser> leafletList;
    public AppPreferences globalPrefs;
    public boolean needsReload;
    /**
     * Holds a SortOrder ordinal. It starts at 4 and is overwritten from preferences on each bind
     * and by applySorting.
     */
    public int sortOrder;
    public TrackingRepository trackingRepository;
    public FavoritesManager favoriteAdvertiserRepository;
    /**
     * One-shot flag for scheduleScrollReset: once it is true, later calls do nothing.
     */
    public boolean scrolledToTop;

    public int pageSize = 24;
    /**
     * applySorting reorders this list in place, and the sort events then pass this same list to
     * updateItems.
     */
    public final ArrayList<FavoritesAdapterItem> displayItems = new ArrayList<>();
    /**
     * Replaced on every bind by a copy built from the stored empty_retailers_hidden boolean.
     */
    public FavoritesAdapterItem.Filter filter = new FavoritesAdapterItem.Filter(false);
    public List<FlightsForFavoriteAdvertiser> pendingState;
    /**
     * bindView compares it with SystemClock.elapsedRealtime, so it must use that time base:
     * milliseconds since boot, including deep sleep.
     */
    public long lastLoadTime;

    /**
     * Fetches the first offer page for each leaflet in list, one request per element, and
     * subscribes to all of them together. An empty list calls errorListener at once and sends no
     * request. Every element must be a LeafletRepresentation, or the loop throws
     * ClassCastException.
     */
    public static final void loadLeaflets(FavoritesPresenter presenter, List list, Function0 errorListener) {

        if (list.isEmpty()) {
            errorListener.invoke();
        } else {
            Iterable iterable = (Iterable) list;
            // collectionSizeOrDefault returns the list size here because list is a Collection, so
            // the request list gets exact capacity; the 10 applies only to non-collection
            // iterables.
            ArrayList requests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (LeafletRepresentation representation : (Iterable<LeafletRepresentation>) iterable) {
                ApiClient apiClient = presenter.apiClient;
                int id = representation.getId();
                // Requests page 1 for this leaflet's id. Each response is passed through a
                // FrontPageImageUpdater bound to the same representation, and TaskAction(28) is
                // attached to this request's own chain.
                Le.d_2 offerPage = ((APIClient) apiClient).fetchOfferPage(id, 1, 0).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                Le.d_2 observedPage = new Le.d_2(offerPage, 2, mainThread);
                FrontPageImageUpdater callback = new FrontPageImageUpdater(representation, 1);
                FunctionConsumer mapper = new FunctionConsumer(callback, 10);
                Le.f_2 mappedPage = new Le.f_2(observedPage, mapper, 0);
                TaskAction fallback = new TaskAction(28);
                requests.add(new Le.e_2(mappedPage, fallback, 0));
            }
            // All per-leaflet requests are joined with TaskAction(29). errorListener is then
            // wrapped twice, with modes 0 and 1, so the same listener sits behind both handlers
            // attached below.
            TaskAction combiner = new TaskAction(29);
            Le.d_2 combined = new Le.d_2(requests, 5, combiner);
            WrappedAction successCallback = new WrappedAction(errorListener, 0);
            FunctionConsumer successAdapter = new FunctionConsumer(successCallback, 11);
            Le.e_2 withSuccess = new Le.e_2(combined, successAdapter, 1);
            WrappedAction errorCallback = new WrappedAction(errorListener, 1);
            FunctionConsumer errorAdapter = new FunctionConsumer(errorCallback, 12);
            xe.r_2 single = new Le.e_2(withSuccess, errorAdapter, 0);
            Z5.e_2 onSuccess = Ee.d_2.c;
            h9.a_2 onError = Ee.d_2.d;
            single.e(new Ge.b_2(onSuccess, 1, onError));
        }
    }

    /**
     * Acts at most once per presenter. The first call posts TaskDispatcher(15, fragment) to the
     * RecyclerView's message queue, so it runs later on the UI thread, and then sets
     * scrolledToTop. The flag is set even when no view is attached, which uses up the single call
     * without any scrolling.
     */
    public static final void scheduleScrollReset(FavoritesPresenter presenter) {
        if (!presenter.scrolledToTop) {
            FavoritesFragment bindings = (FavoritesFragment) presenter.view;
            if (bindings != null) {
                FragmentFavoritesBinding binding = bindings.binding;
                // A null binding throws NullPointerException here instead of being skipped.
                Objects.requireNonNull(binding);
                ((RecyclerView) binding.recyclerView).post(new TaskDispatcher(15, bindings));
            }

            presenter.scrolledToTop = true;
        }
    }

    public FavoritesPresenter() {
        // Ordinal 4 matches the fallback bindView uses when no sorting has been stored.
        sortOrder = 4;
    }

    @Override
    public final void onInit() {
        super.onInit();
        // EventBus throws if this object is already registered, so onInit must not run again
        // before onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStart() {
        // Injection runs before setTracking. If a bind or load happens while globalPrefs or the
        // repositories are still null, their null checks throw.
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.3.favorites", "Favorite advertisers area", 0);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * attachView and showLoading both go through bindView, so either path rereads preferences and
     * chooses between reuse and reload. The argument must be a FavoritesFragment, or the cast
     * throws.
     */
    @Override
    public final void attachView(Object stateMonitor) {
        bindView((FavoritesFragment) stateMonitor);
    }

    @Override
    public final void showLoading(StatefulView stateMonitor) {
        bindView((FavoritesFragment) stateMonitor);
    }

    @Override
    public final void loadData() {
        // Always fetches: there is no freshness check, and no refresh event is passed on.
        loadFavorites(null);
    }

    public final TrackingRepository getTrackingRepository() {
        TrackingRepository trackingActivity = this.trackingRepository;
        if (trackingActivity != null) {
            return trackingActivity;
        } else {
            // Throws with the property name when the field is unset. The throw null after it is
            // never reached, because the call before it always throws.
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
    }

    /**
     * Returns the checker's result for the same channel id string that onStart passes to
     * setTracking.
     */
    public final boolean isTipShown(Context context) {
        return new NotificationPermissionChecker(context).isChannelEnabled("com.velvalix.android.3.favorites");
    }

    /**
     * Builds one combined request from three sources and subscribes to it. refreshEvent goes to
     * the success handler, so a load started by a RefreshEvent passes that event along, while
     * every other caller passes null. A missing favoriteAdvertiserRepository throws before
     * anything is requested.
     */
    public final void loadFavorites(RefreshEvent refreshEvent) {
        FavoritesManager repository = this.favoriteAdvertiserRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
            throw null;
        } else {
            // Favorites come from FavoritesManager through FlightsLoader on a new-thread
            // scheduler. Advertisers come from the API through ResultsPostProcessor and
            // ResultMapper, and cashbacks come from fetchCashbacksForStore(32).
            FlightsLoader loadCallable = new FlightsLoader(repository, 0);
            Le.d_2 favorites = new Le.b_2(0, loadCallable).g(AppUtilsKt.newThreadScheduler());
            APIClient apiClient = (APIClient) this.apiClient;
            Le.b_2 advertisers = apiClient.fetchFavoriteAdvertiserList(2, false, new ApiRequestTask(apiClient, 10));
            ResultsPostProcessor postProcessor = new ResultsPostProcessor(apiClient, 17);
            ResultMapper resultMapper = new ResultMapper(postProcessor, 9);
            // The three sources and TaskAction(27) are passed to one call, whose result is moved
            // onto AppUtilsKt.ioScheduler() and wrapped once more before subscribing.
            Le.d_2 combined = xe.r_2.j(favorites,
                    new Le.f_2(advertisers, resultMapper, 0).g(AppUtilsKt.newThreadScheduler()),
                    ((APIClient) this.apiClient).fetchCashbacksForStore(32),
                    new TaskAction(27)).g(AppUtilsKt.ioScheduler());
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 single = new Le.d_2(combined, 2, mainThread);
            BranchedLambda onLoaded = new BranchedLambda(this, 12, refreshEvent);
            FunctionConsumer successAdapter = new FunctionConsumer(onLoaded, 13);
            HomeStackedLeafletsHandler onFailed = new HomeStackedLeafletsHandler(this, 0);
            single.d(successAdapter, new FunctionConsumer(onFailed, 14));
        }
    }

    /**
     * Attaches the fragment, tracks the screen, reloads the filter and sort order from
     * preferences, and then either shows the existing content or loads.
     */
    public final void bindView(FavoritesFragment stateMonitor) {
        Intrinsics.checkNotNullParameter(stateMonitor, "view");
        super.showLoading(stateMonitor);
        this.trackScreenView();

        FavoritesAdapterItem.Filter currentFilter = this.filter;
        AppPreferences globalPrefsRepository = this.globalPrefs;
        if (globalPrefsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
            throw null;
        }
        // A missing preference reads as false. The value is read again on every bind, so a change
        // stored elsewhere applies on the next bind.
        this.filter = currentFilter.copy(globalPrefsRepository.prefs.getBoolean("empty_retailers_hidden", false));
        AppPreferences globalPrefsRepository0 = this.globalPrefs;
        if (globalPrefsRepository0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
            throw null;
        }
        // Falls back to ordinal 4 when nothing is stored. Only the field changes here;
        // displayItems is not re-sorted.
        this.sortOrder = globalPrefsRepository0.prefs.getInt("favorites_selected_sorting", 4);
        StatefulFragment fragmentBase = (StatefulFragment) stateMonitor;
        // Reuse the loaded content while it is still fresh and nothing asked for a reload.
        if (fragmentBase.hasData && !this.needsReload
                && this.lastLoadTime + RefreshConfig.RELOAD_INTERVAL >= SystemClock.elapsedRealtime()) {
            // Reuse branch. If lastLoadTime were 10000 and RELOAD_INTERVAL 5000, a bind at
            // elapsedRealtime 15000 still lands here because the test is >=, while a bind at 15001
            // loads. invalidateOptionsMenu makes the activity rebuild its menu for the shown
            // content.
            fragmentBase.setStateContent();
            Activity activity = stateMonitor.getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }

            stateMonitor.updateLocationState();
        } else {
            // Reached when the fragment has no data, when a change event set needsReload, or when
            // the interval has passed.
            this.loadFavorites(null);
        }
    }

    /**
     * Handles a sort chosen by index: applySorting stores and tracks it, then the reordered list
     * goes to the fragment if one is attached. Events with any other type are ignored.
     */
    @Subscribe
    public final void onEvent(TypedIndex runnableEvent) {
        Intrinsics.checkNotNullParameter(runnableEvent, "addSelectedItem");
        if (Intrinsics.areEqual(runnableEvent.type, "FAV_SORT")) {
            this.applySorting(runnableEvent.index, true);
            FavoritesFragment fragmentFavorites = (FavoritesFragment) this.view;
            if (fragmentFavorites != null) {
                fragmentFavorites.updateItems(displayItems);
            }

        }
    }

    /**
     * A FAV_SORT action resets sorting to ordinal 2, stored and tracked the same way as a user
     * choice.
     */
    @Subscribe
    public final void onEvent(ActionType resetSelectedItems) {
        Intrinsics.checkNotNullParameter(resetSelectedItems, "resetSelectedItems");
        if (Intrinsics.areEqual(resetSelectedItems.type, "FAV_SORT")) {
            this.applySorting(2, true);
            FavoritesFragment fragmentFavorites = (FavoritesFragment) this.view;
            if (fragmentFavorites != null) {
                fragmentFavorites.updateItems(displayItems);
            }

        }
    }

    /**
     * Only a visible fragment reacts, and nothing happens at offset 0. When the list is idle
     * (SCROLL_STATE_IDLE is 0) it scrolls smoothly to the top; while a drag or fling is running it
     * jumps straight to position 0.
     */
    @Subscribe
    public final void onEvent(ScrollToTopEvent scrollToTopEvent) {
        Intrinsics.checkNotNullParameter(scrollToTopEvent, "event");

        FavoritesFragment favoritesFragment = (FavoritesFragment) super.view;
        if (favoritesFragment != null && !favoritesFragment.isHidden()) {
            FragmentFavoritesBinding binding = favoritesFragment.binding;
            Objects.requireNonNull(binding);
            final int i = ((RecyclerView) binding.recyclerView).computeVerticalScrollOffset();

            if (i != 0) {
                FragmentFavoritesBinding binding1 = favoritesFragment.binding;
                Objects.requireNonNull(binding1);
                if (((RecyclerView) binding1.recyclerView).getScrollState() == 0) {
                    FragmentFavoritesBinding binding2 = favoritesFragment.binding;
                    Objects.requireNonNull(binding2);
                    ((RecyclerView) binding2.recyclerView).smoothScrollToPosition(0);

                    return;
                }
            }

            if (i != 0) {
                FragmentFavoritesBinding binding1 = favoritesFragment.binding;
                Objects.requireNonNull(binding1);
                ((RecyclerView) binding1.recyclerView).scrollToPosition(0);
            }
        }
    }

    /**
     * Delivered on the main thread. With no view attached, the load waits for the next bindView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(FavoritesChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (super.view == null) {
            this.needsReload = true;
        } else {
            this.loadFavorites(null);
        }

    }

    /**
     * Unlike the other change events, the event itself is passed on, so the success handler
     * receives it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(RefreshEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (super.view == null) {
            this.needsReload = true;
        } else {
            this.loadFavorites(event);
        }

    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread and loadFavorites starts
     * on that thread.
     */
    @Subscribe
    public final void onEvent(OfferRefreshEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (super.view == null) {
            this.needsReload = true;
        } else {
            this.loadFavorites(null);
        }

    }

    /**
     * Handled the same way as OfferRefreshEvent, also on the posting thread.
     */
    @Subscribe
    public final void onEvent(DataChangedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.view == null) {
            this.needsReload = true;
        } else {
            this.loadFavorites(null);
        }

    }

    /**
     * Sets and stores the sort ordinal and updates the attached fragment's columnCount and the
     * adapter's empty-text resource. For ordinals 0 to 3 it reorders the leaflet entries of
     * displayItems, and when track is true it dispatches a tracking event. When an adapter is
     * attached, index must be a valid SortOrder position, or the array lookup throws.
     */
    public final void applySorting(int index, boolean track) {
        // Assigned before the preferences null check, so sortOrder changes even when the method
        // then throws.
        this.sortOrder = index;
        AppPreferences globalPrefsRepository = this.globalPrefs;
        if (globalPrefsRepository != null) {
            // This putInt takes the value first and the key second.
            globalPrefsRepository.prefs.putInt(index, "favorites_selected_sorting");

            FavoritesFragment bindings = (FavoritesFragment) this.view;
            if (bindings != null) {
                bindings.columnCount = index;

                FavoritesAdapter adapter = bindings.adapter;
                if (adapter != null) {
                    SortOrder[] sortOrders = SortOrder.values();
                    adapter.emptyTextRes = sortOrders[index].textRes;
                }
            }

            ArrayList item = this.displayItems;
            List items;
            // Leaflets are re-sorted and put back after the first two entries.
            if (index == 2) {

                ArrayList items1 = new ArrayList();
                for (Object o : item) {
                    if (o instanceof FavoritesAdapterItem.Leaflet) {
                        items1.add(o);
                    }
                }

                // Each ordinal has its own comparator: 0 uses ItemComparator(7), 1 uses 6, 2 uses
                // 5 and 3 uses 8. Any other ordinal, such as the default 4, leaves the list order
                // unchanged.
                items = CollectionsKt.sortedWith(items1, new ItemComparator(5));
                item.removeIf(new FunctionPredicate(0));
                // addAll at index 2 needs at least two entries left after removeIf, or ArrayList
                // throws IndexOutOfBoundsException. Example: if the predicate removes both
                // leaflets from [A, B, L2, L1], [A, B] remains and the sorted leaflets go back in
                // from position 2.
                item.addAll(2, (Collection) items);
            } else if (index == 3) {
                items = new ArrayList();
                for (Object o : item) {
                    if (o instanceof FavoritesAdapterItem.Leaflet) {
                        items.add(o);
                    }
                }

                items = CollectionsKt.sortedWith(items, new ItemComparator(8));
                item.removeIf(new FunctionPredicate(2));
                item.addAll(2, (Collection) items);
            } else if (index == 1) {
                items = new ArrayList();
                for (Object o : item) {
                    if (o instanceof FavoritesAdapterItem.Leaflet) {
                        items.add(o);
                    }
                }

                items = CollectionsKt.sortedWith(items, new ItemComparator(6));
                item.removeIf(new FunctionPredicate(3));
                item.addAll(2, (Collection) items);
            } else if (index == 0) {
                items = new ArrayList();
                for (Object o : item) {
                    if (o instanceof FavoritesAdapterItem.Leaflet) {
                        items.add(o);
                    }
                }

                items = CollectionsKt.sortedWith(items, new ItemComparator(7));
                item.removeIf(new FunctionPredicate(4));
                item.addAll(2, (Collection) items);
            }

            if (track) {
                SortOrder sortOrderState = null;
                SortOrder[] sortOrders = SortOrder.values();
                int count = sortOrders.length;

                // Scans every SortOrder for the one whose ordinal equals sortOrder. If none
                // matches, no label is found and nothing is tracked.
                for (int position = 0; position < count; ++position) {
                    SortOrder candidate = sortOrders[position];
                    if (candidate.ordinal() == this.sortOrder) {
                        sortOrderState = candidate;
                    }
                }

                String labelSortOrder = null;
                if (sortOrderState != null) {
                    // IntentProvider2.sortOrderMap turns the ordinal into a case number. Only
                    // cases 1 to 4 have labels; any other value leaves the label null.
                    switch (IntentProvider2.sortOrderMap[sortOrderState.ordinal()]) {
                        case 1:
                            labelSortOrder = "alphabetical a-z";
                            break;
                        case 2:
                            labelSortOrder = "alphabetical z-a";
                            break;
                        case 3:
                            labelSortOrder = "newest first";
                            break;
                        case 4:
                            labelSortOrder = "expires soon";
                    }
                }

                if (labelSortOrder != null) {
                    // Event 1701 carries the chosen label under the Selected sorting parameter.
                    this.getTrackingRepository().dispatchTrackingEvent((new AppTrackingEvent(1701)).withParam("Selected sorting", labelSortOrder));
                }
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
            throw null;
        }
    }

    /**
     * Reports event 9300 for the favorites area with the attached fragment's simple class name, or
     * null when no view is attached. Throws if trackingRepository is unset.
     */
    public final void trackScreenView() {
        TrackingRepository trackingActivity = this.getTrackingRepository();

        FavoritesFragment fragment = (FavoritesFragment) this.view;
        String canonicalName = fragment != null ? fragment.getClass().getSimpleName() : null;
        trackingActivity.dispatchTrackingEvent(new AppTrackingEvent(9300, "Favorite advertisers area", canonicalName));
    }
}
