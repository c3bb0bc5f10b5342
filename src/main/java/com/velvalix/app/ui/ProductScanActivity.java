/*
 * Lets the user attach two product photos, one per slot, and submit them once both slots are
 * filled. A picked file arrives in deliverUri, which reads it through the presenter's attached
 * view and checks its type and the presenter's shared byte quota. If the file passes, it goes into
 * the presenter's first or second slot and addAttachmentPreview updates the screen; if not,
 * showAttachmentError does. Both of those end in updateSubmitButton, which counts the missing
 * photos from the presenter's slots and enables submit only when none are missing. binding is set
 * only by createContentView, and every read of it throws while it is unset.
 */
package com.velvalix.app.ui;

import app.bindings.BalanceRemovalItemBinding;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.ProductPhotosPresenter;

import app.ui.list.AlertDialogBuilder;
import app.ui.list.AlertDialog;

import app.shopping.DialogClickListener;

import app.ui.ProductScanClickListener;
import app.ui.UriListener;
import app.ui.AttachmentRemoveListener;
import app.ui.IntentProvider5;
import app.ui.FactoryKind;
import app.ui.FileSourcePickerFragment;
import app.ui.DeferredFactory;
import app.ui.SupportTicketAttachmentView;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.widget.DrawableAlignedButton;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

import app.support.ToolbarSupport;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import inflation.ViewInflater;

/**
 * Every presenterHolder.getPresenter() call here is cast to ProductPhotosPresenter, which relies
 * on this binding.
 */
@ViewModelBinding(ProductPhotosPresenter.class)
public final class ProductScanActivity extends StatefulActivity implements IntentProvider5, UriListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only by createContentView. Every method that reads it checks for null first and throws
     * an uninitialized-property exception instead.
     */
    public BalanceRemovalItemBinding binding;
    public final Lazy lazyHelper = LazyKt.lazy(FactoryKind.fifteenthFactory);

    public R1.k attachmentDialog;
    /**
     * Number of photos still missing. It starts at 2, matching two empty slots, and
     * updateSubmitButton rewrites it before each read.
     */
    public int attachmentCount = 2;

    /**
     * The file-source picker is built on the first getValue call and then reused, so deliverUri's
     * isVisible and dismiss act on this single instance.
     */
    public final Lazy attachmentViewModelLazy = LazyKt.lazy(new DeferredFactory(12, this));

    /**
     * Handles one file picked or captured by the user. If the file is accepted, it is stored in a
     * presenter slot and a preview is added. Every failure path shows an error dialog, unless no
     * view is attached to the presenter.
     */
    @Override
    public final void deliverUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (getAttachmentViewModel().isVisible()) {
            getAttachmentViewModel().dismiss();
        }
        ProductPhotosPresenter presenter = (ProductPhotosPresenter) presenterHolder.getPresenter();
        // The presenter's attached view serves as the Context for reading the file. When no view
        // is attached, all processing is skipped, and the final branch finds no view either, so
        // nothing is shown.
        IntentProvider5 attachedView = (IntentProvider5) presenter.view;
        if (attachedView != null) {
            StatefulActivity activity = (StatefulActivity) attachedView;
            // The type comes from the file extension, not from the content. A missing extension,
            // an unmapped one, or an empty mime string all leave mimeType null, and each of these
            // ends in the generic error with an empty type.
            String extension = AppUtilsKt.getFileExtension(activity, uri);
            String mimeType = null;
            if (extension != null) {
                mimeType = SupportTicketAttachment.Companion.toMimeType(extension);
                if (mimeType != null && mimeType.equals("")) {
                    mimeType = null;
                }
                if (mimeType != null) {
                    // If the bytes cannot be read, rawData is null and the type-specific error is
                    // shown with no size.
                    byte[] rawData = AppUtilsKt.readBytes(activity, uri);
                    if (rawData != null) {
                        String fileName = AppUtilsKt.getFileName(activity, uri);
                        // A file whose name cannot be resolved is recorded and saved under a fixed
                        // default name.
                        if (fileName == null) {
                            fileName = "attachment.jpg";
                        }
                        presenter.attachmentNames.add(fileName);
                        AppUtilsKt.saveFile(activity, rawData, fileName);
                        SupportTicketAttachment attachment = new SupportTicketAttachment(rawData, mimeType, fileName, uri);
                        long size = attachment.getRawData().length;
                        // remainingQuota is the presenter's byte budget still left. The check
                        // below is strict: with 5,000 bytes remaining, a 4,999-byte file is
                        // accepted and leaves 1, while a 5,000-byte file is rejected.
                        long remainingBytes = presenter.remainingQuota;
                        // All attachments share one size budget
                        if (size < remainingBytes) {
                            // chooserEnabled picks the slot: true stores into firstAttachment and
                            // false into secondAttachment, replacing whatever that slot held
                            // before.
                            if (presenter.chooserEnabled) {
                                presenter.firstAttachment = attachment;
                            } else {
                                presenter.secondAttachment = attachment;
                            }
                            // The quota is reduced only after the file is accepted, and since size
                            // is below remainingBytes here, the result stays above zero.
                            presenter.remainingQuota = remainingBytes - attachment.getRawData().length;
                            IntentProvider5 currentView = (IntentProvider5) presenter.view;
                            if (currentView != null) {
                                // The same flag is passed on, so the preview goes into the
                                // container that matches the slot just filled.
                                boolean addingFirst = presenter.chooserEnabled;
                                ((ProductScanActivity) currentView).addAttachmentPreview(attachment, addingFirst);
                            }
                        } else {
                            IntentProvider5 currentView = (IntentProvider5) presenter.view;
                            if (currentView != null) {
                                // The error reports the remaining budget rather than the file's
                                // own size; showAttachmentError formats it as a readable size.
                                Long maxSize = remainingBytes;
                                ((ProductScanActivity) currentView).showAttachmentError(mimeType, maxSize);
                            }
                        }
                    } else {
                        IntentProvider5 currentView = (IntentProvider5) presenter.view;
                        if (currentView != null) {
                            ((ProductScanActivity) currentView).showAttachmentError(mimeType, null);
                        }
                    }
                }
            }
            // A known type means an error or a preview has already been shown, so the generic
            // error below is skipped.
            if (mimeType != null) {
                return;
            }
        }
        // Reached when the extension or mime type could not be determined, or when no view was
        // attached. In the second case currentView is null as well, so no dialog appears.
        IntentProvider5 currentView = (IntentProvider5) presenter.view;
        if (currentView != null) {
            ((ProductScanActivity) currentView).showAttachmentError("", null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When isTabletWidth reports false, portrait is requested; otherwise the requested
        // orientation is left as it was.
        if (!isTabletWidth()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017978);

        BalanceRemovalItemBinding vb = this.binding;
        if (vb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        TextView cameraView = (TextView) vb.cameraView;

        // Each of the four controls gets a ProductScanClickListener with a different index, 0 to
        // 3, bound to this activity; the index is the only difference between them.
        ProductScanClickListener clickListener = new ProductScanClickListener(this, 0);
        cameraView.setOnClickListener(clickListener);

        DrawableAlignedButton photoButton = (DrawableAlignedButton) vb.photoButton;

        ProductScanClickListener photoOnClickListener = new ProductScanClickListener(this, 1);
        photoButton.setOnClickListener(photoOnClickListener);

        DrawableAlignedButton chooseButton = (DrawableAlignedButton) vb.chooseButton;

        ProductScanClickListener chooseOnClickListener = new ProductScanClickListener(this, 2);
        chooseButton.setOnClickListener(chooseOnClickListener);

        AppCompatButton submitButton = (AppCompatButton) vb.submitButton;

        ProductScanClickListener submitOnClickListener = new ProductScanClickListener(this, 3);
        submitButton.setOnClickListener(submitOnClickListener);

        String maxFileSizeInMb = getString(2132017975);
        Intrinsics.checkNotNullExpressionValue(maxFileSizeInMb, "getString(...)");
        // Arrays.copyOf only produces a one-element argument array, so this equals
        // String.format(maxFileSizeInMb, 20). The hint resource must therefore take exactly one
        // format argument.
        final String s2 = String.format(maxFileSizeInMb, Arrays.copyOf(new Object[]{20}, 1));

        BalanceRemovalItemBinding vb2 = this.binding;
        if (vb2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        ((TextView) vb2.firstHintLabel).setText(s2);
        ((TextView) vb2.secondHintLabel).setText(s2);
        // Sets the submit button's first enabled state and label from whatever the presenter's
        // slots hold at this point.
        updateSubmitButton();
    }


    /**
     * Recounts the missing photos from the presenter's two slots and shows the result on the
     * submit button. Example: with firstAttachment set and secondAttachment null the count is 1,
     * so submit is disabled and labeled with the plural resource for quantity 1. With both slots
     * set the count is 0, which enables submit and uses a fixed label.
     */
    public final void updateSubmitButton() {
        ProductPhotosPresenter presenter = (ProductPhotosPresenter) presenterHolder.getPresenter();
        SupportTicketAttachment supportTicketAttachment = presenter.firstAttachment;

        // Number of photos still missing
        int missingCount;
        if (supportTicketAttachment != null && presenter.secondAttachment != null) {
            missingCount = 0;
        } else if (supportTicketAttachment == null && presenter.secondAttachment == null) {
            missingCount = 2;
        } else {
            missingCount = 1;
        }
        // The count is stored before the label is built, because the label code below reads the
        // field rather than the local.
        this.attachmentCount = missingCount;

        BalanceRemovalItemBinding vb = this.binding;
        if (vb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        ((AppCompatButton) vb.submitButton).setEnabled(missingCount == 0);

        BalanceRemovalItemBinding vb2 = this.binding;
        if (vb2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        AppCompatButton appCompatButton = (AppCompatButton) vb2.submitButton;

        final String s2;
        if (this.attachmentCount == 0) {
            s2 = getString(2132017255);
        } else {
            // getQuantityString picks the plural form that fits the count and also formats the
            // count into the text, for example 2 selects the form for two missing photos.
            s2 = getResources().getQuantityString(
                    2131886088,
                    this.attachmentCount,
                    new Object[]{this.attachmentCount}
            );
        }
        appCompatButton.setText(s2);
    }

    /**
     * The first call runs the DeferredFactory passed to the lazy; later calls return the same
     * picker instance.
     */
    public final FileSourcePickerFragment getAttachmentViewModel() {
        return (FileSourcePickerFragment) this.attachmentViewModelLazy.getValue();
    }

    /**
     * Adds a preview for an accepted attachment to the first or second container. A container that
     * already has a child is left as it is, so each slot shows at most one preview.
     * updateSubmitButton runs in every case.
     */
    public final void addAttachmentPreview(SupportTicketAttachment attachment, boolean addAsFirst) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        if (addAsFirst) {
            BalanceRemovalItemBinding vb = this.binding;
            if (vb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            if (((LinearLayout) vb.imageContainerFirst).getChildCount() <= 0) {
                SupportTicketAttachmentView supportTicketAttachmentView = new SupportTicketAttachmentView(this);
                Picasso picasso = ((APIClient) ((ProductPhotosPresenter) presenterHolder.getPresenter()).apiClient).assetsImageLoader.picasso;
                Intrinsics.checkNotNullParameter(picasso, "picasso");
                supportTicketAttachmentView.picasso = new ya.x_2(picasso);
                // The remove listener is built with index 1 here and 0 in the second-slot branch.
                // Apart from the containers used, this is the only difference between the two
                // branches.
                supportTicketAttachmentView.removeListener = new AttachmentRemoveListener(this, 1);
                // An attachment without a source Uri is decoded from its bytes. If the data cannot
                // be decoded, only file details are shown. A decoded image is written to a file
                // and shown through that file's Uri, and if writing fails, the bitmap itself is
                // shown.
                if (attachment.getUri() == null) {
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(attachment.getRawData(), 0, attachment.getRawData().length);
                    if (decodeByteArray == null) {
                        supportTicketAttachmentView.attachment = attachment;
                        supportTicketAttachmentView.bindFileDetails();
                    } else {
                        Uri saveBitmapToFile = AppUtilsKt.saveBitmapToFile(this, decodeByteArray);
                        if (saveBitmapToFile != null) {
                            supportTicketAttachmentView.uri = saveBitmapToFile;
                            supportTicketAttachmentView.setAttachment(attachment);
                        } else {
                            supportTicketAttachmentView.showPreview(decodeByteArray);
                        }
                    }
                } else {
                    // An attachment that has its own Uri is shown from that Uri without decoding
                    // its bytes.
                    Uri uri = attachment.getUri();
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    supportTicketAttachmentView.uri = uri;
                    supportTicketAttachmentView.setAttachment(attachment);
                }
                BalanceRemovalItemBinding vb2 = this.binding;
                if (vb2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                LinearLayout imageContainerFirst = (LinearLayout) vb2.imageContainerFirst;
                // 0 and 8 are View.VISIBLE and View.GONE: the container appears and the
                // placeholder group is taken out of the layout.
                imageContainerFirst.setVisibility(0);
                ((Group) vb2.firstPlaceholderGroup).setVisibility(8);
                imageContainerFirst.addView(supportTicketAttachmentView);
            }
        } else {
            BalanceRemovalItemBinding vb3 = this.binding;
            if (vb3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            // Does the same as the first-slot branch, but with the second container and its
            // placeholder group.
            if (((LinearLayout) vb3.imageContainerSecond).getChildCount() <= 0) {
                SupportTicketAttachmentView supportTicketAttachmentView2 = new SupportTicketAttachmentView(this);
                Picasso picasso2 = ((APIClient) ((ProductPhotosPresenter) presenterHolder.getPresenter()).apiClient).assetsImageLoader.picasso;
                Intrinsics.checkNotNullParameter(picasso2, "picasso");
                supportTicketAttachmentView2.picasso = new ya.x_2(picasso2);
                supportTicketAttachmentView2.removeListener = new AttachmentRemoveListener(this, 0);
                if (attachment.getUri() == null) {
                    Bitmap decodeByteArray2 = BitmapFactory.decodeByteArray(attachment.getRawData(), 0, attachment.getRawData().length);
                    if (decodeByteArray2 == null) {
                        supportTicketAttachmentView2.attachment = attachment;
                        supportTicketAttachmentView2.bindFileDetails();
                    } else {
                        Uri saveBitmapToFile2 = AppUtilsKt.saveBitmapToFile(this, decodeByteArray2);
                        if (saveBitmapToFile2 != null) {
                            supportTicketAttachmentView2.uri = saveBitmapToFile2;
                            supportTicketAttachmentView2.setAttachment(attachment);
                        } else {
                            supportTicketAttachmentView2.showPreview(decodeByteArray2);
                        }
                    }
                } else {
                    Uri uri2 = attachment.getUri();
                    Intrinsics.checkNotNullParameter(uri2, "uri");
                    supportTicketAttachmentView2.uri = uri2;
                    supportTicketAttachmentView2.setAttachment(attachment);
                }
                BalanceRemovalItemBinding vb4 = this.binding;
                if (vb4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                LinearLayout imageContainerSecond = (LinearLayout) vb4.imageContainerSecond;
                imageContainerSecond.setVisibility(0);
                ((Group) vb4.secondPlaceholderGroup).setVisibility(8);
                imageContainerSecond.addView(supportTicketAttachmentView2);
            }
        }
        updateSubmitButton();
    }

    /**
     * Shows an error dialog. A non-null s2 is a byte count and takes priority over the type.
     * Otherwise a PDF or an empty type gets one message and any other type gets another. Example:
     * s2 = 1536 is turned into a readable size by Formatter.formatFileSize for the size message,
     * while s2 = null with type "" gives the same message as a PDF.
     */
    public final void showAttachmentError(String type, Long s2) {
        String string;
        if (s2 != null) {
            String string2 = getString(2132017518);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            string = String.format(string2, Arrays.copyOf(new Object[]{Formatter.formatFileSize(this, s2.longValue())}, 1));
        } else if (type.equals("application/pdf") || type.equals("")) {
            string = getString(2132017516);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = getString(2132017519);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        // The dialog has only a positive button, whose callback is a DialogClickListener built
        // with 15.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.content(string);
        builder.positiveText = getString(2132017421);
        builder.positiveCallback = new DialogClickListener(15);
        new AlertDialog(builder).show();
        // The button is refreshed even though no slot changed, so after an error it still matches
        // the presenter's slots.
        updateSubmitButton();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = ViewInflater.inflate(inflater, "inflater", 2131558476, container, false);

        // i always holds the ID of the view currently being looked up, so a failed lookup leaves i
        // naming the missing view for the exception at the end. The checks stop at the first
        // required view that is missing.
        int i = 2131361972;
        TextView secondHintLabel = (TextView) ViewBindings.findChildViewById(v, 2131361972);

        if (secondHintLabel != null) {
            i = 2131361973;
            Group secondPlaceholderGroup = (Group) ViewBindings.findChildViewById(v, 2131361973);

            if (secondPlaceholderGroup != null) {
                i = 2131361974;

                // Some required views, like this one, are only tested for presence and are not
                // passed to the binding; the layout must still contain them.
                if ((TextView) ViewBindings.findChildViewById(v, 2131361974) != null) {
                    i = 2131362010;

                    if ((ConstraintLayout) ViewBindings.findChildViewById(v, 2131362010) != null) {
                        i = 2131362241;
                        TextView infoLabel = (TextView) ViewBindings.findChildViewById(v, 2131362241);

                        if (infoLabel != null) {
                            i = 2131362242;

                            if ((TextView) ViewBindings.findChildViewById(v, 2131362242) != null) {
                                i = 2131362466;
                                TextView firstHintLabel = (TextView) ViewBindings.findChildViewById(v, 2131362466);

                                if (firstHintLabel != null) {
                                    i = 2131362467;
                                    Group firstPlaceholderGroup = (Group) ViewBindings.findChildViewById(v, 2131362467);

                                    if (firstPlaceholderGroup != null) {
                                        i = 2131362469;

                                        if ((TextView) ViewBindings.findChildViewById(v, 2131362469) != null) {
                                            i = 2131362495;

                                            if ((TextView) ViewBindings.findChildViewById(v, 2131362495) != null) {
                                                i = 2131362773;

                                                if ((ConstraintLayout) ViewBindings.findChildViewById(v, 2131362773) != null) {
                                                    i = 2131363343;
                                                    DrawableAlignedButton chooseButton = (DrawableAlignedButton) ViewBindings.findChildViewById(v, 2131363343);

                                                    if (chooseButton != null) {
                                                        i = 2131363346;
                                                        DrawableAlignedButton photoButton = (DrawableAlignedButton) ViewBindings.findChildViewById(v, 2131363346);

                                                        if (photoButton != null) {
                                                            i = 2131363419;
                                                            TextView cameraView = (TextView) ViewBindings.findChildViewById(v, 2131363419);

                                                            if (cameraView != null) {
                                                                i = 2131363502;
                                                                AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(v, 2131363502);

                                                                if (submitButton != null) {
                                                                    i = 2131363747;
                                                                    LinearLayout imageContainerSecond = (LinearLayout) ViewBindings.findChildViewById(v, 2131363747);

                                                                    if (imageContainerSecond != null) {
                                                                        i = 2131363748;
                                                                        LinearLayout imageContainerFirst = (LinearLayout) ViewBindings.findChildViewById(v, 2131363748);

                                                                        if (imageContainerFirst != null) {
                                                                            // The root is cast to ConstraintLayout, so a layout
                                                                            // whose root is any other type fails here with a
                                                                            // ClassCastException.
                                                                            ConstraintLayout root = (ConstraintLayout) v;
                                                                            // The root and the eleven stored views are passed in
                                                                            // a fixed positional order. Swapping two arguments
                                                                            // of the same type, such as the two hint labels or
                                                                            // the two image containers, would compile but
                                                                            // connect the wrong views.
                                                                            this.binding = new BalanceRemovalItemBinding(
                                                                                    root,
                                                                                    secondHintLabel,
                                                                                    secondPlaceholderGroup,
                                                                                    infoLabel,
                                                                                    firstHintLabel,
                                                                                    firstPlaceholderGroup,
                                                                                    chooseButton,
                                                                                    photoButton,
                                                                                    cameraView,
                                                                                    submitButton,
                                                                                    imageContainerSecond,
                                                                                    imageContainerFirst
                                                                            );
                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                            return root;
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
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName turns i into a
        // package:type/entry name, so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(i));
    }
}
