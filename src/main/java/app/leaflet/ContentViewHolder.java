/*
 * Abstract layer between BaseViewHolder and the binding-based item holders.
 */
package app.leaflet;

import android.view.View;

import app.leaflet.BaseViewHolder;

public abstract class ContentViewHolder extends BaseViewHolder {
    public ContentViewHolder(View view) {
        super(view);
    }
}
