/*
 * Starts an offer search on a SearchActivity when a view is clicked, using the search term,
 * advertiser and filter flag captured at construction. Both branches of the switch make the same
 * call, so switching_field does not change the outcome. Each passes false as the fourth argument
 * and 8 as the last argument of fetchOffers$default.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertiserSearchClickListener implements View.OnClickListener {
    public final int switching_field;
    public final String searchTerm;
    public final SearchActivity activity;
    public final Advertiser advertiser;
    public final boolean hasFilter;

    public AdvertiserSearchClickListener(SearchActivity searchActivity, String str, Advertiser advertiser, boolean z, int i) {
        switching_field = i;
        activity = searchActivity;
        searchTerm = str;
        this.advertiser = advertiser;
        hasFilter = z;
    }

    public final void onClick(View view) {
        switch (switching_field) {
            case 0:
                SearchActivity searchActivity = activity;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                String str = searchTerm;
                // searchTerm must be non-null at click time; a null term throws here before any
                // fetch starts.
                Intrinsics.checkNotNullParameter(str, "$searchTerm");
                SearchActivity.fetchOffers$default(searchActivity, str, advertiser, hasFilter, false, 8);
                break;
            default:
                SearchActivity searchActivity2 = activity;
                Intrinsics.checkNotNullParameter(searchActivity2, "this$0");
                String str2 = searchTerm;
                Intrinsics.checkNotNullParameter(str2, "$searchTerm");
                SearchActivity.fetchOffers$default(searchActivity2, str2, advertiser, hasFilter, false, 8);
                break;
        }
    }
}
