// Stand-in for the in-app layout SDK's media container view (urbanairship, never takes off).
package app.layout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaContainerView extends FrameLayout {
    public MediaContainerView(Context context) {
        super(context);
    }
}
