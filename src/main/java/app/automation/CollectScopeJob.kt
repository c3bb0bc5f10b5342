/*
 * Collects the flow built from the view's scope events and its changes into a MapWrapper for the
 * store.
 */
package app.automation

import app.flow.ViewFlows
import app.layout.view.ScoreSelectorView

internal suspend fun collectScopeJob(view: ScoreSelectorView, store: ActivityRef) {
    Mf.c0_2.r(Mf.c0_2.s(view.scopeEvents), ViewFlows.changes(view)).collect(MapWrapper(store, 1))
}
