package app.feedback;

import com.velvalix.app.ui.OfferListPlainActivity;

/**
 * A "pageActionItemAdded" result for the advertiser's offer list: the offer at position was added
 * to the shopping list with the given code, as the screen's own result handler takes it.
 */
public final class ListFeedback {
    private ListFeedback() {
    }

    public static void showItemAdded(OfferListPlainActivity activity, int position, int code) {
        activity.onFavoriteResult(position, true, code, null);
    }
}
