/*
 * On every scroll, takes the adapter item at position V0(), reads its category, and finds that
 * category's index in the activity's category list. It then selects the tab at that index unless
 * that tab is already selected. pendingScrollState is shared with whoever starts programmatic
 * scrolls. While it holds a value other than -1 that V0() has not reached, only a drag by the user
 * gets through. Every call that gets past that check writes -1 back.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.RetailerFeedAdapter;
import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.model.RetailerFeedCategory;
import com.velvalix.app.model.RetailerFeedOffer;
import com.velvalix.app.model.RetailerFeedOffersForCategory;
import com.velvalix.app.ui.GridLayoutManagerWithSmoothScroller;
import com.velvalix.app.ui.RetailerFeedActivity;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.NotNull;
import camera.processing.ActivityBinding;

/**
 * Listens to scrolling of the feed and selects the fitting category in the tab layout at
 * the top.
 */
public final class RetailerFeedScrollListener extends RecyclerView.OnScrollListener {

    /**
     * A shared mutable box. -1 turns the guard off; any other value is compared with V0() on each
     * scroll.
     */
    @NotNull
    public final Ref.IntRef pendingScrollState;

    @NotNull
    public final GridLayoutManagerWithSmoothScroller layoutManager;

    @NotNull
    public final RetailerFeedActivity activity;

    public RetailerFeedScrollListener(
            @NotNull Ref.IntRef pendingScrollState,
            @NotNull GridLayoutManagerWithSmoothScroller layoutManager,
            @NotNull RetailerFeedActivity activity
    ) {
        this.pendingScrollState = pendingScrollState;
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    @Override
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // While a smooth scroll towards another position is pending, only a drag by the user
        // may change the selected tab
        if (
            pendingScrollState.element != -1
            && layoutManager.V0() != pendingScrollState.element
        ) {
            ActivityBinding vb = activity.vb;
            if (vb == null) {
                // An unset vb ends the call with an UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            // A settling or idle scroll returns here and leaves pendingScrollState untouched, so
            // the guard stays in place for the next call.
            if (((RecyclerView) vb.recyclerView).getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                return;
            }
        }

        int first = layoutManager.V0();

        RetailerFeedAdapter listAdapter = activity.adapter;
        // With no adapter the item is null. Null matches neither instanceof check, so tab stays
        // null and only the reset runs.
        Object firstVisibleItem = listAdapter != null ? listAdapter.getItem(first) : null;
        g5.g_2 tab;
        // Category header items compare their nested category's category value. Offer items in the
        // next branch compare their own category directly.
        if (firstVisibleItem instanceof RetailerFeedOffersForCategory) {
            ActivityBinding vb = activity.vb;
            if (vb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Iterable categories = activity.categories;
            Integer scrolledCategoryPosition;
            if (categories != null) {
                // position of the item's category among the tabs, -1 if it is missing
                int index = 0;
                Iterator categoryIterator = categories.iterator();

                while (true) {
                    if (!categoryIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual((
                            (RetailerFeedCategory) categoryIterator.next()).getCategory(),
                            ((RetailerFeedOffersForCategory) firstVisibleItem).getCategory().getCategory()
                    )) {
                        break;
                    }

                    ++index;
                }
                // Example: for categories [A, B, C] with the item in B, the loop stops at index 1.
                // If no category matches, the index is -1.
                scrolledCategoryPosition = index;
            } else {
                scrolledCategoryPosition = null;
            }

            // If the activity has no category list, the position is null and this check throws.
            Intrinsics.checkNotNull(scrolledCategoryPosition);
            tab = g5.g_2.of(((TabLayout) vb.tabLayout).getTabAt(scrolledCategoryPosition));
        } else if (firstVisibleItem instanceof RetailerFeedOffer) {
            ActivityBinding vb = activity.vb;
            if (vb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Iterable categories = activity.categories;
            Integer scrolledCategoryPosition;
            if (categories != null) {
                // position of the item's category among the tabs, -1 if it is missing
                int index = 0;
                Iterator categoryIterator = categories.iterator();

                while (true) {
                    if (!categoryIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual((
                            (RetailerFeedCategory) categoryIterator.next()).getCategory(),
                            ((RetailerFeedOffer) firstVisibleItem).getCategory()
                    )) {
                        break;
                    }

                    ++index;
                }
                scrolledCategoryPosition = index;
            } else {
                scrolledCategoryPosition = null;
            }

            Intrinsics.checkNotNull(scrolledCategoryPosition);
            tab = g5.g_2.of(((TabLayout) vb.tabLayout).getTabAt(scrolledCategoryPosition));
        } else {
            tab = null;
        }

        // Tab positions are compared through tab.d. The tab is selected only when nothing is
        // selected or a different position is selected, so an unchanged category causes no
        // reselect.
        if (tab != null) {
            TabLayout parent = tab.f;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }

            int selectedTabPosition = parent.getSelectedTabPosition();
            if (selectedTabPosition == -1 || selectedTabPosition != tab.d) {
                ActivityBinding vb = activity.vb;
                if (vb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((TabLayout) vb.tabLayout).selectTab(tab.tab, true);
            }
        }

        // Reached only after the guard let this call through, which clears the pending target.
        pendingScrollState.element = -1;
    }
}
