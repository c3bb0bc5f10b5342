/*
 * Sends the held PreferenceCenterAction to the screen by calling emit on one of its members.
 */
package app.preferences2

import com.urbanairship.preferencecenter.ui.q_2

class PreferenceCenterUpdater(
    private val screen: q_2,
    private val controller: PreferenceCenterAction
) {
    suspend fun update() {
        screen.n.emit(controller)
    }
}
