/*
 * Finds the thumbnail image and title text of an inflated item layout once by ID, so that variant
 * 0 of AdCollectionAdapter2 can set them directly on each bind.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import com.velvalix.app.R;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class AdCollectionViewHolder2 extends BaseViewHolder {

    public final ThumbnailImpressionImageView thumbnailImage;
    public final TextView titleText;

    public AdCollectionViewHolder2(View view) {
        super(view);
        this.thumbnailImage = (ThumbnailImpressionImageView) view.findViewById(R.id.thumbnail);
        this.titleText = (TextView) view.findViewById(R.id.title);
    }
}
