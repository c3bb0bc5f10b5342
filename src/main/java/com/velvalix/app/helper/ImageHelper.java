/*
 * Turns a drawable resource that is a bitmap, a support-library vector or a platform vector into a
 * Bitmap. It can also draw a count badge on a copy of it, and both toBitmap overloads render a
 * vector at its intrinsic size.
 */
package com.velvalix.app.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;

public class ImageHelper
{
  /**
   * Draws the drawable with a round badge showing the count (a star above 99).
   */
  public static BitmapDrawable createBadgedDrawable(Context context, int count, int drawableRes, int badgeColor)
  {
    Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
    Bitmap bitmap;
    if ((drawable instanceof BitmapDrawable)) {
      bitmap = ((BitmapDrawable)drawable).getBitmap();
    } else if ((drawable instanceof VectorDrawableCompat)) {
      bitmap = toBitmap((VectorDrawableCompat)drawable);
    } else {
      // Any other type, or a null from getDrawable, ends here, since instanceof is false for null.
      if (!(drawable instanceof VectorDrawable)) {
        throw new IllegalArgumentException("unsupported drawable type");
      }
      bitmap = toBitmap((VectorDrawable)drawable);
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Drawing goes onto a new ARGB_8888 bitmap of the same size, so the source drawable's bitmap
    // is never drawn on and the target is mutable.
    Bitmap badgedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(badgedBitmap);
    canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), new Paint());
    // A count of zero or less yields an unbadged copy.
    if (count > 0)
    {
      Paint circlePaint = new Paint();
      circlePaint.setColor(badgeColor);
      circlePaint.setAntiAlias(true);
      Paint textPaint = new Paint();
      // -1 is 0xFFFFFFFF, opaque white.
      textPaint.setColor(-1);
      textPaint.setAntiAlias(true);
      textPaint.setTypeface(Typeface.DEFAULT_BOLD);
      textPaint.setTextSize(LayoutHelper.dpToPx(context, 8.2F));
      String text;
      // Counts from 1 to 99 are shown as digits; 100 and above collapse to a single star.
      if (count <= 99) {
        text = String.valueOf(count);
      } else {
        text = "\u2605";
      }
      float textWidth = textPaint.measureText(text);
      // The circle is centered 24.2dp from the left and one text size (8.2dp) from the top, with a
      // 6dp radius. The text is centered on it horizontally, with its baseline 3.1dp below the
      // circle's center.
      float textX = LayoutHelper.dpToPx(context, 24.2F) - textWidth / 2.0F;
      float textY = textPaint.getTextSize() + LayoutHelper.dpToPx(context, 3.1F);
      canvas.drawCircle(LayoutHelper.dpToPx(context, 24.2F), textPaint.getTextSize(), LayoutHelper.dpToPx(context, 6.0F), circlePaint);
      canvas.drawText(text, textX, textY, textPaint);
    }
    BitmapDrawable badgedDrawable = new BitmapDrawable(badgedBitmap);
    // Setting the target density to the bitmap's own density keeps the drawable's intrinsic size
    // equal to the bitmap's pixel size.
    badgedDrawable.setTargetDensity(badgedBitmap.getDensity());
    return badgedDrawable;
  }
  
  public static Bitmap getDrawableBitmap(Context context, int drawableRes)
  {
    Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
    if ((drawable instanceof BitmapDrawable)) {
      return ((BitmapDrawable)drawable).getBitmap();
    }
    if ((drawable instanceof VectorDrawableCompat)) {
      return toBitmap((VectorDrawableCompat)drawable);
    }
    if ((drawable instanceof VectorDrawable)) {
      return toBitmap((VectorDrawable)drawable);
    }
    throw new IllegalArgumentException("unsupported drawable type");
  }
  
  public static Bitmap toBitmap(VectorDrawableCompat vectorDrawable)
  {
    // Bitmap.createBitmap rejects a width or height of zero or less, so a vector without an
    // intrinsic size throws IllegalArgumentException here.
    Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    vectorDrawable.draw(canvas);
    return bitmap;
  }
  
  /**
   * The same rendering for the platform VectorDrawable, which exists only from API 21.
   */
  @TargetApi(21)
  public static Bitmap toBitmap(VectorDrawable vectorDrawable)
  {
    Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    vectorDrawable.draw(canvas);
    return bitmap;
  }
}
