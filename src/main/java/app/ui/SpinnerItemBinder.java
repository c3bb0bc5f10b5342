/*
 * Serves a SearchResultsFragment in two roles. As an item binder, it labels a holder with the
 * pager adapter's tab title at the given position. As a click listener and an activity-result
 * callback, it forwards a Boolean result to the fragment's trackPermissionResult.
 */
package app.ui;

import app.leaflet.SearchResultsPagerAdapter;
import binders.ItemBinder;
import binders.ItemHolder;
import callbacks.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import presentation.AdvertiserListView;

public final class SpinnerItemBinder implements ItemBinder, ClickListener,
        androidx.activity.result.ActivityResultCallback<Boolean> {
    public final SearchResultsFragment owner;

    public SpinnerItemBinder(SearchResultsFragment searchResultsFragment) {
        this.owner = searchResultsFragment;
    }

    @Override
    public final void bindItem(ItemHolder holder, int position) {
        SearchResultsFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SearchResultsPagerAdapter searchResultsPagerAdapter = owner.getPagerAdapter();
        // With no pager adapter yet, the label is set to null rather than left unchanged.
        holder.setLabel(searchResultsPagerAdapter != null ? (String) searchResultsPagerAdapter.tabTitles.get(position) : null);
    }

    // The notification-permission result is handled as a click value.
    @Override
    public final void onActivityResult(Boolean granted) {
        onClick(granted);
    }

    @Override
    public final void onClick(Object result) {
        Boolean isVisible = (Boolean) result;
        // The fragment is used here through its AdvertiserListView type, which provides
        // trackPermissionResult.
        AdvertiserListView owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null result fails here with NullPointerException before it is tracked.
        Intrinsics.checkNotNull(isVisible);
        owner.trackPermissionResult(isVisible);
    }
}
