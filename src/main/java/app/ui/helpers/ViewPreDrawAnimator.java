/*
 * Waits for the next pre-draw pass of a weakly held view, then passes the view, fraction and axis
 * to n0_2.a and unregisters itself.
 */
package app.ui.helpers;

import android.view.View;
import android.view.ViewTreeObserver;

import j4.n0_2;

import java.lang.ref.WeakReference;

public final class ViewPreDrawAnimator implements ViewTreeObserver.OnPreDrawListener {
  public final WeakReference viewRef;
  public final float fraction;
  public final int axis;

  public ViewPreDrawAnimator(WeakReference viewRef, float fraction, int axis) {
    super();
    this.viewRef = viewRef;
    this.fraction = fraction;
    this.axis = axis;
  }

  @Override
  public final boolean onPreDraw() {
    // If the view has already been collected, nothing is applied and the listener is not removed.
    View view = (View) viewRef.get();
    if (view != null) {
      n0_2.a(view, fraction, axis);
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    // Returning false cancels the current draw, so the next frame is drawn with the new values.
    return false;
  }
}
