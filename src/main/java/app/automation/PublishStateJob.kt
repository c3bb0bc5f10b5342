/*
 * Collects the presenter's main state into a ControllerStateCollector for the presenter.
 */
package app.automation

internal suspend fun publishStateJob(presenter: StoreTransactionScope) {
    presenter.mainState.state.collect(ControllerStateCollector(presenter, 1))
}
