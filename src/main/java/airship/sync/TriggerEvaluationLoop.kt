/*
 * Waits out a schedule delay: it first sleeps for the remaining delay computed from the timestamp,
 * then loops while the scope is active and the evaluator reports the delay unmet. Each pass
 * yields, rechecks cancellation, builds an action for each unmatched source or state and passes it
 * to Mf.c0_2.l, then awaits the delay's requirement.
 */
package airship.sync

import automation.DelayConditionFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import schedule.ScheduleDelay

/**
 * Sleeps for the remaining delay, then keeps waiting on each unmet condition until the
 * delay is satisfied or the scope is no longer active.
 */
suspend fun triggerEvaluationLoop(scope: CoroutineScope, trigger: ScheduleDelay?, evaluator: DelayEvaluator, timestamp: Long) {
    scope.ensureActive()
    // A null delay returns at once, with no sleep and no loop.
    if (trigger == null) return
    val context = DelayEvaluator.remainingDelay(evaluator, trigger, timestamp)
    if (If.a_2.h(context)) evaluator.sleeper.sleep(context)
    while (scope.isActive && !evaluator.isSatisfied(trigger)) {
        yield()
        scope.ensureActive()
        if (!evaluator.isSourceStateMatched(trigger)) {
            val action = DelayConditionFlow(evaluator.flowSource.state, 6, trigger)
            Mf.c0_2.l(action)
        }
        // Cancellation is rechecked between steps, so a cancelled scope throws before the next
        // action is built.
        scope.ensureActive()
        if (!evaluator.isFirstStateMatched(trigger)) {
            val action = AdCollectionViewHolder(evaluator.stateSource.firstState, trigger, 0)
            Mf.c0_2.l(action)
        }
        scope.ensureActive()
        if (!evaluator.isSecondStateMatched(trigger)) {
            val action = AdCollectionViewHolder(evaluator.stateSource.secondState, trigger, 1)
            Mf.c0_2.l(action)
        }
        scope.ensureActive()
        // With no requirement, nothing suspends here, so the next pass relies on yield to let
        // other coroutines run.
        trigger.requirement?.let { evaluator.conditionWaiter.awaitRequirement(it) }
    }
}
