/*
 * Holder base that stores the item view and exposes it through getRootView, which subclasses may
 * override.
 */
package app.leaflet;

import android.view.View;

public class RootViewHolder extends BaseViewHolder {
    public final View rootView;

    public RootViewHolder(View view) {
        super(view);
        this.rootView = view;
    }

    public View getRootView() {
        return this.rootView;
    }
}
