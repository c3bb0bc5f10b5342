/*
 * Holds the views of one ad-collection row; the constructor only hands the view to the superclass,
 * and AdCollectionAdapter3.o assigns every field afterwards, so they are null until then.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class AdCollectionViewHolder3 extends g1.j0_2 {
    public ImageView favoriteIcon;
    public View favoriteButton;
    public TextView description;
    public ThumbnailImpressionImageView thumbnail;
    public TextView title;
    public TextView validity;

    public AdCollectionViewHolder3(View view) {
        super(view);
    }
}
