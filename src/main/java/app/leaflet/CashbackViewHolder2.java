/*
 * Plain view holder for a cashback row. Its view fields start out null and must be filled in by
 * whoever creates the holder before anything reads them.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

public final class CashbackViewHolder2 extends g1.j0_2 {
    public ThumbnailImpressionImageView thumbnail;
    public TextView titleView, valueView;
    public ImageView iconView;
    public ConstraintLayout container;

    public CashbackViewHolder2(View itemView) {
        super(itemView);
    }
}
