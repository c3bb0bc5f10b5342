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
}
