/*
 * Draws the scanner overlay: a translucent layer over the screen with a rounded hole over the
 * binding's mainView, plus the overlay's own widgets. The constructor inflates the overlay layout
 * as a child, checks every required child and keeps them in a binding and three direct fields,
 * then sets up the paint and the path. onLayout rebuilds the hole path from mainView's current
 * bounds. draw paints the children, then the dim layer, then the inflated root again on top of it.
 * The flashlight button's click is supplied from outside through setOnFlashlightClickCallback.
 */
package com.velvalix.app.ui;

import analytics.CashbackInfoBinding;

import app.ui.helpers.ClickHandler;

import app.presenter.AppUtilsKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.ColorUtils;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BcspScannerOverlayPartView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;

   public final CashbackInfoBinding binding;
   /**
    * Fill paint for the dim layer. Its color is a color resource with the alpha set to 204 of 255,
    * about 80% opaque.
    */
   public final Paint overlayPaint;
   /**
    * Rebuilt on every layout and painted in draw. It holds both the screen-sized rectangle and the
    * rounded cutout.
    */
   public final Path cutoutPath;
   /**
    * Starts false. The constructor copies it into the flash icon's selected and activated state.
    */
   public boolean isFabFlashlightOn;
   /**
    * Width and height are read once from the display metrics at construction. The dim rectangle
    * keeps that size even if the view is later laid out at another size.
    */
   public final int screenWidth;
   public final int screenHeight;
   public final LinearLayout header;
   public final TextView title;
   public final TextView info;

   public BcspScannerOverlayPartView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater inflater = LayoutInflater.from(context);
      // Inflated without attaching, so the returned view is the layout's own root, then added by
      // hand. binding.root is this view, and draw relies on it.
      View view = inflater.inflate(2131558803, this, false);
      this.addView(view);

      // viewId tracks the id being looked up, so a missing child can be named in the exception at
      // the end.
      int viewId = 2131362437;
      ImageButton flashlightButton = (ImageButton) ViewBindings.findChildViewById(view, viewId);
      if (flashlightButton != null) {
         viewId = 2131362443;
         ImageView flashIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362443);
         if (flashIcon != null) {
            viewId = 2131362495;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362495);
            if (headerLayout != null) {
               viewId = 2131362531;
               ImageView frameImage = (ImageView) ViewBindings.findChildViewById(view, 2131362531);
               if (frameImage != null) {
                  viewId = 2131362573;
                  TextView infoText = (TextView) ViewBindings.findChildViewById(view, 2131362573);
                  if (infoText != null) {
                     // Both guidelines are looked up but not null-checked and not passed to the
                     // binding, so the constructor does not fail if they are absent.
                     Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362687);

                     viewId = 2131362843;
                     TextView label = (TextView) ViewBindings.findChildViewById(view, 2131362843);
                     if (label != null) {
                        viewId = 2131363166;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363166);
                        if (titleText != null) {
                           Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(view, 2131363274);
                           viewId = 2131363815;
                           LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, 2131363815);
                           if (footer != null) {
                              // The order of the arguments decides which binding field holds which
                              // view. Other code reads button, mainView, label, footer and root by
                              // field.
                              this.binding = new CashbackInfoBinding((ConstraintLayout) view, flashlightButton, flashIcon,
                                      headerLayout, frameImage, infoText, label, titleText, footer);
                              this.header = headerLayout;
                              this.info = infoText;
                              this.title = titleText;
                              this.cutoutPath = new Path();
                              this.overlayPaint = new Paint(1);
                              this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                              this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                              // ViewGroups are flagged by default to skip their own drawing.
                              // Clearing the flag lets the overridden draw run, so the dim layer
                              // gets painted.
                              this.setWillNotDraw(false);
                              this.overlayPaint.setStyle(Paint.Style.FILL);

                              int color = ColorUtils.setAlphaComponent(context.getColor(2131100415), 204);
                              this.overlayPaint.setColor(color);

                              // With WINDING, a point inside both shapes gets +1 from the
                              // clockwise rectangle and -1 from the counter-clockwise cutout,
                              // giving 0, so it is left unfilled. Points outside the cutout get +1
                              // and are dimmed.
                              this.cutoutPath.setFillType(Path.FillType.WINDING);
                              flashIcon.setSelected(this.isFabFlashlightOn);
                              flashIcon.setActivated(this.isFabFlashlightOn);
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child is missing. The message carries the resource name of
      // the last id tried.
      String resourceName = view.getResources().getResourceName(viewId);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }

   @Override
   public final void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      // super.draw paints the children, including the inflated root. The path then dims
      // everything, so the root is drawn a second time to put its widgets back above the dim
      // layer, while the area behind stays dimmed except inside the cutout.
      super.draw(canvas);
      canvas.drawPath(this.cutoutPath, this.overlayPaint);
      ConstraintLayout root = (ConstraintLayout) this.binding.root;
      root.draw(canvas);
   }

   public final LinearLayout getHeader(){
      return this.header;
   }

   public final TextView getInfo() {
      return this.info;
   }

   public final TextView getTitle() {
      return this.title;
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Full-screen rectangle plus a counter-clockwise rounded rectangle, so the WINDING fill leaves a hole
      Path path = this.cutoutPath;
      path.reset();
      // The rectangle uses the stored screen size, not this view's own bounds.
      path.addRect(0.0F, 0.0F, (float) this.screenWidth, (float) this.screenHeight, Path.Direction.CW);
      CashbackInfoBinding binding = this.binding;
      // The edges come from mainView's position within its parent, read after super.onLayout has
      // placed the children, so the cutout follows the current layout.
      float cutoutLeft = (float) ((ImageView) binding.mainView).getLeft();
      float cutoutTop = (float) ((ImageView) binding.mainView).getTop();
      float cutoutRight = (float) ((ImageView) binding.mainView).getRight();
      float cutoutBottom = (float) ((ImageView) binding.mainView).getBottom();
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // Both corner radii are 16 dp, converted to pixels for this context.
      float radiusX = AppUtilsKt.dpToPx(context, 16.0F);
      Context context2 = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
      path.addRoundRect(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom, radiusX, AppUtilsKt.dpToPx(context2, 16.0F), Path.Direction.CCW);
   }

   /**
    * Each call replaces the button's previous click listener, and the activity calls this on every
    * camera start. The callback is wrapped in a ClickHandler that also gets this view and the code
    * 3.
    */
   public final void setOnFlashlightClickCallback(Function1 onClick) {
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      ImageButton button = (ImageButton) this.binding.button;
      button.setOnClickListener(new ClickHandler(this, 3, onClick));
   }
}
