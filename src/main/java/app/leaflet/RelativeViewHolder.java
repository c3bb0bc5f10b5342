package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;

/**
 * All view fields start null. The creator must look each one up and assign it before any bind
 * reads them.
 */
public final class RelativeViewHolder extends BaseViewHolder {
    public View divider;
    public ImageView image;
    public RelativeLayout container;
    public TextView priceText;
    public TextView subtitleText;
    public TextView titleText;

    public RelativeViewHolder(View view) {
        super(view);
    }
}
