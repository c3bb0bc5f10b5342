/*
 * Drives the in-store cashback follow-up booking form and restores its input from stored
 * preferences and the signed-in profile each time a view binds. attachView and showLoading both
 * end in bindView. When the activity already has data, bindView replays a pending submission
 * result. Otherwise it fills the e-mail field and reloads stored attachments against a byte
 * budget. Both paths then fill the deal name, message and e-mail, read the source extra and send a
 * tracking event. The preferences, account and tracking fields must be assigned before binding, or
 * accessing them throws; detachView turns the time since the first bind into seconds.
 */
package app.presenter2;

import android.os.BaseBundle;
import android.os.SystemClock;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.map.ActionDelegate;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.SignInPresenter;
import app.ui.ActivityIntentSource;
import app.presenter.AppUtilsKt;
import presentation.StatefulActivity;
import presentation.StatefulView;
import mvp.PresenterHolder;
import app.bindings.BalanceRemovalItemBinding;
import app.tasks.AttachmentUpdateRunnable;
import app.util.DurationUtils;

import com.velvalix.app.model.SupportTicketAttachment;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class InStoreCashbackPresenter extends LoadingPresenter {

    /**
     * Assigned from outside the class; getGlobalPrefs and the checks in bindView throw
     * UninitializedPropertyAccessException while these are still null.
     */
    public AppPreferences mGlobalPrefs;
    public SignInPresenter mUserAccountRepository;
    public TrackingRepository trackingRepository;
    public String source;
    /**
     * Holds the elapsedRealtime reading taken at the first bindView, not a duration; 0 means it
     * has not been recorded yet.
     */
    public long viewDurationMs;
    /** Whole seconds from the first bind to the latest detach; viewDurationMs keeps the start. */
    public long viewSeconds;
    /**
     * Byte budget reduced by each attachment restored in bindView. For example, files of 5,000,000
     * and 3,000,000 bytes leave 12,000,000, and the running value is handed to the view with each
     * attachment.
     */
    public long remainingAttachmentBytes = 20000000;
    /**
     * Result awaiting display; its target must be a non-null Boolean, and bindView shows it once
     * and then clears it.
     */
    public ActionDelegate pendingResult;

    public final ArrayList attachments = new ArrayList();
    public ArrayList<String> attachmentNames = new ArrayList<>();

    @Override
    public final void detachView() {
        // toSeconds truncates the milliseconds since the first bind before Math.ceil runs, so
        // partial seconds are dropped. A start at 10,000 and a reading of 72,500 give 62,500 ms,
        // then 62, which is passed to DurationUtils.toWholeSeconds.
        this.viewSeconds = DurationUtils.toWholeSeconds(Math.ceil((double) TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - viewDurationMs)));
    }

    @Override
    public final void attachView(Object view) {
        bindView((ActivityIntentSource) view);
    }

    /**
     * Does nothing, because all form state is filled in bindView.
     */
    @Override
    public final void loadData() { }

    @Override
    public final void showLoading(StatefulView view) {
        final ActivityIntentSource baseView = (ActivityIntentSource) view;
        bindView(baseView);
    }

    public final AppPreferences getGlobalPrefs() {
        AppPreferences appPreferences = this.mGlobalPrefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
        // Never reached, since the Kotlin helper above always throws; it only satisfies the return
        // type.
        throw null;
    }

    public final void bindView(ActivityIntentSource view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The parent handling runs first. Later steps read this.view as well as the parameter and
        // skip their work when this.view is null.
        super.showLoading(view);
        // Recorded only when still 0, so later bindings keep the first start for detachView.
        if (this.viewDurationMs == 0) {
            this.viewDurationMs = SystemClock.elapsedRealtime();
        }
        // A view that already has data only needs a pending result shown; the restore path in the
        // else branch runs for views without data.
        if (((StatefulActivity) view).hasData) {
            if (this.pendingResult != null) {
                final InStoreCashbackSubsequentBookingActivity instoreFormView = (InStoreCashbackSubsequentBookingActivity) view;
                BalanceRemovalItemBinding vbi = instoreFormView.binding;
                if (vbi == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                ((LinearLayout) vbi.attachmentContainer).removeAllViews();
                ActionDelegate result = this.pendingResult;
                kotlin.jvm.internal.Intrinsics.checkNotNull(result);
                Boolean BBoolean = (Boolean) result.target;
                kotlin.jvm.internal.Intrinsics.checkNotNull(BBoolean);
                // true shows the submitted dialog and false the error dialog. Clearing
                // pendingResult afterwards keeps a later bind from showing it again.
                if (BBoolean) {
                    instoreFormView.showSubmittedDialog();
                } else {
                    instoreFormView.showErrorDialog();
                }
                this.pendingResult = null;
            }
            InStoreCashbackSubsequentBookingActivity activity = (InStoreCashbackSubsequentBookingActivity) view;
            activity.setStateContent();
        } else {
            UserProfile profile;
            boolean loggedIn = true;
            SignInPresenter accountRepository = this.mUserAccountRepository;
            if (accountRepository == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                throw null;
            }
            // The cached profile is used only while signed in; otherwise profile stays null and
            // the e-mail step is skipped.
            if (!accountRepository.isLoggedIn()) {
                loggedIn = false;
            }
            if (loggedIn) {
                SignInPresenter signInPresenter = this.mUserAccountRepository;
                if (signInPresenter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                    throw null;
                }
                profile = signInPresenter.getCachedProfile();
            } else {
                profile = null;
            }
            if (profile != null) {
                ActivityIntentSource instoreForm = (ActivityIntentSource) this.view;
                if (instoreForm != null) {
                    String email = profile.getEmail();
                    if (email == null) {
                        email = "";
                    }
                    InStoreCashbackSubsequentBookingActivity activity = (InStoreCashbackSubsequentBookingActivity) instoreForm;
                    PresenterHolder presenterHolder = activity.presenterHolder;
                    // a previously saved e-mail address takes precedence over the profile's one
                    if (Hf.k.S(((InStoreCashbackPresenter) presenterHolder.getPresenter()).getSavedEmail()).toString().length() > 0) {
                        BalanceRemovalItemBinding vbi = activity.binding;
                        if (vbi == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        String savedEmail = ((InStoreCashbackPresenter) presenterHolder.getPresenter()).getSavedEmail();
                        ((EditText) vbi.emailInput).setText(savedEmail);
                    } else if (Hf.k.S(email).toString().length() > 0) {
                        BalanceRemovalItemBinding vbi = activity.binding;
                        if (vbi == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbi");
                            throw null;
                        }
                        ((EditText) vbi.emailInput).setText(email);
                    }
                }
            }
            // Attachments are restored from the sb_attachment_names preference only when a view is
            // attached and that preference is non-empty. attachmentNames is set from the whole
            // name list before any file is read, so it also holds names whose bytes cannot be
            // read.
            if (this.view != null) {
                if (getGlobalPrefs().prefs.getString("sb_attachment_names", "").length() > 0) {
                    String filenamesStr = getGlobalPrefs().prefs.getString("sb_attachment_names", "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filenamesStr, "getString(...)");
                    List filenames = Hf.k.L(filenamesStr, new String[]{","}, 0, 6);
                    this.attachmentNames = mf.j.P((Collection) filenames);
                    Iterator it = filenames.iterator();
                    while (it.hasNext()) {
                        String filename = (String) it.next();
                        Object obj = this.view;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                        byte[] imageData = AppUtilsKt.readFileBytes((StatefulActivity) ((ActivityIntentSource) obj), filename);
                        // A file that cannot be read is skipped without changing the budget or the
                        // attachment list.
                        if (imageData == null) {
                            continue;
                        } else {
                            this.remainingAttachmentBytes -= imageData.length;
                            String extension = MimeTypeMap.getFileExtensionFromUrl(filename);
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            String mimeType = singleton.getMimeTypeFromExtension(extension);
                            // An unknown extension gives a null MIME type, which is stored as an
                            // empty string.
                            if (mimeType == null) {
                                mimeType = "";
                            }
                            final SupportTicketAttachment attachment = new SupportTicketAttachment(imageData, mimeType, filename, null);
                            this.attachments.add(attachment);
                            final ActivityIntentSource activity = (ActivityIntentSource) this.view;
                            if (activity != null) {
                                long fileSizeRemaining = this.remainingAttachmentBytes;
                                // The view update is posted to the UI thread with the budget left
                                // after this file, so each row carries the running total.
                                AttachmentUpdateRunnable rn = new AttachmentUpdateRunnable((InStoreCashbackSubsequentBookingActivity) activity, attachment, fileSizeRemaining, 2);
                                ((InStoreCashbackSubsequentBookingActivity) activity).runOnUiThread(rn);
                            }
                        }
                    }
                }
            }
            InStoreCashbackSubsequentBookingActivity instoreBookingView = (InStoreCashbackSubsequentBookingActivity) view;
            instoreBookingView.setStateContent();
        }
        // Both branches continue here. The source extra is read from the intent and is null when
        // there are no extras, and the text fields are refreshed from preferences.
        BaseBundle extras = view.getIntent().getExtras();
        this.source = extras != null ? extras.getString("common_source") : null;
        String dealName = getGlobalPrefs().prefs.getString("sb_deal_name", "");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dealName, "getString(...)");
        String message = getGlobalPrefs().prefs.getString("sb_message", "");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String email = getSavedEmail();
        final InStoreCashbackSubsequentBookingActivity instoreBookingView = (InStoreCashbackSubsequentBookingActivity) view;
        BalanceRemovalItemBinding vbi = instoreBookingView.binding;
        if (vbi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((EditText) vbi.dealNameInput).setText(dealName);
        vbi = instoreBookingView.binding;
        if (vbi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbi");
            throw null;
        }
        ((EditText) vbi.messageInput).setText(message);
        // An empty saved address leaves the field untouched, so a profile address filled in above
        // is kept.
        if (email.length() > 0) {
            vbi = instoreBookingView.binding;
            if (vbi == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vbi");
                throw null;
            }
            ((EditText) vbi.emailInput).setText(email);
        }
        // Event 9300 carries the source extra and the view's simple class name and is sent on
        // every bind.
        AppTrackingEvent e = new AppTrackingEvent(9300, this.source, view.getClass().getSimpleName());
        TrackingRepository tr = this.trackingRepository;
        if (tr == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }
        tr.dispatchTrackingEvent(e);
    }

    public final String getSavedEmail() {
        // Gives the empty string when no address was stored.
        String savedEmail = getGlobalPrefs().prefs.getString("sb_email_address", "");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(savedEmail, "getString(...)");
        return savedEmail;
    }

    /**
     * Does nothing without a view. A visible sheet is dismissed first, and the sheet is shown only
     * when it is not already added, which keeps it from being added to the fragment manager twice.
     */
    public final void showFileChooser() {
        ActivityIntentSource instoreForm = (ActivityIntentSource) this.view;
        if (instoreForm != null) {
            InStoreCashbackSubsequentBookingActivity instoreBookingView = (InStoreCashbackSubsequentBookingActivity) ((InStoreCashbackSubsequentBookingActivity) instoreForm);
            if (instoreBookingView.getAttachmentSheet().isVisible()) {
                instoreBookingView.getAttachmentSheet().dismiss();
            }
            if (!instoreBookingView.getAttachmentSheet().isAdded()) {
                instoreBookingView.getAttachmentSheet().show(instoreBookingView.getSupportFragmentManager(), "file chooser");
            }
        }
    }
}
