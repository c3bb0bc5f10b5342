package presenters;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion of the favourites "viewed" sync that the favourites load starts: its outcome does not
 * change what is shown, so completing does nothing. kind is kept for the construction sites.
 */
public final class FavoritesSyncCallback implements Action {
    public final int kind;

    public FavoritesSyncCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
