/*
 * Drives a form where the user enters a deal name, a message and an email address and attaches up
 * to three receipt files. Text watchers and click listeners built with this activity are attached
 * in onCreate, and updateSubmitButton recounts the missing inputs to enable or label the submit
 * button. Picked files arrive through deliverUri, which checks each against the byte budget held
 * by the presenter, records it in the presenter's lists and refreshes the views on the UI thread.
 * The draft text and attachment names go to shared preferences on pause, and onDestroy resets the
 * presenter's attachment state.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.shopping.AppPreferences;
import app.shopping.DialogClickListener;

import compat.PackageFlags;

import app.bindings.BalanceRemovalItemBinding;

import inflation.ViewInflater;

import app.presenter2.FileUploadArgs;
import app.presenter2.InStoreCashbackPresenter;

import R1.g_2;
import R1.k;

import runnables.AttachmentRunnable;

import app.tasks.TaskDispatcher;

import app.support.ToolbarSupport;

import app.presenter.AppUtilsKt;

import app.ui.ActivityIntentSource;
import app.ui.BookingClickListener;
import app.ui.FileSourcePickerFragment;
import app.ui.InStoreBookingTextWatcher;
import app.ui.LoadingDialogFactory;
import app.ui.UriListener;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import com.velvalix.app.helper.ValidationHelperKt;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import l4.j0_2;

/**
 * The presenter reached through presenterLazy is cast to InStoreCashbackPresenter, the class named
 * in this annotation; it holds the attachment list, the parallel list of file names, the remaining
 * byte budget and the view that deliverUri casts back to this activity.
 */
@ViewModelBinding(InStoreCashbackPresenter.class)
public final class InStoreCashbackSubsequentBookingActivity extends StatefulActivity implements ActivityIntentSource, UriListener {
    public static final int DEFAULT_STATE = 0;
    // region -- Activity Members --

    public final Lazy attachmentSheet$delegate = LazyKt.lazy(new LoadingDialogFactory(this, zero));
    /**
     * Set only by createContentView; every method reads it into a local and throws an
     * uninitialized-property exception named "vbi" while it is still null, so no view work may run
     * before the content view is created.
     */
    public BalanceRemovalItemBinding binding;
    /**
     * Built on first use by the same factory as the attachment sheet but with index 1;
     * showErrorDialog and showSubmittedDialog cast it to k and dismiss it before showing their own
     * dialog.
     */
    public final Lazy loadingDialog$delegate = LazyKt.lazy(new LoadingDialogFactory(this, 1));
    public static final int zero = 0;
    /**
     * Five seconds, that is 5000 ms: how long after the submitted dialog appears the delayed task
     * in showSubmittedDialog runs.
     */
    public static final long DISMISS_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);
    // Number of required inputs that are still missing or invalid
    public int invalidFieldCount = 4;

    // endregion  -- Activity Members --

    // region -- Activity Helpers --

    public final FileSourcePickerFragment getAttachmentSheet() {
        // The first call builds the sheet through the factory with index zero; later calls return
        // that same instance, so deliverUri and showTotalFileSize work on one sheet and its
        // presenter holder.
        return (FileSourcePickerFragment) this.attachmentSheet$delegate.getValue();
    }

    /**
     * Dismisses the dialog held by loadingDialog$delegate, calls setStateContent, then builds a
     * dialog from a custom layout, sets its background, fills its text and image when the custom
     * view and those children exist, and shows it.
     */
    public final void showErrorDialog() {
        k alertDialog = (k) this.loadingDialog$delegate.getValue();
        alertDialog.dismiss();
        // Goes through the override at the end of the class, so hasData is set to true before this
        // dialog appears.
        setStateContent();
        g_2 builder = new g_2(this);
        builder.c(2131558547, true);
        builder.n = getText(2132017421);
        builder.D = true;
        k show = new k(builder);
        Window window = show.getWindow();
        // When no window is returned, the background is left as it is and the dialog is still
        // shown.
        if (window != null) {
            window.setBackgroundDrawable(j0_2.a(this, 2131230895));
        }
        TextView textView = null;
        g_2 builder1 = show.c;
        View customView = builder1.p;
        // The custom view is read from the builder after the dialog object is created; if it is
        // null, neither the text nor the image is set and the dialog shows without them.
        if (customView != null) {
            textView = (TextView) customView.findViewById(2131363249);
        }
        if (textView != null) {
            textView.setText(getString(2132017625));
        }
        View customView1 = builder1.p;
        if (customView1 != null) {
            ImageView imageView = (ImageView) customView1.findViewById(2131363247);
            if (imageView != null) {
                imageView.setImageResource(2131231282);
            }
        }
        show.show();
    }

    /**
     * Unlike showErrorDialog, this does not call setStateContent and passes false where that
     * method passes true in the builder's c call; everything after the window setup, including
     * clearing the form and showing the dialog, runs only when the custom view exists.
     */
    public final void showSubmittedDialog() {
        ((k) this.loadingDialog$delegate.getValue()).dismiss();
        g_2 alertDialogBuilder = new g_2(this);
        alertDialogBuilder.c(2131558547, false);
        k dialog = new k(alertDialogBuilder);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(j0_2.a(this, 2131230895));
        }
        // When the custom view is null the method ends after dismissing the earlier dialog,
        // leaving the form filled and showing nothing.
        View customView = dialog.c.p;
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(2131363249);
            textView.setText(getString(2132017632));
            // The three text fields are emptied before the dialog is shown, so the form is blank
            // for the next entry; the attachments in the presenter are not touched here.
            BalanceRemovalItemBinding balanceRemovalItemBinding = this.binding;
            if (balanceRemovalItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            ((EditText) balanceRemovalItemBinding.dealNameEditText).setText("");
            BalanceRemovalItemBinding balanceRemovalItemBinding2 = this.binding;
            if (balanceRemovalItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            ((EditText) balanceRemovalItemBinding2.messageEditText).setText("");
            BalanceRemovalItemBinding balanceRemovalItemBinding3 = this.binding;
            if (balanceRemovalItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            ((EditText) balanceRemovalItemBinding3.emailEditText).setText("");
            dialog.show();
            // A new Handler on the main looper runs the task built from the dialog, the index 27
            // and this activity 5000 ms after the dialog appears.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(dialog, 27, this), DISMISS_DELAY_MILLIS);
        }
    }

    /**
     * Shows how many attachment bytes remain and passes the same limit to the picker's presenter
     * holder as maxFileSize. The long is cast to int, which keeps the value as long as it stays at
     * or below Integer.MAX_VALUE, as the 20000000 budget set in onDestroy does.
     */
    public final void showTotalFileSize(long remainingAttachmentBytes) {
        ((FileUploadArgs) getAttachmentSheet().presenterHolder.get()).maxFileSize = (int) remainingAttachmentBytes;
        BalanceRemovalItemBinding balanceRemovalItemBinding = this.binding;
        if (balanceRemovalItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        // The string resource is a format pattern taking one argument; Formatter.formatFileSize
        // turns the byte count into a locale-aware unit string, so a budget of 15000000 bytes
        // appears in megabytes rather than as a raw number.
        String string2 = getString(2132017624);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String sizeText = String.format(string2, Arrays.copyOf(new Object[]{Formatter.formatFileSize(this, remainingAttachmentBytes)}, 1));
        ((TextView) balanceRemovalItemBinding.fileSizeAvailabilityNote).setText(sizeText);
        // The note is made visible here; updateAttachmentViews hides it again when the attachment
        // list is empty.
        BalanceRemovalItemBinding balanceRemovalItemBinding2 = this.binding;
        if (balanceRemovalItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((TextView) balanceRemovalItemBinding2.fileSizeAvailabilityNote).setVisibility(0);
    }

    /**
     * Picks one of three messages and shows it in a plain dialog with one button whose listener is
     * a DialogClickListener built with 12. The parameter named file is compared against type
     * strings, not file names.
     */
    public final void showUploadError(String file, Long bytesRemaining) {
        String string;
        // deliverUri passes a count only when a file does not fit the remaining budget, and passes
        // null when the type is unsupported or the bytes could not be read.
        if (bytesRemaining != null) {
            String string2 = getString(2132017518);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            string = String.format(string2, Arrays.copyOf(new Object[]{Formatter.formatFileSize(this, bytesRemaining.longValue())}, 1));
        } else if (Intrinsics.areEqual(file, "application/pdf") || Intrinsics.areEqual(file, "")) {
            string = getString(2132017516);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        } else {
            string = getString(2132017519);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        // Unlike the other two dialogs, this one gets no custom layout and no background change,
        // and it is shown straight away.
        g_2 alertDialogBuilder = new g_2(this);
        alertDialogBuilder.b(string);
        alertDialogBuilder.m = getString(2132017421);
        alertDialogBuilder.v = new DialogClickListener(12);
        new k(alertDialogBuilder).show();
    }

    /**
     * Shows the receipt controls according to how many attachments the presenter holds: with none,
     * the layout and select button are visible; with one or two, the upload-another button
     * replaces the select button; with three or more, all three are hidden. Visibility 0 is
     * View.VISIBLE and 8 is View.GONE.
     */
    public final void updateAttachmentViews() {
        // Read from the presenter on each call, so the views match the list only if this runs
        // after the list changes.
        int size = ((InStoreCashbackPresenter) this.presenterLazy.get()).attachments.size();
        BalanceRemovalItemBinding balanceRemovalItemBinding = this.binding;
        // With no attachments the size note is hidden too, while the other two branches leave its
        // visibility unchanged.
        if (size == 0) {
            if (balanceRemovalItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View addReceiptImageLayout = (LinearLayout) balanceRemovalItemBinding.addReceiptImageLayout;
            Intrinsics.checkNotNullExpressionValue(addReceiptImageLayout, "addReceiptImageLayout");
            addReceiptImageLayout.setVisibility(0);
            BalanceRemovalItemBinding balanceRemovalItemBinding2 = this.binding;
            if (balanceRemovalItemBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View selectAttachmentButton = (DrawableAlignedButton) balanceRemovalItemBinding2.selectAttachmentButton;
            Intrinsics.checkNotNullExpressionValue(selectAttachmentButton, "selectAttachmentButton");
            selectAttachmentButton.setVisibility(0);
            BalanceRemovalItemBinding balanceRemovalItemBinding3 = this.binding;
            if (balanceRemovalItemBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View uploadAnotherReceiptButton = (DrawableAlignedButton) balanceRemovalItemBinding3.uploadAnotherReceiptButton;
            Intrinsics.checkNotNullExpressionValue(uploadAnotherReceiptButton, "uploadAnotherReceiptButton");
            uploadAnotherReceiptButton.setVisibility(8);
            BalanceRemovalItemBinding balanceRemovalItemBinding4 = this.binding;
            if (balanceRemovalItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View fileSizeAvailabilityNote = (TextView) balanceRemovalItemBinding4.fileSizeAvailabilityNote;
            Intrinsics.checkNotNullExpressionValue(fileSizeAvailabilityNote, "fileSizeAvailabilityNote");
            fileSizeAvailabilityNote.setVisibility(8);
        } else if (size < 3) {
            // Example: after the first receipt is accepted, size is 1, so the select button is
            // hidden and the upload-another button shown; the size note is left as it is.
            if (balanceRemovalItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View addReceiptImageLayout2 = (LinearLayout) balanceRemovalItemBinding.addReceiptImageLayout;
            Intrinsics.checkNotNullExpressionValue(addReceiptImageLayout2, "addReceiptImageLayout");
            addReceiptImageLayout2.setVisibility(0);
            BalanceRemovalItemBinding balanceRemovalItemBinding5 = this.binding;
            if (balanceRemovalItemBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View selectAttachmentButton2 = (DrawableAlignedButton) balanceRemovalItemBinding5.selectAttachmentButton;
            Intrinsics.checkNotNullExpressionValue(selectAttachmentButton2, "selectAttachmentButton");
            selectAttachmentButton2.setVisibility(8);
            BalanceRemovalItemBinding balanceRemovalItemBinding6 = this.binding;
            if (balanceRemovalItemBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View uploadAnotherReceiptButton2 = (DrawableAlignedButton) balanceRemovalItemBinding6.uploadAnotherReceiptButton;
            Intrinsics.checkNotNullExpressionValue(uploadAnotherReceiptButton2, "uploadAnotherReceiptButton");
            uploadAnotherReceiptButton2.setVisibility(0);
        } else {
            // No further receipts can be added once three are attached
            if (balanceRemovalItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View addReceiptImageLayout3 = (LinearLayout) balanceRemovalItemBinding.addReceiptImageLayout;
            Intrinsics.checkNotNullExpressionValue(addReceiptImageLayout3, "addReceiptImageLayout");
            addReceiptImageLayout3.setVisibility(8);
            BalanceRemovalItemBinding balanceRemovalItemBinding7 = this.binding;
            if (balanceRemovalItemBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View selectAttachmentButton3 = (DrawableAlignedButton) balanceRemovalItemBinding7.selectAttachmentButton;
            Intrinsics.checkNotNullExpressionValue(selectAttachmentButton3, "selectAttachmentButton");
            selectAttachmentButton3.setVisibility(8);
            BalanceRemovalItemBinding balanceRemovalItemBinding8 = this.binding;
            if (balanceRemovalItemBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View uploadAnotherReceiptButton3 = (DrawableAlignedButton) balanceRemovalItemBinding8.uploadAnotherReceiptButton;
            Intrinsics.checkNotNullExpressionValue(uploadAnotherReceiptButton3, "uploadAnotherReceiptButton");
            uploadAnotherReceiptButton3.setVisibility(8);
        }
    }

    /**
     * Recounts from zero on each call instead of adjusting the stored count, so the result does
     * not depend on earlier calls. Four checks can each add one: blank deal name, blank message,
     * no attachments, and a blank or invalid email. Example: a filled deal name and message, one
     * attachment and an empty email leave the count at 1, so the button is disabled and labelled
     * with the quantity string for 1.
     */
    public final void updateSubmitButton() {
        this.invalidFieldCount = zero;
        BalanceRemovalItemBinding balanceRemovalItemBinding = this.binding;
        if (balanceRemovalItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        Editable dealName = ((EditText) balanceRemovalItemBinding.dealNameEditText).getText();
        Intrinsics.checkNotNullExpressionValue(dealName, "getText(...)");
        // Trimming means a field holding only spaces counts as missing.
        if (StringsKt.trim(dealName).length() == 0) {
            this.invalidFieldCount++;
        }
        BalanceRemovalItemBinding balanceRemovalItemBinding2 = this.binding;
        if (balanceRemovalItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        String message = StringsKt.trim(((EditText) balanceRemovalItemBinding2.messageEditText).getText().toString()).toString();
        if (message.length() == 0) {
            this.invalidFieldCount++;
        }
        // The attachment check reads the presenter list, so this method must run again after a
        // file is added for the button to reflect it.
        if (((InStoreCashbackPresenter) this.presenterLazy.get()).attachments.isEmpty()) {
            this.invalidFieldCount++;
        }
        BalanceRemovalItemBinding balanceRemovalItemBinding3 = this.binding;
        if (balanceRemovalItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        Editable email = ((EditText) balanceRemovalItemBinding3.emailEditText).getText();
        CharSequence trimmedEmail;
        // Set to true only when the trimmed text is empty, so whitespace-only input counts as
        // blank.
        boolean isEmailBlank = false;
        if (email != null && (trimmedEmail = StringsKt.trim(email)) != null) {
            isEmailBlank = trimmedEmail.length() == 0;
        }
        // The email also counts as missing when isValidEmail rejects it; then the red line is
        // shown and the hint takes the first color resource, otherwise the line is hidden and the
        // hint takes the second.
        if (isEmailBlank || !ValidationHelperKt.isValidEmail(((EditText) balanceRemovalItemBinding3.emailEditText).getText().toString())) {
            BalanceRemovalItemBinding balanceRemovalItemBinding4 = this.binding;
            if (balanceRemovalItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View redLine = (View) balanceRemovalItemBinding4.redLine;
            Intrinsics.checkNotNullExpressionValue(redLine, "redLine");
            redLine.setVisibility(0);
            BalanceRemovalItemBinding balanceRemovalItemBinding5 = this.binding;
            if (balanceRemovalItemBinding5 != null) {
                ((TextView) balanceRemovalItemBinding5.emailHintTextView).setTextColor(ContextCompat.getColor(this, 2131099732));
                // Only the email check changes the red line and the hint color; the other three
                // checks just add to the count.
                this.invalidFieldCount++;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
        } else {
            BalanceRemovalItemBinding balanceRemovalItemBinding4 = this.binding;
            if (balanceRemovalItemBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            View redLine2 = (View) balanceRemovalItemBinding4.redLine;
            Intrinsics.checkNotNullExpressionValue(redLine2, "redLine");
            redLine2.setVisibility(8);
            BalanceRemovalItemBinding balanceRemovalItemBinding5 = this.binding;
            if (balanceRemovalItemBinding5 != null) {
                ((TextView) balanceRemovalItemBinding5.emailHintTextView).setTextColor(ContextCompat.getColor(this, 2131100576));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
        }
        // Zero means all four checks passed; the button is enabled with a fixed label and the
        // method returns early.
        if (this.invalidFieldCount == 0) {
            BalanceRemovalItemBinding balanceRemovalItemBinding6 = this.binding;
            if (balanceRemovalItemBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            ((AppCompatButton) balanceRemovalItemBinding6.submitButton).setEnabled(true);
            BalanceRemovalItemBinding balanceRemovalItemBinding7 = this.binding;
            if (balanceRemovalItemBinding7 != null) {
                ((AppCompatButton) balanceRemovalItemBinding7.submitButton).setText(getString(2132017631));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
        }
        // Here at least one check failed, so the count lies between 1 and 4 and selects the
        // matching plural form of the label.
        BalanceRemovalItemBinding balanceRemovalItemBinding8 = this.binding;
        if (balanceRemovalItemBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((AppCompatButton) balanceRemovalItemBinding8.submitButton).setEnabled(false);
        BalanceRemovalItemBinding balanceRemovalItemBinding9 = this.binding;
        if (balanceRemovalItemBinding9 != null) {
            // The button text tells how many inputs are still missing
            ((AppCompatButton) balanceRemovalItemBinding9.submitButton).setText(getResources().getQuantityString(2131886084, this.invalidFieldCount, Integer.valueOf(this.invalidFieldCount)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
    }

    @Keep
    public PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= 33) {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();
            PackageInfo packageInfo2 = packageManager.getPackageInfo(packageName, PackageFlags.defaultFlags());
            Intrinsics.checkNotNull(packageInfo2);
            return packageInfo2;
        }
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        Intrinsics.checkNotNull(packageInfo);
        return packageInfo;
    }

    // endregion

    // region -- Activity Overrides --

    @Override
    public final void deliverUri(Uri uri) {
        // Receives a picked file's Uri. It closes the picker sheet, then resolves the MIME type
        // and maps it to an attachment type. Next it reads the bytes and names the file. The file
        // is added to the draft and stored only if it fits the remaining byte budget.
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The sheet is dismissed only when it is visible, so a Uri delivered while it is hidden
        // does not dismiss it.
        if (getAttachmentSheet().isVisible()) {
            getAttachmentSheet().dismiss();
        }
        // Every later step goes through the presenter's view, which is cast back to this
        // activity's type for the helper calls and the callbacks.
        InStoreCashbackPresenter inStoreCashbackPresenter2 = (InStoreCashbackPresenter) this.presenterLazy.get();
        Object presenterView = inStoreCashbackPresenter2.view;
        // With a null view nothing happens at all: no file is read and no error dialog appears.
        if (presenterView != null) {
            String mimeType = AppUtilsKt.getMimeType((StatefulActivity) (ActivityIntentSource) presenterView, uri);
            if (mimeType != null) {
                String attachmentType = SupportTicketAttachment.Companion.toMimeType(mimeType);
                if (attachmentType != null) {
                    // An empty type string counts as unsupported; it, a null type and a null MIME
                    // type all reach the error at the bottom, which passes "" and so shows the
                    // same message as "application/pdf".
                    if (Intrinsics.areEqual(attachmentType, "")) {
                        attachmentType = null;
                    }
                    if (attachmentType != null) {
                        Object view = inStoreCashbackPresenter2.view;
                        Intrinsics.checkNotNull(view);
                        byte[] readUriBytes = AppUtilsKt.readUriBytes((StatefulActivity) (ActivityIntentSource) view, uri);
                        // If the bytes cannot be read, the error is shown with the attachment type
                        // and no count; "application/pdf" gets the same message as the empty case,
                        // and any other type the third message.
                        if (readUriBytes != null) {
                            Object presenterView2 = inStoreCashbackPresenter2.view;
                            Intrinsics.checkNotNull(presenterView2);
                            String fileName = AppUtilsKt.getFileName((StatefulActivity) (ActivityIntentSource) presenterView2, uri);
                            // A file whose name cannot be resolved is stored as "attachment.jpg"
                            // whatever its type.
                            if (fileName == null) {
                                fileName = "attachment.jpg";
                            }
                            SupportTicketAttachment supportTicketAttachment = new SupportTicketAttachment(readUriBytes, attachmentType, fileName, uri);
                            // The comparison is strict, so a file exactly the size of the
                            // remaining budget is rejected. Example: with 20000000 bytes left, a
                            // 6000000-byte file is accepted and leaves 14000000; a following
                            // 14000000-byte file is then refused.
                            if (supportTicketAttachment.getRawData().length < inStoreCashbackPresenter2.remainingAttachmentBytes) {
                                inStoreCashbackPresenter2.attachments.add(supportTicketAttachment);
                                inStoreCashbackPresenter2.attachmentNames.add(fileName);
                                Object view2 = inStoreCashbackPresenter2.view;
                                Intrinsics.checkNotNull(view2);
                                // The file is written to internal storage under its name before
                                // the budget is reduced; the name added to the list just above is
                                // what onPause later records.
                                AppUtilsKt.writeInternalFile((StatefulActivity) (ActivityIntentSource) view2, readUriBytes, fileName);
                                // Subtracting only for accepted files keeps the budget equal to
                                // the starting amount minus the sum of their sizes.
                                inStoreCashbackPresenter2.remainingAttachmentBytes -= (long) supportTicketAttachment.getRawData().length;
                                Object view3 = inStoreCashbackPresenter2.view;
                                Intrinsics.checkNotNull(view3);
                                long remainingAttachmentBytes = inStoreCashbackPresenter2.remainingAttachmentBytes;
                                InStoreCashbackSubsequentBookingActivity activity = (InStoreCashbackSubsequentBookingActivity) (ActivityIntentSource) view3;
                                // The runnable receives the remaining count taken after the
                                // subtraction and runs on the UI thread; returning here means no
                                // error dialog is shown.
                                activity.runOnUiThread(new AttachmentRunnable(activity, supportTicketAttachment, remainingAttachmentBytes, 2));
                                return;
                            }
                            // A file that does not fit is neither added nor written, and the
                            // remaining count is passed so the message states how many bytes are
                            // still available.
                            Object view3 = inStoreCashbackPresenter2.view;
                            Intrinsics.checkNotNull(view3);
                            Long remainingAttachmentBytes = inStoreCashbackPresenter2.remainingAttachmentBytes;
                            ((InStoreCashbackSubsequentBookingActivity) (ActivityIntentSource) view3).showUploadError(attachmentType, remainingAttachmentBytes);
                            return;
                        }
                        Object presenterView3 = inStoreCashbackPresenter2.view;
                        Intrinsics.checkNotNull(presenterView3);
                        ((InStoreCashbackSubsequentBookingActivity) (ActivityIntentSource) presenterView3).showUploadError(attachmentType, null);
                        return;
                    }
                }
            }
            Object presenterView4 = inStoreCashbackPresenter2.view;
            Intrinsics.checkNotNull(presenterView4);
            ((InStoreCashbackSubsequentBookingActivity) (ActivityIntentSource) presenterView4).showUploadError("", null);
        }
    }

    /**
     * Inflates the layout, then looks up each required child by id, setting id before each lookup
     * so that if one is missing the exception names that view. The binding is built from twelve of
     * those views and stored in the field before the root is returned; several labels are checked
     * for presence but not kept.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = ViewInflater.inflate(inflater, "inflater", 2131558452, container, false);
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, 2131362521);
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, 2131362522);
        View view = ViewBindings.findChildViewById(inflate, 2131362560);
        // The inner container is looked up on the inflated root; if it is absent, the error names
        // it directly, before any other lookup runs.
        if (view == null) {
            String resourceName = inflate.getResources().getResourceName(2131362560);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Starts at the first child's id; each later step overwrites it just before its lookup, so
        // on failure the code after the nested checks reports the view that returned null.
        int id = 2131361902;
        LinearLayout addReceiptImageLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361902);
        if (addReceiptImageLayout != null) {
            id = 2131362057;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362057) != null) {
                id = 2131362058;
                EditText dealNameEditText = (EditText) ViewBindings.findChildViewById(view, 2131362058);
                if (dealNameEditText != null) {
                    id = 2131362240;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362240) != null) {
                        id = 2131362317;
                        EditText emailEditText = (EditText) ViewBindings.findChildViewById(view, 2131362317);
                        if (emailEditText != null) {
                            id = 2131362318;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362318) != null) {
                                id = 2131362319;
                                TextView emailHintTextView = (TextView) ViewBindings.findChildViewById(view, 2131362319);
                                if (emailHintTextView != null) {
                                    id = 2131362395;
                                    TextView fileSizeAvailabilityNote = (TextView) ViewBindings.findChildViewById(view, 2131362395);
                                    if (fileSizeAvailabilityNote != null) {
                                        id = 2131362847;
                                        EditText messageEditText = (EditText) ViewBindings.findChildViewById(view, 2131362847);
                                        if (messageEditText != null) {
                                            id = 2131362849;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362849) != null) {
                                                id = 2131363202;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363202) != null) {
                                                    id = 2131363203;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363203) != null) {
                                                        id = 2131363212;
                                                        View redLine = ViewBindings.findChildViewById(view, 2131363212);
                                                        if (redLine != null) {
                                                            // The container itself becomes the binding's root,
                                                            // cast to ScrollView.
                                                            ScrollView scrollView = (ScrollView) view;
                                                            id = 2131363342;
                                                            DrawableAlignedButton selectAttachmentButton = (DrawableAlignedButton) ViewBindings.findChildViewById(view, 2131363342);
                                                            if (selectAttachmentButton != null) {
                                                                id = 2131363353;
                                                                AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131363353);
                                                                if (submitButton != null) {
                                                                    id = 2131363599;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363599) != null) {
                                                                        id = 2131363745;
                                                                        DrawableAlignedButton uploadAnotherReceiptButton = (DrawableAlignedButton) ViewBindings.findChildViewById(view, 2131363745);
                                                                        if (uploadAnotherReceiptButton != null) {
                                                                            id = 2131363746;
                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363746) != null) {
                                                                                id = 2131363750;
                                                                                LinearLayout uploadedReceiptsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363750);
                                                                                if (uploadedReceiptsLayout != null) {
                                                                                    BalanceRemovalItemBinding binding2 = new BalanceRemovalItemBinding(scrollView, addReceiptImageLayout, dealNameEditText, emailEditText, emailHintTextView, fileSizeAvailabilityNote, messageEditText, redLine, selectAttachmentButton, submitButton, uploadAnotherReceiptButton, uploadedReceiptsLayout);
                                                                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, 2131363795);
                                                                                    Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(inflate, 2131363796);
                                                                                    // Once the field is set, the null checks in the
                                                                                    // other methods pass; the inflated outer view, not
                                                                                    // the scroll view, is returned as the content.
                                                                                    this.binding = binding2;
                                                                                    Intrinsics.checkNotNullExpressionValue(inflate, "getRoot(...)");
                                                                                    return inflate;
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
            }
        }
        // Reached only when one of the nested lookups returns null; the resource name for id is
        // resolved to build the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Locks the screen to portrait, orientation 1 being SCREEN_ORIENTATION_PORTRAIT, and sets up
     * the toolbar, then attaches text watchers with indices 0, 1 and 2 to the email, deal name and
     * message fields, and click listeners with indices 0, 1 and 2 to the select, upload-another
     * and submit buttons.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first; the binding reads after it throw unless the content view
        // has been created by then.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(1);
        ToolbarSupport.setUpToolbar(this, getString(2132017352), false);
        BalanceRemovalItemBinding balanceRemovalItemBinding = this.binding;
        if (balanceRemovalItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((EditText) balanceRemovalItemBinding.emailEditText).addTextChangedListener(new InStoreBookingTextWatcher(this, zero));
        BalanceRemovalItemBinding balanceRemovalItemBinding2 = this.binding;
        if (balanceRemovalItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((DrawableAlignedButton) balanceRemovalItemBinding2.selectAttachmentButton).setOnClickListener(new BookingClickListener(this, zero));
        BalanceRemovalItemBinding balanceRemovalItemBinding3 = this.binding;
        if (balanceRemovalItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((EditText) balanceRemovalItemBinding3.dealNameEditText).addTextChangedListener(new InStoreBookingTextWatcher(this, 1));
        BalanceRemovalItemBinding balanceRemovalItemBinding4 = this.binding;
        if (balanceRemovalItemBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((EditText) balanceRemovalItemBinding4.messageEditText).addTextChangedListener(new InStoreBookingTextWatcher(this, 2));
        BalanceRemovalItemBinding balanceRemovalItemBinding5 = this.binding;
        if (balanceRemovalItemBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((DrawableAlignedButton) balanceRemovalItemBinding5.uploadAnotherReceiptButton).setOnClickListener(new BookingClickListener(this, 1));
        BalanceRemovalItemBinding balanceRemovalItemBinding6 = this.binding;
        if (balanceRemovalItemBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((AppCompatButton) balanceRemovalItemBinding6.submitButton).setOnClickListener(new BookingClickListener(this, 2));
    }

    /**
     * Saves the current draft to the presenter's global preferences before the base onPause: deal
     * name, message and email under their "sb_" keys, and the attachment names under
     * "sb_attachment_names". Only names are stored; the file bytes were written to internal
     * storage when each file was accepted in deliverUri.
     */
    @Override
    public final void onPause() {
        InStoreCashbackPresenter inStoreCashbackPresenter = (InStoreCashbackPresenter) this.presenterLazy.get();
        BalanceRemovalItemBinding balanceRemovalItemBinding = this.binding;
        if (balanceRemovalItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        // The text is saved untrimmed, so leading and trailing spaces are kept as typed.
        String dealName = ((EditText) balanceRemovalItemBinding.dealNameEditText).getText().toString();
        BalanceRemovalItemBinding balanceRemovalItemBinding2 = this.binding;
        if (balanceRemovalItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        String message = ((EditText) balanceRemovalItemBinding2.messageEditText).getText().toString();
        BalanceRemovalItemBinding balanceRemovalItemBinding3 = this.binding;
        if (balanceRemovalItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        String email = ((EditText) balanceRemovalItemBinding3.emailEditText).getText().toString();
        Intrinsics.checkNotNullParameter(email, "email");
        if (dealName != null) {
            inStoreCashbackPresenter.getGlobalPrefs().prefs.putString("sb_deal_name", dealName);
        }
        if (message != null) {
            inStoreCashbackPresenter.getGlobalPrefs().prefs.putString("sb_message", message);
        }
        inStoreCashbackPresenter.getGlobalPrefs().prefs.putString("sb_email_address", email);
        AppPreferences globalPrefs = inStoreCashbackPresenter.getGlobalPrefs();
        String attachmentNames = mf.j.B(inStoreCashbackPresenter.attachmentNames, ",", null, null, null, 62);
        globalPrefs.prefs.putString("sb_attachment_names", attachmentNames);
        super.onPause();
    }

    /**
     * After the base onDestroy, resets the presenter's attachment state: the budget returns to
     * 20000000 bytes and both lists are cleared together, keeping them the same length as
     * deliverUri does when it adds to them.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        InStoreCashbackPresenter presenter = (InStoreCashbackPresenter) presenterLazy.get();
        presenter.remainingAttachmentBytes = 20000000L;
        presenter.attachments.clear();
        presenter.attachmentNames.clear();
    }

    /**
     * Runs the base behaviour and then sets hasData to true; showErrorDialog calls this before
     * showing its dialog.
     */
    @Override
    public final void setStateContent() {
        super.setStateContent();
        this.hasData = true;
    }

    // endregion
}
