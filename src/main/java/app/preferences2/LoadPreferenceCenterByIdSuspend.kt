/*
 * Looks up a preference center config by id and emits it to the collector.
 */
package app.preferences2

import com.urbanairship.preferencecenter.ui.q_2
import config.PreferenceCenter
import kotlinx.coroutines.flow.FlowCollector

suspend fun loadPreferenceCenterByIdSuspend(collector: FlowCollector<PreferenceCenter>, manager: q_2, id: String) {
    // A missing config throws IllegalStateException naming the id, so the collector never receives
    // null.
    val preferenceCenter = manager.f.getConfig(id)
        ?: throw IllegalStateException("Null preference center for id: $id")
    collector.emit(preferenceCenter)
}
