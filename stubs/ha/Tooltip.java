// Stand-in for the tooltip library's Tooltip (R8 package ha; the library is not served): a popup with the builder's text beside its anchor view or point; f shows it, isRunning while shown, cancel hides it. The builder's callback (a Kotlin (Any?) -> Any?) runs once it is hidden.
package ha;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public class Tooltip {
    private final Context context;
    private final C9.f_2 builder;
    private PopupWindow popup;

    public Tooltip(Context context, C9.f_2 builder) {
        this.context = context;
        this.builder = builder;
    }

    /** show(parent, gravity): places the text on that side of the anchor view, or at the anchor point in parent. */
    public void f(View parent, f_2 gravity) {
        if (popup != null && popup.isShowing()) return;
        TextView text = new TextView(context);
        text.setText(builder.c);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setBackgroundColor(0xE0333333);
        text.setTextColor(0xFFFFFFFF);
        popup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(this::hidden);
        text.setOnClickListener(v -> cancel());
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = text.getMeasuredWidth(), h = text.getMeasuredHeight();
        int x, y;
        if (builder.d instanceof View) {
            View anchor = (View) builder.d;
            int[] loc = new int[2];
            anchor.getLocationInWindow(loc);
            x = loc[0] + anchor.getWidth() / 2 - w / 2;
            y = loc[1] + anchor.getHeight() / 2 - h / 2;
            switch (gravity) {
                case TOP: y = loc[1] - h; break;
                case BOTTOM: y = loc[1] + anchor.getHeight(); break;
                case LEFT: x = loc[0] - w; break;
                case RIGHT: x = loc[0] + anchor.getWidth(); break;
                default: break;
            }
        } else {
            Point p = builder.b instanceof Point ? (Point) builder.b : new Point(0, 0);
            x = p.x; y = p.y;
        }
        popup.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    public boolean isRunning() { return popup != null && popup.isShowing(); }

    public void cancel() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }

    /** Takes the popup off the window without the dismissal callback (onDismissed runs it). */
    public void removeFromWindow() {
        if (popup != null) {
            popup.setOnDismissListener(null);
            if (popup.isShowing()) popup.dismiss();
        }
    }

    /** Runs the builder's callback, as a dismissal does. */
    public void onDismissed() { hidden(); }

    @SuppressWarnings("unchecked")
    private void hidden() {
        if (builder.e instanceof Function1) ((Function1<Object, Object>) builder.e).invoke(this);
    }
}
