// Stand-in for the in-app layout SDK's image view (urbanairship, never takes off).
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

public class ScaledImageView extends ImageView {
    public ScaledImageView(Context context) {
        super(context);
    }
}
