/*
 * Abstract BaseViewHolder subtype that only passes its view to the parent constructor.
 */
package app.leaflet;

import android.view.View;

public abstract class BaseViewHolder3 extends BaseViewHolder {
    public BaseViewHolder3(View view) {
        super(view);
    }
}
