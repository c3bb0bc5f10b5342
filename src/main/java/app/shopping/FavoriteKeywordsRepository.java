/*
 * Keeps an in-memory list of the user's saved keyword searches, loaded on demand from the API and
 * dropped whenever an offer refresh, consent change or data change event arrives, so that the next
 * loadSubscriptions fetches it again. The constructor needs dependency injection to fill the API
 * client and the tracking repository, and it registers with the default EventBus. findSubscription
 * and trackSubscriptions read the cache without loading it, so they see nothing until
 * loadSubscriptions has run. Saving, adding and one-off searches are handed back wrapped in He.b_2
 * or Le.b_2 objects built around task objects.
 */
package app.shopping;

import android.content.Context;
import android.text.TextUtils;

import app.callbacks.ItemComparator;
import network.ApiClient;
import app.navigation.ConsentChangedEvent;
import app.navigation.DataChangedEvent;
import app.navigation.OfferRefreshEvent;
import app.prefs.SharedPreferencesStore;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.repository.model.AppTrackingState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class FavoriteKeywordsRepository {
    public ApiClient mAPIClient;
    public TrackingRepository mTrackingRepository;
    public List<SearchSubscription> subscriptions;

    public FavoriteKeywordsRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        VelvalixApp.inject(this);
        EventBus.getDefault().register(this);
        String str = "favorite_keywords_repository";
        if (TextUtils.isEmpty(str)) {
            str = context.getPackageName();
        }
        new SharedPreferencesStore(context, str, 0, true);
    }

    @Subscribe
    public final void onEvent(OfferRefreshEvent offerRefreshEvent) {
        Intrinsics.checkNotNullParameter(offerRefreshEvent, "event");
        // Setting the cache to null rather than emptying it marks it stale, so loadSubscriptions
        // reloads it.
        this.subscriptions = null;
    }

    @Subscribe
    public final void onEvent(ConsentChangedEvent consentChangedEvent) {
        Intrinsics.checkNotNullParameter(consentChangedEvent, "event");
        this.subscriptions = null;
    }

    @Subscribe
    public final void onEvent(DataChangedEvent dataChangedEvent) {
        Intrinsics.checkNotNullParameter(dataChangedEvent, "event");
        this.subscriptions = null;
    }

    public final synchronized He.b_2 saveSubscription(String searchTerm, String str2, String str3) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        SubscriptionSaveTask saveTask = new SubscriptionSaveTask(this, searchTerm, str2, str3, 0);
        return new He.b_2(0, saveTask);
    }

    public final ApiClient getApiClient() {
        ApiClient apiClient = this.mAPIClient;
        if (apiClient != null) {
            return apiClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAPIClient");
        throw null;
    }

    /**
     * Both the term and the zip code compare ignoring case, and two nulls count as equal. Returns
     * the first match, or null when nothing matches or the cache is not loaded. A stored "Milk"
     * for "12345" matches a query for "milk" and "12345".
     */
    public final SearchSubscription findSubscription(String str, String str2) {
        List<SearchSubscription> list = this.subscriptions;
        if (list != null) {
            for (SearchSubscription searchSubscription : list) {
                if (StringsKt.equals(searchSubscription.getSearchTerm(), str, true) && StringsKt.equals(searchSubscription.getZipCode(), str2, true)) {
                    return searchSubscription;
                }
            }
        }
        return null;
    }

    /**
     * Unlike addSubscription, the zip code may be null here and the method is not synchronized.
     */
    public final Le.b_2 searchOnce(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "searchTerm");
        SavedSearchAction resolveAction = new SavedSearchAction(this, str, str2);
        return new Le.b_2(0, resolveAction);
    }

    public final void trackSubscriptions() {
        // Nothing is reported before the list is loaded, so an unloaded cache is never sent as
        // zero favorites.
        if (this.subscriptions == null) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        List<SearchSubscription> list = this.subscriptions;
        if (list != null) {
            for (SearchSubscription searchSubscription : list) {
                arrayList.add(searchSubscription.getSearchTerm());
            }
        }
        TrackingRepository trackingRepository = this.mTrackingRepository;
        String str = "Current keyword favorites";
        if (trackingRepository != null) {
            // The term list and the total come from the same cache; with three saved searches the
            // list holds three terms and the total is 3.
            trackingRepository.updateTrackingState(new AppTrackingState(str).withStringArrayAllValue(arrayList).asAbsolute());
            TrackingRepository trackingRepository2 = this.mTrackingRepository;
            if (trackingRepository2 != null) {
                AppTrackingState appTrackingState = new AppTrackingState("Total keyword favorites set");
                List<SearchSubscription> list2 = this.subscriptions;
                int i = 0;
                if (list2 != null) {
                    i = list2.size();
                }
                trackingRepository2.updateTrackingState(appTrackingState.withIntegerValue(i).asAbsolute());
                return;
            }
            // Reached when the tracking repository was never injected; it throws instead of
            // reporting.
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }

    public final synchronized void loadSubscriptions() {
        // Synchronized together with the early return, so concurrent callers do not both fetch; a
        // loaded list is reused until an event clears it.
        if (this.subscriptions != null) {
            return;
        }
        APIClient aPIClient = (APIClient) getApiClient();
        List list = (List) aPIClient.createObservable(2, false, new ApiRequestTask(aPIClient, 12)).a();
        // The result is cached even when it is null, which leaves the cache unloaded so that a
        // later call tries again.
        this.subscriptions = list;
        if (list != null) {
            // Sorting happens in place on the cached list, so every later reader sees the sorted
            // order.
            Collections.sort(list, new ItemComparator(23));
        }
    }

    public final synchronized He.b_2 addSubscription(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "favoritedKeyword");
        Intrinsics.checkNotNullParameter(str2, "zipCode");
        SavedSearchAction resolveAction = new SavedSearchAction(this, str, str2);
        return new He.b_2(0, resolveAction);
    }
}
