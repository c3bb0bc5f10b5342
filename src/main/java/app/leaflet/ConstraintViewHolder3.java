/*
 * Holds a ConstraintLayout root and a title TextView as public fields, which the constructor
 * leaves null.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder3 extends g1.j0_2 {
    public ConstraintLayout root;
    public TextView title;

    public ConstraintViewHolder3(View view) {
        super(view);
    }
}
