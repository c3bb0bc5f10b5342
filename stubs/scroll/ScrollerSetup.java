// Stand-in for MaterialScrollBar's custom indicator (the library is not served): the bubble beside the drag handle,
// built for one adapter class, with its text size in sp.
package scroll;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ScrollerSetup extends TextView {
    public final Class<?> adapterClass;
    public int textSize;

    public ScrollerSetup(Context context, Class<?> adapterClass) {
        super(context);
        this.adapterClass = adapterClass;
        setGravity(Gravity.CENTER);
    }
}
