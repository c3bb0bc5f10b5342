package app.presenter2;

import app.presenter.SortOrder;

/**
 * The switch map that FavoritesPresenter.applySorting reads to label a sort order for tracking:
 * indexed by SortOrder ordinal, 1 "alphabetical a-z", 2 "alphabetical z-a", 3 "newest first",
 * 4 "expires soon", 0 no label. The ordinals follow the comparators applySorting uses: 0 newest
 * first, 1 expires soon, 2 a-z, 3 z-a; any later order (the default 4) has no label.
 */
public final class IntentProvider2 {
    public static final int[] sortOrderMap;

    static {
        int[] map = new int[Math.max(SortOrder.values().length, 4)];
        map[2] = 1;
        map[3] = 2;
        map[0] = 3;
        map[1] = 4;
        sortOrderMap = map;
    }

    private IntentProvider2() {
    }
}
