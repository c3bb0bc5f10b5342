/*
 * Abstract holder base that passes its item view unchanged to g1.j0_2.
 */
package app.leaflet;

import android.view.View;

public abstract class BaseViewHolder extends g1.j0_2 {
    public BaseViewHolder(View view) {
        super(view);
    }
}
