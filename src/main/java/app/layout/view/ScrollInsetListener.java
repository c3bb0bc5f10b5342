/*
 * Bridges two callbacks for LayoutContainerView. Pager scroll events go to the container's
 * scrollListener, read anew on each call so a listener set later still gets them. Window insets
 * are dispatched to the container's content view, and that result is returned.
 */
package app.layout.view;

import android.view.View;

import w0.E0_2;
import w0.Z_2;
import w0.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollInsetListener implements ScrollListener, w_2 {
    public final LayoutContainerView container;

    public ScrollInsetListener(LayoutContainerView layoutContainerView) {
        this.container = layoutContainerView;
    }

    @Override
    public void onPageScrolled(int i, boolean z) {
        LayoutContainerView this$0 = this.container;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ScrollListener scrollListener = this$0.scrollListener;
        if (scrollListener != null) {
            scrollListener.onPageScrolled(i, z);
        }
    }

    @Override
    public E0_2 u(View v, E0_2 windowInsets) {
        LayoutContainerView this$0 = this.container;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
        return Z_2.c(this$0.contentView, windowInsets);
    }
}
