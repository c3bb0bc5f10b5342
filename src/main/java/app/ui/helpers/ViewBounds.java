/*
 * Holds a left and top offset in pixels, set directly, read from styled XML attributes, or copied
 * from the view inside a j0_2 holder.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import g1.j0_2;

public final class ViewBounds {
  public int left;
  public int top;

  public ViewBounds(int left, int top) {
    this.left = left;
    this.top = top;
  }

  public ViewBounds(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    // Without attrs both fields keep their default of 0.
    if (attrs != null) {
      TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Aa.H_2.c, defStyleAttr, defStyleRes);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");
      // Attribute index 1 gives left and index 0 gives top, each 0 px when the attribute is
      // absent.
      left = a.getDimensionPixelSize(1, 0);
      top = a.getDimensionPixelSize(0, 0);
      // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
      a.recycle();
    }
  }

  public void captureBounds(j0_2 holder) {
    View view = holder.a;
    left = view.getLeft();
    top = view.getTop();
    view.getRight();
    view.getBottom();
  }

  public ViewBounds() {}
}
