/*
 * Wraps one schedule's trigger together with its state, priority and time window, and turns
 * incoming events into EventProcessResult values. The constructor hands the initial state to the
 * trigger. processEvent then advances the state for each event, asks the trigger for a match, and
 * stores the new state only when it changed or the trigger fired. Events are ignored while
 * isActive is false or while the current time is outside the start and end bounds.
 */
package app.automation.triggers;

import B5.q_2;

import Wa.n_2;

import airship.sync.A1_2;
import airship.sync.v0_2;
import airship.sync.w0_2;
import airship.sync.x0_2;

import com.urbanairship.json.JsonValue;

import kotlin.jvm.internal.Intrinsics;

import lf.r_2;

public final class TriggerableSchedule {
    public final String scheduleId;
    public final FilterController executionType;
    public TriggerState state;
    public n_2 trigger;
    public int priority;
    public r_2 startTime;
    public r_2 endTime;
    /**
     * Starts false, so a new schedule ignores every event until a caller sets it to true.
     */
    public boolean isActive;

    public TriggerableSchedule(String scheduleId, FilterController executionType, TriggerState state, n_2 trigger, r_2 startTime, r_2 endTime, int priority, dc.d_2 marker) {
        Intrinsics.checkNotNullParameter(scheduleId, "scheduleId");
        Intrinsics.checkNotNullParameter(executionType, "executionType");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        this.scheduleId = scheduleId;
        this.executionType = executionType;
        this.state = state;
        this.trigger = trigger;
        this.startTime = startTime;
        this.endTime = endTime;
        this.priority = priority;
        // The trigger receives the initial state as soon as the schedule is built, before any
        // event is processed.
        this.trigger.b(this.state);
    }


    public final EventProcessResult processEvent(x0_2 event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!this.isActive) {
            return null;
        } else {
            long currentTime = System.currentTimeMillis();
            // Times are compared as unsigned longs. With a start of 1000 and a current time of
            // 900, the window is not yet open and the event is dropped. A null bound leaves that
            // side of the window open.
            if (this.startTime != null && Long.compareUnsigned(this.startTime.a, currentTime) > 0) {
                return null;
            } else if (this.endTime != null && Long.compareUnsigned(this.endTime.a, currentTime) < 0) {
                return null;
            } else {
                TriggerState originalState = this.state;
                TriggerState updatedState = originalState.advance();
                MatchResult result = this.trigger.a(event, updatedState, true);
                // There is nothing to report when advancing left the state equal and the trigger
                // did not fire, so the stored state stays as it was.
                if (updatedState.equals(originalState) && (result == null || !result.isTriggered)) {
                    return null;
                } else {
                    // From this point the advanced state is kept even if the trigger did not fire,
                    // and in that case the result carries a null triggerResult.
                    this.state = updatedState;
                    TriggerResult triggerResult = null;
                    if (result != null && result.isTriggered) {
                        JsonValue data;
                        // One event kind carries no payload and gets JsonValue.b. The other
                        // supplies its own value, falling back to JsonValue.b when that value is
                        // null. Any other kind throws.
                        if (event instanceof w0_2) {
                            data = JsonValue.b;
                        } else {
                            if (!(event instanceof v0_2)) {
                                throw new q_2(17);
                            }
                            data = ((v0_2)event).b;
                            if (data == null) {
                                data = JsonValue.b;
                            }
                        }

                        nb.l_2 triggerData = new nb.l_2(this.trigger.c, this.trigger.b, data);
                        // The info is stamped with a fresh clock read taken at firing, separate
                        // from the one used for the window check.
                        A1_2 triggerInfo = new A1_2(triggerData, System.currentTimeMillis());
                        triggerResult = new TriggerResult(this.scheduleId, this.executionType, triggerInfo);
                    }

                    return new EventProcessResult(updatedState, triggerResult, this.priority);
                }
            }
        }
    }
}
