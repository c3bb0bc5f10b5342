/*
 * Bridges two callback interfaces to a RetailerFeedActivity. The pair callback forwards a header
 * click to the screen's RetailerFeedPresenter2, and the click callback passes a Boolean to the
 * activity's permission-result tracking. Arguments arrive as Object and are cast.
 */
package app.ui;

import com.velvalix.app.ui.RetailerFeedActivity;

import app.callback.ClickListener;
import app.callback.PairCallback;

import app.presenter2.RetailerFeedPresenter2;

import presentation.NotificationPermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerFeedCallbacks implements ClickListener, PairCallback {
    public final RetailerFeedActivity activity;

    public RetailerFeedCallbacks(RetailerFeedActivity retailerFeedActivity) {
        this.activity = retailerFeedActivity;
    }

    @Override
    public void invoke(Object retailerIdOrCategory, Object sourceName) {
        String str = (String) retailerIdOrCategory;
        String str2 = (String) sourceName;
        boolean z = RetailerFeedActivity.compactGrid;
        RetailerFeedActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RetailerFeedPresenter2 retailerFeedPresenter2 = (RetailerFeedPresenter2) this$0.presenterDelegate.getPresenter();
        // The first value must be a non-null String, while the second may be null; other types
        // throw ClassCastException.
        Intrinsics.checkNotNull(str);
        retailerFeedPresenter2.onHeaderClick(str, str2);
    }

    @Override
    public void onClick(Object isChecked) {
        Boolean bool = (Boolean) isChecked;
        boolean z = RetailerFeedActivity.compactGrid;
        NotificationPermissionActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null Boolean throws here, before trackPermissionResult runs.
        Intrinsics.checkNotNull(bool);
        this$0.trackPermissionResult(bool);
    }
}
