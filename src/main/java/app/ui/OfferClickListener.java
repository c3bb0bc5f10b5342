/*
 * Handles a tap on an offer drawn on a leaflet page by asking the page's
 * LeafletPageFragmentPresenter to show a tooltip for that offer. Mode 0 shows it at once. Mode 1
 * first updates child animations with false when the page content is loaded. Mode 1 and any other
 * mode show the tooltip only when layoutHelper.tryAcquire returns true.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.model.LeafletChild;

import presenter.LeafletPageFragmentPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class OfferClickListener implements View.OnClickListener {
    public final int mode;
    public final LeafletPageFragment owner;
    public final LeafletChild offer;

    public OfferClickListener(LeafletPageFragment leafletPageFragment, LeafletChild leafletChild, int i) {
        this.mode = i;
        this.owner = leafletPageFragment;
        this.offer = leafletChild;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        LeafletChild leafletChild = this.offer;
        LeafletPageFragment fragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(leafletChild, "$actionAreaOffer");
                ((LeafletPageFragmentPresenter) fragment.presenterDelegate.getPresenter()).showTooltip(leafletChild);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(leafletChild, "$linkifyOffer");
                // The animation update runs even when tryAcquire below refuses, so a refused tap
                // still changes animations once content is loaded.
                if (fragment.contentLoaded) {
                    fragment.updateChildAnimations(false);
                }
                // Both gated modes pass the same key "key_interactive_point_click" and 500L, so
                // taps on linkify and regular offers are checked against one shared key; a refused
                // acquire drops the click without any other effect.
                if (fragment.layoutHelper.tryAcquire(500L, "key_interactive_point_click")) {
                    ((LeafletPageFragmentPresenter) fragment.presenterDelegate.getPresenter()).showTooltip(leafletChild);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(leafletChild, "$regularOffer");
                if (fragment.layoutHelper.tryAcquire(500L, "key_interactive_point_click")) {
                    ((LeafletPageFragmentPresenter) fragment.presenterDelegate.getPresenter()).showTooltip(leafletChild);
                    return;
                }
                return;
        }
    }
}
