// Stands for the Usercentrics consent settings view (R8 short name ed.a_2; the SDK is not served): a plain frame.
package ed;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }
}
