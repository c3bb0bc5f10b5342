/*
 * Bundles three deferred presenter actions and a fallback into one runnable, with the variant
 * given at construction choosing the action. first, second and third hold the objects each action
 * needs and are cast to their real types only inside run(). Variant 0 tracks a favorite advertiser
 * being added and may ask the view to check notification permission. Variant 1 clears a submitted
 * in-store cashback form and its saved draft, variant 2 confirms a newsletter sign-up, and any
 * other variant stores an accepted terms version. Each variant must be paired with objects of the
 * matching types, or the casts in run() fail.
 */
package app.presenter2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import analytics.CashbackInfoBinding;
import app.holder.AppTrackingEvents;
import app.presenter.AppUtilsKt;
import app.presenter.NotificationPermissionChecker;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import app.map.ActionDelegate;
import app.ui.ActivityIntentSource;
import app.ui.DispatchRunnable;
import app.ui.FavoritesFragment;
import presentation.AdvertiserListView;
import app.ui.FeedbackIntentSource;
import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.UserProfileUpdate;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.InStoreCashbackSubsequentBookingActivity;
import com.velvalix.app.ui.NewsletterActivity;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulActivity;
import presentation.StatefulFragment;
import presentation.StatefulView;

public final class ActionRunnable2 implements Ce.a_2 {
    /**
     * Chooses the branch of run(): 0, 1 and 2 have their own cases, and every other value falls to
     * the default branch.
     */
    public final int variant;
    /**
     * Holds the presenter for variants 0 to 2, but the profile update for the default branch,
     * where the presenter sits in second instead.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three payload objects come first and the variant last, so callers must keep that
     * argument order.
     */
    public ActionRunnable2(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // Variant 0: first is the favorites presenter, second the advertiser that was just
                // added, third the fragment showing it.
                FavoritesPresenter this$0 = (FavoritesPresenter) this.first;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Advertiser advertiser = (Advertiser) this.second;
                Intrinsics.checkNotNullParameter(advertiser, "$advertiser");
                StatefulView it = (FavoritesFragment) this.third;
                Intrinsics.checkNotNullParameter(it, "$it");
                // The tracking event is sent before any of the checks below, so it is recorded
                // even when no permission prompt follows.
                this$0.getTrackingRepository().dispatchTrackingEvent(AppTrackingEvents.eventWithParam(1700, "Action", "added").withParam("Advertiser name", advertiser.getName()).withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId())).withSource("Favorite advertisers recommendations area"));
                // The permission check is reached only when all three conditions hold: prompt 0
                // was not shown, notifications are not enabled, and the tip was not shown. Any
                // failing condition simply returns.
                if (!this$0.favoriteAdvertiserList.wasNotificationPromptShown(0)) {
                    Context context = it.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    if (!new NotificationPermissionChecker(context).isEnabled()) {
                        Context context2 = it.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        if (!this$0.isTipShown(context2)) {
                            // enabled is set to false just before the view is asked to check the
                            // permission, in the only path that reaches that call.
                            this$0.enabled = Boolean.FALSE;
                            ((AdvertiserListView) it).checkNotificationPermission();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Variant 1: first is the in-store cashback presenter, second the name and third
                // the message that go into the tracking event.
                final InStoreCashbackPresenter this$02 = (InStoreCashbackPresenter) this.first;
                final String name = (String) this.second;
                String message = (String) this.third;
                this$02.attachments.clear();
                // The draft keys are overwritten with empty strings rather than removed.
                this$02.getGlobalPrefs().prefs.putString("sb_deal_name", "");
                this$02.getGlobalPrefs().prefs.putString("sb_message", "");
                this$02.getGlobalPrefs().prefs.putString("sb_email_address", "");
                // Each attachment file is deleted only while a view is attached, because deletion
                // needs the activity. With no view the files stay, but their names are still
                // cleared below.
                for (final String str2 : this$02.attachmentNames) {
                    ActivityIntentSource activityIntentSource = (ActivityIntentSource) this$02.view;
                    if (activityIntentSource != null) {
                        AppUtilsKt.deleteInternalFile((StatefulActivity) activityIntentSource, str2);
                    }
                }
                this$02.attachmentNames.clear();
                this$02.getGlobalPrefs().prefs.putString("sb_attachment_names", "");
                this$02.getGlobalPrefs().prefs.putString("latest_tmp_url", "");
                TrackingRepository analyticsTracker = this$02.trackingRepository;
                // trackingRepository is a late-initialized field, so reading it before it is set
                // throws instead of returning null.
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
                    throw null;
                }
                // Duration is the elapsed-realtime milliseconds since viewDurationMs; for example,
                // 5000 recorded and 65000 now gives 60000.
                analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(1182).withParam("Name", name).withParam("Message", message).withParam("Duration", Long.valueOf(SystemClock.elapsedRealtime() - this$02.viewDurationMs)).withParam("Source", this$02.source));
                Object obj = this$02.view;
                if (obj == null) {
                    // no view attached: remember to show the confirmation once it is back
                    Boolean showSubmitted = Boolean.TRUE;
                    // With no view, the pending result keeps TRUE as its target so the
                    // confirmation can be shown later.
                    ActionDelegate pendingResult = new ActionDelegate(14);
                    pendingResult.target = showSubmitted;
                    this$02.pendingResult = pendingResult;
                    return;
                }
                ((InStoreCashbackSubsequentBookingActivity) (ActivityIntentSource) obj).showSubmittedDialog();
                return;
            case 2:
                // Variant 2: first is the newsletter presenter, second the email and third the zip
                // code that were submitted.
                NewsletterPresenter this$03 = (NewsletterPresenter) this.first;
                final String email = (String) this.second;
                final String zip = (String) this.third;
                FeedbackIntentSource feedbackIntentSource = (FeedbackIntentSource) this$03.view;
                if (feedbackIntentSource != null) {
                    // With a view attached, the current dialog is dismissed and a generic info
                    // dialog is built in its place. Without a view, only the tracking below runs.
                    NewsletterActivity newsletterActivity = (NewsletterActivity) feedbackIntentSource;
                    ((R1.k) newsletterActivity.dialog.getValue()).dismiss();
                    R1.g_2 dialogBuilder = new R1.g_2(newsletterActivity);
                    dialogBuilder.c(R.layout.dialog_generic_info, false);
                    final R1.k infoDialog = new R1.k(dialogBuilder);
                    // The window can be null, so the colored background is set only when a window
                    // exists.
                    Window window = infoDialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(l4.j0_2.a(newsletterActivity, R.drawable.dialog_bg_colored));
                    }
                    View view = infoDialog.c.p;
                    // When the dialog has no custom view, everything inside is skipped, including
                    // clearing the two inputs and showing the dialog.
                    if (view != null) {
                        ((TextView) view.findViewById(R.id.dialog_text)).setText(newsletterActivity.getString(R.string.newsletter_dialog_info));
                        CashbackInfoBinding cashbackInfoBinding = newsletterActivity.binding;
                        // binding is a late-initialized field and throws if it is read before it
                        // is set.
                        if (cashbackInfoBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((EditText) cashbackInfoBinding.emailInput).setText("");
                        CashbackInfoBinding cashbackInfoBinding2 = newsletterActivity.binding;
                        if (cashbackInfoBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((EditText) cashbackInfoBinding2.zipInput).setText("");
                        infoDialog.show();
                        // A runnable holding the dialog and the activity is posted to the main
                        // looper to run after DISMISS_DELAY_MILLIS.
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(infoDialog, 1, newsletterActivity), NewsletterActivity.DISMISS_DELAY_MILLIS);
                    }
                }
                // The event and the three tracking states are recorded whether or not a view was
                // attached. The email is stored as a string value and the opt-in as the current
                // date.
                this$03.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1184).withParam("Form type", "native").withParam("Newsletter email", email).withParam("Newsletter zip", zip).withSource(this$03.commonSource));
                this$03.getTrackingRepository().updateTrackingState(new AppTrackingState("Newsletter email").withStringValue(email).asAbsolute());
                this$03.getTrackingRepository().updateTrackingState(new AppTrackingState("Newsletter opt-in").withDateValueNow().asAbsolute().asAbsolute());
                this$03.getTrackingRepository().updateTrackingState(new AppTrackingState("Newsletter opt-in type").withStringValue("native").asAbsolute());
                return;
            default:
                // Default branch: first is the profile update, second the sign-in presenter, third
                // the callback.
                UserProfileUpdate userProfileUpdate = (UserProfileUpdate) this.first;
                SignInPresenter this$04 = (SignInPresenter) this.second;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                He.a_2 callback = (He.a_2) this.third;
                // The terms version is saved only when the update carries one. A null version
                // leaves the stored value untouched.
                if (userProfileUpdate.getAcceptedTermsVersion() != null) {
                    Integer acceptedTermsVersion = userProfileUpdate.getAcceptedTermsVersion();
                    // The getter is called a second time, so the value is checked again before it
                    // is unboxed.
                    Intrinsics.checkNotNull(acceptedTermsVersion);
                    this$04.prefs.putInt(acceptedTermsVersion.intValue(), "user_accepted_terms_version");
                }
                // b() is called only when d() returns false; otherwise the branch ends without
                // touching the callback.
                if (!callback.d()) {
                    callback.b();
                    return;
                }
                return;
        }
    }
}
