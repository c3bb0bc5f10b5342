/*
 * Connects CashbackReceiptActivity's layout to the activity. The constructor fills its view fields
 * from ids under the source view and sends seven taps to its handler methods. unbind reverses
 * both. Each clickable view is also kept in a private field so unbind can find it again and remove
 * its listener. The constructor must run before unbind, and unbind may succeed only once.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.cameraview.CameraView;
import com.velvalix.android.R;

public class CashbackReceiptActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private CashbackReceiptActivity target;

  /**
   * This field and the six like it below hold the same objects as the matching target fields. They
   * exist only so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View viewAcquirePermissionsButton;

  private View viewButtonFlash;

  private View viewButtonTakePicture;

  private View viewButtonHelp;

  private View viewButtonQuantityMinus;

  private View viewButtonQuantityPlus;

  private View viewSubmitButton;

  /**
   * Every lookup here is required: if the layout lacks one of these ids, Butter Knife throws an
   * exception quoting the description string. Every id below must therefore exist under source.
   * The final parameter is captured by each anonymous listener.
   */
  public CashbackReceiptActivity_ViewBinding(final CashbackReceiptActivity target, View source) {
    this.target = target;

    View view;
    // The LCE error, loading and content containers are stored as plain Views with no type check.
    target.mLceErrorView = Utils.findRequiredView(source, R.id.lce_error, "field 'mLceErrorView'");
    target.mLceLoadingView = Utils.findRequiredView(source, R.id.lce_loading, "field 'mLceLoadingView'");
    target.mLceContentPermissionView = Utils.findRequiredView(source, R.id.lce_content_permission, "field 'mLceContentPermissionView'");
    target.acquireCameraPermissionText = Utils.findRequiredViewAsType(source, R.id.acquire_camera_permission_text, "field 'acquireCameraPermissionText'", TextView.class);
    // One view serves both a field and a click method, so the description names both. castView
    // then fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.acquire_permissions_button, "field 'mAcquireCameraPermissionButton' and method 'onAcquireNeededPermissionsClick'");
    target.mAcquireCameraPermissionButton = Utils.castView(view, R.id.acquire_permissions_button, "field 'mAcquireCameraPermissionButton'", Button.class);
    viewAcquirePermissionsButton = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable posted after the previous click. This applies to clicks on any debounced view, so
    // rapid double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcquireNeededPermissionsClick();
      }
    });
    target.mLceContentCaptureView = Utils.findRequiredView(source, R.id.lce_content_capture, "field 'mLceContentCaptureView'");
    target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.camera_buttons_container, "field 'mButtonsContainer'", LinearLayout.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
    // Flash button: the same find, cast to ImageView, store and listen sequence as the permission
    // button.
    view = Utils.findRequiredView(source, R.id.button_flash, "field 'mButtonFlash' and method 'onButtonFlashClick'");
    target.mButtonFlash = Utils.castView(view, R.id.button_flash, "field 'mButtonFlash'", ImageView.class);
    viewButtonFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonFlashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_take_picture, "field 'mButtonTakePicture' and method 'onButtonTakePicture'");
    // Stored without castView, so any View type is accepted here. The flash button, by contrast,
    // is checked as an ImageView.
    target.mButtonTakePicture = view;
    viewButtonTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonTakePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help, "field 'mButtonHelp' and method 'onButtonHelpClick'");
    target.mButtonHelp = view;
    viewButtonHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonHelpClick();
      }
    });
    target.mLceContentPreviewView = Utils.findRequiredView(source, R.id.lce_content_preview, "field 'mLceContentPreviewView'");
    // Only the preview image is type-checked here; its surrounding preview container is kept as a
    // plain View.
    target.mPreviewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'mPreviewImage'", SubsamplingScaleImageView.class);
    target.mQuantityQuestion = Utils.findRequiredViewAsType(source, R.id.quantity_question, "field 'mQuantityQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_quantity_minus, "field 'mButtonQuantityMinus' and method 'onButtonQuantityMinusClicked'");
    target.mButtonQuantityMinus = Utils.castView(view, R.id.button_quantity_minus, "field 'mButtonQuantityMinus'", ImageView.class);
    viewButtonQuantityMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonQuantityMinusClicked();
      }
    });
    // The selected quantity text sits between the minus and plus buttons in lookup order. That
    // order has no effect on the result.
    target.mQuantitySelectedValueText = Utils.findRequiredViewAsType(source, R.id.quantity_selected_value_text, "field 'mQuantitySelectedValueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_quantity_plus, "field 'mButtonQuantityPlus' and method 'onButtonQuantityPlusClicked'");
    target.mButtonQuantityPlus = Utils.castView(view, R.id.button_quantity_plus, "field 'mButtonQuantityPlus'", ImageView.class);
    viewButtonQuantityPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonQuantityPlusClicked();
      }
    });
    target.mQuantityAvailableValueText = Utils.findRequiredViewAsType(source, R.id.quantity_available_value_text, "field 'mQuantityAvailableValueText'", TextView.class);
    target.mQuantityAvailableText = Utils.findRequiredViewAsType(source, R.id.quantity_available_text, "field 'mQuantityAvailableText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mButtonSubmit' and method 'onButtonSubmitClicked'");
    target.mButtonSubmit = Utils.castView(view, R.id.submit_button, "field 'mButtonSubmit'", Button.class);
    viewSubmitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSubmitClicked();
      }
    });
    target.mPreviewButtonsContainer = Utils.findRequiredViewAsType(source, R.id.preview_buttons_container, "field 'mPreviewButtonsContainer'", LinearLayout.class);
    // The underline is bound last and kept as a plain View.
    target.mQuantitySelectedUnderline = Utils.findRequiredView(source, R.id.quantity_selected_underline, "field 'mQuantitySelectedUnderline'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared. A repeated call then
    // hits the null check and throws, and never reaches the fields a second time.
    CashbackReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared here, so the activity no longer holds the
    // views.
    target.mLceErrorView = null;
    target.mLceLoadingView = null;
    target.mLceContentPermissionView = null;
    target.acquireCameraPermissionText = null;
    target.mAcquireCameraPermissionButton = null;
    target.mLceContentCaptureView = null;
    target.mButtonsContainer = null;
    target.mCameraView = null;
    target.mButtonFlash = null;
    target.mButtonTakePicture = null;
    target.mButtonHelp = null;
    target.mLceContentPreviewView = null;
    target.mPreviewImage = null;
    target.mQuantityQuestion = null;
    target.mButtonQuantityMinus = null;
    target.mQuantitySelectedValueText = null;
    target.mButtonQuantityPlus = null;
    target.mQuantityAvailableValueText = null;
    target.mQuantityAvailableText = null;
    target.mButtonSubmit = null;
    target.mPreviewButtonsContainer = null;
    target.mQuantitySelectedUnderline = null;

    // Each anonymous listener holds the activity, so setting the listener to null removes that
    // reference from the view. These calls need the constructor to have completed, or the fields
    // would still be null.
    viewAcquirePermissionsButton.setOnClickListener(null);
    viewAcquirePermissionsButton = null;
    viewButtonFlash.setOnClickListener(null);
    viewButtonFlash = null;
    viewButtonTakePicture.setOnClickListener(null);
    viewButtonTakePicture = null;
    viewButtonHelp.setOnClickListener(null);
    viewButtonHelp = null;
    viewButtonQuantityMinus.setOnClickListener(null);
    viewButtonQuantityMinus = null;
    viewButtonQuantityPlus.setOnClickListener(null);
    viewButtonQuantityPlus = null;
    viewSubmitButton.setOnClickListener(null);
    viewSubmitButton = null;
  }
}
