/*
 * Holder with a single label view, which the constructor leaves null.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;

public final class TextViewHolder3 extends BaseViewHolder {
    public TextView label;

    public TextViewHolder3(View view) {
        super(view);
    }
}
