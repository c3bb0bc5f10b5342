package cards;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * A card of the location map screen that is expanded and collapsed with an animation; the flags
 * tell whether an expand or a collapse animation is running (CardAnimationListener clears them at
 * the end). refresh lays the card out again after the map under it moved.
 */
public final class ExpandableCardState {
    public final View cardView;
    public boolean isExpandAnimating;
    public boolean isCollapseAnimating;

    public ExpandableCardState(CardView cardView) {
        this.cardView = cardView;
    }

    public final void refresh() {
        if (!this.isExpandAnimating && !this.isCollapseAnimating) {
            this.cardView.requestLayout();
        }
    }

    /** Fades the card in; CardAnimationListener (phase 0) shows it at the start and clears the flag. */
    public final void expand() {
        this.isExpandAnimating = true;
        android.view.animation.Animation animation = new android.view.animation.AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(200L);
        animation.setAnimationListener(new ui.CardAnimationListener(this, 0));
        this.cardView.startAnimation(animation);
    }

    /** Fades the card out; CardAnimationListener (phase 1) hides it (GONE) at the end and clears the flag. */
    public final void collapse() {
        this.isCollapseAnimating = true;
        android.view.animation.Animation animation = new android.view.animation.AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200L);
        animation.setAnimationListener(new ui.CardAnimationListener(this, 1));
        this.cardView.startAnimation(animation);
    }
}
