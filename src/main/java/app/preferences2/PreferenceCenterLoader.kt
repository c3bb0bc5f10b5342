/*
 * Unwraps a Result read from the screen, rethrowing any failure, and emits its value to the
 * collector.
 */
package app.preferences2

import com.urbanairship.preferencecenter.ui.q_2
import kotlinx.coroutines.flow.FlowCollector

class PreferenceCenterLoader(
    private val screen: q_2
) {
    suspend fun load(scope: FlowCollector<Any?>) {
        val state = screen.h.g().getOrThrow()
        scope.emit(state)
    }
}
