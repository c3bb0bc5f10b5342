/*
 * Routes a click on a TeaserCardView to one of two callbacks, chosen by the switching_field given
 * at construction. Value 0 runs the card's showAllClick action, and any other value hands the
 * card's cashback to onCashbackClick. Both callbacks are read from the card when the click
 * happens, so one set or cleared after construction is honored. A null callback makes the click do
 * nothing.
 */
package app.ui;

import android.view.View;

import app.callback.ClickAction;
import app.callback.ItemCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int switching_field;
    public final TeaserCardView view;

    public ActionClickListener(TeaserCardView teaserCardView, int i) {
        this.switching_field = i;
        this.view = teaserCardView;
    }

    public final void onClick(View view2) {
        switch (this.switching_field) {
            case 0:
                TeaserCardView teaserCardView = this.view;
                Intrinsics.checkNotNullParameter(teaserCardView, "this$0");
                ClickAction action = teaserCardView.showAllClick;
                if (action != null) {
                    action.perform();
                    return;
                }
                return;
            default:
                TeaserCardView teaserCardView2 = this.view;
                Intrinsics.checkNotNullParameter(teaserCardView2, "this$0");
                ItemCallback consumer = teaserCardView2.onCashbackClick;
                if (consumer != null) {
                    // The cashback passed is the card's field value at the moment of the click,
                    // not at construction.
                    consumer.onItem(teaserCardView2.cashback);
                    return;
                }
                return;
        }
    }
}
