/*
 * Forwards a screen event unchanged to the view model's j_2.
 */
package app.preferences2

import com.urbanairship.preferencecenter.ui.a_2

suspend fun emitStateSuspend(viewModel: a_2, event: ScreenEvent) {
    viewModel.j_2.emit(event)
}
