// Stand-in for Urban Airship's preference center list (Airship is not served): onUpdate takes a changed preference.
package preferencelist

import model.PreferenceUpdate

fun interface PreferenceListController {
    fun onUpdate(update: PreferenceUpdate)
}
