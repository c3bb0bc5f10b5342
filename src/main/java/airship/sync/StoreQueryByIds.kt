package airship.sync

import com.urbanairship.automation.engine.AutomationStore
import app.util2.MultiPurposeHolder

/**
 * Calls [AutomationStore.u] on the store held by [owner] with the two given strings.
 */
suspend fun storeQueryByIds(owner: MultiPurposeHolder, scheduleId: String, scheduleType: String): Any? {
    // Arguments keep their order: scheduleId, then scheduleType; other primary types throw
    // ClassCastException.
    return (owner.primary as AutomationStore).u(scheduleId, scheduleType)
}
