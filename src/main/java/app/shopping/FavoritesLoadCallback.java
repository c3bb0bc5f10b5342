/*
 * Handles the list returned by a favorites request. It copies the list onto
 * FavoritesManager.favorites, sorts it with ItemComparator(22), calls trackFavorites, posts events
 * through Tg.d_2.b().e and then calls b on the emitter. Mode 0 follows an add and also records the
 * added advertiser's name as tracking state. Any other mode follows a removal: it posts
 * FavoriteRemovedEvent before FavoritesChangedEvent and turns notifications off for the id. A null
 * list does nothing, so b is never called in that case.
 */
package app.shopping;

import app.callbacks.ItemComparator;
import app.navigation.FavoriteRemovedEvent;
import app.navigation.FavoritesChangedEvent;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.repository.model.AppTrackingState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FavoritesLoadCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final FavoritesManager repository;
    /**
     * This is the id of the favorite that was added or removed. It is used to find the item after
     * an add and to name it in the removal event.
     */
    public final String compositeId;
    public final He.a_2 callback;

    public FavoritesLoadCallback(FavoritesManager favoritesManager, String compositeId, He.a_2 callback, int mode) {
        super(1);
        this.mode = mode;
        this.repository = favoritesManager;
        this.compositeId = compositeId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                List loaded = (List) p1;
                // The server's list replaces the local one, including the entry FavoriteOperation
                // appended with -1.
                if (loaded != null) {
                    FavoritesManager manager = repository;
                    ArrayList favorites = mf.j.P((Collection) loaded);
                    manager.favorites = favorites;
                    Collections.sort(manager.favorites, new ItemComparator(22));

                    FavoriteItem favorite = manager.findFavorite(compositeId);
                    // Tracking state is set only when the item is found and has a referenced
                    // Advertiser. Otherwise this step is skipped, but tracking and the event still
                    // run.
                    if ((favorite != null ? favorite.getReferencedEntity() : null) != null) {
                        TrackingRepository tracking = manager.getTrackingRepository();
                        AppTrackingState state = new AppTrackingState("Last favorited advertiser");
                        Advertiser referencedEntity = favorite.getReferencedEntity();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(referencedEntity);
                        tracking.updateTrackingState(
                                state.withStringValue(referencedEntity.getName()).asAbsolute());
                    }

                    // The favorites are tracked before the event is posted and the callback
                    // completes.
                    FavoritesManager.trackFavorites(manager);

                    FavoritesChangedEvent event = new FavoritesChangedEvent();
                    Tg.d_2.b().e(event);

                    callback.b();
                }
                return kotlin.Unit.INSTANCE;

            default:
                loaded = (List) p1;
                if (loaded != null) {
                    FavoritesManager manager = repository;
                    ArrayList favorites = mf.j.P((Collection) loaded);
                    manager.favorites = favorites;
                    Collections.sort(manager.favorites, new ItemComparator(22));
                    FavoritesManager.trackFavorites(manager);

                    String id = compositeId;
                    FavoriteRemovedEvent removedEvent = new FavoriteRemovedEvent(id);
                    Tg.d_2.b().e(removedEvent);
                    Tg.d_2.b().e(new FavoritesChangedEvent());

                    // This runs after both events are posted and before b completes the emitter.
                    manager.setFavoriteNotifications(id, false);
                    callback.b();
                }
                return kotlin.Unit.INSTANCE;

        }

    }
}
