package ui;

import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import cards.ExpandableCardState;

import zf.l_2;

/**
 * Phase 0 drives expanding; any other phase drives collapsing.
 */
public final class CardAnimationListener implements Animation.AnimationListener {
    public final ExpandableCardState card;

    public final int phase;

    public CardAnimationListener(ExpandableCardState card, int phase) {
        this.phase = phase;
        this.card = card;
    }


    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.phase) {
            case 0:
                l_2.g(animation, "animation");
                return;
            default:
                l_2.g(animation, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.phase) {
            case 0:
                l_2.g(animation, "animation");
                // Clearing the flag at the end lets the next expand start.
                this.card.isExpandAnimating = false;
                return;
            default:
                l_2.g(animation, "animation");
                // The card is hidden (GONE) only at the end, so it stays visible while collapsing.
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
                // The card is made visible before the expand animation is drawn.
                l_2.g(animation, "animation");
                ((CardView) this.card.cardView).setVisibility(0);
                return;
            default:
                l_2.g(animation, "animation");
                return;
        }
    }
}
