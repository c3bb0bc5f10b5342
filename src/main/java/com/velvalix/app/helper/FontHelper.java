/*
 * Styles Android text views with three asset typefaces and six resource colors, loaded once into a
 * lazily built process-wide instance. applyStyleWithColor maps a numeric style code to a text
 * size, a typeface with normal or bold style, and optionally a color. The public setters it calls
 * walk each given view tree and change every TextView found at any depth, the roots included.
 * Every public method returns the same instance, so calls can be chained, and nothing is read back
 * from the views.
 */
package com.velvalix.app.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvalix.android.R;

public class FontHelper
{
  /**
   * Shared instance, built by the first getInstance call and never reset.
   */
  private static FontHelper instance;
  private Typeface brandonGrotesqueRegular;
  private int colorBlue01;
  private int colorGreen01;
  private int colorGrey01;
  private int colorGrey02;
  private int colorGrey03;
  private int colorWhite;
  private Typeface proximaNovaLight;
  private Typeface proximaNovaRegular;
  
  /**
   * Synchronized so that concurrent first calls build only one instance. Fonts and colors are read
   * from the first Context given and later calls ignore their argument, so the stored colors do
   * not follow a later configuration or theme change.
   */
  public static synchronized FontHelper getInstance(Context context)
  {
    if (instance == null)
    {
      instance = new FontHelper();
      instance.loadFonts(context);
      instance.loadColors(context);
    }
    return instance;
  }
  
  private void loadColors(Context context)
  {
    colorGrey01 = context.getResources().getColor(R.color.mg_grey_01);
    colorGrey02 = context.getResources().getColor(R.color.mg_grey_02);
    colorGrey03 = context.getResources().getColor(R.color.mg_grey_03);
    colorWhite = context.getResources().getColor(R.color.mg_white);
    colorBlue01 = context.getResources().getColor(R.color.mg_blue_01);
    colorGreen01 = context.getResources().getColor(R.color.mg_green_01);
  }
  
  /**
   * The three typefaces load in order inside one try. If one asset fails, the exception is printed
   * and that field and any after it stay null, and the styles that use them then pass a null
   * typeface to TextView.setTypeface.
   */
  private void loadFonts(Context context)
  {
    try
    {
      brandonGrotesqueRegular = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/brandon_grotesque_regular.otf");
      proximaNovaRegular = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/proxima_nova_regular.ttf");
      proximaNovaLight = Typeface.createFromAsset(context.getResources().getAssets(), "fonts/proxima_nova_light.ttf");
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Depth-first: the children of a ViewGroup are handled before the view itself. The two
   * instanceof checks are independent, so the view itself is also changed when it is a TextView.
   */
  private void setTextColorRecursive(int color, View view)
  {
    if ((view instanceof ViewGroup))
    {
      int childCount = ((ViewGroup)view).getChildCount();
      int i = 0;
      while (i < childCount)
      {
        setTextColorRecursive(color, ((ViewGroup)view).getChildAt(i));
        i += 1;
      }
    }
    if ((view instanceof TextView)) {
      ((TextView)view).setTextColor(color);
    }
  }
  
  /**
   * TextView.setTextSize(float) takes scaled pixels (sp), so the sizes from the style table are sp
   * values that follow the user's font-scale setting.
   */
  private void setTextSizeRecursive(float size, View view)
  {
    if ((view instanceof ViewGroup))
    {
      int childCount = ((ViewGroup)view).getChildCount();
      int i = 0;
      while (i < childCount)
      {
        setTextSizeRecursive(size, ((ViewGroup)view).getChildAt(i));
        i += 1;
      }
    }
    if ((view instanceof TextView)) {
      ((TextView)view).setTextSize(size);
    }
  }
  
  /**
   * style is a Typeface style constant, and callers here pass 0 (NORMAL) or 1 (BOLD). Bold on a
   * typeface without a bold face is rendered as fake bold by the platform.
   */
  private void setTypefaceRecursive(Typeface typeface, View view, int style)
  {
    if ((view instanceof ViewGroup))
    {
      int childCount = ((ViewGroup)view).getChildCount();
      int i = 0;
      while (i < childCount)
      {
        setTypefaceRecursive(typeface, ((ViewGroup)view).getChildAt(i), style);
        i += 1;
      }
    }
    if ((view instanceof TextView)) {
      ((TextView)view).setTypeface(typeface, style);
    }
  }
  
  public FontHelper applyStyle(int style, float extraSize, View... views)
  {
    return applyStyleWithColor(style, extraSize, true, views);
  }
  
  /**
   * Applies the text size, typeface and, if requested, the text color of the given style code.
   */
  public FontHelper applyStyleWithColor(int style, float extraSize, boolean applyColor, View... views)
  {
    int i;
    // Each code sets the size first, then the typeface, then the color when applyColor is true.
    // For example, 1044 with extraSize 2 gives 16sp, Proxima Nova Light in bold style, and
    // colorGreen01.
    switch (style)
    {
    // Any code not listed here, such as 0, returns without touching the views.
    default: 
      return this;
    // Base sizes run from 12 to 22 and extraSize is added to each, so a negative extraSize shrinks
    // the text.
    case 1001: 
      setTextSize2(16.0F + extraSize, views);
      setBrandonBold(views);
      if (applyColor)
      {
        i = colorGrey01;
        setTextColor2(i, views);
      }
      break;
    case 1002: 
      setTextSize2(16.0F + extraSize, views);
      setBrandonBold(views);
      if (applyColor)
      {
        i = colorGrey03;
        setTextColor2(i, views);
      }
      break;
    case 1003: 
      setTextSize2(16.0F + extraSize, views);
      setBrandonBold(views);
      if (applyColor)
      {
        i = colorBlue01;
        setTextColor2(i, views);
      }
      break;
    case 1011: 
      setTextSize2(16.0F + extraSize, views);
      setProximaLightBold(views);
      if (applyColor)
      {
        i = colorGrey01;
        setTextColor2(i, views);
      }
      break;
    case 1012: 
      setTextSize2(16.0F + extraSize, views);
      setProximaLightBold(views);
      if (applyColor)
      {
        i = colorGrey02;
        setTextColor2(i, views);
      }
      break;
    case 1013: 
      setTextSize2(16.0F + extraSize, views);
      setProximaRegular(views);
      if (applyColor)
      {
        i = colorGrey03;
        setTextColor2(i, views);
      }
      break;
    case 1014: 
      setTextSize2(16.0F + extraSize, views);
      setProximaLight(views);
      if (applyColor)
      {
        i = colorGrey03;
        setTextColor2(i, views);
      }
      break;
    case 1021: 
      setTextSize2(14.0F + extraSize, views);
      setProximaLight(views);
      if (applyColor)
      {
        i = colorGrey01;
        setTextColor2(i, views);
      }
      break;
    case 1022: 
      setTextSize2(14.0F + extraSize, views);
      setProximaLight(views);
      if (applyColor)
      {
        i = colorGrey03;
        setTextColor2(i, views);
      }
      break;
    case 1023: 
      setTextSize2(14.0F + extraSize, views);
      setProximaLightBold(views);
      if (applyColor)
      {
        i = colorGrey01;
        setTextColor2(i, views);
      }
      break;
    case 1031: 
      setTextSize2(13.0F + extraSize, views);
      setBrandonRegular(views);
      if (applyColor)
      {
        i = colorWhite;
        setTextColor2(i, views);
      }
      break;
    case 1032: 
      setTextSize2(16.0F + extraSize, views);
      setBrandonRegular(views);
      if (applyColor)
      {
        i = colorWhite;
        setTextColor2(i, views);
      }
      break;
    case 1041: 
      setTextSize2(14.0F + extraSize, views);
      setProximaLight(views);
      if (applyColor)
      {
        i = colorWhite;
        setTextColor2(i, views);
      }
      break;
    case 1042: 
      setTextSize2(16.0F + extraSize, views);
      setProximaRegularBold(views);
      if (applyColor)
      {
        i = colorWhite;
        setTextColor2(i, views);
      }
      break;
    case 1043: 
      setTextSize2(14.0F + extraSize, views);
      setProximaLightBold(views);
      if (applyColor)
      {
        i = colorWhite;
        setTextColor2(i, views);
      }
      break;
    case 1044: 
      setTextSize2(14.0F + extraSize, views);
      setProximaLightBold(views);
      if (applyColor)
      {
        i = colorGreen01;
        setTextColor2(i, views);
      }
      break;
    case 1051: 
      setTextSize2(16.0F + extraSize, views);
      setProximaRegularBold(views);
      if (applyColor)
      {
        i = colorBlue01;
        setTextColor2(i, views);
      }
      break;
    case 1052: 
      setTextSize2(14.0F + extraSize, views);
      setProximaRegularBold(views);
      if (applyColor)
      {
        i = colorBlue01;
        setTextColor2(i, views);
      }
      break;
    case 1061: 
      setTextSize2(14.0F + extraSize, views);
      setProximaLight(views);
      if (applyColor)
      {
        i = colorGrey01;
        setTextColor2(i, views);
      }
      break;
    case 1062: 
      setTextSize2(14.0F + extraSize, views);
      setProximaRegular(views);
      if (applyColor)
      {
        i = colorGrey03;
        setTextColor2(i, views);
      }
      break;
    case 1071: 
      setTextSize2(17.0F + extraSize, views);
      setProximaLightBold(views);
      if (applyColor)
      {
        i = colorWhite;
        setTextColor2(i, views);
      }
      break;
    case 1072: 
      setTextSize2(12.0F + extraSize, views);
      setProximaLight(views);
      if (applyColor)
      {
        i = colorWhite;
        setTextColor2(i, views);
      }
      break;
    case 1073: 
      setTextSize2(22.0F + extraSize, views);
      setBrandonBold(views);
      if (applyColor)
      {
        i = colorWhite;
        setTextColor2(i, views);
      }
      break;
    case 1081: 
      setTextSize2(16.0F + extraSize, views);
      setBrandonRegular(views);
      if (applyColor)
      {
        i = colorGrey02;
        setTextColor2(i, views);
      }
      break;
    case 1082: 
      setTextSize2(16.0F + extraSize, views);
      setBrandonRegular(views);
      if (applyColor)
      {
        i = colorBlue01;
        setTextColor2(i, views);
      }
      break;
    }
    return this;
  }
  
  /**
   * Shortest form: no extra size and color applied, the same as applyStyleWithColor(style, 0,
   * true, views).
   */
  public FontHelper applyTextStyle(int style, View... views)
  {
    return applyStyle(style, 0.0F, views);
  }
  
  /**
   * Uses the regular Brandon Grotesque asset with style 1 (Typeface.BOLD), so the bold look is
   * produced by the platform from the regular outlines; there is no separate bold asset.
   */
  public FontHelper setBrandonBold(View... views)
  {
    for (View view : views)
    {
      setTypefaceRecursive(brandonGrotesqueRegular, view, 1);
    }
    return this;
  }
  
  public FontHelper setBrandonRegular(View... views)
  {
    for (View view : views)
    {
      setTypefaceRecursive(brandonGrotesqueRegular, view, 0);
    }
    return this;
  }
  
  public FontHelper setProximaLight(View... views)
  {
    for (View view : views)
    {
      setTypefaceRecursive(proximaNovaLight, view, 0);
    }
    return this;
  }
  
  /**
   * Light Proxima outlines with bold style applied by the platform; this differs from
   * setProximaRegularBold, which starts from the regular face.
   */
  public FontHelper setProximaLightBold(View... views)
  {
    for (View view : views)
    {
      setTypefaceRecursive(proximaNovaLight, view, 1);
    }
    return this;
  }
  
  public FontHelper setProximaRegular(View... views)
  {
    for (View view : views)
    {
      setTypefaceRecursive(proximaNovaRegular, view, 0);
    }
    return this;
  }
  
  public FontHelper setProximaRegularBold(View... views)
  {
    for (View view : views)
    {
      setTypefaceRecursive(proximaNovaRegular, view, 1);
    }
    return this;
  }
  
  /**
   * Applies one ARGB color to every TextView under each view; an empty views array changes
   * nothing.
   */
  public FontHelper setTextColor2(int color, View... views)
  {
    for (View view : views)
    {
      setTextColorRecursive(color, view);
    }
    return this;
  }
  
  /**
   * The size is in sp (see setTextSizeRecursive). A null entry in views is skipped because neither
   * instanceof check matches it, but a null array throws.
   */
  public FontHelper setTextSize2(float size, View... views)
  {
    for (View view : views)
    {
      setTextSizeRecursive(size, view);
    }
    return this;
  }
}
