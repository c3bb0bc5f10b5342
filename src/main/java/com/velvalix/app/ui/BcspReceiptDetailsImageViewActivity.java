/*
 * Shows an image in a SubsamplingScaleImageView with a back button, three more buttons and a
 * snackbar for share errors. The constructor registers one activity-result launcher with
 * BcspReceiptImageCallbacks. createContentView inflates the layout, requires seven child views,
 * builds the binding and wires four buttons to BcspReceiptDetailsClickListener selectors 0 to 3.
 * showShareError reads the binding, so it throws "vb" if called before createContentView.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.BcspReceiptImagePresenter;

import app.ui.ActivityResultView;
import app.ui.BcspReceiptDetailsClickListener;
import app.ui.BcspReceiptImageCallbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Z_2;

import presentation.StatefulActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import app.support.SnackbarUtils;

import helpers.ViewFinder;

@ViewModelBinding(BcspReceiptImagePresenter.class)
public final class BcspReceiptDetailsImageViewActivity extends StatefulActivity implements ActivityResultView {
    public static final int defaultState;

    /**
     * Set once in createContentView and null before that; every read checks it and throws "vb"
     * while null.
     */
    public app.binding.FilterPartViewBinding binding;

    public final f.b_2 resultLauncher;

    static {
        defaultState = 0;
    }

    public BcspReceiptDetailsImageViewActivity() {
        // Registered during construction, as AndroidX requires before the activity reaches
        // STARTED; results go to BcspReceiptImageCallbacks.
        f.b_2 launcher = f.b_2.of(registerForActivityResult(new Z_2(5), new BcspReceiptImageCallbacks(this)));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        resultLauncher = launcher;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is not attached to container in this method; it is only returned as
        // the root. viewId is updated before each lookup so the exception at the end names the
        // first missing view.
        View inflate = layouts.LayoutInflation.inflate(inflater, "inflater", 2131558431, container, false);
        int viewId = 2131362136;
        ImageButton backButton = (ImageButton) ViewFinder.findChildView(inflate, 2131362136);
        if (backButton != null) {
            viewId = 2131362446;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, 2131362446);
            if (linearLayout != null) {
                viewId = 2131362541;
                SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewFinder.findChildView(inflate, 2131362541);
                if (imageView != null) {
                    viewId = 2131362958;
                    AppCompatButton btnMakePermanentImage = (AppCompatButton) ViewFinder.findChildView(inflate, 2131362958);
                    if (btnMakePermanentImage != null) {
                        viewId = 2131362959;
                        TextView textView = (TextView) ViewFinder.findChildView(inflate, 2131362959);
                        if (textView != null) {
                            viewId = 2131363307;
                            DrawableAlignedButton btnSaveBigFile = (DrawableAlignedButton) ViewFinder.findChildView(inflate, 2131363307);
                            if (btnSaveBigFile != null) {
                                viewId = 2131363377;
                                ImageButton btnScanBigFile = (ImageButton) ViewFinder.findChildView(inflate, 2131363377);
                                if (btnScanBigFile != null) {
                                    // All seven lookups are required. The root is cast to
                                    // ConstraintLayout, so a layout with any other root type fails
                                    // here with ClassCastException.
                                    this.binding = new app.binding.FilterPartViewBinding((ConstraintLayout) inflate, backButton, linearLayout, imageView,
                                            btnMakePermanentImage, textView, btnSaveBigFile, btnScanBigFile);
                                    // The back button is wired from the local variable. The scan,
                                    // save and make-permanent fields are wired through the binding
                                    // with selectors 1, 2 and 3.
                                    backButton.setOnClickListener(new BcspReceiptDetailsClickListener(this, 0));
                                    app.binding.FilterPartViewBinding bindingForScan = this.binding;
                                    // binding was assigned just above, so these checks do not
                                    // throw within this method.
                                    if (bindingForScan == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    BcspReceiptDetailsClickListener scanListener = new BcspReceiptDetailsClickListener(this, 1);
                                    ((ImageButton) bindingForScan.scanBigFileButton).setOnClickListener(scanListener);
                                    app.binding.FilterPartViewBinding bindingForSave = this.binding;
                                    if (bindingForSave == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    BcspReceiptDetailsClickListener saveListener = new BcspReceiptDetailsClickListener(this, 2);
                                    ((DrawableAlignedButton) bindingForSave.saveBigFileButton).setOnClickListener(saveListener);
                                    app.binding.FilterPartViewBinding bindingForPermanent = this.binding;
                                    if (bindingForPermanent == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    BcspReceiptDetailsClickListener permanentListener = new BcspReceiptDetailsClickListener(this, 3);
                                    ((AppCompatButton) bindingForPermanent.makePermanentImageButton).setOnClickListener(permanentListener);
                                    app.binding.FilterPartViewBinding bindingForRoot = this.binding;
                                    if (bindingForRoot == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    ConstraintLayout root = (ConstraintLayout) bindingForRoot.root;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the ID of the lookup that returned null, and getResourceName turns it into
        // a readable name for the exception message.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows a snackbar with a string resource on the root view; createContentView must have run
     * first, or the "vb" check throws.
     */
    public final void showShareError() {
        app.binding.FilterPartViewBinding dVar = this.binding;
        if (dVar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ConstraintLayout root = (ConstraintLayout) dVar.root;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        SnackbarUtils.showSnackbar(root, 2132017257, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Below tablet width the screen is locked to portrait, and the view with the given ID is
        // then hidden; the not-null check fails fast if that view is missing.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }
        View findViewById = findViewById(2131363613);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        findViewById.setVisibility(8);
    }
}
