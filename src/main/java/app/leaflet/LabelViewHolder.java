/*
 * The constructor leaves label and container null, so they must be assigned before any bind reads
 * them.
 */
package app.leaflet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LabelViewHolder extends g1.j0_2 {
    public TextView label;
    public ViewGroup container;

    public LabelViewHolder(View view) {
        super(view);
    }
}
