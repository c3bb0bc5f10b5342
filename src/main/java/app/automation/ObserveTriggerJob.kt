/*
 * Collects the store's trigger state into a MapWrapper bound to that store.
 */
package app.automation

internal suspend fun observeTriggerJob(store: ActivityRef) {
    store.trigger.state.collect(MapWrapper(store, 2))
}
