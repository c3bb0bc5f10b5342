/*
 * Holder with title, image and container fields that start null; the code that creates it must
 * fill them.
 */
package app.leaflet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;

public final class LabelViewHolder2 extends BaseViewHolder {

    public TextView title;
    public ImageView image;
    public RelativeLayout container;


    public LabelViewHolder2(View view) {
        super(view);

    }
}
