/*
 * Item holder with icon, title and subtitle views. The constructor leaves all three null.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;

public final class ImageTextViewHolder extends BaseViewHolder {
    public ImageView icon;
    public TextView subtitle;
    public TextView title;

    public ImageTextViewHolder(View view) {
        super(view);
    }
}
