/*
 * Scroll-change listener shared by two screens, with mode choosing how target is cast. Mode 0
 * treats target as a CashbackDetailsActivity: each scroll either stops its running auto-scroll
 * tooltip or asks the presenter to show the in-app tutorial, which can happen on many consecutive
 * events. Any other mode treats target as a CashbackListFragment and toggles a snackbar. The
 * snackbar appears once the scroll reaches the bottom while an unviewed cashback exists, and it is
 * dismissed as soon as the user scrolls back up. The fragment's snackbar field is the shared state
 * that prevents duplicates.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.CashbackListFragment;

import ha.Tooltip;
import app.support.SnackbarUtils;
import camera.processing.ActivityBinding;
import app.presenter2.CashbackDetailsPresenter;
import app.presenter2.CashbackFeedPresenter;
import app.shopping.ViewedStatusStore;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int mode;
    /**
     * Typed as Object because the two modes need different targets; a mismatched mode and target
     * fail with ClassCastException.
     */
    public final Object target;

    public ScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        Object target = this.target;
        switch (mode) {
            case 0: {
                int defaultIndex = CashbackDetailsActivity.DEFAULT_INDEX;
                CashbackDetailsActivity activity = (CashbackDetailsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Tooltip slideAnimation = activity.autoScroller;
                // While the auto-scroll tooltip runs, scrolling dismisses it instead of reaching
                // the presenter.
                if (slideAnimation != null && slideAnimation.isRunning()) {
                    activity.stopAutoScroll(false);
                } else {
                    ((CashbackDetailsPresenter) activity.presenterDelegate.getPresenter()).showInAppTutorial();
                }
                return;
            }
            default: {
                CashbackListFragment fragment = (CashbackListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityBinding binding = fragment.getBinding();
                // A null binding, such as after the view is gone, turns the event into a no-op.
                if (binding != null) {
                    int scrollY = ((NestedScrollView) binding.scrollView).getScrollY();
                    ActivityBinding binding1 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding1);
                    int measuredHeight = ((NestedScrollView) binding1.scrollView).getChildAt(0).getMeasuredHeight();
                    ActivityBinding binding2 = fragment.getBinding();
                    Intrinsics.checkNotNull(binding2);
                    // Bottom test: the scroll offset has reached content height minus viewport
                    // height. For example, content 2400 px tall in a 1600 px viewport counts as
                    // the bottom at scrollY 800 or more.
                    if (scrollY >= measuredHeight - ((NestedScrollView) binding2.scrollView).getMeasuredHeight()) {
                        // An existing snackbar is left alone, so repeated bottom events do not
                        // stack new ones.
                        if (fragment.snackbar == null) {
                            CashbackFeedPresenter presenter = (CashbackFeedPresenter) fragment.presenterDelegate.getPresenter();
                            List cashbacks = presenter.cashbacks;
                            // A null cashbacks list means nothing is offered; an empty or fully
                            // viewed list returns from inside the loop.
                            if (cashbacks != null) {
                                Iterator iterator = ((Iterable) cashbacks).iterator();
                                ViewedStatusStore viewedStatusStore;
                                int id;
                                // Only offer the snackbar when at least one cashback has not been viewed yet
                                do {
                                    if (!iterator.hasNext()) {
                                        return;
                                    }
                                    Cashback cashback = (Cashback) iterator.next();
                                    viewedStatusStore = presenter.dataViewedStatusRepository;
                                    // Throws only once at least one cashback is examined, so an
                                    // empty list never reaches this check.
                                    if (viewedStatusStore == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mDataViewedStatusRepository");
                                        throw null;
                                    }
                                    id = cashback.getId();
                                } while (viewedStatusStore.getCashbackTimes().containsKey(id));
                                ActivityBinding binding3 = fragment.getBinding();
                                Intrinsics.checkNotNull(binding3);
                                // Storing the snackbar marks it as shown until the user scrolls
                                // away from the bottom.
                                fragment.snackbar = SnackbarUtils.show((CoordinatorLayout) binding3.coordinator,
                                        (Runnable) new CashbackListCallbacks(fragment, 0)::l, 2132017323, 2132017421);
                            }
                        }
                    } else {
                        // Leaving the bottom dismisses and forgets the snackbar, so it can be
                        // offered again on the next arrival.
                        com.google.android.material.snackbar.Snackbar snackbar = fragment.snackbar;
                        if (snackbar != null) {
                            snackbar.dismiss();
                            fragment.snackbar = null;
                        }
                    }
                }
                return;
            }
        }
    }
}
