// Stand-in for the consent SDK's toggle listener (SDK not served): remembers what it was made with; no consent is toggled without the SDK. Kind 3 is the app's own preferences switch (below).
package toggles

class ToggleListener(val kind: Int, val target: Any?) : android.widget.CompoundButton.OnCheckedChangeListener {
    var entry: Any? = null
    var toggleEntry: Any? = null

    constructor(mediator: Any?, entry: Any?, toggleEntry: Any?, kind: Int) : this(kind, mediator) {
        this.entry = entry
        this.toggleEntry = toggleEntry
    }

    // The release build merged the app's own switch listener into this class: kind 3 is the
    // preferences screen's blinking-dots switch, which stores the new state in the global prefs
    // (read back by the screen and by the leaflet pages). The consent kinds toggle nothing.
    override fun onCheckedChanged(buttonView: android.widget.CompoundButton, isChecked: Boolean) {
        if (kind == 3) {
            val activity = target as com.velvalix.app.ui.PreferencesActivity
            val presenter = activity.presenterHolder.getPresenter() as app.presenter2.PreferencesPageTracker
            presenter.getGlobalPrefs().prefs.putBoolean("preferences_blinking_dots_enabled", isChecked)
        }
    }
}
