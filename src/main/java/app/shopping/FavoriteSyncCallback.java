/*
 * Rolls back a failed favorites request: it puts the saved list back on FavoritesManager.favorites
 * and passes the Throwable to the emitter's e method. Every mode value runs the same steps.
 */
package app.shopping;

import java.util.ArrayList;

public final class FavoriteSyncCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final FavoritesManager repository;
    /**
     * FavoriteOperation passes a copy of the favorites made before its edit, so restoring it
     * undoes that edit.
     */
    public final ArrayList list;
    public final He.a_2 emitter;

    public FavoriteSyncCallback(FavoritesManager favoritesManager, ArrayList arrayList, He.a_2 emitter, int mode) {
        super(1);
        this.mode = mode;
        this.repository = favoritesManager;
        this.list = arrayList;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                Throwable error = (Throwable) obj;
                FavoritesManager manager = this.repository;
                // The list is restored before the error is passed on, so code run by e already
                // reads the old list.
                manager.favorites = this.list;
                He.a_2 callback = this.emitter;
                callback.e(error);
                return kotlin.Unit.INSTANCE;
            case 1:
                error = (Throwable) obj;
                manager = this.repository;
                manager.favorites = this.list;
                callback = this.emitter;
                callback.e(error);
                return kotlin.Unit.INSTANCE;
            default:
                error = (Throwable) obj;
                manager = this.repository;
                manager.favorites = this.list;
                callback = this.emitter;
                callback.e(error);
                return kotlin.Unit.INSTANCE;
        }
    }
}
