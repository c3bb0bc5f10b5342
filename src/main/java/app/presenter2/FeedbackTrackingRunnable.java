/*
 * Runs one of two deferred actions picked by type, reading its inputs from four untyped fields
 * that run() casts. Type 0 finishes a feedback submission on a FeedbackPresenter: it drops the
 * attachments and their files, blanks the saved draft for the feedback kind, and dispatches a
 * tracking event with the elapsed time. It then shows the submitted dialog or, with no view,
 * stores a pending result. Any other type tracks a cashback removal through a ShoppingListManager
 * and then calls b() on the supplied callback. The objects passed in must match the chosen type,
 * or the casts throw ClassCastException.
 */
package app.presenter2;

import android.os.SystemClock;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FeedbackActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.holder.AppTrackingEvents;
import app.lib.version.ComponentHolder;
import app.presenter.AppUtilsKt;
import app.shopping.AppPreferences;
import app.shopping.ShoppingListManager;
import com.velvalix.app.ui.FeedbackActivity;
import presentation.StatefulActivity;

public final class FeedbackTrackingRunnable implements Ce.a_2 {
    // Selects which of the bundled actions run() performs.
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object extra;

    /**
     * Arguments are taken as type, extra, first, second, third, so the second argument lands in
     * extra, not first. For type 0, first is the presenter, second the email, third the feedback
     * text and extra the retailers value. Otherwise first is the manager, second the list details,
     * third the Cashback and extra the callback.
     */
    public FeedbackTrackingRunnable(int i, Object serializable, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.extra = serializable;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                final FeedbackPresenter feedbackPresenter = (FeedbackPresenter) this.first;
                String str = (String) this.second;
                // Attachments are cleared first, and each stored URL is then deleted as an
                // internal file using the attached activity. With no view, the files are left in
                // place while the URL list is still emptied.
                feedbackPresenter.attachments.clear();
                Iterator it = ((ArrayList) feedbackPresenter.attachmentUrls).iterator();
                while (it.hasNext()) {
                    String str3 = (String) it.next();
                    FeedbackActivity feedbackView = (FeedbackActivity) feedbackPresenter.view;
                    if (feedbackView != null) {
                        AppUtilsKt.deleteInternalFile((StatefulActivity) feedbackView, str3);
                    }
                }
                ((ArrayList) feedbackPresenter.attachmentUrls).clear();
                AppPreferences globalPrefs = feedbackPresenter.getGlobalPrefs();
                // The temporary URL preference is reset to an empty string whatever the feedback
                // type.
                globalPrefs.prefs.putString("latest_tmp_url", "");
                String str4 = feedbackPresenter.feedbackType;
                // This is a String switch written as hash checks: the hash narrows the case and
                // equals() confirms it, since distinct strings can share a hash. Only technical,
                // general and retailers have stored drafts, so reportissue or any other type
                // clears nothing here.
                int hashCode = str4.hashCode();
                if (hashCode != -1507633789) {
                    if (hashCode != -80148248) {
                        if (hashCode == 1469661021 && str4.equals("technical")) {
                            AppPreferences globalPrefs2 = feedbackPresenter.getGlobalPrefs();
                            globalPrefs2.prefs.putString("feedback_technical_issues_message", "");
                            AppPreferences globalPrefs3 = feedbackPresenter.getGlobalPrefs();
                            globalPrefs3.prefs.putString("feedback_technical_issues_email", "");
                            AppPreferences globalPrefs4 = feedbackPresenter.getGlobalPrefs();
                            globalPrefs4.prefs.putString("feedback_technical_issues_attachments", "");
                        }
                    } else if (str4.equals("general")) {
                        AppPreferences globalPrefs5 = feedbackPresenter.getGlobalPrefs();
                        globalPrefs5.prefs.putString("general_feedback_message", "");
                        AppPreferences globalPrefs6 = feedbackPresenter.getGlobalPrefs();
                        globalPrefs6.prefs.putString("feedback_general_email", "");
                        AppPreferences globalPrefs7 = feedbackPresenter.getGlobalPrefs();
                        globalPrefs7.prefs.putString("feedback_general_attachments", "");
                    }
                } else if (str4.equals("retailers")) {
                    AppPreferences globalPrefs8 = feedbackPresenter.getGlobalPrefs();
                    globalPrefs8.prefs.putString("feedback_missing_retailer_name", "");
                    AppPreferences globalPrefs9 = feedbackPresenter.getGlobalPrefs();
                    globalPrefs9.prefs.putString("feedback_missing_retailer_message", "");
                    AppPreferences globalPrefs10 = feedbackPresenter.getGlobalPrefs();
                    globalPrefs10.prefs.putString("feedback_missing_retailer_email", "");
                }
                // Duration is the milliseconds since the elapsedRealtime mark held in
                // totalTimeSpent. For example, a mark of 120000 and a current reading of 185000
                // give 65000.
                AppTrackingEvent duration = AppTrackingEvents.create(3001, "Type", "FNF").withParam("Sub type", feedbackPresenter.feedbackType).withParam("ClientKey", ((APIClient) feedbackPresenter.apiClient).getClientKey()).withParam("Source", feedbackPresenter.source).withParam("Duration", Long.valueOf(SystemClock.elapsedRealtime() - feedbackPresenter.totalTimeSpent));
                String str5 = feedbackPresenter.feedbackType;
                int hashCode2 = str5.hashCode();
                String str2 = (String) this.third;
                // Adds the fields specific to each type. Retailers gets its value from extra,
                // reportissue gets the offer id and the feedback text, general gets the email and
                // the text, and technical gets only the text. Unknown types send just the common
                // fields.
                switch (hashCode2) {
                    case -1507633789:
                        if (str5.equals("retailers")) {
                            duration.withParam("Retailers", (String) this.extra);
                            break;
                        }
                        break;
                    case -237341659:
                        if (str5.equals("reportissue")) {
                            duration.withParam("Content", "Offer ID: " + feedbackPresenter.targetOfferId);
                            duration.withParam("Feedback", str2);
                            break;
                        }
                        break;
                    case -80148248:
                        if (str5.equals("general")) {
                            duration.withParam("Email", str);
                            duration.withParam("Feedback", str2);
                            break;
                        }
                        break;
                    case 1469661021:
                        if (str5.equals("technical")) {
                            duration.withParam("Feedback", str2);
                            break;
                        }
                        break;
                    default:
                        break;
                }
                // The event is sent before any UI work, so it goes out even when no view is
                // attached.
                feedbackPresenter.getTrackingRepository().dispatchTrackingEvent(duration);
                if (feedbackPresenter.view != null) {
                    ((FeedbackActivity) feedbackPresenter.view).showSubmittedDialog();
                    return;
                } else {
                    // With no view the dialog is not shown. Instead, a holder built with 12 and
                    // false and carrying Boolean.TRUE is stored in pendingPermissionResult.
                    ComponentHolder componentHolder = new ComponentHolder(12, false);
                    componentHolder.payload = Boolean.TRUE;
                    feedbackPresenter.pendingPermissionResult = componentHolder;
                    return;
                }
            default:
                ShoppingListManager shoppingListManager = (ShoppingListManager) this.first;
                ShoppingListDetails shoppingListDetails = (ShoppingListDetails) this.second;
                Cashback cashback = (Cashback) this.third;
                // Throws before any state change if the cashback is null.
                Intrinsics.checkNotNullParameter(cashback, "$cashbackCampaign");
                He.a_2 authCallback = (He.a_2) this.extra;
                // listsLoaded is cleared and the removal is tracked before the callback's b() is
                // called last.
                shoppingListManager.listsLoaded = false;
                shoppingListManager.trackCashbackItem(shoppingListDetails.getName(), "removed", cashback, "Cashback details page");
                authCallback.b();
                return;
        }
    }
}
