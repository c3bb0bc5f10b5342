/*
 * Sets a fixed slide fraction on a BannerDismissLayout just before its next draw, then unregisters
 * itself so the change happens only once.
 */
package app.ui.helpers;

import android.view.ViewTreeObserver;

import com.urbanairship.iam.view.BannerDismissLayout;

public final class BannerSlideListener implements ViewTreeObserver.OnPreDrawListener {

    // Mode 0 sets the x fraction, any other mode the y fraction.
    public final int mode;
    public final BannerDismissLayout layout;
    public final float fraction;

    public BannerSlideListener(BannerDismissLayout layout, float fraction, int mode) {
        this.mode = mode;
        this.layout = layout; this.fraction = fraction;
    }

    @Override
    public final boolean onPreDraw() {
        switch (mode) {
            case 0:
                BannerDismissLayout l0 = layout;
                l0.setXFraction(fraction);
                // Removing the listener after the first call stops later frames from setting the
                // fraction again.
                l0.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets the pending draw go ahead, already showing the new fraction.
                return true;
            default:
                BannerDismissLayout l1 = layout;
                l1.setYFraction(fraction);
                l1.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }
}
