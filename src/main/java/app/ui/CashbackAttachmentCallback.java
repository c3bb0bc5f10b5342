/*
 * Handles two actions of the in-store cashback follow-up booking screen: removing one attachment
 * row, and, by kind, either focusing the email field or sending the form as a support request.
 * Removal and submission share the presenter's attachments list and remainingAttachmentBytes, so a
 * row removed before sending is left out of the request and its bytes count toward the budget
 * again. Each path reads the activity's binding first and throws if it has not been set, so these
 * callbacks may only fire while the screen's views exist.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.bindings.BalanceRemovalItemBinding;
import app.functional.Action;
import app.functional.PairCallback;
import app.integration.ErrorCallback;
import app.network.ApiClient;
import app.presenter.AppUtilsKt;
import app.presenter2.InStoreCashbackPresenter;
import app.presenter2.MultiCallback2;
import app.presenter2.ActionRunnable2;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import presentation.StatefulActivity;

import java.util.ArrayList;

/**
 * kind selects the run() branch: 0 moves focus to the email field and any other value submits the
 * form; onPairChanged ignores kind.
 */
public final class CashbackAttachmentCallback implements Action, PairCallback, fa.h_2 {
    public final int kind;
    /**
     * The activity is the source of the binding and the presenter for every branch below.
     */
    public final InStoreCashbackSubsequentBookingActivity activity;

    public CashbackAttachmentCallback(InStoreCashbackSubsequentBookingActivity instoreCashbackSubsequentBookingActivity, int kind) {
        this.kind = kind;
        this.activity = instoreCashbackSubsequentBookingActivity;
    }

    /**
     * Undoes one attachment: the row view leaves the container, the attachment leaves the
     * presenter's lists, its size goes back to the byte budget and its internal file is deleted.
     * Example: with 700 bytes remaining, removing a 300-byte attachment sets
     * remainingAttachmentBytes to 1000, and the screen is told 1000.
     */
    @Override
    public void onPairChanged(Object attachmentObject, Object viewObject) {
        SupportTicketAttachment supportTicketAttachment = (SupportTicketAttachment) attachmentObject;
        View view = (View) viewObject;
        int zero = InStoreCashbackSubsequentBookingActivity.zero;
        InStoreCashbackSubsequentBookingActivity instoreCashbackSubsequentBookingActivity = this.activity;
        Intrinsics.checkNotNullParameter(instoreCashbackSubsequentBookingActivity, "this$0");
        BalanceRemovalItemBinding balanceRemovalItemBinding = instoreCashbackSubsequentBookingActivity.binding;
        // A null binding means the activity's views were never created, and the Kotlin helper
        // throws rather than touching a missing container.
        if (balanceRemovalItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((LinearLayout) balanceRemovalItemBinding.attachmentContainer).removeView(view);
        InStoreCashbackPresenter inStoreCashbackPresenter = (InStoreCashbackPresenter) instoreCashbackSubsequentBookingActivity.presenterHolder.getPresenter();
        Intrinsics.checkNotNull(supportTicketAttachment);
        inStoreCashbackPresenter.attachments.remove(supportTicketAttachment);
        inStoreCashbackPresenter.attachmentNames.remove(supportTicketAttachment.getFileName());
        // The raw data length is added in long arithmetic, so the running budget does not overflow
        // int even after many large attachments are returned.
        long length = supportTicketAttachment.getRawData().length + inStoreCashbackPresenter.remainingAttachmentBytes;
        inStoreCashbackPresenter.remainingAttachmentBytes = length;
        ActivityIntentSource activityIntentSource = (ActivityIntentSource) inStoreCashbackPresenter.view;
        // The refresh runs only with an attached view, but the delete below requires one:
        // checkNotNull throws on a detached presenter before the file is removed.
        if (activityIntentSource != null) {
            InStoreCashbackSubsequentBookingActivity instoreCashbackSubsequentBookingActivity2 = (InStoreCashbackSubsequentBookingActivity) activityIntentSource;
            instoreCashbackSubsequentBookingActivity2.showTotalFileSize(length);
            instoreCashbackSubsequentBookingActivity2.updateAttachmentViews();
            instoreCashbackSubsequentBookingActivity2.updateSubmitButton();
        }
        ActivityIntentSource activityIntentSource2 = (ActivityIntentSource) inStoreCashbackPresenter.view;
        StatefulActivity statefulActivity = activityIntentSource2 != null ? (StatefulActivity) activityIntentSource2 : null;
        Intrinsics.checkNotNull(statefulActivity);
        // The internal file is found by the attachment's file name, the same key just removed from
        // attachmentNames.
        AppUtilsKt.deleteInternalFile(statefulActivity, supportTicketAttachment.getFileName());
    }

    // As the confirm dialog's button callback (kinds 2 and 0 of the booking form) it runs run().
    @Override
    public void h() {
        run();
    }

    @Override
    public void run() {
        int kind = this.kind;
        InStoreCashbackSubsequentBookingActivity instoreCashbackSubsequentBookingActivity = this.activity;
        switch (kind) {
            // Kind 0 focuses the email field and puts the cursor after its last character; for
            // example, a 12-character entry gets selection index 12.
            case 0:
                int zero = InStoreCashbackSubsequentBookingActivity.zero;
                Intrinsics.checkNotNullParameter(instoreCashbackSubsequentBookingActivity, "this$0");
                BalanceRemovalItemBinding balanceRemovalItemBinding = instoreCashbackSubsequentBookingActivity.binding;
                if (balanceRemovalItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                ((EditText) balanceRemovalItemBinding.email).requestFocus();
                BalanceRemovalItemBinding balanceRemovalItemBinding2 = instoreCashbackSubsequentBookingActivity.binding;
                if (balanceRemovalItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                EditText editText = (EditText) balanceRemovalItemBinding2.email;
                editText.setSelection(editText.length());
                return;
            // Any other kind submits. Loading state comes first, then the three fields are trimmed
            // of surrounding whitespace, so a field holding only spaces counts as empty below.
            default:
                int zeroValue = InStoreCashbackSubsequentBookingActivity.zero;
                instoreCashbackSubsequentBookingActivity.setStateLoading();
                InStoreCashbackPresenter inStoreCashbackPresenter = (InStoreCashbackPresenter) instoreCashbackSubsequentBookingActivity.presenterHolder.getPresenter();
                BalanceRemovalItemBinding balanceRemovalItemBinding3 = instoreCashbackSubsequentBookingActivity.binding;
                if (balanceRemovalItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                // Each field re-reads the binding, and each read throws if the binding has been
                // cleared in between.
                String campaignName = StringsKt.trim(((EditText) balanceRemovalItemBinding3.campaignName).getText().toString()).toString();
                BalanceRemovalItemBinding balanceRemovalItemBinding4 = instoreCashbackSubsequentBookingActivity.binding;
                if (balanceRemovalItemBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                String message = StringsKt.trim(((EditText) balanceRemovalItemBinding4.message).getText().toString()).toString();
                BalanceRemovalItemBinding balanceRemovalItemBinding5 = instoreCashbackSubsequentBookingActivity.binding;
                if (balanceRemovalItemBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                String email = StringsKt.trim(((EditText) balanceRemovalItemBinding5.email).getText().toString()).toString();
                Intrinsics.checkNotNullParameter(email, "email");
                ActivityIntentSource activityIntentSource = (ActivityIntentSource) inStoreCashbackPresenter.view;
                // The loading dialog is shown only while the presenter still has its view.
                if (activityIntentSource != null) {
                    ((R1.k) ((InStoreCashbackSubsequentBookingActivity) activityIntentSource).loadingDialog$delegate.getValue()).show();
                }
                // Without a campaign name the subject is the fixed tag alone; otherwise " - " and
                // the name follow, with only < and > turned into entities. Example: campaign
                // "A<B>" gives "[Cashback Nachbuchung] - A&lt;B&gt;".
                String subject = (campaignName == null || campaignName.length() == 0) ? "[Cashback Nachbuchung]" : "[Cashback Nachbuchung] - ".concat(StringsKt.replace(StringsKt.replace(campaignName, "<", "&lt;", false), ">", "&gt;", false));
                // The HTML body holds a fixed heading line, the campaign block only when one was
                // entered, the email block in every case, and the message block only when
                // non-empty; each user value is escaped the same way.
                StringBuilder builder = new StringBuilder();
                builder.append("Anfrage: Nachbuchung für Cashback<hr/>");
                if (campaignName != null && campaignName.length() != 0) {
                    builder.append("Kampagnen Name (von User eingetragen):<br/>" + StringsKt.replace(StringsKt.replace(campaignName, "<", "&lt;", false), ">", "&gt;", false) + "<br/>");
                }
                builder.append("E-Mail Adresse (von User eingetragen):<br/>" + StringsKt.replace(StringsKt.replace(email, "<", "&lt;", false), ">", "&gt;", false) + "<hr/>");
                if (message != null && message.length() != 0) {
                    builder.append("--- Nachricht (von User eingetragen) ---<br/>");
                    // Escaping runs before the newline replacement so the inserted <br/> tags are
                    // not escaped themselves: "a<b\nc" becomes "a&lt;b<br/>c".
                    builder.append(StringsKt.replace(StringsKt.replace(StringsKt.replace(message, "<", "&lt;", false), ">", "&gt;", false), "\n", "<br/>", false));
                }
                ApiClient apiClient = inStoreCashbackPresenter.apiClient;
                String body = builder.toString();
                // The presenter's live attachments list is passed, so it reflects every removal
                // made through onPairChanged before this point.
                ArrayList attachments = inStoreCashbackPresenter.attachments;
                // The subject and body are escaped, but the trimmed email goes to
                // createSupportRequest as its first argument without escaping.
                He.f_2 request = ((APIClient) apiClient).createSupportRequest(email, subject, body, attachments).g(if_.f_2.b);
                ze.d_2 mainScheduler = ze.b_2.a();
                xe.a_2 completable = new He.f_2(request, mainScheduler, 1);
                ActionRunnable2 onSuccess = new ActionRunnable2(inStoreCashbackPresenter, campaignName, message, 1);
                ErrorCallback errorCallback = new ErrorCallback(16, inStoreCashbackPresenter);
                MultiCallback2 onError = new MultiCallback2(12, errorCallback);
                completable.e(new Ge.b_2(onError, 0, onSuccess));
                return;
        }
    }
}
