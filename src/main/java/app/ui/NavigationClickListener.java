/*
 * Forwards a view click to a stored Callback. Every mode value behaves the same: onAction runs
 * when the callback is non-null, and a null callback makes the click a no-op.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.DebugActivity;
import com.velvalix.app.ui.DebugMainActivity;
import com.velvalix.app.ui.LegalInfoActivity;

import app.callback.Callback;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Callback callbacks;

    public NavigationClickListener(Callback callbacks, int i) {
        this.mode = i;
        this.callbacks = callbacks;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback callback = this.callbacks;
        switch (mode) {
            case 0:
                int i = DebugActivity.$stable;
                if (callback != null) {
                    callback.onAction();
                    return;
                }
                return;
            case 1:
                int i2 = DebugMainActivity.STABLE;
                if (callback != null) {
                    callback.onAction();
                    return;
                }
                return;
            case 2:
                int i3 = LegalInfoActivity.$r8$clinit;
                if (callback != null) {
                    callback.onAction();
                    return;
                }
                return;
            default:
                // Values other than 0, 1 and 2 land here, with the same forwarding as the numbered
                // cases.
                if (callback != null) {
                    callback.onAction();
                    return;
                }
                return;
        }
    }
}
