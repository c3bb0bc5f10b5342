package app.ui.helpers;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of a view with rounded corners: the view's bounds with the given corner radius in
 * pixels.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;
    public final int kind;

    public RoundedOutlineProvider(float radius, int kind) {
        this.radius = radius;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
