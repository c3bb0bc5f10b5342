/*
 * Collects the owner's current cache state into a CacheClearCollector, and does nothing when there
 * is no current entry or state.
 */
package app.automation

import app.cache.CacheClearCollector

internal suspend fun clearCacheJob(owner: CacheHolder) {
    val state = owner.cache.current?.state ?: return
    state.collect(CacheClearCollector(2, owner))
}
