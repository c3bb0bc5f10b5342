/*
 * Stores app-wide flags, ids and timestamps as typed values in the "global_prefs" preference
 * store, with one fixed key per setter and getter pair and a default supplied by each getter when
 * the key is absent. On Android 8.0 (API 26, O) and later, the shopping-list, favorite and
 * push-notification getters return true without reading storage. Their setters still write there,
 * but the stored value has no effect. A separate in-memory timestamp, which is not persisted,
 * backs a recently-updated check.
 */
package com.velvalix.app.repository;

import android.content.Context;
import android.os.Build;

import com.velvalix.app.GlobalConfig;
import com.velvalix.app.helper.PrefsHelper;

public class GlobalPrefsRepository {

    private PrefsHelper prefs;
    /**
     * Held only in memory and 0 for a new instance. After construction, isRecentlyUpdated stays
     * false until updateTimestamp is called, provided retryDelayMillis is smaller than the current
     * epoch milliseconds.
     */
    private long lastUpdateTime;

    public GlobalPrefsRepository(Context context) {
        prefs = new PrefsHelper.Builder()
                .setContext(context)
                .setName("global_prefs")
                .build();
    }

    /* setters */

    public void setFavoriteAlertsEnabled(boolean enabled) {
        prefs.putBoolean("favorite_alerts_enabled", enabled);
    }

    public void setShoppingListAlertsEnabled(boolean enabled) {
        prefs.putBoolean("shopping_list_alerts_enabled", enabled);
    }

    public void setPushNotificationsEnabled(boolean enabled){
        prefs.putBoolean("push_notifications_enabled", enabled);
    }

    public void setPushRegistrationId(String pushRegistrationId) {
        prefs.putString("push_notifications_registration_id", pushRegistrationId);
    }

    /**
     * Stored under "tracking_enabled" despite the parameter name; isTrackingEnabled reads the same
     * key and defaults to true.
     */
    public void setTrackingEnabled(boolean dataGatheringEnabled) {
        prefs.putBoolean("tracking_enabled", dataGatheringEnabled);
    }

    public void setLocationInitDone(boolean locationInitDone) {
        prefs.putBoolean("location_init_done", locationInitDone);
    }

    public void setLocationInitPostponedAt(long time) {
        prefs.putLong("location_init_postponed_at", time);
    }

    public void setFirstVisitDate(long firstVisitDate) {
        prefs.putLong("first_visit_date", firstVisitDate);
    }

    public void setLegalObligationDismissed(boolean dismissed) {
        prefs.putBoolean("legal_obligation_notification_dismissed", dismissed);
    }

    public void setForceCashbackEnabled(boolean enabled) {
        prefs.putBoolean("mg_force_cashback_enabled", enabled);
    }

    public void setUserSupportKey(String userSupportKey) {
        prefs.putString("mg_user_support_key", userSupportKey);
    }

    public void setDebugLogsSave(boolean enabled) {
        prefs.putBoolean("debug_logs_save", enabled);
    }

    public void setGoogleAdvertisingId(String googleAdvertisingId) {
        prefs.putString("google_advertising_id", googleAdvertisingId);
    }

    public void setLeafletHotMenuTriggered(boolean triggered) {
        prefs.putBoolean("leaflet_page_view_hot_menu_triggered", triggered);
    }

    public void setLeafletHotMenuHintShownTimestamp(long ts) {
        prefs.putLong("leaflet_page_view_hot_menu_hint_shown_timestamp", ts);
    }

    public void setDebugUnlocked(boolean unlocked) {
        prefs.putBoolean("debug_unlocked", unlocked);
    }

    public void setOfferDetailSwipeUsed(boolean used) {
        prefs.putBoolean("offer_detail_swipe_used", used);
    }

    /**
     * Read back by getTrackingMagicNumber, which returns -1 when nothing has been stored.
     */
    public void setTrackingMagicNumber(int trackingMagicNumber) {
        prefs.putInt("tracking_magic_number", trackingMagicNumber);
    }

    /* getters */

    public boolean isShoppingListAlertsEnabled() {
        // From API 26 on this returns true whatever setShoppingListAlertsEnabled stored; below
        // that, an unset key also reads as true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return prefs.getBoolean("shopping_list_alerts_enabled", true);
    }

    public boolean isFavoriteAlertsEnabled() {
        // Same API 26 rule as above; the stored value is only consulted on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return prefs.getBoolean("favorite_alerts_enabled", true);
    }

    public boolean isPushNotificationsEnabled() {
        // Same API 26 rule again; below it, push notifications default to enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return prefs.getBoolean("push_notifications_enabled", true);
    }

    public boolean isTrackingEnabled() {
        return prefs.getBoolean("tracking_enabled", true);
    }

    public boolean isLocationInitDone() {
        return prefs.getBoolean("location_init_done", false);
    }

    public long getLocationInitPostponedAt() {
        // 0 stands for no stored postponement time.
        return prefs.getLong("location_init_postponed_at", 0);
    }

    public long getFirstVisitDate() {
        return prefs.getLong("first_visit_date", 0L);
    }

    public boolean isLegalObligationDismissed() {
        return prefs.getBoolean("legal_obligation_notification_dismissed", false);
    }

    public boolean isForceCashbackEnabled() {
        return prefs.getBoolean("mg_force_cashback_enabled", false);
    }

    public String getUserSupportKey() {
        // Null when no key has been stored; the registration id and advertising id getters below
        // behave the same way.
        return prefs.getString("mg_user_support_key", null);
    }

    public String getPushRegistrationId() {
        return prefs.getString("push_notifications_registration_id", null);
    }

    public boolean isDebugLogsSave() {
        return prefs.getBoolean("debug_logs_save", false);
    }

    public String getGoogleAdvertisingId() {
        return prefs.getString("google_advertising_id", null);
    }

    public boolean isLeafletHotMenuTriggered() {
        return prefs.getBoolean("leaflet_page_view_hot_menu_triggered", false);
    }

    public long getLeafletHotMenuHintShownTimestamp() {
        return prefs.getLong("leaflet_page_view_hot_menu_hint_shown_timestamp", 0);
    }

    public boolean isDebugUnlocked() {
        return prefs.getBoolean("debug_unlocked", false);
    }

    public boolean isOfferDetailSwipeUsed() {
        return prefs.getBoolean("offer_detail_swipe_used", false);
    }

    public int getTrackingMagicNumber() {
        return prefs.getInt("tracking_magic_number", -1);
    }

    public boolean isRecentlyUpdated() {
        // True while now is at most retryDelayMillis past the last updateTimestamp call,
        // inclusive. For a delay of 60000 ms and an update at time t, it holds through t + 60000
        // and turns false one millisecond later.
        return (this.lastUpdateTime + GlobalConfig.retryDelayMillis) >= System.currentTimeMillis();
    }

    public void updateTimestamp() {
        // Restarts the window checked by isRecentlyUpdated; the value is lost when this object is
        // discarded.
        this.lastUpdateTime = System.currentTimeMillis();
    }

}
