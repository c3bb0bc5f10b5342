/*
 * Runs a barcode scanner screen. onCreate inflates the layout and builds the view binding, then
 * either starts the camera at once or shows a permission dialog and waits for that dialog's
 * fragment result. startCamera connects a fresh camera controller to the preview surface, a scan
 * handler and the overlay's flashlight button, and hands one shared boolean reference to both the
 * scan handler and the flashlight callback. showMessage stops the camera and fades a message in
 * over the overlay. A saved-state flag records whether the activity was recreated, and onStop
 * resets the presenter's resultSent flag unless the stop is part of a configuration change.
 */
package com.velvalix.app.ui;

import app.ui.BcspCameraController;
import app.ui.BcspScannerRunnable;
import analytics.CashbackInfoBinding;

import app.presenter2.BcspScannerPresenter;

import annotations.ViewModelBinding;

import app.ui.listeners.ViewClickHandler;

import app.shopping.ActionDispatcher;

import app.ui.BcspScannerAction;
import app.ui.BarcodeScanHandler;
import app.ui.ActivityResultHost;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.common.util.concurrent.ListenableFuture;

import app.consent.ConsentCallbacks;

import androidx.appcompat.app.AlertDialog;

import app.support.PermissionDialogs;

import app.holder.AvailableStoresBinding;

import kotlin.jvm.internal.Intrinsics;

import base.AdFlightHolder;

/**
 * The annotation ties the activity to BcspScannerPresenter. onStop reads the presenter back
 * through presenterDelegate and casts it to that type, so the two must match.
 */
@ViewModelBinding(BcspScannerPresenter.class)
public final class BcspScannerActivity extends AdFlightHolder implements ActivityResultHost {

   /**
    * Set in onCreate only after every required child view is found. Each method that reads it
    * throws UninitializedPropertyAccessException, named "vb", if it is called before then.
    */
   public AvailableStoresBinding binding;
   /**
    * False on a fresh launch. It is true whenever onCreate gets saved state, because
    * onSaveInstanceState always writes true under the same key.
    */
   public boolean configurationChanged;
   /**
    * Replaced by each startCamera call. It stays null until the first start, for example while the
    * camera permission is still pending.
    */
   public BcspCameraController cameraController;
   public AlertDialog sessionState;
   public boolean pendingCameraStart;
   private static final String KEY_CONFIGURATION_CHANGED = "configuration_changed";

   /**
    * Takes a string resource id, because TextView.setText(int) looks the text up in resources. The
    * camera is stopped first so scanning pauses while the message shows. A null controller means
    * the camera never started, and the stop is skipped.
    */
   public final void showMessage(int message) {
      BcspCameraController cameraController = this.cameraController;
      if (cameraController != null) {
         cameraController.stopCamera();
      }

      AvailableStoresBinding binding = this.binding;
      if (binding == null) {
         // Kotlin's helper always throws, so the throw null after it never runs.
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }

      BcspScannerAction action = new BcspScannerAction(this, 1);
      // The overlay child is cast to BcspScannerOverlayPartView, whose public binding gives direct
      // access to its label, mainView and footer.
      BcspScannerOverlayPartView overlayPartView = (BcspScannerOverlayPartView) binding.overlay;
      CashbackInfoBinding overlayBinding = overlayPartView.binding;
      ((TextView) overlayBinding.label).setText(message);
      ((ImageView) overlayBinding.mainView).setActivated(true);

      // Fade the message in; the end action runs once the animation has finished
      View messageContainer = (LinearLayout) overlayBinding.footer;
      // Alpha is reset to 0 before the view is shown, so each call restarts the fade from fully
      // transparent, even if an earlier message left it at 1.
      messageContainer.setAlpha(0.0F);
      messageContainer.setVisibility(0);
      // The fade lasts 2000 ms and slows toward its end. The end action gets the overlay, the
      // container and the BcspScannerAction built above.
      messageContainer.animate().alpha(1.0F).setInterpolator(new DecelerateInterpolator()).setDuration(2000L)
              .withEndAction(new BcspScannerRunnable(overlayPartView, messageContainer, action, 11));
   }

   /** Scans again once the scanner's dialog asks for it: the camera is started anew. */
   public final void retryScan() {
      startCamera();
   }

   /**
    * Each call builds a new controller and scan handler and stores the controller in the field.
    * The BooleanRef is a mutable boolean that the scan handler and the flashlight callback both
    * hold, so they share one value per start. binding must already be set, so this can only run
    * after onCreate.
    */
   public final void startCamera() {

      kotlin.jvm.internal.Ref.BooleanRef flag = new kotlin.jvm.internal.Ref.BooleanRef();
      AvailableStoresBinding binding = this.binding;

      Preview.SurfaceProvider surfaceProvider;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }

      // The controller renders camera frames into the preview's surface provider. The Kotlin check
      // throws NullPointerException if the platform returned null.
      surfaceProvider = ((PreviewView) binding.preview).getSurfaceProvider();
      Intrinsics.checkNotNullExpressionValue(surfaceProvider, "getSurfaceProvider(...)");

      BcspCameraController cameraController = new BcspCameraController(this, this, surfaceProvider);
      this.cameraController = cameraController;

      BarcodeScanHandler scanHandler = new BarcodeScanHandler(this, flag);
      // The handler is stored on the controller before the provider future is observed, so it is
      // already in place when the listener below runs.
      cameraController.extra = scanHandler;

      // getInstance returns a future for the process-wide camera provider. The listener runs on
      // the main thread once that future completes.
      ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
      cameraProviderFuture.addListener(new BcspScannerRunnable(cameraProviderFuture, cameraController, scanHandler, 15),
              ContextCompat.getMainExecutor(this));

      AvailableStoresBinding binding2 = this.binding;
      if (binding2 != null) {
         // Set again on every start, replacing the previous flashlight listener, so the button
         // works with the flag of the latest start.
         ConsentCallbacks switchFlashlightListener = new ConsentCallbacks(this, 4, flag);
         ((BcspScannerOverlayPartView) binding2.overlay).setOnFlashlightClickCallback(switchFlashlightListener);
         return;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("vb");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle newValue) {
      super.onCreate(newValue);
      Window window = this.getWindow();

      window.addFlags(-2147483648);
      int statusBarColor = 2131099703;

      // One color resource is resolved against the window's context and applied to both the status
      // bar and the navigation bar.
      int statusBarColor2 = ContextCompat.getColor(window.getContext(), statusBarColor);

      window.setStatusBarColor(statusBarColor2);
      window.setNavigationBarColor(statusBarColor2);
      this.configurationChanged = newValue != null ? newValue.getBoolean(KEY_CONFIGURATION_CHANGED) : false;
      View view = this.getLayoutInflater().inflate(2131558433, null, false);

      // viewId always holds the id being looked up. If any lookup returns null, control falls
      // through to the end and that id is named in the exception.
      int viewId = 2131362136;
      ImageButton button2 = (ImageButton) ViewBindings.findChildViewById(view, 2131362136);
      if (button2 != null) {
         viewId = 2131363065;

         BcspScannerOverlayPartView overlay2 = (BcspScannerOverlayPartView) ViewBindings.findChildViewById(view, 2131363065);
         if (overlay2 != null) {
            viewId = 2131363137;

            PreviewView preview2 = (PreviewView) ViewBindings.findChildViewById(view, 2131363137);
            if (preview2 != null) {

               ConstraintLayout viewBinding = (ConstraintLayout) view;
               // The binding keeps the root, the back button, the overlay and the preview. The
               // final 3 is passed through as is.
               this.binding = new AvailableStoresBinding(viewBinding, button2, overlay2, preview2, 3);

               this.setContentView(viewBinding);

               // Only a result of 0 from checkSelfPermission starts the camera directly. Any other
               // result goes to the dialog path.
               boolean permissionGranted = (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0);

               if (permissionGranted) {
                  this.startCamera();
               } else {

                  String permissionProblem = this.getString(2132017324);
                  Intrinsics.checkNotNullExpressionValue(permissionProblem, "getString(...)");

                  String permissionRequiredMessage = this.getString(2132017309);
                  Intrinsics.checkNotNullExpressionValue(permissionRequiredMessage, "getString(...)");

                  String positiveDescription = this.getString(2132017308);
                  String negativeDescription = this.getString(2132017308);

                  // The dialog is shown under the tag BarcodeScannerActivity. Its answer arrives
                  // as a fragment result under permissions_request_key and is handled by the
                  // ActionDispatcher registered next.
                  PermissionDialogs.create(permissionProblem, permissionRequiredMessage, positiveDescription,
                          negativeDescription, "android.permission.CAMERA")
                          .show(this.getSupportFragmentManager(), "BarcodeScannerActivity");

                  ActionDispatcher fragmentResultListener = new ActionDispatcher(11, this);
                  // Registered with this activity as lifecycle owner. Results are delivered only
                  // while it is at least started, and the listener is removed when the activity is
                  // destroyed.
                  this.getSupportFragmentManager().setFragmentResultListener("permissions_request_key", this, fragmentResultListener);
               }

               AvailableStoresBinding binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("vb");
                  throw null;
               }
               ViewClickHandler onClickListener = new ViewClickHandler(8, this);
               ImageButton backButton = (ImageButton) binding.button;
               // The back button is wired on both permission branches, after the camera or the
               // dialog has been set up.
               backButton.setOnClickListener(onClickListener);
               return;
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
   public final void onSaveInstanceState(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "outState");
      super.onSaveInstanceState(bundle);
      // Always true, so onCreate treats any recreation from saved state, such as after a rotation,
      // as a configuration change.
      bundle.putBoolean(KEY_CONFIGURATION_CHANGED, true);
   }

   @Override
   public final void onStop() {
      super.onStop();
      // The presenter comes from the delegate that the base class sets up.
      BcspScannerPresenter presenter = (BcspScannerPresenter) this.presenterDelegate.getPresenter();
      // resultSent is cleared only when the stop is not part of a configuration change. During a
      // rotation its value carries over to the recreated activity.
      if (!this.isChangingConfigurations()) {
         presenter.resultSent = false;
      }
   }
}
