/*
 * Loads favorites-related data for FavoritesManager, with kind choosing what to emit. Every kind
 * first calls ensureFavoritesLoaded and then reads manager.favorites. Kind 0 fetches flights per
 * favorite advertiser and copies each matching favorite's alert flag onto them. Kind 1 emits the
 * favorites list. The default kind counts leaflets not yet in the viewed-status store. Kind 0 and
 * the default kind both store a non-empty flight list as JSON under
 * cached_flights_by_favorites_list.
 */
package app.shopping;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.manip.FlightsForFavoriteAdvertiser;
import com.velvalix.app.provider.FlightsProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FlightsLoader implements xe.u_2 {

    public final int kind;

    public final FavoritesManager manager;

    public FlightsLoader(FavoritesManager favoritesManager, int kind) {
        this.kind = kind;
        this.manager = favoritesManager;
    }

    @Override
    public final void f(Le.a_2 emitter) {
        switch (kind) {
            case 0:
                final FavoritesManager manager = this.manager;
                List<FlightsForFavoriteAdvertiser> list;
                try {
                    manager.ensureFavoritesLoaded();
                    APIClient apiClient = (APIClient) manager.getApiClient();
                    Object result = apiClient.createObservable(2, false, new ApiRequestTask(apiClient, 6)).a();
                    Intrinsics.checkNotNullExpressionValue(result, "blockingGet(...)");
                    list = (List<FlightsForFavoriteAdvertiser>) result;
                    // Each flight entry is checked against every favorite with a case-insensitive
                    // comparison of the composite id and the advertiser id, and two nulls also
                    // count as equal. Example: "Abc" and "ABC" match. When several favorites
                    // match, the last one's flag wins.
                    for (FlightsForFavoriteAdvertiser flightsForFavoriteAdvertiser : list) {
                        List<FavoriteItem> favorites = manager.favorites;
                        Intrinsics.checkNotNull(favorites);
                        for (FavoriteItem favoriteItem : favorites) {
                            String advertiserCompositeId = favoriteItem.getAdvertiserCompositeId();
                            Advertiser advertiser = flightsForFavoriteAdvertiser.getAdvertiser();
                            if (StringsKt.equals(advertiserCompositeId, advertiser != null ? advertiser.getId() : null, true)) {
                                flightsForFavoriteAdvertiser.setAlertsEnabled(favoriteItem.getAlertsEnabled());
                            }
                        }
                    }
                } catch (Exception e) {
                    emitter.b(e);
                    return;
                }
                // An empty result is still emitted but not cached, so an earlier cached list stays
                // in place.
                if (!list.isEmpty()) {
                    String favoritesJson = manager.mGson.l(list);
                    manager.mRepository.putString("cached_flights_by_favorites_list", favoritesJson);
                }
                emitter.onSuccess(list);
                return;
            case 1:
                FavoritesManager favoritesManager = this.manager;
                Intrinsics.checkNotNullParameter(favoritesManager, "this$0");
                List<FavoriteItem> favoriteList;
                try {
                    favoritesManager.ensureFavoritesLoaded();
                    favoriteList = favoritesManager.favorites;
                    Intrinsics.checkNotNull(favoriteList);
                } catch (Exception e2) {
                    emitter.b(e2);
                    return;
                }
                emitter.onSuccess(favoriteList);
                return;
            default:
                FavoritesManager countingManager = this.manager;
                Intrinsics.checkNotNullParameter(countingManager, "this$0");
                List<FlightsForFavoriteAdvertiser> flights = null;
                int unseenCount = 0;
                try {
                    countingManager.ensureFavoritesLoaded();
                    List<Advertiser> referencedAdvertisers = new ArrayList<>();
                    List<FavoriteItem> favoriteItems = countingManager.favorites;
                    Intrinsics.checkNotNull(favoriteItems);
                    for (FavoriteItem favoriteItem2 : favoriteItems) {
                        if (favoriteItem2.getReferencedEntity() != null) {
                            Advertiser referencedEntity = favoriteItem2.getReferencedEntity();
                            Intrinsics.checkNotNull(referencedEntity);
                            referencedAdvertisers.add(referencedEntity);
                        }
                    }
                    APIClient apiClient2 = (APIClient) countingManager.getApiClient();
                    // Two requests are made, each read with a(): flights per favorite advertiser,
                    // and a container of retailer feeds whose results may be null.
                    flights = (List<FlightsForFavoriteAdvertiser>) apiClient2.createObservable(2, false, new ApiRequestTask(apiClient2, 6)).a();
                    List<RetailerFeed> results = ((ResultsContainer) apiClient2.createObservable(2, false, new ApiCall(apiClient2, 32, 21)).a()).getResults();
                    Intrinsics.checkNotNull(flights);
                    for (FlightsForFavoriteAdvertiser flightsForFavoriteAdvertiser2 : flights) {
                        // Entries without a provider add nothing. When a provider has an empty
                        // flight list, retailer feeds are counted instead.
                        if (flightsForFavoriteAdvertiser2.getFlightsProvider() != null) {
                            FlightsProvider flightsProvider = flightsForFavoriteAdvertiser2.getFlightsProvider();
                            Intrinsics.checkNotNull(flightsProvider);
                            if (flightsProvider.getFlightList().isEmpty()) {
                                // Counts feeds whose advertiser composite id equals this entry's,
                                // and whose id has no recorded flight time. Example: two matching
                                // feeds with one already viewed add 1.
                                if (results != null) {
                                    for (RetailerFeed retailerFeed : results) {
                                        Advertiser feedAdvertiser = retailerFeed.getAdvertiser();
                                        Intrinsics.checkNotNull(feedAdvertiser);
                                        String feedCompositeId = feedAdvertiser.getAdvertiserCompositeId();
                                        Advertiser favoriteAdvertiser = flightsForFavoriteAdvertiser2.getAdvertiser();
                                        Intrinsics.checkNotNull(favoriteAdvertiser);
                                        if (Intrinsics.areEqual(feedCompositeId, favoriteAdvertiser.getAdvertiserCompositeId())) {
                                            ViewedStatusStore viewedStatusStore = countingManager.settings;
                                            // settings is accessed like a lateinit property; if it
                                            // is missing, the exception lands in the catch below.
                                            if (viewedStatusStore == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
                                                throw null;
                                            }
                                            if (!viewedStatusStore.getLeafletFlightTimes().containsKey(retailerFeed.getId())) {
                                                unseenCount++;
                                            }
                                        }
                                    }
                                }
                                continue;
                            }
                            FlightsProvider flightsProvider2 = flightsForFavoriteAdvertiser2.getFlightsProvider();
                            Intrinsics.checkNotNull(flightsProvider2);
                            // Counts this provider's leaflets that are absent from the viewed map.
                            // Example: 3 leaflets, 1 of them viewed, adds 2.
                            for (LeafletRepresentation leafletRepresentation : flightsProvider2.getFlightList()) {
                                ViewedStatusStore viewedStatusStore2 = countingManager.settings;
                                if (viewedStatusStore2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
                                    throw null;
                                }
                                if (!viewedStatusStore2.getLeafletFlightTimes().containsKey(leafletRepresentation.getId())) {
                                    unseenCount++;
                                }
                            }
                        }
                    }
                } catch (Exception e3) {
                    // The error is passed on only while emitter.d() is false.
                    if (!emitter.d()) {
                        emitter.onError(e3);
                    }
                }
                // Same cache key and non-empty rule as kind 0.
                if (flights != null && !flights.isEmpty()) {
                    String favoritesJson2 = countingManager.mGson.l(flights);
                    countingManager.mRepository.putString("cached_flights_by_favorites_list", favoritesJson2);
                }
                emitter.onSuccess(Integer.valueOf(unseenCount));
                return;
        }
    }
}
