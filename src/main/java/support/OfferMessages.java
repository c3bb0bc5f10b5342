package support;

import app.ui.SearchFilterFragment;

/**
 * A "pageActionItemAdded" result for the search results: the offer at position was added to the
 * shopping list with the given code, as the fragment's own result handler takes it.
 */
public final class OfferMessages {
    private OfferMessages() {
    }

    public static void showAfterAdd(SearchFilterFragment fragment, int position, int code) {
        fragment.onOfferFavoriteResult(position, true, code, null);
    }
}
