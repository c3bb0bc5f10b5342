/*
 * Runs the camera screen that takes the receipt photo. onCreate checks that the layout has every
 * required view and stores them in the binding. It then locks portrait, registers an
 * activity-result launcher and colors both system bars. Finally it places a ScanFragmentX in the
 * preview container. capturePhoto asks that fragment to take a picture for the file path of the
 * lazily created page's original image. getCameraCallback hands the scan fragment a new
 * ScanCallback.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.CashbackReceiptPresenter;

import app.shopping.ActionDispatcher;

import app.ui.ScanCallback;
import app.ui.ReceiptImageCaptureCallback;
import app.ui.IntentCarrier;
import app.ui.FactoryKind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Z_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import com.geniusscansdk.camera.DefaultFocusIndicator;
import com.geniusscansdk.camera.ScanFragment;
import com.geniusscansdk.camera.ScanFragmentX;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvalix.app.model.Image;
import com.velvalix.app.model.Page;

import java.io.File;

import app.res.ColorResources;

import app.binding.FilterPartViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(CashbackReceiptPresenter.class)
public final class CashbackReceiptGeniusActivity extends StatefulActivity implements IntentCarrier,
        ScanFragment.CameraCallbackProvider {

    public static final int STABILITY = 0;

    public FilterPartViewBinding binding;

    public ActivityResultLauncher activityResultLauncher;

    public ScanFragmentX scanFragment;

    public boolean capturing;

    public boolean enabled = true;

    /**
     * The Page is created by FactoryKind.pageFactory on the first getValue and then reused, so
     * every capture in this activity targets the same page.
     */
    public final Lazy page = LazyKt.lazy(FactoryKind.pageFactory);

    /**
     * Throws NullPointerException unless the page has an original image with a non-null path and
     * onCreate has created the scan fragment. The target File and this activity go to
     * ReceiptImageCaptureCallback, which receives the capture result.
     */
    public final void capturePhoto() {
        Image originalImage = ((Page) this.page.getValue()).getOriginalImage();
        Intrinsics.checkNotNull(originalImage);
        String absolutePath = originalImage.getAbsolutePath(this);
        Intrinsics.checkNotNull(absolutePath);
        File file = new File(absolutePath);
        ScanFragmentX scanFragmentX = this.scanFragment;
        Intrinsics.checkNotNull(scanFragmentX);
        scanFragmentX.takePicture(new ReceiptImageCaptureCallback(file, this));
    }

    @Override
    public final int getLayoutResource() {
        return 2131558438;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return null;
    }

    @Override
    public final ScanFragment.Callback getCameraCallback() {
        // A new callback object is returned on every call; none is cached.
        return new ScanCallback();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = this.rootView;
        // Each id is stored in missingId before its lookup, so the throw at the end names
        // whichever view was absent.
        int missingId = 2131362036;
        ImageView cancelView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362036);
        if (cancelView != null) {
            missingId = 2131362043;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362043) != null) {
                missingId = 2131362066;
                ImageView captureView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362066);
                if (captureView != null) {
                    missingId = 2131362136;
                    ImageView flashView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362136);
                    if (flashView != null) {
                        missingId = 2131362437;
                        ImageView flashStateView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362437);
                        if (flashStateView != null) {
                            missingId = 2131362440;
                            // This view and the FrameLayout below are only checked for presence;
                            // neither goes into the binding.
                            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362440) != null) {
                                missingId = 2131362444;
                                DefaultFocusIndicator focusIndicator = (DefaultFocusIndicator) ViewBindings.findChildViewById(rootView, 2131362444);
                                if (focusIndicator != null) {
                                    missingId = 2131363172;
                                    CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, 2131363172);
                                    if (progressBar != null) {
                                        missingId = 2131363309;
                                        // This FrameLayout's id is also the container the scan
                                        // fragment is placed into later.
                                        if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131363309) != null) {
                                            TextView torchView = (TextView) ViewBindings.findChildViewById(rootView, 2131363765);
                                            if (torchView != null) {
                                                // The binding is built only once every required view
                                                // has been found.
                                                this.binding = new FilterPartViewBinding((ConstraintLayout) rootView, cancelView, captureView, flashView, flashStateView, focusIndicator, progressBar, torchView, 7);
                                                setRequestedOrientation(1);
                                                // Registering for activity results here, during
                                                // onCreate, meets the androidx rule that
                                                // registration must happen before the activity
                                                // reaches the STARTED state.
                                                this.activityResultLauncher = registerForActivityResult(new Z_2(5), new ActionDispatcher(12, this));
                                                Window window = getWindow();
                                                window.addFlags(Integer.MIN_VALUE);
                                                // The status bar and the navigation bar get the same
                                                // color resource.
                                                window.setStatusBarColor(ColorResources.getColor(this, 2131099703));
                                                window.setNavigationBarColor(ColorResources.getColor(this, 2131099703));
                                                // capturePhoto depends on this field having been set
                                                // here before any capture.
                                                this.scanFragment = new ScanFragmentX();
                                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                                // getClass is called only for its side effect of
                                                // throwing NullPointerException when the manager is
                                                // null.
                                                supportFragmentManager.getClass();
                                                a_2 fragmentTransaction = new a_2(supportFragmentManager);
                                                ScanFragmentX scanFragmentX = this.scanFragment;
                                                Intrinsics.checkNotNull(scanFragmentX);
                                                fragmentTransaction.k(2131363309, scanFragmentX, null);
                                                fragmentTransaction.e(false);
                                                return;
                                            }
                                            // This id is set only after the torch lookup fails,
                                            // not before it as in the other steps, so the message
                                            // still names this view.
                                            missingId = 2131363765;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
