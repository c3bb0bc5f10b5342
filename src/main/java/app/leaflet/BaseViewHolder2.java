/*
 * Abstract BaseViewHolder subclass that only passes the item view to its parent.
 */
package app.leaflet;

import android.view.View;

import app.leaflet.BaseViewHolder;

public abstract class BaseViewHolder2 extends BaseViewHolder {
    public BaseViewHolder2(View view) {
        super(view);
    }
}
