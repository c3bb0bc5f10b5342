/*
 * Keeps a retailer feed's RecyclerView in step with its category TabLayout. On selection it
 * returns early when the item taken from the layout manager already belongs to the chosen
 * category. Otherwise it jumps to the position activity.getItemPosition gives for the tab, posts
 * an IndexedRunnable after 50 ms and installs a fresh RetailerFeedScrollListener. Reselection
 * smooth-scrolls to that same position. Both paths throw UninitializedPropertyAccessException when
 * activity.vb is not set.
 */
package app.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import camera.processing.ActivityBinding;
import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.model.RetailerFeedCategory;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.RetailerFeedOffersForCategory;
import com.velvalix.app.ui.GridLayoutManagerWithSmoothScroller;
import com.velvalix.app.ui.RetailerFeedActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.IndexedRunnable;
import app.leaflet.RetailerFeedAdapter;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RetailerFeedTabListener implements TabLayout.OnTabSelectedListener {
    public final RetailerFeedActivity activity;
    public final GridLayoutManagerWithSmoothScroller layoutManager;

    public RetailerFeedTabListener(RetailerFeedActivity activity, GridLayoutManagerWithSmoothScroller layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        RetailerFeedActivity activity = this.activity;
        ActivityBinding activityBinding = activity.vb;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int selectedTabPosition = ((TabLayout) activityBinding.tabLayout).getSelectedTabPosition();
        List<RetailerFeedCategory> categories = activity.categories;
        // A tab index past the end of categories, or no categories at all, leaves the list where
        // it is; for example, tab 3 with 3 categories returns here.
        if (categories == null || categories.isEmpty() || activity.categories.size() <= selectedTabPosition) {
            return;
        }
        RetailerFeedAdapter adapter = activity.adapter;
        GridLayoutManagerWithSmoothScroller gridLayoutManagerWithSmoothScroller = this.layoutManager;
        // With no adapter the item is null, neither type check below matches, and the jump always
        // happens.
        Object item = adapter != null ? adapter.getItem(gridLayoutManagerWithSmoothScroller.V0()) : null;
        // Nothing to do when the visible item already belongs to the selected category
        if (item instanceof RetailerFeedOffer) {
            String category = ((RetailerFeedOffer) item).getCategory();
            List<RetailerFeedCategory> list = activity.categories;
            RetailerFeedCategory selectedCategory = list != null ? list.get(selectedTabPosition) : null;
            if (Intrinsics.areEqual(category, selectedCategory != null ? selectedCategory.getCategory() : null)) {
                return;
            }
        }
        if (item instanceof RetailerFeedOffersForCategory) {
            String category2 = ((RetailerFeedOffersForCategory) item).getCategory().getCategory();
            List<RetailerFeedCategory> list2 = activity.categories;
            RetailerFeedCategory selectedCategory2 = list2 != null ? list2.get(selectedTabPosition) : null;
            if (Intrinsics.areEqual(category2, selectedCategory2 != null ? selectedCategory2.getCategory() : null)) {
                return;
            }
        }
        // The target position lives in an IntRef, so the delayed runnable and the scroll listener
        // below share one mutable value instead of separate copies.
        Ref.IntRef intRef = new Ref.IntRef();
        intRef.element = activity.getItemPosition(selectedTabPosition);
        // All scroll listeners are removed before the jump, not only one added on an earlier
        // selection, so none of them sees the scrollToPosition call; the new listener is attached
        // only afterwards.
        ActivityBinding activityBinding2 = activity.vb;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) activityBinding2.recyclerView).clearOnScrollListeners();
        ActivityBinding activityBinding3 = activity.vb;
        if (activityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) activityBinding3.recyclerView).scrollToPosition(intRef.element);
        // Passing null removes every pending callback and message on this handler, so a runnable
        // posted for an earlier tab cannot run after this one; only the new 50 ms post remains.
        Lazy lazy = activity.mainHandler$delegate;
        ((Handler) lazy.getValue()).removeCallbacksAndMessages(null);
        ((Handler) lazy.getValue()).postDelayed(new IndexedRunnable(gridLayoutManagerWithSmoothScroller, intRef, activity, 14), 50L);
        ActivityBinding activityBinding4 = activity.vb;
        if (activityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) activityBinding4.recyclerView).addOnScrollListener(new RetailerFeedScrollListener(intRef, gridLayoutManagerWithSmoothScroller, activity));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselection neither checks categories nor touches scroll listeners or the handler; it goes
     * straight to smoothScrollToPosition.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        RetailerFeedActivity activity = this.activity;
        ActivityBinding activityBinding = activity.vb;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int itemPosition = activity.getItemPosition(((TabLayout) activityBinding.tabLayout).getSelectedTabPosition());
        ActivityBinding activityBinding2 = activity.vb;
        if (activityBinding2 != null) {
            ((RecyclerView) activityBinding2.recyclerView).smoothScrollToPosition(itemPosition);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }
}
