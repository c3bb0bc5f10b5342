/*
 * Drives a card's visibility and animation flags from one animation's callbacks. Phase 0 shows the
 * card when the animation starts and clears isExpandAnimating when it ends. Any other phase hides
 * the card and clears isCollapseAnimating when it ends.
 */
package ui;

import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import cards.ExpandableCardState;

import kotlin.jvm.internal.Intrinsics;

public final class CardAnimationListener implements Animation.AnimationListener {
    public final ExpandableCardState card;

    /**
     * Only 0 is special; every other value takes the collapse path.
     */
    public final int phase;

    public CardAnimationListener(ExpandableCardState card, int phase) {
        this.phase = phase;
        this.card = card;
    }


    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.phase) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // Repeats change nothing in either phase; only the null check runs.
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.phase) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                this.card.isExpandAnimating = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // 8 is View.GONE, so the card is removed from layout only after the collapse
                // finishes.
                ExpandableCardState expandableCardState = this.card;
                ((CardView) expandableCardState.cardView).setVisibility(8);
                expandableCardState.isCollapseAnimating = false;
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.phase) {
            case 0:
                // 0 is View.VISIBLE; showing at start lets the expand animation be seen.
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((CardView) this.card.cardView).setVisibility(0);
                return;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
        }
    }
}
