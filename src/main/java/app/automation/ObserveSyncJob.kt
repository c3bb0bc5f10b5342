/*
 * Collects the presenter's sync state into a ControllerStateCollector for the presenter.
 */
package app.automation

internal suspend fun observeSyncJob(presenter: StoreTransactionScope) {
    presenter.syncState.state.collect(ControllerStateCollector(presenter, 3))
}
