/*
 * Sends a PreferencesUpdateAction carrying the given map through the view model's j_2.
 */
package app.preferences2

import com.urbanairship.preferencecenter.ui.a_2

suspend fun applyPreferencesSuspend(viewModel: a_2, preferences: Map<String, Boolean>) {
    viewModel.j_2.emit(PreferencesUpdateAction(preferences))
}
