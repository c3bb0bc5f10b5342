/*
 * Keeps an in-memory list of favorite items, sorted with ItemComparator(22), and builds deferred
 * operations that add, update, remove or toggle notifications for one favorite by composite id.
 * The favorites field is shared state: ensureFavoritesLoaded fills it once from the API, while
 * findFavorite and trackFavorites read it and throw if it is still null. Each of the three onEvent
 * handlers calls clearCache, which drops the list and one cached preference entry. The constructor
 * runs VelvalixApp.inject and Tg.d_2.b().j with this instance, then creates the preference store
 * it keeps in mRepository.
 */
package app.shopping;

import android.content.Context;
import android.text.TextUtils;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.repository.model.AppTrackingState;

import app.callbacks.ItemComparator;
import app.navigation.ConsentChangedEvent;
import app.navigation.DataChangedEvent;
import app.navigation.OfferRefreshEvent;
import network.ApiClient;
import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A null favorites means "not loaded". clearCache resets it so that the next ensureFavoritesLoaded
 * fetches again.
 */
public final class FavoritesManager {
    /**
     * No code in this class assigns it. getApiClient throws while it is still null.
     */
    public ApiClient mApiClient;
    public TrackingRepository mTrackingRepository;
    public ViewedStatusStore settings;
    /**
     * Null before the first ensureFavoritesLoaded and again after clearCache. When set, it is
     * sorted in place.
     */
    public ArrayList favorites;
    public final com.google.gson.i_2 mGson;
    public final PreferenceStore mRepository;

    public FavoritesManager(Context context) {
        mGson = new com.google.gson.i_2();
        VelvalixApp.inject(this);
        Tg.d_2.b().j(this);
        String name = TextUtils.isEmpty("favorites_repository") ? context.getPackageName() : "favorites_repository";
        mRepository = new PreferenceStore(context, name, 0, true);
    }

    /**
     * The lock is held only while the FavoriteOperation is built and wrapped. The same goes for
     * removeFavorite and setFavoriteNotifications.
     */
    public final synchronized He.b_2 addFavorite(String compositeId) {
        // FavoriteOperation mode 1 is used here. updateFavorite passes 0 and removeFavorite passes 2.
        FavoriteOperation task = new FavoriteOperation(this, compositeId, 1);
        return new He.b_2(0, task);
    }

    /**
     * Wraps FlightsLoader mode 1 in Le.b_2, the same wrapper type updateFavorite returns. The add,
     * remove and notification methods return He.b_2 instead.
     */
    public final Le.b_2 observeFavorites() {
        FlightsLoader loader = new FlightsLoader(this, 1);
        return new Le.b_2(0, loader);
    }

    public final void clearCache() {
        this.favorites = null;
        PreferenceStore settings = this.mRepository;
        // Clears the stored cached_flights_by_favorites_list entry as well, so the preference copy
        // is reset along with the in-memory list.
        if (settings.contains("cached_flights_by_favorites_list")) {
            settings.remove("cached_flights_by_favorites_list");
        }
    }

    /**
     * None of the three handlers reads its event; each one only resets the cache.
     */
    @Tg.i_2
    public final void onEvent(OfferRefreshEvent event) {
        clearCache();
    }

    @Tg.i_2
    public final void onEvent(DataChangedEvent event) {
        clearCache();
    }

    @Tg.i_2
    public final void onEvent(ConsentChangedEvent event) {
        clearCache();
    }

    /**
     * favorites must be loaded before this is called. The total counts every favorite, but the names
     * skip those without an advertiser or name. For example, 3 favorites with one unnamed give a
     * total of 3 and 2 names.
     */
    public static final void trackFavorites(FavoritesManager manager) {
        TrackingRepository trackingRepository = manager.getTrackingRepository();
        AppTrackingState totalState = new AppTrackingState("Total advertiser favorites set");
        ArrayList items = manager.favorites;
        kotlin.jvm.internal.Intrinsics.checkNotNull(items);
        // items.size() is written before the name filtering below, so entries without a name still
        // count toward the total.
        trackingRepository.updateTrackingState(totalState.withIntegerValue(items.size()).asAbsolute());
        // A second state records the time of this update through withDateValueNow.
        manager.getTrackingRepository().updateTrackingState(new AppTrackingState("Last advertiser favorite update").withDateValueNow().asAbsolute());
        ArrayList<String> names = new ArrayList<>();
        ArrayList favorites = manager.favorites;
        kotlin.jvm.internal.Intrinsics.checkNotNull(favorites);
        for (FavoriteItem favoriteItem : (ArrayList<FavoriteItem>) favorites) {
            // getReferencedEntity is called again after each null check. The checkNotNull calls
            // make a changed result throw instead of adding null.
            if (favoriteItem.getReferencedEntity() != null) {
                Advertiser referencedEntity = favoriteItem.getReferencedEntity();
                kotlin.jvm.internal.Intrinsics.checkNotNull(referencedEntity);
                if (referencedEntity.getName() != null) {
                    Advertiser advertiser = favoriteItem.getReferencedEntity();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
                    String name = advertiser.getName();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                    names.add(name);
                }
            }
        }
        // Names are sent as one string-array state in list order. An empty list is still sent when
        // no favorite has a name.
        manager.getTrackingRepository().updateTrackingState(new AppTrackingState("Current advertiser favorites").withStringArrayAllValue(names).asAbsolute());
    }

    /**
     * Same shape as addFavorite, except that FavoriteActionHandler also carries the enabled flag.
     */
    public final synchronized He.b_2 setFavoriteNotifications(String compositeId, boolean enabled) {
        FavoriteActionHandler task = new FavoriteActionHandler(this, compositeId, enabled);
        return new He.b_2(0, task);
    }

    public final Le.b_2 updateFavorite(String compositeId) {
        FavoriteOperation task = new FavoriteOperation(this, compositeId, 0);
        return new Le.b_2(0, task);
    }

    public final synchronized He.b_2 removeFavorite(String compositeId) {
        FavoriteOperation task = new FavoriteOperation(this, compositeId, 2);
        return new He.b_2(0, task);
    }

    public final ApiClient getApiClient() {
        ApiClient apiClient = mApiClient;
        // Mirrors a Kotlin lateinit read: it throws an exception naming mApiClient. The throw null
        // after it only closes the branch.
        if (apiClient == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mApiClient");
            throw null;
        }
        return apiClient;
    }

    public final TrackingRepository getTrackingRepository() {
        TrackingRepository trackingRepository = mTrackingRepository;
        if (trackingRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        return trackingRepository;
    }

    public final synchronized void ensureFavoritesLoaded() {
        // Because the method is synchronized, a second caller waits and then returns here once the
        // first has filled the list.
        if (this.favorites != null) {
            return;
        }
        APIClient apiClient = (APIClient) getApiClient();
        // The request uses ApiRequestTask mode 5, and its result comes from a(). If that throws,
        // favorites stays null and the next call tries again.
        Object favorites = apiClient.createObservable(2, false, new ApiRequestTask(apiClient, 5)).a();
        // The field is assigned before sorting starts, so favorites is already non-null while sort
        // runs on the same list object.
        Collections.sort(this.favorites = mf.j.P((Collection) favorites), new ItemComparator(22));
    }

    /**
     * Matching ignores case and returns the first hit, or null. favorites must already be loaded.
     */
    public final FavoriteItem findFavorite(String compositeId) {
        ArrayList items = this.favorites;
        kotlin.jvm.internal.Intrinsics.checkNotNull(items);
        for (FavoriteItem favoriteItem : (ArrayList<FavoriteItem>) items) {
            String advertiserCompositeId = favoriteItem.getAdvertiserCompositeId();
            // A favorite whose advertiserCompositeId is null throws here instead of being skipped.
            kotlin.jvm.internal.Intrinsics.checkNotNull(advertiserCompositeId);
            // A null compositeId throws on the first iteration. With an empty list the loop never
            // runs and null is returned without that check.
            kotlin.jvm.internal.Intrinsics.checkNotNull(compositeId);
            if (advertiserCompositeId.equalsIgnoreCase(compositeId)) {
                return favoriteItem;
            }
        }
        return null;
    }
}
