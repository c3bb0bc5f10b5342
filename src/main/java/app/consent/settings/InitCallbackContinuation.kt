/*
 * Builds a task that tracks the current session id both before and after linking it to the
 * previous id. It then re-initializes the provider's controller with forceInit true and empty
 * callbacks, and skips that step when there is no controller.
 */
package app.consent.settings

import app.consent.core.ServiceLocator
import app.consent.errors.ConsentException
import app.consent.tasks.TaskScope
import app.consent.tracking.IdTracker

fun initCallbackBlock(
    locator: ServiceLocator,
    cause: ConsentException
): suspend (TaskScope) -> Unit = {
    val sessionIds = locator.sessionIdsState.value
    val currentId = sessionIds.currentId()
    val tracker = sessionIds.tracker as IdTracker
    tracker.track(currentId)
    tracker.link(sessionIds.previousId(), sessionIds.currentId())
    tracker.track(currentId)
    val controller = ConsentControllerProvider.controller
    controller?.initialize(true, { }, { })
}
