/*
 * Holds one advertiser list row. Its view fields start null and are filled by
 * AdvertiserListAdapter.onCreateViewHolder after construction, so they can't be used inside the
 * constructor.
 */
package app.leaflet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.leaflet.BaseViewHolder;

public final class AdvertiserItemViewHolder extends BaseViewHolder {

    public View divider;
    public ConstraintLayout container;
    public ImageView logo;
    public TextView nameText;
    public CheckBox checkBox;
    public ImageView badge;
    public ImageView favoriteIcon;


    public AdvertiserItemViewHolder(View view) {
        super(view);

    }
}
