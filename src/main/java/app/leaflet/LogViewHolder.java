/*
 * Holder for one log row. LogAdapter.o assigns all five views after construction, so they stay
 * null until then.
 */
package app.leaflet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LogViewHolder extends g1.j0_2 {
    public ViewGroup container;
    public View divider;
    public TextView timeStamp;
    public TextView tag;
    public TextView message;

    public LogViewHolder(View view) {
        super(view);
    }
}
