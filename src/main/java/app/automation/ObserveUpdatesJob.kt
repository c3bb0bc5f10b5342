/*
 * Collects the owner's update state into a RefreshCollector for that owner.
 */
package app.automation

internal suspend fun observeUpdatesJob(owner: RefreshOwner) {
    owner.updates.state.collect(RefreshCollector(owner, 0))
}
