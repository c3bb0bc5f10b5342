/*
 * Builds a task that tracks the previous session id, links the current id to it, and then
 * initializes the controller unforced with empty callbacks.
 */
package app.consent.settings

import app.consent.session.SessionIdentifiers
import app.consent.tasks.TaskScope
import app.consent.tracking.IdTracker

fun controllerStartBlock(
    sessionIds: SessionIdentifiers,
    controller: ConsentController
): suspend (TaskScope) -> Unit = {
    val previousId = sessionIds.previousId()
    val tracker = sessionIds.tracker as IdTracker
    tracker.track(previousId)
    tracker.link(sessionIds.currentId(), sessionIds.previousId())
    controller.initialize(false, { }, { })
}
