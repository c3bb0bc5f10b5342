/*
 * Collects the view's request-count flow into a RefreshCollector for the owner.
 */
package app.automation

import app.layout.view.PolledView

internal suspend fun collectCountJob(view: PolledView, owner: RefreshOwner) {
    Mf.c0_2.s(view.requestCount).collect(RefreshCollector(owner, 2))
}
