package app.leaflet;

import android.view.View;

import app.leaflet.BaseViewHolder;

/**
 * Same shape as SimpleViewHolder2: it keeps its view in a field for direct access.
 */
public final class PlainViewHolder2 extends BaseViewHolder {
    public final View view;

    public PlainViewHolder2(View view) {
        super(view);
        this.view = view;
    }
}
