/*
 * Holder for one leaflet page thumbnail. LeafletPagesAdapter.o assigns all five view fields right
 * after construction and m reads them, so they stay null until then.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class LeafletPageViewHolder extends g1.j0_2 {
    public ImageView pageImage;
    public TextView pageNumber;
    public View indicator;
    public MaterialCardView card;
    public ConstraintLayout container;

    public LeafletPageViewHolder(View view) {
        super(view);
    }
}
