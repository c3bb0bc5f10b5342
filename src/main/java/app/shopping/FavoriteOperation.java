/*
 * Checks, adds or removes one favorite advertiser, identified by compositeId, in the favorites
 * list held by FavoritesManager. f answers whether the id is already a favorite. n adds the id
 * when mode is 1 and removes it for any other mode. Both paths of n load the favorites first, put
 * the edited list on the manager as a fresh ArrayList, and send that whole list through
 * APIClient.executeRequest. The list the server returns goes to FavoritesLoadCallback, which
 * stores it and completes the emitter; an error goes to FavoriteSyncCallback, which puts back the
 * snapshot taken before the edit.
 */
package app.shopping;

import app.airship.deeplink.FavoriteStateException;
import network.ApiClient;
import app.presenter3.MultiCallback;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCallTask;
import com.velvalix.app.model.FavoriteItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class FavoriteOperation implements xe.u_2, xe.d_2 {
    /**
     * A value of 1 selects the add path in n and any other value selects removal; f does not read
     * it.
     */
    public final int mode;
    public final FavoritesManager repository;
    public final String compositeId;

    public FavoriteOperation(FavoritesManager favoritesManager, String compositeId, int mode) {
        this.mode = mode;
        this.repository = favoritesManager;
        this.compositeId = compositeId;
    }

    /**
     * Emits TRUE when findFavorite finds the id after loading and FALSE otherwise. A load failure
     * goes to emitter.b and no Boolean is emitted.
     */
    @Override
    public void f(Le.a_2 emitter) {
        FavoritesManager favoritesManager = repository;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoritesManager, "this$0");
        String id = compositeId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$compositeId");
        try {
            favoritesManager.ensureFavoritesLoaded();
        } catch (Exception exception) {
            emitter.b(exception);
            return;
        }
        FavoriteItem favorite = favoritesManager.findFavorite(id);
        if (favorite != null) {
            emitter.onSuccess(Boolean.TRUE);
        } else {
            emitter.onSuccess(Boolean.FALSE);
        }
    }

    @Override
    public void n(He.a_2 emitter) {
        switch (mode) {
            case 1:
                FavoritesManager repository = this.repository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
                String compositeId = this.compositeId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compositeId, "$compositeId");
                try {
                    repository.ensureFavoritesLoaded();
                } catch (Exception exception) {
                    emitter.e(exception);
                    return;
                }
                ArrayList originalFavorites = repository.favorites;
                kotlin.jvm.internal.Intrinsics.checkNotNull(originalFavorites);
                // This snapshot goes to FavoriteSyncCallback, which makes it the manager's list
                // again if the request fails, undoing the add.
                ArrayList previousFavoritesState = new ArrayList(originalFavorites);
                // The change goes to a new list, so a list handed out earlier (the stars drawn) stays as it was.
                repository.favorites = new ArrayList(originalFavorites);
                originalFavorites = repository.favorites;
                kotlin.jvm.internal.Intrinsics.checkNotNull(originalFavorites);
                Iterator iterator = originalFavorites.iterator();
                boolean isNewUser = false;
                // Ids are matched ignoring case, so an existing "ABC" blocks adding "abc".
                while (iterator.hasNext()) {
                    FavoriteItem existingFavorite = (FavoriteItem) iterator.next();
                    String advertiserCompositeId = existingFavorite.getAdvertiserCompositeId();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advertiserCompositeId);

                    // If the id is already present, the add stops here: FavoriteStateException
                    // goes to emitter.c only when emitter.d() returns false, and no request is
                    // sent.
                    if (advertiserCompositeId.equalsIgnoreCase(compositeId)) {
                        isNewUser = true;
                        boolean isCancelled = emitter.d();
                        if (!isCancelled) {
                            emitter.c(new FavoriteStateException());
                        }
                        break;
                    }
                }
                if (!isNewUser) {
                    // The new entry is created with -1 as its first argument and null as its
                    // third, and it is appended at the end. The list is sorted again only when
                    // FavoritesLoadCallback stores the server's list.
                    FavoriteItem newFavorite = new FavoriteItem(-1, compositeId, null, true);
                    originalFavorites = repository.favorites;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(originalFavorites);
                    originalFavorites.add(newFavorite);
                    ApiClient apiClient = repository.getApiClient();
                    originalFavorites = repository.favorites;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(originalFavorites);

                    APIClient client = (APIClient) apiClient;
                    // The request carries the whole edited list, not only the added item.
                    xe.r_2 syncSingle = client.executeRequest(0, false, new ApiCallTask(originalFavorites, client));

                    // The first callback receives the returned list and reports the add. The
                    // second receives a Throwable and restores previousFavoritesState before
                    // passing the error on.
                    syncSingle.d(
                            new MultiCallback(15, new FavoritesLoadCallback(repository, compositeId, emitter, 0)),
                            new MultiCallback(16, new FavoriteSyncCallback(repository, previousFavoritesState, emitter, 1))
                    );
                }
                break;
            default:
                FavoritesManager favMgr = this.repository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favMgr, "this$0");
                String advertiserId = this.compositeId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertiserId, "$compositeId");
                try {
                    favMgr.ensureFavoritesLoaded();
                } catch (Exception exception) {
                    emitter.e(exception);
                    return;
                }
                ArrayList originalList = favMgr.favorites;
                kotlin.jvm.internal.Intrinsics.checkNotNull(originalList);
                // FavoriteSyncCallback puts this copy back as the live list if the request fails.
                ArrayList originalListCopy = new ArrayList(originalList);
                favMgr.favorites = new ArrayList(originalList);
                originalList = favMgr.favorites;
                kotlin.jvm.internal.Intrinsics.checkNotNull(originalList);
                // The loop removes the first entry whose id matches ignoring case, then sends the
                // shortened list and leaves the loop.
                Iterator iter = originalList.iterator();
                while (true) {
                    if (iter.hasNext()) {
                        FavoriteItem currentItem = (FavoriteItem) iter.next();
                        String compositeIdCurrent = currentItem.getAdvertiserCompositeId();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(compositeIdCurrent);
                        if (!compositeIdCurrent.equalsIgnoreCase(advertiserId)) {
                            continue;
                        }
                        iter.remove();
                    } else if (!emitter.d()) {
                        emitter.c(new FavoriteStateException());
                        break;
                    }

                    ApiClient apiClient = favMgr.getApiClient();
                    originalList = favMgr.favorites;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(originalList);

                    APIClient client = (APIClient) apiClient;
                    xe.r_2 apiSingle = client.executeRequest(0, false, new ApiCallTask(originalList, client));

                    // Mode 1 of FavoritesLoadCallback posts the removal events;
                    // FavoriteSyncCallback restores originalListCopy on error.
                    apiSingle.d(
                            new MultiCallback(13, new FavoritesLoadCallback(favMgr, advertiserId, emitter, 1)),
                            new MultiCallback(14, new FavoriteSyncCallback(favMgr, originalListCopy, emitter, 2))
                    );
                    break;
                }
                break;
        }
    }
}
