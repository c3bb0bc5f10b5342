/*
 * Emits the fetched state to the collector; a failed fetch throws from getOrThrow, and nothing is
 * emitted.
 */
package app.preferences2

import com.urbanairship.preferencecenter.ui.q_2
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectPreferenceStateSuspend(collector: FlowCollector<Any?>, manager: q_2) {
    val state = manager.g.fetchState().getOrThrow()
    collector.emit(state)
}
