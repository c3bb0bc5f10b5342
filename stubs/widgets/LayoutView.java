// Stands for a CameraX view holder's view (R8-merged): a plain layout shown, hidden and enabled by its holder.
package widgets;

import android.content.Context;
import android.widget.FrameLayout;

public class LayoutView extends FrameLayout {
    public LayoutView(Context context) {
        super(context);
    }
}
