/*
 * Previews a receipt page before it is submitted. onCreate checks that the layout holds every
 * required view and fills a CashbackReceiptBinding with them. It registers an activity-result
 * launcher that only the fifth image's click handler receives. showPage enhances a page, decodes
 * the enhanced image at half size and puts it in the zoomable page view. The permission callbacks
 * post one of two actions to the main thread after 100 ms. showConfirmDialog and showMimeTypeError
 * build non-cancelable alert dialogs, and the confirm dialog replaces any earlier one kept in
 * dialog. onDestroy closes the PDF renderer if one is open.
 */
package com.velvalix.app.ui;

import app.ui.helpers.ClickHandler;

import databinding.CashbackReceiptBinding;

import annotations.ViewModelBinding;

import app.presenter2.CashbackReceiptPreviewPresenter;

import app.ui.list.AlertDialogBuilder;
import app.ui.list.AlertDialog;
import app.ui.list.DialogVisibility;

import app.ui.DismissListener2;
import app.ui.CashbackReceiptResultListener;
import app.ui.CashbackReceiptDismissListener;
import app.ui.CashbackReceiptClickListener3;
import app.ui.CashbackReceiptPreviewRunnable;
import app.ui.CashbackReceiptPreviewAction;
import app.ui.IntentProvider7;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Z_2;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import presentation.NotificationPermissionActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velvalix.app.model.Image;
import com.velvalix.app.model.Page;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import java.io.IOException;
import java.util.Arrays;

import ui.PageEnhancer;

import app.holder.AppTrackingEvents;

import app.cache.delegate.DelegatingHolder;

import app.logging.LoggerHolder;

import resources.DrawableResources;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(CashbackReceiptPreviewPresenter.class)
public final class CashbackReceiptPreviewActivity extends NotificationPermissionActivity implements IntentProvider7 {

    public static final int STABILITY = 0;

    public CashbackReceiptBinding binding;

    /**
     * Holds the last dialog from showConfirmDialog, so the next call can dismiss it before
     * building a new one. Dialogs from showMimeTypeError are not stored here.
     */
    public AlertDialog dialog;

    /**
     * Cleared by showPage once a page is on screen.
     */
    public boolean loading;
    /** Set once the presenter has read a picked receipt file. */
    public boolean receiptSelected;

    /**
     * May stay null; onDestroy closes it only when it has been set.
     */
    public PdfRenderer pdfRenderer;

    /**
     * The page most recently passed to showPage.
     */
    public Page page;

    @Override
    public final int getLayoutResource() {
        return 2131558440;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return null;
    }

    @Override
    public final void onPermissionGranted() {
        // The action runs on the main looper after a 100 ms delay rather than inside the callback.
        // The action's index is 0 when permission is granted and 1 when it is denied.
        Handler handler = new Handler(Looper.getMainLooper());
        CashbackReceiptPreviewAction cashbackReceiptPreviewAction = new CashbackReceiptPreviewAction(this, 0);
        handler.postDelayed(new CashbackReceiptPreviewRunnable(cashbackReceiptPreviewAction, 0), 100L);
    }

    @Override
    public final void onPermissionDenied() {
        Handler handler = new Handler(Looper.getMainLooper());
        CashbackReceiptPreviewAction cashbackReceiptPreviewAction = new CashbackReceiptPreviewAction(this, 1);
        handler.postDelayed(new CashbackReceiptPreviewRunnable(cashbackReceiptPreviewAction, 0), 100L);
    }

    /**
     * -1 is the platform's RESULT_OK, so the caller sees success when this activity finishes.
     */
    public final void finishWithResult() {
        setResult(-1);
        finish();
    }

    /**
     * mimeType must not be null, because equals is called on it directly.
     */
    public final void showMimeTypeError(String mimeType) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        // Chooses between two messages. "application/pdf" or an empty type gets the second id; any
        // other type, such as "image/png", gets the first.
        builder.setMessage(!mimeType.equals("application/pdf") && !mimeType.equals("") ? 2132017519 : 2132017516);
        builder.positiveText = getString(2132017421);
        builder.positiveListener = new CashbackReceiptResultListener(this, 5);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        // Shown at once and not stored in dialog, so showConfirmDialog does not dismiss it. The
        // dialog cannot be canceled; it closes only through the positive button's listener, index
        // 5.
        new AlertDialog(builder).show();
    }

    public final void showPage(Page page) {
        // hasData is an inherited flag that marks the screen as having content.
        hasData = true;
        this.loading = false;
        this.page = page;
        // The enhanced image is read only after PageEnhancer.enhance has been run on this page.
        PageEnhancer.enhance(this, page);
        Image enhancedImage = page.getEnhancedImage();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves both width and height, so a 4000x3000 image decodes as
        // 2000x1500, a quarter of the pixels.
        options.inSampleSize = 2;
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(enhancedImage != null ? enhancedImage.getAbsolutePath(this) : null, options);
        CashbackReceiptBinding cashbackReceiptBinding = this.binding;
        if (cashbackReceiptBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // When decoding gives null, for example because the page has no enhanced image, the view
        // keeps its previous image but is still invalidated below.
        if (bitmapDecodeFile != null) {
            ((SubsamplingScaleImageView) cashbackReceiptBinding.pageView).setImage(ImageSource.bitmap(bitmapDecodeFile));
        }
        CashbackReceiptBinding cashbackReceiptBinding2 = this.binding;
        if (cashbackReceiptBinding2 != null) {
            ((SubsamplingScaleImageView) cashbackReceiptBinding2.pageView).invalidate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * Any earlier dialog is dismissed first, so at most one confirm dialog is kept at a time. With
     * finishOnConfirm true, the dialog has positive and negative buttons, listener indexes 2 and
     * 3, and an always-visible cancel button. With false, it has one button with listener index 4.
     * Both dialogs are non-cancelable and ignore touches outside.
     */
    public final void showConfirmDialog(boolean finishOnConfirm) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        AlertDialog dialogCreate;
        if (finishOnConfirm) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(2132017336);
            builder.setMessage(2132017335);
            builder.setPositiveButton(2132017334);
            builder.setNegativeButton(2132017333);
            builder.positiveListener = new CashbackReceiptResultListener(this, 2);
            builder.negativeListener = new CashbackReceiptResultListener(this, 3);
            builder.dismissListener = new DismissListener2(1, this);
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            builder.cancelButtonVisibility = DialogVisibility.ALWAYS;
            dialogCreate = builder.create();
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(2132017332);
            builder.setMessage(2132017331);
            builder.setPositiveButton(2132017421);
            builder.singleListener = new CashbackReceiptResultListener(this, 4);
            builder.dismissListener = new CashbackReceiptDismissListener();
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            dialogCreate = builder.create();
        }

        // The custom background is applied only when the dialog has a content view.
        View contentView = dialogCreate.contentView;
        if (contentView != null) {
            contentView.setBackground(DrawableResources.load(this, 2131230895));
        }
        Window window = dialogCreate.getWindow();
        if (window != null) {
            AppTrackingEvents.applyWindowFlags(0, window);
        }
        // Kept so the next call can dismiss it.
        this.dialog = dialogCreate;
    }

    /**
     * The formatted string takes fullCount as its only argument, so a count of 3 fills its single
     * placeholder with 3. The text goes to pageCountLabel, which is a different view from
     * pageCountView.
     */
    public final void showPageCount(int fullCount) {
        CashbackReceiptBinding cashbackReceiptBinding = this.binding;
        if (cashbackReceiptBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        String string = getString(2132017356);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(fullCount)}, 1));
        ((TextView) cashbackReceiptBinding.pageCountLabel).setText(str);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = this.rootView;
        // Each id is set in missingId before its lookup, so the throw at the end names the first
        // absent view.
        int missingId = 2131361971;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131361971);
        if (firstImage != null) {
            missingId = 2131362038;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362038);
            if (secondImage != null) {
                missingId = 2131362039;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362039);
                if (thirdImage != null) {
                    missingId = 2131362136;
                    ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362136);
                    if (fourthImage != null) {
                        missingId = 2131362199;
                        ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362199);
                        if (fifthImage != null) {
                            missingId = 2131363110;
                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131363110);
                            if (pager != null) {
                                missingId = 2131363138;
                                // This layout and the TextView checked next are only tested for
                                // presence and are not stored in the binding.
                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363138) != null) {
                                    missingId = 2131363139;
                                    SubsamplingScaleImageView pageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, 2131363139);
                                    if (pageView != null) {
                                        missingId = 2131363189;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131363189) != null) {
                                            missingId = 2131363190;
                                            TextView pageCountLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131363190);
                                            if (pageCountLabel != null) {
                                                missingId = 2131363192;
                                                TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131363192);
                                                if (secondLabel != null) {
                                                    missingId = 2131363194;
                                                    View extraView = ViewBindings.findChildViewById(rootView, 2131363194);
                                                    if (extraView != null) {
                                                        missingId = 2131363195;
                                                        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131363195);
                                                        if (thirdLabel != null) {
                                                            missingId = 2131363504;
                                                            DrawableAlignedButton actionButton = (DrawableAlignedButton) ViewBindings.findChildViewById(rootView, 2131363504);
                                                            if (actionButton != null) {
                                                                // The root is cast to ConstraintLayout only after
                                                                // every child view has been found.
                                                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                                                CashbackReceiptBinding receiptBinding = new CashbackReceiptBinding();
                                                                receiptBinding.firstImage = firstImage;
                                                                receiptBinding.secondImage = secondImage;
                                                                receiptBinding.thirdImage = thirdImage;
                                                                receiptBinding.fourthImage = fourthImage;
                                                                receiptBinding.fifthImage = fifthImage;
                                                                receiptBinding.pager = pager;
                                                                receiptBinding.pageView = pageView;
                                                                receiptBinding.pageCountLabel = pageCountLabel;
                                                                receiptBinding.secondLabel = secondLabel;
                                                                receiptBinding.extraView = extraView;
                                                                receiptBinding.thirdLabel = thirdLabel;
                                                                receiptBinding.actionButton = actionButton;
                                                                // The claim count between the fewer and more buttons, the
                                                                // cashback's description and its receipt icon.
                                                                receiptBinding.pageCountView = secondLabel;
                                                                receiptBinding.descriptionText = thirdLabel;
                                                                receiptBinding.receiptIcon = extraView;
                                                                // pageCountView, descriptionText and receiptIcon
                                                                // refer to the same view objects as secondLabel,
                                                                // thirdLabel and extraView, so a change through
                                                                // either name affects one view.
                                                                this.binding = receiptBinding;
                                                                setRequestedOrientation(1);
                                                                // Registered during onCreate, as androidx requires
                                                                // before the activity starts. Results go to
                                                                // CashbackReceiptResultListener with index 0, and
                                                                // the launcher is handed only to the fifth image's
                                                                // click handler.
                                                                ActivityResultLauncher activityResultLauncher = registerForActivityResult(new Z_2(5), new CashbackReceiptResultListener(this, 0));
                                                                Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResult(...)");
                                                                CashbackReceiptBinding cashbackReceiptBinding = this.binding;
                                                                if (cashbackReceiptBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                ((ImageView) cashbackReceiptBinding.secondImage).setOnClickListener(new CashbackReceiptClickListener3(this, 0));
                                                                ((ImageView) cashbackReceiptBinding.thirdImage).setOnClickListener(new CashbackReceiptClickListener3(this, 1));
                                                                ((DrawableAlignedButton) cashbackReceiptBinding.actionButton).setOnClickListener(new CashbackReceiptClickListener3(this, 2));
                                                                ((ImageView) cashbackReceiptBinding.firstImage).setOnClickListener(new CashbackReceiptClickListener3(this, 3));
                                                                ((ImageView) cashbackReceiptBinding.fourthImage).setOnClickListener(new CashbackReceiptClickListener3(this, 4));
                                                                ((ImageView) cashbackReceiptBinding.fifthImage).setOnClickListener(new ClickHandler(this, 4, activityResultLauncher));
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
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        // Reached only when some lookup returned null; the message carries the resource name of
        // missingId.
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            PdfRenderer pdfRenderer = this.pdfRenderer;
            // The renderer is closed only when one has been set.
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
        } catch (IOException e) {
            // On an IOException, the logger is checked for null by calling getClass, and
            // DelegatingHolder.resetAll is called.
            LoggerHolder.logger.getClass();
            DelegatingHolder.resetAll();
        }
    }
}
