/*
 * Forwards a ready-made screen action unchanged to the view model's j_2.
 */
package app.preferences2

import com.urbanairship.preferencecenter.ui.a_2

suspend fun emitActionSuspend(viewModel: a_2, action: ScreenAction) {
    viewModel.j_2.emit(action)
}
