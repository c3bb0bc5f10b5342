/*
 * Looks up the leaflet teaser views by ID once at construction. LeafletListAdapter can then bind
 * the advertiser and validity text, new mark, thumbnail and front page images, urgency marker and
 * long-click container without searching the view tree again.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.R;
import com.velvalix.app.ui.UrgencyMarkerPartView;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class LeafletViewHolder extends BaseViewHolder {

    public final TextView advertiserText;
    public final TextView validityText;
    public final View newMarkView;
    public final ThumbnailImpressionImageView thumbnailImage;
    public final ImageView frontPageImage;
    public final ConstraintLayout itemContainer;
    public final UrgencyMarkerPartView urgencyMarker;

    public LeafletViewHolder(View view) {
        super(view);
        this.advertiserText = (TextView) view.findViewById(R.id.advertiserText);
        this.validityText = (TextView) view.findViewById(R.id.validityText);
        this.newMarkView = view.findViewById(R.id.newMark);
        this.thumbnailImage = (ThumbnailImpressionImageView) view.findViewById(R.id.thumbnail);
        this.frontPageImage = (ImageView) view.findViewById(R.id.image);
        // itemContainer receives the adapter's long-click listener, while the root item view takes
        // the click listener.
        this.itemContainer = (ConstraintLayout) view.findViewById(R.id.item);
        this.urgencyMarker = (UrgencyMarkerPartView) view.findViewById(R.id.urgencyMarker);
    }
}
