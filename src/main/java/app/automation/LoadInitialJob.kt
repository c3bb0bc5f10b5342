/*
 * Wraps the presenter's source updates in a HolderFlow, then a PageSource, and collects them into
 * a ControllerStateCollector.
 */
package app.automation

import app.state.HolderFlow

internal suspend fun loadInitialJob(presenter: StoreTransactionScope) {
    val updates = HolderFlow(presenter.source.updates, 1)
    Mf.c0_2.j(PageSource(updates, 0, presenter)).collect(ControllerStateCollector(presenter, 4))
}
