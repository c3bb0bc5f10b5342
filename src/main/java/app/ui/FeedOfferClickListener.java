/*
 * Handles four kinds of click on an IntroDialogFragment, chosen by type. Code 0 flips the expanded
 * flag and calls toggleDescription. Codes 1 and 2 move the RetailerFeedPresenter's current offer
 * back or forward by one, and any other value dismisses the fragment. The two step cases share one
 * pattern: if the neighbouring index lies inside the offer list, they set presenter.offer, put the
 * attached view into its loading state and call loadOffer. In every case they then set the source
 * label, scroll the offers view and force the expanded state.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;

import com.velvalix.app.model.RetailerFeedOffer;

import java.util.ArrayList;
import java.util.Collection;

import app.bindings.IntroDialogBinding;
import app.presenter2.RetailerFeedPresenter;
import presentation.StatefulFragment;

public final class FeedOfferClickListener implements View.OnClickListener {

    public final int type;
    public final IntroDialogFragment fragment;

    public FeedOfferClickListener(IntroDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                IntroDialogFragment fragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The flag is flipped before toggleDescription runs, so that call sees the new
                // value if it reads getExpanded.
                fragment.setExpanded(!fragment.getExpanded());
                fragment.toggleDescription();
                return;
            case 1:
                IntroDialogFragment fragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment2, "this$0");
                RetailerFeedPresenter presenter = (RetailerFeedPresenter) fragment2.presenterHolder.getPresenter();
                Collection offers = presenter.offers;
                if (offers != null && !offers.isEmpty()) {
                    int pos = presenter.position;
                    // pos - 1 >= 0 already excludes position 0, so on the first offer nothing
                    // loads. For example, position 3 selects offers[2]. presenter.position itself
                    // is not changed here.
                    if (pos != 0 && pos - 1 >= 0) {
                        ArrayList offerList = presenter.offers;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(offerList);
                        presenter.offer = (RetailerFeedOffer) offerList.get(presenter.position - 1);
                        IntroDialogFragment attachedView = (IntroDialogFragment) presenter.view;
                        if (attachedView != null) {
                            ((StatefulFragment) attachedView).setStateLoading();
                        }
                        presenter.loadOffer();
                    }
                }
                // Runs even when no step happened, such as on the first offer or with an empty or
                // null list, so the scroll and expand still occur.
                presenter.source = "Retailer feed offer details page";
                IntroDialogBinding binding = fragment2.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((ScrollView) binding.offersScrollView).fullScroll(33);
                fragment2.setExpanded(true);
                return;
            case 2:
                IntroDialogFragment fragment3 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment3, "this$0");
                RetailerFeedPresenter presenter2 = (RetailerFeedPresenter) fragment3.presenterHolder.getPresenter();
                Collection offers2 = presenter2.offers;
                if (offers2 != null && !offers2.isEmpty()) {
                    int nextPos = presenter2.position + 1;
                    ArrayList offerList2 = presenter2.offers;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(offerList2);
                    // The upper-bound check keeps get in range. On the last offer, a click only
                    // scrolls and expands. As in case 1, position is left unchanged.
                    if (nextPos < offerList2.size()) {
                        ArrayList offerList3 = presenter2.offers;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(offerList3);
                        presenter2.offer = (RetailerFeedOffer) offerList3.get(presenter2.position + 1);
                        IntroDialogFragment attachedView2 = (IntroDialogFragment) presenter2.view;
                        if (attachedView2 != null) {
                            ((StatefulFragment) attachedView2).setStateLoading();
                        }
                        presenter2.loadOffer();
                    }
                }
                presenter2.source = "Retailer feed offer details page";
                IntroDialogBinding binding2 = fragment3.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                ((ScrollView) binding2.offersScrollView).fullScroll(33);
                fragment3.setExpanded(true);
                return;
            default:
                IntroDialogFragment fragment4 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // Every type other than 0, 1 and 2 closes the fragment.
                fragment4.dismiss();
                return;
        }
    }
}
