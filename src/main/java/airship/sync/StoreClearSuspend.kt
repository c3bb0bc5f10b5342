package airship.sync

import com.urbanairship.automation.engine.AutomationStore
import app.util2.MultiPurposeHolder

/**
 * Calls [AutomationStore.t] on the store held by [owner] and returns its result.
 */
suspend fun storeClearSuspend(owner: MultiPurposeHolder): Any? {
    // primary must hold an AutomationStore; any other value throws ClassCastException.
    return (owner.primary as AutomationStore).t()
}
