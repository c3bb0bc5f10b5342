/*
 * Wraps the holder's current cached state in a PageSource and collects it into a
 * CacheClearCollector, and does nothing when there is no entry or state.
 */
package app.automation

import app.cache.CacheClearCollector

internal suspend fun loadCachedPageJob(holder: RecommendedAdvertisersHolder) {
    val current = holder.cache.current ?: return
    val state = current.state ?: return
    Mf.c0_2.j(PageSource(state, 1, holder)).collect(CacheClearCollector(4, holder))
}
