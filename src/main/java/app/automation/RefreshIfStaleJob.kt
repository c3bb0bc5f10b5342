/*
 * Collects the holder's page state into a PageCollector only when the phase is 2 or 3, and skips
 * consecutive values that StateEquivalence treats as equal.
 */
package app.automation

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun refreshIfStaleJob(holder: IndustryHolder) {
    val phase = holder.phase
    if (phase == 2 || phase == 3) {
        val state = holder.pageState?.state ?: return
        state.distinctUntilChanged(StateEquivalence).collect(PageCollector(holder, 1))
    }
}
