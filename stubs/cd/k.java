// Stands for a view of the Usercentrics consent UI (R8 short name cd.k; the SDK is not served): a plain frame.
package cd;

import android.content.Context;
import android.widget.FrameLayout;

public class k extends FrameLayout {
    public k(Context context) {
        super(context);
    }
}
