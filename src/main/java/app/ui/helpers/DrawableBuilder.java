/*
 * Turns caller-set fields into a rounded GradientDrawable rectangle, wrapped in a RippleDrawable
 * when rippleColor is set. Assign the fields before calling build(); each call reads them afresh
 * and creates new drawables.
 */
package app.ui.helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;

// Builds a rounded, stroked background; sizes are in dp, corners chosen by a bit mask.
public final class DrawableBuilder {
  public final Context context;
  public float cornerRadius;
  /**
   * Bit 1 is top-left, 2 top-right, 4 bottom-right and 8 bottom-left, following GradientDrawable's
   * corner order.
   */
  public int cornerMask;
  public int strokeWidth;
  /**
   * When null, the stroke uses fillColor, so the border blends into the fill.
   */
  public Integer strokeColor;
  public int fillColor;
  /**
   * When null, build() returns the plain shape with no ripple wrapper.
   */
  public Integer rippleColor;

  public DrawableBuilder(Context context) {
    super();
    this.context = context;
  }

  public final Drawable build() {
    Context context = this.context;
    // Unit 1 is COMPLEX_UNIT_DIP, so the width is scaled by density, e.g. 2 dp at density 3.0
    // gives 6 px, rounded to an int.
    int strokeWidthPixels = Math.round(TypedValue.applyDimension(1, strokeWidth, context.getResources().getDisplayMetrics()));

    Integer strokeColorAux = strokeColor;
    int actualStrokeColor;
    if (strokeColorAux != null) {
      actualStrokeColor = strokeColorAux.intValue();
    } else {
      actualStrokeColor = fillColor;
    }

    float radius = TypedValue.applyDimension(1, cornerRadius, context.getResources().getDisplayMetrics());

    // One x and one y radius per corner; corners missing from the mask stay 0 and so remain
    // square.
    float[] cornerRadii = new float[8];

    // E.g. mask 3 (1 | 2) rounds only the top two corners, while mask 15 rounds all four.
    if ((cornerMask & 1) == 1) {
      cornerRadii[0] = radius;
      cornerRadii[1] = radius;
    }
    if ((cornerMask & 2) == 2) {
      cornerRadii[2] = radius;
      cornerRadii[3] = radius;
    }
    if ((cornerMask & 4) == 4) {
      cornerRadii[4] = radius;
      cornerRadii[5] = radius;
    }
    if ((cornerMask & 8) == 8) {
      cornerRadii[6] = radius;
      cornerRadii[7] = radius;
    }
    GradientDrawable ldrawable = new GradientDrawable();
    ldrawable.setShape(GradientDrawable.RECTANGLE);
    ldrawable.setCornerRadii(cornerRadii);
    ldrawable.setColor(fillColor);
    ldrawable.setStroke(strokeWidthPixels, actualStrokeColor);

    Integer rippleColorAux = rippleColor;
    if (rippleColorAux != null) {
      ColorStateList colors = ColorStateList.valueOf(rippleColorAux);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(colors, "valueOf(...)");
      // The mask reuses cornerRadii, so the ripple is clipped to the same rounded outline as the
      // background.
      RoundRectShape shape = new RoundRectShape(cornerRadii, null, null);
      ShapeDrawable mask = new ShapeDrawable(shape);
      return new RippleDrawable(colors, ldrawable, mask);
    }
    return ldrawable;
  }
}
