/*
 * Handles clicks on search screen items by calling back into SearchActivity with the value and
 * flag captured at construction. Cases 0 and 1 both treat value as an Advertiser and pass it, with
 * enabled, to updateFavoriteAdvertiser. Any other switching_field treats value as the search term
 * and refetches offers with no advertiser, enabled as the filter flag and true as the fourth
 * argument.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final int switching_field;
    public final SearchActivity activity;
    public final boolean enabled;
    /**
     * Its type depends on switching_field: an Advertiser for 0 and 1, and a String search term
     * otherwise.
     */
    public final Object value;

    public SearchClickListener(SearchActivity searchActivity, Object obj, boolean z, int i) {
        switching_field = i;
        activity = searchActivity;
        value = obj;
        enabled = z;
    }

    public final void onClick(View view) {
        boolean z = enabled;
        SearchActivity searchActivity = activity;
        Object obj = value;
        switch (switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.updateFavoriteAdvertiser((Advertiser) obj, z);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.updateFavoriteAdvertiser((Advertiser) obj, z);
                break;
            default:
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The String cast runs before the null check, so a non-String value fails with a
                // ClassCastException rather than the null-check message.
                Intrinsics.checkNotNullParameter((String) obj, "$searchTerm");
                SearchActivity.fetchOffers$default(searchActivity, (String) obj, null, enabled, true, 2);
                break;
        }
    }
}
