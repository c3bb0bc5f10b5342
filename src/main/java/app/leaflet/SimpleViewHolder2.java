/*
 * Minimal holder that also keeps its item view in a public field.
 */
package app.leaflet;

import android.view.View;

import app.leaflet.BaseViewHolder;

public final class SimpleViewHolder2 extends BaseViewHolder {
    public final View view;

    public SimpleViewHolder2(View view) {
        super(view);
        this.view = view;
    }
}
