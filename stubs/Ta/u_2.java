// Stands for the Airship layout's insets-aware content view of a root model (R8 short name Ta.u_2): a plain FrameLayout
// that keeps the pager scroll listener it is given. Airship never takes off here, so no layout is drawn into it.
package Ta;

import android.content.Context;
import android.widget.FrameLayout;

import app.layout.view.ScrollListener;

public class u_2 extends FrameLayout {
    public ScrollListener pagerScrollListener;

    public u_2(Context context, Ma.M0_2 model, Ia.c_2 viewEnvironment) {
        super(context);
    }

    public void setPagerScrollListener(ScrollListener listener) {
        this.pagerScrollListener = listener;
    }
}
