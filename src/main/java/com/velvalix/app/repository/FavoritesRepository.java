/*
 * Keeps the user's favorite advertisers. The list is fetched once through the API client, cached
 * in memory sorted by advertiser name, and changed by add and remove calls. Those calls save the
 * whole list back and restore the earlier copy if the save fails. Each query or change is an
 * Observable whose body makes blocking calls when subscribed; applySchedulers moves that work to a
 * new thread and delivers on the main thread. After a successful save, tracking state,
 * per-favorite alert flags and the scheduled favorite-leaflet jobs are updated. Flights fetched
 * for the favorites are cached as JSON in preferences, and sign-in events drop both caches.
 */
package com.velvalix.app.repository;

import app.shopping.TrackingRepository;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;
import com.velvalix.app.GlobalEvents;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.helper.PrefsHelper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.manip.FlightsForAdvertiser;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.schedule.MgJobManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritesRepository {

    /**
     * These four collaborators are filled by VelvalixApp.inject in the constructor, not passed in.
     */
    BaseAPIClient apiClient;
    DataViewedStatusRepository dataViewedStatusRepository;
    TrackingRepository trackingRepository;
    GlobalPrefsRepository globalPrefsRepository;

    private Context context;
    private final String prefsName = "favorites_repository";
    private PrefsHelper prefs;

    // The cached flights come back as the Flights they were stored from.
    private Gson gson = new GsonBuilder().registerTypeAdapter(com.velvalix.app.model.LeafletRepresentation.class,
            (JsonDeserializer<com.velvalix.app.model.LeafletRepresentation>) (json, type, context) -> context.deserialize(json, Flight.class)).create();

    /**
     * Null means not loaded yet: loadFavorites fills it once and resetFavorites clears it. When
     * loaded, it is kept sorted by advertiser name, and an empty list still counts as loaded.
     */
    private List<FavoriteItem> favorites = null;

    /**
     * Injection happens first so the collaborator fields are set before anything else, and
     * EventBus registration lets sign-in changes reset the cached favorites.
     */
    public FavoritesRepository(Context context) {
        this.context = context;
        VelvalixApp.inject(this);
        EventBus.getDefault().register(this);

        prefs = new PrefsHelper.Builder()
                .setContext(this.context)
                .setName(prefsName)
                .build();
    }

    // Loads the favorites and reports a failure to the subscriber; returns false on failure
    private boolean tryLoadFavorites(Subscriber<? super Boolean> aSubscriber) {
        try {
            loadFavorites(); // Blocking API call, may throw
            return true;
        } catch (Exception e) {
            // After onError the subscriber is also sent onCompleted, and the caller stops because
            // false is returned.
            if (!aSubscriber.isUnsubscribed()) {
                aSubscriber.onError(e);
                aSubscriber.onCompleted();
            }

            return false;
        }
    }

    /**
     * Applies Schedulers.newThread() and the scheduler from AndroidSchedulers.mainThread() to an
     * observable. Each call returns a new transformer.
     */
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Loads the favorites if needed, then emits whether the id is among them, compared ignoring
     * case. An unsubscribed subscriber gets nothing.
     */
    public Observable<Boolean> checkFavorite(final String favoriteId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> aSubscriber) {
                if (!tryLoadFavorites(aSubscriber)) // Exception safe access to the API
                    return;

                if (isFavorite(favoriteId)) {
                    if (aSubscriber.isUnsubscribed())
                        return;

                    aSubscriber.onNext(true);
                    aSubscriber.onCompleted();
                } else {
                    if (aSubscriber.isUnsubscribed())
                        return;

                    aSubscriber.onNext(false);
                    aSubscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Linear scan ignoring case. Requires that favorites has been loaded, because a null list
     * cannot be iterated.
     */
    private boolean isFavorite(String favoriteId) {
        for (FavoriteItem item : favorites) {
            if (item.getId().equalsIgnoreCase(favoriteId))
                return true;
        }

        return false;
    }

    /**
     * Synchronized so that two subscribers loading at the same time make only one fetch: the
     * second finds the list set and returns. The blocking call takes the first emitted list, which
     * is then sorted in place, so it must be mutable and every item needs an advertiser with a
     * name for the comparator.
     */
    private synchronized void loadFavorites() {
        if (favorites != null)
            return;

        favorites = apiClient.fetchFavorites().toBlocking().first();
        Collections.sort(favorites, new FavoriteItemComparator());
    }

    private void resetFavorites() {
        // Forgetting the list makes the next load fetch again, and dropping the cached flights
        // keeps the old account's flights from being returned by getCachedFlights.
        favorites = null;

        if (prefs.contains("cached_flights_by_favorites_list"))
            prefs.remove("cached_flights_by_favorites_list");
    }

    /**
     * Publishes three tracking states from the current list: the favorite count, the time of this
     * update and the advertiser names in list order. Every item must have an advertiser.
     */
    private void trackFavoritesState() {
        // Keep track of how many advertisers we have set as favorites:
        trackingRepository.updateTrackingState(new AppTrackingState("Total advertiser favorites set")
                .setIntValue(favorites.size())
                .build());

        // Keep track of when advertiser favorites were last updated
        trackingRepository.updateTrackingState(new AppTrackingState("Last advertiser favorite update")
                .setCurrentDate()
                .build());

        // Keep track of current favorites
        List<String> names = new ArrayList<>();
        for (FavoriteItem item : favorites)
            names.add(item.getAdvertiser().getName());

        trackingRepository.updateTrackingState(new AppTrackingState("Current advertiser favorites")
                .setListValue(names)
                .build());
    }

    /**
     * Always cancels the favorite-leaflet check first, then schedules it again only when at least
     * one favorite exists and favorite alerts are on globally. Removing the last favorite
     * therefore leaves it cancelled.
     */
    private void refreshJobs() {
        boolean hasFavorites = (favorites.size() > 0);
        MgJobManager.cancelFavoriteLeafletCheck();

        if (hasFavorites && globalPrefsRepository.isFavoriteAlertsEnabled()) {
            MgJobManager.scheduleFavoriteLeafletCheckDefault();
        }
    }

    /**
     * Add new favorites
     *
     * @param favoriteIds Favorite IDs
     * @return observable containing true if none of the given favorites existed yet, false otherwise
     */
    public synchronized Observable<Boolean> addFavorites(final List<String> favoriteIds) {
        // The method's lock covers only building the Observable; the body below runs later, when
        // it is subscribed.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> aSubscriber) {
                if (!tryLoadFavorites(aSubscriber)) // Exception safe access to the API
                    return;

                // A copy taken before any change so that onError can restore the list if saving
                // fails.
                final List<FavoriteItem> previousFavorites = new ArrayList<>(favorites);
                final List<FavoriteItem> newItems = new ArrayList<>();
                // Set when any requested id is already present. The result is its negation, so
                // with ["a", "b"] and "a" already a favorite, "b" is still added but false is
                // emitted.
                Boolean aFavoriteHasExisted = false;

                for (String id : favoriteIds) {
                    // If this favorite is already within the list then ignore the request:
                    if (isFavorite(id)) {
                        aFavoriteHasExisted = true;
                        continue;
                    }

                    // Otherwise append to the list:
                    FavoriteItem newItem = new FavoriteItem(id, null);

                    // A failed lookup is only printed. An item left without an advertiser (as are
                    // IDs whose type is neither 1 nor 2) is not added.
                    try {
                        // Resolve the advertiser by its type:
                        if (Advertiser.getAdvertiserType(id) == 1) {
                            // Type 1 ids are resolved with fetchAdvertiserFull and type 2 ids with
                            // fetchAdvertiser, each using the native id taken from the favorite
                            // id.
                            int nativeId = Advertiser.getNativeId(id);
                            Advertiser advertiser = apiClient.fetchAdvertiserFull(nativeId).toBlocking().first();
                            // The fetched advertiser is given the full favorite id, so later
                            // lookups by favorite id match it.
                            advertiser.setId(id);
                            newItem.setAdvertiser(advertiser);
                        }

                        if (Advertiser.getAdvertiserType(id) == 2) {
                            int nativeId = Advertiser.getNativeId(id);
                            Advertiser advertiser = apiClient.fetchAdvertiser(nativeId).toBlocking().first();
                            advertiser.setId(id);
                            newItem.setAdvertiser(advertiser);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (newItem.getAdvertiser() == null)
                        continue;
                    newItems.add(newItem);
                }

                // The list is changed before the save returns. When every id already existed,
                // newItems is empty and the unchanged list is still saved.
                favorites.addAll(newItems);
                Collections.sort(favorites, new FavoriteItemComparator());

                // A final copy so the anonymous subscriber below can read the result.
                final boolean aFavoritedActuallyAdded = !aFavoriteHasExisted;
                // The caller's subscriber is answered only from onNext or onError here; this
                // onCompleted does nothing.
                apiClient.saveFavorites(favorites).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // If the request fails, revert the favorites list
                        favorites = previousFavorites;

                        if (!aSubscriber.isUnsubscribed()) {
                            aSubscriber.onError(e);
                            aSubscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void response) {
                        // Each newly added item records a last-favorited tracking state and has
                        // its alerts switched on.
                        for(FavoriteItem item : newItems) {
                            // Keep track of last advertiser added as a favorite
                            trackingRepository.updateTrackingState(new AppTrackingState("Last favorited advertiser")
                                    .setStringValue(item.getAdvertiser().getName())
                                    .build());

                            setAlertsEnabled(item.getId(), true); // By default alerts are enabled
                        }

                        // The summary tracking and job refresh run once, after the whole list has
                        // been saved.
                        trackFavoritesState();
                        refreshJobs();

                        if (!aSubscriber.isUnsubscribed()) {
                            aSubscriber.onNext(aFavoritedActuallyAdded);
                            aSubscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * Add a favorite
     *
     * @param favoriteId The id of the advertiser to add as a favorite
     * @return true if the advertiser didn't exist within the favorites list, false otherwise
     */
    public synchronized Observable<Boolean> addFavorite(final String favoriteId) {
        // Emits false if the id is already a favorite, emits an error if no advertiser could be
        // resolved, and emits true once the new list has been saved.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> aSubscriber) {
                if (!tryLoadFavorites(aSubscriber)) // Exception safe access to the API
                    return;

                final List<FavoriteItem> previousFavorites = new ArrayList<>(favorites);

                // If this favorite is already within the list then ignore the request:
                for (FavoriteItem item : favorites) {
                    // The duplicate check ignores case, so an id that differs only in case counts
                    // as already present.
                    if (item.getId().equalsIgnoreCase(favoriteId)) {

                        if (!aSubscriber.isUnsubscribed()) {
                            aSubscriber.onNext(false);
                            aSubscriber.onCompleted();
                        }

                        return;
                    }
                }

                // Otherwise append to the list:
                final FavoriteItem newItem = new FavoriteItem(favoriteId, null);

                // A failed lookup is only printed, and the null-advertiser check below then turns
                // it into an error for the subscriber.
                try {
                    // Resolve the advertiser by its type:
                    if (Advertiser.getAdvertiserType(favoriteId) == 1) {
                        int nativeId = Advertiser.getNativeId(favoriteId);
                        Advertiser advertiser = apiClient.fetchAdvertiserFull(nativeId).toBlocking().first();
                        advertiser.setId(favoriteId);
                        newItem.setAdvertiser(advertiser);
                    }

                    if (Advertiser.getAdvertiserType(favoriteId) == 2) {
                        int nativeId = Advertiser.getNativeId(favoriteId);
                        Advertiser advertiser = apiClient.fetchAdvertiser(nativeId).toBlocking().first();
                        advertiser.setId(favoriteId);
                        newItem.setAdvertiser(advertiser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Without an advertiser the item is not added and the error is passed on.
                if (newItem.getAdvertiser() == null) {
                    if (!aSubscriber.isUnsubscribed())
                        aSubscriber.onError(new IllegalArgumentException("No advertiser for " + favoriteId));
                    return;
                }
                // Adding and re-sorting before the save means the in-memory list already shows the
                // new item while the request is in flight.
                favorites.add(newItem);
                Collections.sort(favorites, new FavoriteItemComparator());

                apiClient.saveFavorites(favorites).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // If the request fails, revert the favorites list
                        favorites = previousFavorites;

                        if (!aSubscriber.isUnsubscribed()) {
                            aSubscriber.onError(e);
                            aSubscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void response) {
                        // Keep track of last advertiser added as a favorite
                        trackingRepository.updateTrackingState(new AppTrackingState("Last favorited advertiser")
                                .setStringValue(newItem.getAdvertiser().getName())
                                .build());

                        trackFavoritesState();
                        // Alerts for the new favorite are switched on, so isAlertsEnabled returns
                        // true until they are turned off.
                        setAlertsEnabled(favoriteId, true); // By default alerts are enabled

                        refreshJobs();

                        if (!aSubscriber.isUnsubscribed()) {
                            aSubscriber.onNext(true);
                            aSubscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * Remove a favorite.
     *
     * @param favoriteId The id of the advertiser to remove as a favorite
     * @return true if the favorite existed within the saved set of favorites and was
     * successfully removed, otherwise false
     */
    public synchronized Observable<Boolean> removeFavorite(final String favoriteId) {
        // Removes the first entry whose id matches ignoring case. If none matches, false is
        // emitted and nothing is saved; otherwise the shortened list is saved, and on success the
        // favorite's alerts are switched off and the jobs are refreshed.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> aSubscriber) {
                if (!tryLoadFavorites(aSubscriber)) // Exception safe access to the API
                    return;

                final List<FavoriteItem> previousFavorites = new ArrayList<>(favorites);

                // Remove the favorite if it is within the list:
                Boolean aFavoritedActuallyRemoved = false;

                // The removal goes through the iterator so the list can change during the loop,
                // and the loop stops at the first match.
                Iterator<FavoriteItem> iter = favorites.iterator();
                while (iter.hasNext()) {
                    FavoriteItem item = iter.next();
                    if (item.getId().equalsIgnoreCase(favoriteId)) {
                        iter.remove();
                        aFavoritedActuallyRemoved = true;
                        break;
                    }
                }

                if (!aFavoritedActuallyRemoved && !aSubscriber.isUnsubscribed()) {
                    aSubscriber.onNext(false);
                    aSubscriber.onCompleted();
                    return;
                }

                // On a failed save the list is restored from the copy taken before removal, so the
                // entry comes back.
                apiClient.saveFavorites(favorites).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // If the request fails, revert the favorites list
                        favorites = previousFavorites;

                        if (!aSubscriber.isUnsubscribed()) {
                            aSubscriber.onError(e);
                            aSubscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void response) {
                        trackFavoritesState();
                        setAlertsEnabled(favoriteId, false);
                        refreshJobs();

                        if (!aSubscriber.isUnsubscribed()) {
                            aSubscriber.onNext(true);
                            aSubscriber.onCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * Emits the repository's own list object rather than a copy, so later add and remove calls
     * change what the caller holds.
     */
    public Observable<List<FavoriteItem>> getFavorites() {
        return Observable.create(new Observable.OnSubscribe<List<FavoriteItem>>() {
            @Override
            public void call(Subscriber<? super List<FavoriteItem>> aSubscriber) {
                try {
                    loadFavorites(); // Blocking API call, may throw
                } catch (Exception e) {
                    if (!aSubscriber.isUnsubscribed()) {
                        aSubscriber.onError(e);
                        aSubscriber.onCompleted();
                    }
                }

                if (!aSubscriber.isUnsubscribed()) {
                    aSubscriber.onNext(favorites);
                    aSubscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Loads the favorites, fetches flights for all of their advertisers, and counts each flight
     * whose id the viewed-status repository has not recorded. For example, two advertisers with 3
     * and 2 flights, one of them viewed, give 4. A non-empty fetch result is also cached.
     */
    public Observable<Integer> countUnviewedFlights() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> aSubscriber) {
                Integer flights = 0;
                List<FlightsForAdvertiser> flightsArray = null;

                try {
                    loadFavorites(); // Blocking API call, may throw

                    List<Advertiser> advertisers = new ArrayList<>();
                    for (FavoriteItem item : favorites)
                        advertisers.add(item.getAdvertiser());

                    flightsArray = apiClient.fetchFlightsForAdvertisers(advertisers, 48, false).toBlocking().first();

                    // Count the flights that have not been viewed yet:
                    for(FlightsForAdvertiser flightsForAdvertiser : flightsArray) {
                        for(com.velvalix.app.model.LeafletRepresentation flight : flightsForAdvertiser.getFlightsProvider().getFlightList()) {
                            // This reads only the viewed-status repository's in-memory map, which
                            // reflects saved views only after its loadFlights has run.
                            if (dataViewedStatusRepository.isNotViewed(flight.getId()))
                                flights += 1;
                        }
                    }
                } catch (Exception e) {
                    if (!aSubscriber.isUnsubscribed()) {
                        aSubscriber.onError(e);
                    }
                }

                // Only a non-empty result replaces the cache, so an empty response keeps the
                // earlier cached flights.
                if (flightsArray != null && flightsArray.size() > 0)
                    cacheFlights(flightsArray);

                if (!aSubscriber.isUnsubscribed()) {
                    aSubscriber.onNext(flights);
                    aSubscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Stored under the same key that resetFavorites removes and getCachedFlights reads.
     */
    private void cacheFlights(List<FlightsForAdvertiser> flightsArray) {
        String serialized = gson.toJson(flightsArray);
        prefs.putString("cached_flights_by_favorites_list", serialized);
    }

    /**
     * Returns null when nothing is cached, including after a sign-in event has reset the
     * favorites.
     */
    public List<FlightsForAdvertiser> getCachedFlights() {
        if (!prefs.contains("cached_flights_by_favorites_list"))
            return null;

        String serialized = prefs.getString("cached_flights_by_favorites_list", null);
        if (serialized == null)
            return null;

        // The deserializer registered on gson turns each leaflet representation back into a
        // Flight.
        List<FlightsForAdvertiser> flightsArray = gson.fromJson(serialized, new TypeToken<List<FlightsForAdvertiser>>() {}.getType());
        return flightsArray;
    }

    /**
     * Same fetch as countUnviewedFlights, but it passes forceRefresh through and emits the flights
     * themselves. A null list is emitted if loading or fetching fails, and a non-empty result
     * refreshes the cache.
     */
    public Observable<List<FlightsForAdvertiser>> getFlightsForFavorites(final boolean forceRefresh) {
        return Observable.create(new Observable.OnSubscribe<List<FlightsForAdvertiser>>() {
            @Override
            public void call(Subscriber<? super List<FlightsForAdvertiser>> aSubscriber) {
                List<FlightsForAdvertiser> flightsArray = null;

                try {
                    loadFavorites(); // Blocking API call, may throw

                    List<Advertiser> advertisers = new ArrayList<>();
                    for (FavoriteItem item : favorites)
                        advertisers.add(item.getAdvertiser());

                    flightsArray = apiClient.fetchFlightsForAdvertisers(advertisers, 48, forceRefresh).toBlocking().first();
                } catch (Exception e) {
                    if (!aSubscriber.isUnsubscribed()) {
                        aSubscriber.onError(e);
                    }
                }

                if (flightsArray != null && flightsArray.size() > 0)
                    cacheFlights(flightsArray);

                if (!aSubscriber.isUnsubscribed()) {
                    aSubscriber.onNext(flightsArray);
                    aSubscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Alerts count as on for any favorite whose flag was never written. The preference key holds
     * the id exactly as given.
     */
    public boolean isAlertsEnabled(String favoriteId) {
        return prefs.getBoolean("favorite_alerts_enabled_" + favoriteId, true);
    }

    public void setAlertsEnabled(String favoriteId, boolean enabled) {
        prefs.putBoolean("favorite_alerts_enabled_" + favoriteId, enabled);
    }

    /**
     * Cancels only the favorite-leaflet notify job; the check job is handled by refreshJobs.
     */
    public void cancelJobs() {
        MgJobManager.cancelFavoriteLeafletNotify();
    }

    /**
     * Sign-in, invalidated sign-in and sign-out all drop the cached favorites and cached flights.
     */
    @Subscribe
    public void onEvent(GlobalEvents.UserDeviceSignIn event) {
        resetFavorites();
    }

    @Subscribe
    public void onEvent(GlobalEvents.UserDeviceSignInInvalidated event) {
        resetFavorites();
    }

    @Subscribe
    public void onEvent(GlobalEvents.UserDeviceSignOut event) {
        resetFavorites();
    }

    /**
     * Orders by advertiser name upper-cased in LocalConfig.DEFAULT_LOCALE, so names differing only in case
     * compare equal. Every item needs an advertiser with a non-null name.
     */
    private class FavoriteItemComparator implements Comparator {

        public int compareByName(FavoriteItem o1, FavoriteItem o2) {
            return o1.getAdvertiser().getName().toUpperCase(LocalConfig.DEFAULT_LOCALE).compareTo(o2.getAdvertiser().getName().toUpperCase(LocalConfig.DEFAULT_LOCALE));
        }

        @Override
        public int compare(Object arg0, Object arg1) {
            // The raw Comparator casts both arguments, so it only works on lists of FavoriteItem.
            return compareByName((FavoriteItem) arg0, (FavoriteItem) arg1);
        }
    }

}
