// Stands for an Airship layout view (R8 short name Ta.l_2) that the layout gives an accessibility description. Airship never takes off here, so no layout makes one.
package Ta;

import android.content.Context;
import android.widget.FrameLayout;

public class l_2 extends FrameLayout {
    public l_2(Context context) {
        super(context);
    }
}
