/*
 * Wraps the app's global preferences store with typed getters and setters for tracking, consent,
 * location, usage and user group values, and clears saved form drafts when the event bus reports a
 * data change. The constructor registers with the default EventBus, so a DataChangedEvent from
 * then on blanks the support and feedback form fields and deletes the attachment files they name.
 * The tracking id is created on first read and then reused from the store. The two public flags
 * are plain fields that live only in memory.
 */
package app.shopping;

import android.content.Context;
import android.text.TextUtils;

import app.navigation.DataChangedEvent;
import app.prefs.SharedPreferencesStore;
import app.presenter.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class AppPreferences {
    public boolean accountRemovalRequested;
    /** True in the session that found no first visit date; VelvalixApp sets and clears it. */
    public boolean consentGiven;
    public final Context context;
    public final SharedPreferencesStore prefs;

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        EventBus.getDefault().register(this);
        String str = "global_prefs";
        if (TextUtils.isEmpty(str)) {
            str = context.getPackageName();
        }
        this.prefs = new SharedPreferencesStore(context, str, 0, true);
    }

    public final String getAdvertisingId() {
        // Returns null when no advertising id has been stored yet.
        return this.prefs.getString("google_advertising_id", null);
    }

    /**
     * The install's tracking id, which the Adex tracker and external tracking URLs carry: made once
     * as a random UUID and kept in the global prefs.
     */
    public final synchronized String trackingId() {
        // Synchronized so that two first calls cannot each create and store a different UUID; the
        // first stored id is returned from then on.
        String trackingId = this.prefs.getString("tracking_id", null);
        if (trackingId == null) {
            trackingId = java.util.UUID.randomUUID().toString();
            this.prefs.putString("tracking_id", trackingId);
        }
        return trackingId;
    }

    public final int getLocalUserGroupId() {
        // -1 means no group id has been stored yet.
        return this.prefs.getInt("local_user_group_id", -1);
    }

    /** The local user group id, the user id that the remote configuration request takes. */
    public final int getUserId() {
        return getLocalUserGroupId();
    }

    public final long getTotalAppUsageTime() {
        // -1 means no usage time has been recorded yet.
        return this.prefs.getLong("total_app_usage_time", -1L);
    }

    public final boolean isLocationInitDone() {
        return this.prefs.getBoolean("location_init_done", false);
    }

    public final String getConsentString() {
        // Null until a consent string has been saved.
        return this.prefs.getString("user_consent_tc_string", null);
    }

    public final boolean isNewUser() {
        return this.prefs.getBoolean("new_user", false);
    }

    /** Whether this install runs as a developer run (the sticky DEVRUN launch flag MainActivity stores). */
    public final boolean isEnabled() {
        // False when the flag was never stored.
        return this.prefs.getBoolean("developer_run_sticky", false);
    }

    public final void markLocationInitDone() {
        this.prefs.putBoolean("location_init_done", true);
    }

    // clears stored form input and deletes its attachment files
    @Subscribe
    public final void onEvent(DataChangedEvent dataChangedEvent) {
        Intrinsics.checkNotNullParameter(dataChangedEvent, "event");
        // Each attachment list is read before its key is cleared, so the names of the files to
        // delete are not lost.
        SharedPreferencesStore sharedPreferencesStore = this.prefs;
        sharedPreferencesStore.putString("sb_deal_name", "");
        sharedPreferencesStore.putString("sb_message", "");
        sharedPreferencesStore.putString("sb_email_address", "");
        String attachmentNames = sharedPreferencesStore.getString("sb_attachment_names", "");
        Intrinsics.checkNotNullExpressionValue(attachmentNames, "getString(...)");
        Context context2 = this.context;
        // Names are comma separated; an empty value still splits into one empty name, so
        // deleteInternalFile is called once even when there are no attachments.
        for (String fileName : StringsKt.split(attachmentNames, new String[]{","}, false, 0)) {
            AppUtilsKt.deleteInternalFile(context2, fileName);
        }
        sharedPreferencesStore.putString("sb_attachment_names", "");
        sharedPreferencesStore.putString("feedback_general_email", "");
        sharedPreferencesStore.putString("general_feedback_message", "");
        sharedPreferencesStore.putString("feedback_missing_retailer_email", "");
        sharedPreferencesStore.putString("feedback_missing_retailer_name", "");
        sharedPreferencesStore.putString("feedback_missing_retailer_message", "");
        sharedPreferencesStore.putString("feedback_technical_issues_email", "");
        sharedPreferencesStore.putString("feedback_technical_issues_message", "");
        String generalAttachments = sharedPreferencesStore.getString("feedback_general_attachments", "");
        Intrinsics.checkNotNullExpressionValue(generalAttachments, "getString(...)");
        for (String fileName2 : StringsKt.split(generalAttachments, new String[]{","}, false, 0)) {
            AppUtilsKt.deleteInternalFile(context2, fileName2);
        }
        sharedPreferencesStore.putString("feedback_general_attachments", "");
        String technicalAttachments = sharedPreferencesStore.getString("feedback_technical_issues_attachments", "");
        Intrinsics.checkNotNullExpressionValue(technicalAttachments, "getString(...)");
        for (String fileName3 : StringsKt.split(technicalAttachments, new String[]{","}, false, 0)) {
            AppUtilsKt.deleteInternalFile(context2, fileName3);
        }
        sharedPreferencesStore.putString("feedback_technical_issues_attachments", "");
        sharedPreferencesStore.putString("latest_tmp_url", "");
    }

    public final void setLastEngagedListId(int i) {
        this.prefs.putInt(i, "last_engaged_shopping_list_id");
    }
}
