/*
 * Shows the page's photo in a border-detection view with a magnifier so the user can set the
 * receipt's crop quadrangle. onCreate finds each required child view by id, stores them in the
 * binding holder, links a magnifier listener to the photo view and gives six controls click
 * listeners. detectQuadrangle runs the document detector on the page's original image file and
 * returns null on any exception. setQuadrangle and resetQuadrangle replace the photo view's quad
 * and redraw it, and both need onCreate to have stored the binding first.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.ReceiptCropLoader;

import app.ui.CashbackReceiptCropClickListener;
import app.ui.IntentProvider4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import com.geniusscansdk.core.DocumentDetector;
import com.geniusscansdk.core.Quadrangle;
import com.geniusscansdk.ui.BorderDetectionImageView;
import com.geniusscansdk.ui.MagnifierBorderDetectionListener;
import com.geniusscansdk.ui.MagnifierView;
import com.velvalix.app.model.Image;
import com.velvalix.app.model.Page;

import java.io.File;

import app.util3.TaggedHolder;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(ReceiptCropLoader.class)
public final class CashbackReceiptCropActivity extends StatefulActivity
        implements IntentProvider4 {

    public static final int STABILITY = 0;

    /**
     * Null until onCreate has found every required view. Its first field is read as the
     * border-detection photo view and its second as the magnifier. The methods below throw an
     * uninitialized-property exception while it is null.
     */
    public TaggedHolder binding;

    public Page page;

    /**
     * Replaces whatever quad the user dragged with the full-image quadrangle. The view is then
     * invalidated so the overlay is redrawn with the new corners.
     */
    public final void resetQuadrangle() {
        TaggedHolder taggedHolder = this.binding;
        if (taggedHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((BorderDetectionImageView) taggedHolder.first).setQuad(Quadrangle.createFullQuadrangle());
        TaggedHolder taggedHolder2 = this.binding;
        if (taggedHolder2 != null) {
            ((BorderDetectionImageView) taggedHolder2.first).invalidate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * When the page, its original image or that image's path is null, the File gets an empty path
     * instead. Any exception from creating the detector or from detection is swallowed, so callers
     * get null both for "nothing found" and for a failure.
     */
    public final Quadrangle detectQuadrangle(Page page) {
        try {
            Image originalImage;
            String absolutePath;
            File file = new File((page == null || (originalImage = page.getOriginalImage()) == null || (absolutePath = originalImage.getAbsolutePath(this)) == null) ? "" : absolutePath);
            // A new detector is created on every call; none is kept between calls.
            DocumentDetector create = DocumentDetector.create(this);
            return create.detectDocument(file);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The quad is handed to the view unchanged, so a null quad is not checked here. The invalidate
     * that follows makes the new corners appear without waiting for another redraw.
     */
    public final void setQuadrangle(Quadrangle quad) {
        TaggedHolder taggedHolder = this.binding;
        if (taggedHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((BorderDetectionImageView) taggedHolder.first).setQuad(quad);
        TaggedHolder taggedHolder2 = this.binding;
        if (taggedHolder2 != null) {
            ((BorderDetectionImageView) taggedHolder2.first).invalidate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    @Override
    public final int getLayoutResource() {
        return 2131558437;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns null: onCreate reads its views from the inherited rootView field rather than
        // from a view built here.
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, since 1 is the platform's portrait orientation constant.
        setRequestedOrientation(1);
        View rootView = this.rootView;
        // missingId is set to each id just before that id is looked up. If a lookup returns null,
        // the nested ifs fall through to the throw at the end with that id, so the message names
        // the first view that was absent. For example, a missing photo view leaves missingId at
        // the photo view's id.
        int missingId = 2131361971;
        ImageView closeView = (ImageView) ViewBindings.findChildViewById(rootView, 2131361971);
        if (closeView != null) {
            missingId = 2131362008;
            BorderDetectionImageView photoView = (BorderDetectionImageView) ViewBindings.findChildViewById(rootView, 2131362008);
            if (photoView != null) {
                missingId = 2131362043;
                // This container is only checked for presence; it is not kept in the binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362043) != null) {
                    missingId = 2131362282;
                    DrawableButton undoButton = (DrawableButton) ViewBindings.findChildViewById(rootView, 2131362282);
                    if (undoButton != null) {
                        missingId = 2131362769;
                        MagnifierView magnifierView = (MagnifierView) ViewBindings.findChildViewById(rootView, 2131362769);
                        if (magnifierView != null) {
                            missingId = 2131362821;
                            ImageView flashView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362821);
                            if (flashView != null) {
                                missingId = 2131362822;
                                TextView lightHintView = (TextView) ViewBindings.findChildViewById(rootView, 2131362822);
                                if (lightHintView != null) {
                                    missingId = 2131363214;
                                    ImageView flashlightView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363214);
                                    if (flashlightView != null) {
                                        missingId = 2131363215;
                                        TextView torchView = (TextView) ViewBindings.findChildViewById(rootView, 2131363215);
                                        if (torchView != null) {
                                            // The binding is stored before the magnifier listener
                                            // is built, because that step reads the magnifier back
                                            // out of the holder.
                                            this.binding = new TaggedHolder(
                                                    (ConstraintLayout) rootView,
                                                    closeView,
                                                    photoView,
                                                    undoButton,
                                                    magnifierView,
                                                    flashView,
                                                    lightHintView,
                                                    flashlightView,
                                                    torchView
                                            );

                                            photoView.setOverlayColorResource(2131100543);

                                            TaggedHolder taggedHolder = this.binding;
                                            if (taggedHolder == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            // The listener is built from the holder's second slot,
                                            // so border-detection events on the photo view drive
                                            // the magnifier.
                                            MagnifierBorderDetectionListener magnifierBorderDetectionListener = new MagnifierBorderDetectionListener((MagnifierView) taggedHolder.second);
                                            photoView.setListener(magnifierBorderDetectionListener);
                                            // A single listener class serves all six controls; the
                                            // integer, from 0 to 5, selects which action each
                                            // control performs.
                                            flashlightView.setOnClickListener(new CashbackReceiptCropClickListener(this, 0));
                                            torchView.setOnClickListener(new CashbackReceiptCropClickListener(this, 1));
                                            flashView.setOnClickListener(new CashbackReceiptCropClickListener(this, 2));
                                            lightHintView.setOnClickListener(new CashbackReceiptCropClickListener(this, 3));
                                            undoButton.setOnClickListener(new CashbackReceiptCropClickListener(this, 4));
                                            closeView.setOnClickListener(new CashbackReceiptCropClickListener(this, 5));

                                            undoButton.setDrawable(2131231513);
                                            undoButton.setText(2132017395);
                                            return;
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
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        // Reached only when some lookup returned null. The exception names the missing view's
        // resource name, taken from missingId.
        throw new NullPointerException(message);
    }
}
