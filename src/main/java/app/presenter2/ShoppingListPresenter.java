/*
 * Drives the shopping list overview. Each bind records the launch source from the fragment
 * arguments, resets the last engaged list id and fetches deals; the lists themselves are fetched
 * by loadData and on ShoppingListRefreshEvent. EventBus registration runs from onStart to onStop,
 * so scroll and refresh events arrive only in that window. Results of both fetches go to
 * ShoppingListsCallback instances: modes 0 and 1 for deals, 2 and 3 for lists.
 */
package app.presenter2;

import android.app.Activity;
import android.os.BaseBundle;

import androidx.recyclerview.widget.RecyclerView;

import analytics.CashbackInfoBinding;
import app.navigation.ShoppingListRefreshEvent;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.ShoppingListManager;
import app.ui.ScrollToTopEvent;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.ui.ShoppingListFragment;
import presentation.BaseGridFragment;
import presentation.StatefulView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ShoppingListPresenter extends TrackedPresenter {
    public TrackingRepository trackingRepository;
    public ShoppingListManager shoppingListRepository;
    public AppPreferences globalPrefs;
    public List shoppingItems;
    public int pendingCount;

    /**
     * A visible fragment with a positive scroll offset scrolls smoothly to the top. Unlike the
     * favorites screen, it never jumps while a scroll is already running.
     */
    @Subscribe
    public final void onEvent(ScrollToTopEvent scrollToTopEvent) {
        Intrinsics.checkNotNullParameter(scrollToTopEvent, "event");
        ShoppingListFragment fragment = (ShoppingListFragment) view;
        if (fragment != null && !fragment.isHidden()) {
            CashbackInfoBinding binding = fragment.getBinding();
            Objects.requireNonNull(binding);
            if (((RecyclerView) binding.recyclerView).computeVerticalScrollOffset() > 0) {
                CashbackInfoBinding binding1 = fragment.getBinding();
                Objects.requireNonNull(binding1);
                ((RecyclerView) binding1.recyclerView).smoothScrollToPosition(0);
            }
        }

    }

    /**
     * Delivered on the main thread, so the loading state is set on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ShoppingListRefreshEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.loadShoppingList();
    }

    /**
     * Injection runs before register, so handlers that call getShoppingListRepository find the
     * field already set. Registering twice without onStop in between makes EventBus throw.
     */
    @Override
    public final void onStart() {
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.2.reminder.list", "Shopping list overview page", 1);
        super.enabled = true;

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(Object stateMonitor) {
        bindView((ShoppingListFragment) stateMonitor);
    }

    @Override
    public final void showLoading(StatefulView stateMonitor) {
        bindView((ShoppingListFragment) stateMonitor);
    }

    @Override
    public final void loadData() {
        loadShoppingList();
    }

    /**
     * Throws with the property name when the field is unset.
     */
    public final ShoppingListManager getShoppingListRepository() {
        ShoppingListManager shoppingActivity = this.shoppingListRepository;
        if (shoppingActivity != null) {
            return shoppingActivity;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
            throw null;
        }
    }

    /**
     * Shows the loading state first if a view is attached, then fetches the lists. The fetch runs
     * even with no view, and ShoppingListsCallback modes 2 and 3 are passed as the two handlers.
     */
    public final void loadShoppingList() {
        ShoppingListFragment fragmentShoppingList = (ShoppingListFragment) view;
        if (fragmentShoppingList != null) {
            ((StatefulView) fragmentShoppingList).setStateLoading();
        }

        Le.b_2 loadAction = getShoppingListRepository().fetchShoppingLists();
        ze.d_2 mainThread = ze.b_2.a();
        Le.d_2 observedLoad = new Le.d_2(loadAction, 2, mainThread).g(if_.f_2.b);
        ze.d_2 mainThread1 = ze.b_2.a();
        xe.r_2 single = new Le.d_2(observedLoad, 2, mainThread1);
        ShoppingListsCallback onLoaded = new ShoppingListsCallback(this, 2);
        CallbackConsumer successAdapter = new CallbackConsumer(onLoaded, 23);
        ShoppingListsCallback onFailed = new ShoppingListsCallback(this, 3);
        single.d(successAdapter, new CallbackConsumer(onFailed, 24));
    }

    /**
     * Does not load the list itself. It attaches the fragment, passes any launch source on to
     * tracking, resets the engaged list id and starts the deals fetch.
     */
    public final void bindView(ShoppingListFragment stateMonitor) {
        Intrinsics.checkNotNullParameter(stateMonitor, "view");
        super.showLoading(stateMonitor);

        BaseBundle argumetns = stateMonitor.getArguments();
        if (argumetns != null) {
            // Launch tracking happens only when app_launch_source is present. Title and message
            // default to null, and a missing trackingRepository throws only on this path.
            String sourceId = argumetns.getString("app_launch_source", null);
            if (sourceId != null) {
                TrackingRepository trackingActivity = this.trackingRepository;
                if (trackingActivity != null) {
                    trackingActivity.setLaunchSource(sourceId, argumetns.getString("app_launch_source_title", null), argumetns.getString("app_launch_source_message", null), null, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
            }
        }

        AppPreferences globalPrefsRepository = this.globalPrefs;
        if (globalPrefsRepository != null) {
            // Resets the last engaged list id to -1 each time the overview is bound.
            globalPrefsRepository.setLastEngagedListId(-1);
            Le.b_2 deals = ((APIClient) apiClient).fetchDeals();
            ze.d_2 mainThread = ze.b_2.a();
            Le.d_2 observedDeals = new Le.d_2(deals, 2, mainThread).g(if_.f_2.b);
            ze.d_2 mainThread1 = ze.b_2.a();
            xe.r_2 single = new Le.d_2(observedDeals, 2, mainThread1);
            ShoppingListsCallback onLoaded = new ShoppingListsCallback(this, 0);
            CallbackConsumer successAdapter = new CallbackConsumer(onLoaded, 25);
            ShoppingListsCallback onFailed = new ShoppingListsCallback(this, 1);
            CallbackConsumer errorAdapter = new CallbackConsumer(onFailed, 26);
            // ShoppingListsCallback modes 0 and 1 are each adapted and passed together in one
            // Ge.b_2 object.
            single.e(new Ge.b_2(successAdapter, 1, errorAdapter));

            Activity activity = stateMonitor.getActivity();
            if (activity != null) {
                // The options menu is rebuilt once the fetch has started, not when it completes.
                activity.invalidateOptionsMenu();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("globalPrefsRepository");
            throw null;
        }
    }
}
