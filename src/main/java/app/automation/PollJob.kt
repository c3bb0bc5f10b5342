/*
 * Builds a flow from a PollStart and a PollProducer on the view, passes it through helper stages
 * given 100L and -1, and collects the result into a RefreshCollector.
 */
package app.automation

import app.flow.PollProducer
import app.flow.PollStart
import app.layout.view.PolledView

internal suspend fun pollJob(view: PolledView, owner: RefreshOwner) {
    val producer = Mf.c0_2.f(PollProducer(view, null))
    val start = PollStart(view, null)
    Mf.c0_2.e(Mf.c0_2.i(Mf.c0_2.j(Mf.u_2(start, producer)), 100L), -1)
        .collect(RefreshCollector(owner, 1))
}
