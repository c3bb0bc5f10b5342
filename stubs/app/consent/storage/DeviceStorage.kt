// Stand-in for the consent SDK's device storage (SDK not served): its values live in the given SharedPreferences; no session stored.
package app.consent.storage

import android.content.SharedPreferences

class StoragePreferences(val sharedPreferences: SharedPreferences) {
    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}

class StoredSession(val controllerId: String = "", val settingsId: String = "")

class DeviceStorage(val prefs: StoragePreferences) : storage.DeviceStorage {
    fun readSession(): StoredSession = StoredSession(
        prefs.sharedPreferences.getString("controller_id", null) ?: "",
        prefs.sharedPreferences.getString("settings_id", null) ?: ""
    )

    fun clear() {
        prefs.sharedPreferences.edit().clear().apply()
    }
}
