/*
 * Runs a feedback form screen that collects a retailer name, a message, an email and up to three
 * attachments, and sends them to the server as an HTML email. The layout is inflated and bound in
 * createContentView, and onCreate then attaches text watchers and click handlers to those views.
 * Picked files arrive through deliverUri, which checks them against the presenter's byte budget
 * and records them on the presenter. The presenter's attachment list drives which attachment
 * buttons are shown. Drafts are saved to global preferences in onPause, keyed by feedback type,
 * and submitFeedback builds the subject and body before calling the API client.
 */
package com.velvalix.app.ui;

import mvp.PresenterHolder;

import app.presenter.AppUtilsKt;

import app.tasks.TaskDispatcher;

import annotations.ViewModelBinding;

import app.presenter2.FeedbackLocationLambda;
import app.presenter2.FeedbackPresenter;
import app.presenter2.FeedbackTrackingRunnable;
import app.presenter2.FileUploadArgs;
import app.presenter2.FunctionConsumer3;

import app.binding.ConstraintBinding;

import app.binding.GridBinding;

import app.shopping.DialogClickListener;

import app.ui.FeedbackActionHandler;
import app.ui.FeedbackDialogProvider;
import app.ui.FeedbackSubmitClickListener;
import app.ui.FeedbackTextWatcher;
import app.ui.IntentHost3;
import app.ui.UriListener;
import app.ui.FileSourcePickerFragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import presentation.StatefulActivity;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.helper.ValidationHelperKt;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.widget.DrawableAlignedButton;


import databinding.FeedbackBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.support.ToolbarSupport;

import inflation.ViewInflater;

import runnables.AttachmentRunnable;

@ViewModelBinding(FeedbackPresenter.class)
public final class FeedbackActivity extends StatefulActivity implements IntentHost3, UriListener {
    public static final int DEFAULT_STATE = 0;
    public static final int ZERO = 0;
    /**
     * Five seconds in milliseconds (5,000), used by showSubmittedDialog as the delay before the
     * posted dismiss task runs.
     */
    public static final long DISMISS_DELAY_MS = TimeUnit.SECONDS.toMillis(5L);
    /**
     * Assigned only in createContentView; every method that reads it through this.binding throws
     * the uninitialized-property exception while it is still null.
     */
    public FeedbackBinding binding;
    public ConstraintBinding headerBinding;
    public GridBinding sectionBinding;
    public app.map.ActionDelegate primaryComponent;
    public app.map.ActionDelegate secondaryComponent;
    /**
     * Holds the result launcher registered in onCreate with a FeedbackActionHandler.
     */
    public f.b_2 pickImageLauncher;
    /**
     * Starts at 2 but is reset to 0 at the start of each updateSubmitButton call, so only its
     * value after a validation pass has meaning.
     */
    public int errorCount = 2;
    /**
     * Both dialogs are created lazily on the first getValue call, so the FeedbackDialogProvider
     * (index 1 here, 0 below) runs at most once per activity instance.
     */
    public final kotlin.Lazy loadingDialog = kotlin.LazyKt.lazy(new FeedbackDialogProvider(this, 1));
    public final kotlin.Lazy pickerSheet = kotlin.LazyKt.lazy(new FeedbackDialogProvider(this, 0));

    /**
     * Shows or hides the attachment controls from the presenter's attachment count. For 0: the add
     * layout and select button are visible, while the upload-another button and the size note are
     * gone (0 is View.VISIBLE, 8 is View.GONE). For 1 or 2: select is hidden and upload-another is
     * shown. For 3 or more: all three controls are hidden. The size note is changed only when the
     * count is 0. Reads binding directly, so it must not be called before createContentView.
     */
    public final void updateAttachmentViews() {
        int attachmentCount = ((FeedbackPresenter) presenterHolder.getPresenter()).attachments.size();
        if (attachmentCount == 0) {
            LinearLayout addReceiptImageLayout = (LinearLayout) binding.addReceiptImageLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addReceiptImageLayout, "addReceiptImageLayout");
            addReceiptImageLayout.setVisibility(0);
            DrawableAlignedButton selectAttachmentButton = (DrawableAlignedButton) binding.selectAttachmentButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectAttachmentButton, "selectAttachmentButton");
            selectAttachmentButton.setVisibility(0);
            DrawableAlignedButton uploadAnotherImageButton = (DrawableAlignedButton) binding.uploadAnotherImageButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uploadAnotherImageButton, "uploadAnotherImageButton");
            uploadAnotherImageButton.setVisibility(8);
            View fileSizeAvailabilityNote = binding.fileSizeAvailabilityNote;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileSizeAvailabilityNote, "fileSizeAvailabilityNote");
            fileSizeAvailabilityNote.setVisibility(8);
        } else if (attachmentCount < 3) {
            LinearLayout addReceiptImageLayout2 = (LinearLayout) binding.addReceiptImageLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addReceiptImageLayout2, "addReceiptImageLayout");
            addReceiptImageLayout2.setVisibility(0);
            DrawableAlignedButton selectAttachmentButton2 = (DrawableAlignedButton) binding.selectAttachmentButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectAttachmentButton2, "selectAttachmentButton");
            selectAttachmentButton2.setVisibility(8);
            DrawableAlignedButton uploadAnotherImageButton2 = (DrawableAlignedButton) binding.uploadAnotherImageButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uploadAnotherImageButton2, "uploadAnotherImageButton");
            uploadAnotherImageButton2.setVisibility(0);
        } else {
            LinearLayout addReceiptImageLayout3 = (LinearLayout) binding.addReceiptImageLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addReceiptImageLayout3, "addReceiptImageLayout");
            addReceiptImageLayout3.setVisibility(8);
            DrawableAlignedButton selectAttachmentButton3 = (DrawableAlignedButton) binding.selectAttachmentButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectAttachmentButton3, "selectAttachmentButton");
            selectAttachmentButton3.setVisibility(8);
            DrawableAlignedButton uploadAnotherImageButton3 = (DrawableAlignedButton) binding.uploadAnotherImageButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uploadAnotherImageButton3, "uploadAnotherImageButton");
            uploadAnotherImageButton3.setVisibility(8);
        }
    }

    @Override
    public final void deliverUri(Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        if (getPickerSheet().isVisible()) {
            getPickerSheet().dismiss();
        }
        FeedbackPresenter presenter = (FeedbackPresenter) presenterHolder.getPresenter();
        presenter.getClass();
        IntentHost3 intentHost3 = (IntentHost3) presenter.view;
        if (intentHost3 != null) {
            StatefulActivity context = (StatefulActivity) intentHost3;
            // The MIME type is read from the context and mapped through
            // SupportTicketAttachment.Companion.toMimeType. An empty mapped result counts as
            // unsupported, just like null.
            String mimeType = AppUtilsKt.getMimeType(context, uri);
            String attachmentMimeType = null;
            if (mimeType != null) {
                attachmentMimeType = SupportTicketAttachment.Companion.toMimeType(mimeType);
                if (attachmentMimeType != null) {
                    if (attachmentMimeType.equals("")) {
                        attachmentMimeType = null;
                    }
                }
            }
            if (attachmentMimeType != null) {
                Object view = presenter.view;
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                // A null byte array means the URI could not be read, and leads to the error dialog
                // with no size.
                byte[] rawData = AppUtilsKt.readUriBytes((StatefulActivity) ((IntentHost3) view), uri);

                long remainingBudget;
                if (rawData != null) {
                    Object view2 = presenter.view;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view2);
                    String fileName = AppUtilsKt.getFileName((StatefulActivity) ((IntentHost3) view2), uri);
                    // When no display name can be resolved, the fixed name is used instead. Two
                    // such files therefore share the name when written to internal storage.
                    if (fileName == null) {
                        fileName = "attachment.jpg";
                    }
                    // The name is added to attachmentUrls and the bytes are written internally
                    // before the budget check. A file that is then rejected for size still stays
                    // in attachmentUrls and on disk.
                    presenter.attachmentUrls.add(fileName);
                    Object view3 = presenter.view;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view3);
                    AppUtilsKt.writeInternalFile((StatefulActivity) ((IntentHost3) view3), rawData, fileName);
                    SupportTicketAttachment attachment = new SupportTicketAttachment(rawData, attachmentMimeType, fileName, uri);
                    long rawDataLen = (long) attachment.getRawData().length;
                    // The attachment is only accepted while it fits into the remaining upload budget.
                    if (rawDataLen < presenter.attachmentBudget) {
                        presenter.attachments.add(attachment);
                        long newBudget = (long) attachment.getRawData().length;
                        presenter.attachmentBudget = presenter.attachmentBudget - newBudget;
                        Object view4 = presenter.view;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(view4);
                        FeedbackActivity feedbackActivity = (FeedbackActivity) ((IntentHost3) view4);
                        // The reduced budget is handed to AttachmentRunnable on the UI thread,
                        // since deliverUri may not run on the main thread.
                        remainingBudget = presenter.attachmentBudget;
                        feedbackActivity.runOnUiThread(new AttachmentRunnable(
                                feedbackActivity,
                                attachment,
                                remainingBudget,
                                1
                        ));
                    } else {
                        Object view5 = presenter.view;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(view5);
                        FeedbackActivity feedbackActivity2 = (FeedbackActivity) ((IntentHost3) view5);
                        // Passing the remaining budget as the size selects the size-limit message
                        // in showAttachmentError.
                        Long valueOf = presenter.attachmentBudget;
                        feedbackActivity2.showAttachmentError(attachmentMimeType, valueOf);
                    }
                } else {
                    Object view6 = presenter.view;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view6);
                    FeedbackActivity feedbackActivity3 = (FeedbackActivity) ((IntentHost3) view6);
                    feedbackActivity3.showAttachmentError(attachmentMimeType, (Long) null);
                }
            } else {
                Object view7 = presenter.view;
                kotlin.jvm.internal.Intrinsics.checkNotNull(view7);
                FeedbackActivity feedbackActivity4 = (FeedbackActivity) ((IntentHost3) view7);
                // The empty MIME string makes showAttachmentError pick the same message it uses
                // for PDFs.
                feedbackActivity4.showAttachmentError("", (Long) null);
            }
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewInflater.inflate(inflater, "inflater", 2131558448, container, false);
        Guideline start = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362521);
        Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362522);
        View inc_header = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362554);
        if (inc_header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362554)));
        }
        ConstraintBinding headerBinding = ConstraintBinding.bind(inc_header);
        View inc_section = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362555);
        if (inc_section == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362555)));
        }
        // This view, and those at the other presence-only checks, are required to exist but are
        // not kept in any binding.
        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_section, 2131362117)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_section.getResources().getResourceName(2131362117)));
        }
        TextView sectionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_section, 2131362710);
        if (sectionTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_section.getResources().getResourceName(2131362710)));
        }
        LinearLayout inc_section_0 = (LinearLayout) inc_section;
        TextView sectionSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_section, 2131362858);
        if (sectionSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_section.getResources().getResourceName(2131362858)));
        }
        
        TextView locationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_section, 2131363599);
        if (locationText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(inc_section.getResources().getResourceName(2131363599)));
        }
        
        // The section LinearLayout is passed twice, as root and as container, with 7 as the last
        // argument. The location text is then set on the binding's label field.
        GridBinding sectionBinding = new GridBinding(inc_section_0, sectionTitle, inc_section_0, sectionSubtitle, 7);
        sectionBinding.label = locationText;
        View inc_body = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362556);
        if (inc_body == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362556)));
        }
        LinearLayout addReceiptImageLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131361902);
        if (addReceiptImageLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131361902)));
        }
        EditText emailField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131362317);
        if (emailField == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131362317)));
        }
        TextView fileSizeAvailabilityNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131362318);
        if (fileSizeAvailabilityNote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131362318)));
        }
        TextView fileSizeLimitText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131362319);
        if (fileSizeLimitText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131362319)));
        }
        TextView messageField = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131362395);
        if (messageField == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131362395)));
        }
        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131362547)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131362547)));
        }
        EditText retailerField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131362847);
        if (retailerField == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131362847)));
        }
        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131362849)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131362849)));
        }
        EditText retailerListLink = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131363257);
        if (retailerListLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131363257)));
        }
        TextView retailerListText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131363258);
        if (retailerListText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131363258)));
        }
        DrawableAlignedButton selectAttachmentButton = (DrawableAlignedButton) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131363342);
        if (selectAttachmentButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131363342)));
        }
        View submitButton = androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131363353);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131363353)));
        }
        DrawableAlignedButton uploadAnotherImageButton = (DrawableAlignedButton) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131363744);
        if (uploadAnotherImageButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131363744)));
        }
        LinearLayout inc_footnote = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131363746);
        if (inc_footnote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131363746)));
        }
        LinearLayout inc_hidden = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inc_body, 2131363749);
        if (inc_hidden == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inc_body.getResources().getResourceName(2131363749)));
        }
        // The body binding is built from the inc_body views in constructor order. Reordering these
        // arguments would bind views to the wrong fields.
        FeedbackBinding body = new FeedbackBinding(
                (ConstraintLayout) inc_body,
                addReceiptImageLayout,
                emailField,
                fileSizeAvailabilityNote,
                fileSizeLimitText,
                messageField,
                retailerField,
                retailerListLink,
                retailerListText,
                selectAttachmentButton,
                submitButton,
                uploadAnotherImageButton,
                inc_footnote,
                inc_hidden);
        Guideline header = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363795);
        Guideline bottomGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363796);
        // The three bindings are stored only after every required lookup has passed, so a failed
        // inflate leaves them null.
        binding = body;
        this.headerBinding = headerBinding;
        this.sectionBinding = sectionBinding;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    /**
     * Recomputes errorCount and enables the submit button only when it is 0. Retailer feedback
     * with an empty retailer field fails at once and skips the remaining checks. Otherwise, an
     * empty message is one error. With a message present, an empty or invalid email is one error,
     * unless the type is reportissue and the email is empty. In that case submitFeedback
     * substitutes a fallback address. Example: general, message "hi", blank email gives errorCount
     * 1 and a disabled button. The same input with reportissue gives 0 and an enabled button.
     */
    public final void updateSubmitButton() {
        PresenterHolder holder = presenterHolder;
        String feedbackType = ((FeedbackPresenter) holder.getPresenter()).feedbackType;
        boolean isRetailerFeedback = kotlin.jvm.internal.Intrinsics.areEqual(feedbackType, "retailers");
        errorCount = 0;

        validation:
        {
            if (isRetailerFeedback) {
                FeedbackBinding binding = this.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                    throw null;
                }
                Editable text = ((EditText) binding.retailerField).getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // For retailer feedback, the retailer field is checked after passing its text
                // through Hf.k.S. A zero-length result ends validation through the labelled break.
                if (Hf.k.S(text).length() == 0) {
                    errorCount++;
                    break validation;
                }
            }

            FeedbackBinding binding2 = this.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                throw null;
            }
            CharSequence charSequence = Hf.k.S(((EditText) binding2.messageField).getText().toString());
            if (charSequence.toString().length() != 0) {
                FeedbackBinding binding3 = this.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                    throw null;
                }
                CharSequence charSequence2 = Hf.k.S(((EditText) binding3.emailField).getText().toString());
                // The email check runs when the email is non-empty or the type is not reportissue.
                // So only a reportissue with an empty email skips it.
                if (charSequence2.toString().length() != 0 || !kotlin.jvm.internal.Intrinsics.areEqual(((FeedbackPresenter) holder.getPresenter()).feedbackType, "reportissue")) {
                    FeedbackBinding binding4 = this.binding;
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                        throw null;
                    }
                    Editable text2 = ((EditText) binding4.emailField).getText();
                    CharSequence charSequence3;
                    if (text2 != null && (charSequence3 = Hf.k.S(text2)) != null && charSequence3.length() == 0) {
                        errorCount++;
                    } else {
                        FeedbackBinding binding6 = this.binding;
                        if (binding6 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                            throw null;
                        }
                        if (!ValidationHelperKt.isValidEmail(((EditText) binding6.emailField).getText().toString())) {
                            errorCount++;
                        }
                    }
                }
            } else {
                errorCount++;
            }
        }

        FeedbackBinding binding8 = this.binding;
        if (binding8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        boolean isValid = (errorCount == 0 ? true : false);
        ((View) binding8.submitButton).setEnabled(isValid);
    }

    /**
     * Returns the lazily created picker fragment. The first call builds it through
     * FeedbackDialogProvider index 0.
     */
    public final FileSourcePickerFragment getPickerSheet() {
        return (FileSourcePickerFragment) pickerSheet.getValue();
    }

    /**
     * Picks one of three messages. A non-null fileSize formats it with Formatter.formatFileSize
     * into a size-limit string. Otherwise a PDF or empty MIME type gets one message and any other
     * MIME type gets a third. Example: fileSize 1,500,000 fills the first string's single
     * placeholder with the formatted size. attachmentMime must not be null when fileSize is null,
     * since equals is called on it.
     */
    public final void showAttachmentError(String attachmentMime, Long fileSize) {
        String message;
        if (fileSize != null) {
            String string = getString(2132017518);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            message = String.format(string, Arrays.copyOf(new Object[]{Formatter.formatFileSize(this, fileSize.longValue())}, 1));
        } else if (attachmentMime.equals("application/pdf") || attachmentMime.equals("")) {
            String string2 = getString(2132017516);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            message = string2;
        } else {
            String string3 = getString(2132017519);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            message = string3;
        }

        R1.g_2 builder = new R1.g_2(this);
        builder.b(message);
        builder.m = getString(2132017421);
        builder.v = new DialogClickListener(9);
        new R1.k(builder).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-tablet widths are locked to orientation 1, which is portrait in ActivityInfo.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }

        ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017514);
        // The result launcher must be registered here, during creation, before the activity is
        // started.
        pickImageLauncher = f.b_2.of(AppUtilsKt.registerForResult(this, new FeedbackActionHandler(this, 0)));

        // binding must already be set by createContentView by the time super.onCreate returns, or
        // this check throws.
        FeedbackBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        // Watcher indices 0, 1 and 2 are attached to the retailer, message and email fields in
        // that order. Each index selects a different watcher behaviour.
        FeedbackTextWatcher watcher2 = new FeedbackTextWatcher(this, 0);
        ((EditText) binding.retailerField).addTextChangedListener(watcher2);

        FeedbackBinding binding3 = this.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        // Listener index 1 is for the select button, 2 for upload-another and 0 for submit.
        FeedbackSubmitClickListener clickListener5 = new FeedbackSubmitClickListener(this, 1);
        DrawableAlignedButton selectAttachmentButton = ((DrawableAlignedButton) binding3.selectAttachmentButton);
        selectAttachmentButton.setOnClickListener(clickListener5);

        FeedbackBinding binding4 = this.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        FeedbackTextWatcher watcher6 = new FeedbackTextWatcher(this, 1);
        ((EditText) binding4.messageField).addTextChangedListener(watcher6);

        FeedbackBinding binding5 = this.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        FeedbackTextWatcher watcher7 = new FeedbackTextWatcher(this, 2);
        ((EditText) binding5.emailField).addTextChangedListener(watcher7);

        FeedbackBinding binding6 = this.binding;
        if (binding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        FeedbackSubmitClickListener clickListener9 = new FeedbackSubmitClickListener(this, 2);
        DrawableAlignedButton uploadAnotherImageButton = ((DrawableAlignedButton) binding6.uploadAnotherImageButton);
        uploadAnotherImageButton.setOnClickListener(clickListener9);

        FeedbackBinding binding7 = this.binding;
        if (binding7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        FeedbackSubmitClickListener clickListener11 = new FeedbackSubmitClickListener(this, 0);
        ((View) binding7.submitButton).setOnClickListener(clickListener11);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FeedbackPresenter presenter = (FeedbackPresenter) presenterHolder.getPresenter();
        long defaultBudget = 20000000L;
        presenter.attachmentBudget = defaultBudget;
        presenter.attachments.clear();
    }

    @Override
    public final void onPause() {
    FeedbackPresenter presenter = (FeedbackPresenter) presenterHolder.getPresenter();
    FeedbackBinding binding = this.binding;
    if (binding == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
        throw null;
    }
    String missingRetailerName = ((EditText) binding.retailerField).getText().toString();
    FeedbackBinding binding2 = this.binding;
    if (binding2 == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
        throw null;
    }
    String invalidCouponText = ((EditText) binding2.messageField).getText().toString();
    FeedbackBinding binding3 = this.binding;
    if (binding3 == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
        throw null;
    }
    String email = ((EditText) binding3.emailField).getText().toString();
    presenter.getClass();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
    String safeEmail = email;
    if (missingRetailerName != null) {
        presenter.getGlobalPrefs().prefs.putString("feedback_missing_retailer_name", missingRetailerName);
    }
    if (invalidCouponText != null) {
        String feedbackType = presenter.feedbackType;
        // Each hash constant is paired with an equals check on the same string. A type whose hash
        // matches none, or whose equals fails, stores nothing.
        int hashCode = feedbackType.hashCode();
        if (hashCode != -1507633789) {
            if (hashCode != -80148248) {
                if (hashCode == 1469661021 && feedbackType.equals("technical")) {
                    presenter.getGlobalPrefs().prefs.putString("feedback_technical_issues_message", invalidCouponText);
                }
            } else if (feedbackType.equals("general")) {
                presenter.getGlobalPrefs().prefs.putString("general_feedback_message", invalidCouponText);
            }
        } else if (feedbackType.equals("retailers")) {
            presenter.getGlobalPrefs().prefs.putString("feedback_missing_retailer_message", invalidCouponText);
        }
    }
    String feedbackType = presenter.feedbackType;
    int hashCode = feedbackType.hashCode();
    if (hashCode != -1507633789) {
        if (hashCode != -80148248) {
            if (hashCode == 1469661021 && feedbackType.equals("technical")) {
                presenter.getGlobalPrefs().prefs.putString("feedback_technical_issues_email", safeEmail);
            }
        } else if (feedbackType.equals("general")) {
            presenter.getGlobalPrefs().prefs.putString("feedback_general_email", safeEmail);
        }
    } else if (feedbackType.equals("retailers")) {
        presenter.getGlobalPrefs().prefs.putString("feedback_missing_retailer_email", safeEmail);
    }
    // The attachment names are joined with commas through mf.j.B. They are stored only for the
    // technical and general types.
    String attachments = mf.j.B(presenter.attachmentUrls, ",", null, null, null, 62);
    if (kotlin.jvm.internal.Intrinsics.areEqual(presenter.feedbackType, "technical")) {
        presenter.getGlobalPrefs().prefs.putString("feedback_technical_issues_attachments", attachments);
    } else if (kotlin.jvm.internal.Intrinsics.areEqual(presenter.feedbackType, "general")) {
        presenter.getGlobalPrefs().prefs.putString("feedback_general_attachments", attachments);
    }
    super.onPause();
}

    @Override
    public final void setStateContent() {
        super.setStateContent();
        // Marks the screen as having data after the base class switches to content state.
        hasData = true;
    }

    /**
     * Dismisses the loading dialog and shows the success dialog, then clears the three text
     * fields. If the dialog's custom view is null, the method returns early: the fields are not
     * cleared and the dialog is not shown.
     */
    public final void showSubmittedDialog() {
        ((R1.k) loadingDialog.getValue()).dismiss();
        R1.g_2 builder = new R1.g_2(this);
        builder.c(2131558547, false);
        R1.k dialog = new R1.k(builder);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(l4.j0_2.a(this, 2131230895));
        }
        View dialogView = dialog.c.p;
        if (dialogView == null) {
            return;
        }
        
        TextView dialogMessage = (TextView) dialogView.findViewById(2131363249);
        dialogMessage.setText(getString(2132017508));

        FeedbackBinding feedbackBinding = this.binding;
        if (feedbackBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        ((EditText) feedbackBinding.retailerField).setText("");
        ((EditText) feedbackBinding.messageField).setText("");
        ((EditText) feedbackBinding.emailField).setText("");
        
        dialog.show();
        // Posts a TaskDispatcher holding the dialog and this activity to the main looper, to run
        // after DISMISS_DELAY_MS (5,000 ms).
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(dialog, 26, this), DISMISS_DELAY_MS);
    }

    /**
     * Dismisses the loading dialog and calls setStateContent to leave the loading state that
     * submitFeedback entered. It then shows a dialog using the same layout as the success dialog,
     * but with a failure message and icon. Each view lookup is null-tolerant, so a missing message
     * or icon view just leaves that part unchanged.
     */
    public final void showFailureDialog() {
        ((R1.k) loadingDialog.getValue()).dismiss();
        setStateContent();
        R1.g_2 builder = new R1.g_2(this);
        builder.c(2131558547, true);
        builder.n = getText(2132017421);
        builder.D = true;
        R1.k dialog = new R1.k(builder);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(l4.j0_2.a(this, 2131230895));
        }
        R1.g_2 dialogBuilder = dialog.c;
        View customView = dialogBuilder.p;
        TextView dialogMessage;
        if (customView != null) {
            dialogMessage = (TextView) customView.findViewById(2131363249);
        } else {
            dialogMessage = null;
        }
        if (dialogMessage != null) {
            dialogMessage.setText(getString(2132017625));
        }
        View customView2 = dialogBuilder.p;
        if (customView2 != null) {
            ImageView dialogIcon = (ImageView) customView2.findViewById(2131363247);
            if (dialogIcon != null) {
                dialogIcon.setImageResource(2131231282);
            }
        }
        dialog.show();
    }

    /**
     * Puts the screen into loading state, gathers the form values and sends them through the API
     * client. The outcome is handled asynchronously by the subscribed handlers.
     */
    public final void submitFeedback() {
        setStateLoading();
        PresenterHolder holder = presenterHolder;
        String resolvedEmail;

        resolveEmail:
        {
            // Only a reportissue with a blank email gets the fixed fallback address. Every other
            // case uses the email field's text after Hf.k.S.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((FeedbackPresenter) holder.getPresenter()).feedbackType, "reportissue")) {
                FeedbackBinding feedbackBinding = this.binding;
                if (feedbackBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                    throw null;
                }
                // Issue reports without an address fall back to the support inbox.
                if (kotlin.text.StringsKt.isBlank(((EditText) feedbackBinding.emailField).getText().toString())) {
                    resolvedEmail = "report-issue@support.example";
                    break resolveEmail;
                }
            }
            FeedbackBinding feedbackBinding = this.binding;
            if (feedbackBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
                throw null;
            }
            resolvedEmail = Hf.k.S(((EditText) feedbackBinding.emailField).getText().toString()).toString();
        }

        FeedbackPresenter presenter = (FeedbackPresenter) holder.getPresenter();
        FeedbackBinding feedbackBinding = this.binding;
        if (feedbackBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        String retailerName = Hf.k.S(((EditText) feedbackBinding.retailerField).getText().toString()).toString();

        FeedbackBinding feedbackBinding2 = this.binding;
        if (feedbackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        String feedbackMessage = Hf.k.S(((EditText) feedbackBinding2.messageField).getText().toString()).toString();

        presenter.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolvedEmail, "email");
        Object view = presenter.view;
        // The loading dialog is shown only while the presenter still has a view attached.
        if (view != null) {
            FeedbackActivity feedbackActivity = (FeedbackActivity) ((IntentHost3) view);
            ((R1.k) feedbackActivity.loadingDialog.getValue()).show();
        }
        String feedbackType = presenter.feedbackType;
        String subject;
        // A string switch on the type: the hash picks a case, and equals confirms it. Example:
        // "reportissue" gives "[Report Issue] - " followed by targetOfferId. "general", or any
        // unknown type, falls to "[User Feedback]".
        switch (feedbackType.hashCode()) {
            case -1507633789:
                if (feedbackType.equals("retailers")) {
                    subject = "[Missing Retailer]";
                    break;
                }
                subject = "[User Feedback]";
                break;
            case -237341659:
                if (feedbackType.equals("reportissue")) {
                    subject = "[Report Issue] - " + presenter.targetOfferId;
                    break;
                }
                subject = "[User Feedback]";
                break;
            case 1469661021:
                if (feedbackType.equals("technical")) {
                    subject = "[Technical Issue]";
                    break;
                }
                subject = "[User Feedback]";
                break;
            default:
                subject = "[User Feedback]";
                break;
        }

        StringBuilder messageBuilder = new StringBuilder();
        // Issue reports start the body with a back-office link formatted from targetOfferId.
        if (kotlin.jvm.internal.Intrinsics.areEqual(presenter.feedbackType, "reportissue")) {
            messageBuilder.append("<br/>");
            String formatted = String.format("https://backoffice.example/#/offers/%s", Arrays.copyOf(new Object[]{presenter.targetOfferId}, 1));
            messageBuilder.append("Direktlink im BO:<br/>" + formatted + "<hr/>");
        }
        
        messageBuilder.append("<br/>");
        // The angle brackets in the email are replaced with entities so the user's input cannot
        // add markup to the HTML body.
        String escapedEmail = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(resolvedEmail, "<", "&lt;", false), ">", "&gt;", false);
        messageBuilder.append("E-Mail Adresse (von User eingetragen):<br/>" + escapedEmail + "<hr/>");
        
        if (kotlin.jvm.internal.Intrinsics.areEqual(presenter.feedbackType, "retailers")) {
            String escapedRetailerName = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(retailerName, "<", "&lt;", false), ">", "&gt;", false);
            messageBuilder.append("Retailer (von User eingetragen):<br>" + escapedRetailerName + "<hr/>");
        }
        
        // The message is escaped before newlines become <br/>, so the inserted tags are not
        // escaped themselves. Example: "a<b\nc" becomes "a&lt;b<br/>c". An empty message leaves
        // the message section out.
        if (feedbackMessage != null && feedbackMessage.length() != 0) {
            messageBuilder.append("--- Nachricht (von User eingetragen) ---<br/>");
            String lessThanReplaced = kotlin.text.StringsKt.replace(feedbackMessage, "<", "&lt;", false);
            String greaterThanReplaced = kotlin.text.StringsKt.replace(lessThanReplaced, ">", "&gt;", false);
            String newlineReplaced = kotlin.text.StringsKt.replace(greaterThanReplaced, "\n", "<br/>", false);
            messageBuilder.append(newlineReplaced);
        }
        
        APIClient apiClient = (APIClient) presenter.apiClient;
        String emailBody = messageBuilder.toString();
        // The presenter's attachment list is passed as is, so every accepted attachment is sent
        // with the request.
        ArrayList attachmentsList = presenter.attachments;
        
        // The sendFeedback result goes through .g and is wrapped in He.f_2 with the scheduler from
        // ze.b_2.a. It is then subscribed with a consumer combining the error handler and a
        // FeedbackTrackingRunnable. That runnable carries the retailer name, presenter, email and
        // message.
        He.f_2 userFeedbackObservable = apiClient.sendFeedback(resolvedEmail, subject, emailBody, attachmentsList)
                .g(if_.f_2.b);
        ze.d_2 scheduler = ze.b_2.a();
        xe.a_2 subscribeWithHandler = new He.f_2(userFeedbackObservable, scheduler, 1);
        FeedbackTrackingRunnable trackingRunnable = new FeedbackTrackingRunnable(0, retailerName, presenter, resolvedEmail, feedbackMessage);
        FeedbackLocationLambda locationHandler = new FeedbackLocationLambda(presenter, 1);
        FunctionConsumer3 errorHandler = new FunctionConsumer3(locationHandler, 24);
        subscribeWithHandler.e(new Ge.b_2(errorHandler, 0, trackingRunnable));
    }

    /**
     * Gives the picker's presenter the current size limit and shows the limit as formatted text in
     * the availability note. The long is cast to int, so values above Integer.MAX_VALUE wrap
     * around. The default budget of 20,000,000 fits.
     */
    public final void updateFileSizeNote(long size) {
        FileUploadArgs uploadArgs = (FileUploadArgs) getPickerSheet().presenterHolder.getPresenter();
        uploadArgs.maxFileSize = (int) size;

        FeedbackBinding feedbackBinding = this.binding;
        if (feedbackBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        String string1 = getString(2132017624);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
        Object[] objArr = new Object[1];
        objArr[ZERO] = Formatter.formatFileSize(this, size);
        String format = String.format(string1, Arrays.copyOf(objArr, 1));
        // The single placeholder of the format string receives the size formatted by
        // Formatter.formatFileSize for this context.
        feedbackBinding.fileSizeAvailabilityNote.setText(format);

        FeedbackBinding feedbackBinding2 = this.binding;
        if (feedbackBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbm");
            throw null;
        }
        TextView textView = feedbackBinding2.fileSizeAvailabilityNote;
        // ZERO is 0, which is View.VISIBLE. So the note becomes visible each time the limit is
        // updated.
        textView.setVisibility(ZERO);
    }
}
