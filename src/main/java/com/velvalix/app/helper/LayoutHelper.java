/*
 * Static helpers that read the given Context's display metrics, configuration, theme and framework
 * resources to convert between dp and px, measure the status, navigation and action bars, and
 * report screen width and orientation. Bar heights are looked up by name among the resources of
 * the "android" package, so each one is 0 on a device that defines no such resource. The class
 * also adjusts view padding, hides the soft keyboard and asks EGL for a texture size limit. It
 * keeps no state, so every call reads fresh values from the Context it is given.
 */
package com.velvalix.app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Screen measures and unit conversions for layouts: dp and px, bar heights, screen width.
 */
public class LayoutHelper
{
  /**
   * Floor and fallback for getMaxTextureSize: it is returned when EGL throws and also when every
   * configuration reports a smaller value.
   */
  private static final int DEFAULT_MAX_TEXTURE_SIZE = 2048;

  public static int dpToPx(Context context, float dp)
  {
    // applyDimension multiplies by the display density, and the result is rounded: 10 dp at
    // density 2.625 is 26.25, which becomes 26 px.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
  }

  public static int pxToDp(Context context, float px)
  {
    // The inverse of dpToPx: 26 px at density 2.625 is 9.9, which rounds to 10 dp, so a round trip
    // can move by one unit.
    return Math.round(px / context.getResources().getDisplayMetrics().density);
  }

  public static int getScreenWidth(Context context)
  {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return metrics.widthPixels;
  }

  public static boolean isLandscape(Context context)
  {
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  /** Height of a system dimension named by the framework (status_bar_height...), 0 when it has none. */
  private static int getSystemDimension(Context context, String name)
  {
    Resources resources = context.getResources();
    // getIdentifier returns 0 when no resource has that name, and 0 is never a valid id, hence the
    // check for a positive id.
    int id = resources.getIdentifier(name, "dimen", "android");
    return id > 0 ? resources.getDimensionPixelSize(id) : 0;
  }

  public static int getStatusBarHeight(Context context)
  {
    return getSystemDimension(context, "status_bar_height");
  }

  public static int getNavigationBarHeight(Context context)
  {
    // With no navigation bar this returns 0 even where the framework defines a height dimension.
    if (!hasNavigationBar(context))
      return 0;
    // Landscape reads its own dimension, so the height can differ between orientations.
    return getSystemDimension(context, isLandscape(context) ? "navigation_bar_height_landscape" : "navigation_bar_height");
  }

  public static boolean hasNavigationBar(Context context)
  {
    Resources resources = context.getResources();
    int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
    // A device that lacks the flag resource is treated as having no navigation bar.
    return id > 0 && resources.getBoolean(id);
  }

  public static int getActionBarHeight(Context context)
  {
    TypedValue value = new TypedValue();
    // resolveRefs is true, so value.data holds the final complex dimension; a theme without this
    // attribute makes resolveAttribute return false, and the method returns 0.
    if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true))
      return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    return 0;
  }

  public static int getToolbarHeight(Context context)
  {
    // Same value as getActionBarHeight.
    return getActionBarHeight(context);
  }

  public static void setPadding(View view, int left, int top, int right, int bottom)
  {
    view.setPadding(left, top, right, bottom);
  }

  /** Adds the given amounts to the view's current padding. */
  public static void applyPadding(View view, int left, int top, int right, int bottom)
  {
    // Relative rather than absolute: a left padding of 8 with left 4 becomes 12, and a second call
    // adds another 4.
    view.setPadding(view.getPaddingLeft() + left, view.getPaddingTop() + top, view.getPaddingRight() + right, view.getPaddingBottom() + bottom);
  }

  public static void hideKeyboard(Activity activity)
  {
    View focus = activity.getCurrentFocus();
    // With no focused view, the decor view still supplies a window token for
    // hideSoftInputFromWindow.
    if (focus == null)
      focus = activity.getWindow().getDecorView();
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // getSystemService can return null, in which case nothing is hidden.
    if (imm != null)
      imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
  }

  /** The largest texture side the device's GL configurations allow, read once through EGL10. */
  public static int getMaxTextureSize()
  {
    try
    {
      EGL10 egl = (EGL10) EGLContext.getEGL();
      EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
      egl.eglInitialize(display, new int[2]);
      int[] count = new int[1];
      // First pass: a null array with size 0 only fills count with the number of configurations.
      egl.eglGetConfigs(display, null, 0, count);
      EGLConfig[] configs = new EGLConfig[count[0]];
      // Second pass: fills the array, which was sized from the first pass.
      egl.eglGetConfigs(display, configs, count[0], count);
      int[] size = new int[1];
      int max = 0;
      for (int i = 0; i < count[0]; i++)
      {
        egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, size);
        max = Math.max(max, size[0]);
      }
      egl.eglTerminate(display);
      // A largest reported value of 4096 gives 4096; 0 or 1024 gives 2048, so the result is never
      // below the default.
      return Math.max(max, DEFAULT_MAX_TEXTURE_SIZE);
    }
    catch (RuntimeException | LinkageError e)
    {
      // A runtime failure, or a class that fails to link, yields the default size.
      return DEFAULT_MAX_TEXTURE_SIZE;
    }
  }
}
