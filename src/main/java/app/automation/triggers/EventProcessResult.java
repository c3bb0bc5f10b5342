/*
 * Value object that bundles the trigger state reached after an event, the trigger result if the
 * trigger fired, and the schedule's priority. TriggerableSchedule.processEvent builds it.
 * Equality, hashing and the text form all cover the same three fields.
 */
package app.automation.triggers;

import kotlin.jvm.internal.Intrinsics;

public final class EventProcessResult {
    public final TriggerState triggerData;
    public final TriggerResult triggerResult;
    public final int priority;

    public EventProcessResult(TriggerState triggerData, TriggerResult triggerResult, int priority) {
        this.triggerData = triggerData;
        this.triggerResult = triggerResult;
        this.priority = priority;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventProcessResult)) {
            return false;
        } else {
            EventProcessResult that = (EventProcessResult)other;
            // Both fields are compared with null-tolerant equality, and the priority by value.
            return Intrinsics.areEqual(this.triggerData, that.triggerData) && Intrinsics.areEqual(this.triggerResult, that.triggerResult) && this.priority == that.priority;
        }
    }


    public int hashCode() {
        int dataHash = this.triggerData.hashCode() * 31;
        TriggerResult result = this.triggerResult;
        int resultHash;
        // A null triggerResult hashes as 0. processEvent leaves it null when the state advanced
        // but the trigger did not fire.
        if (result == null) {
            resultHash = 0;
        } else {
            resultHash = result.hashCode();
        }

        // The hash combines as (31*h(triggerData) + h(triggerResult))*31 + priority. For example,
        // hashes 2 and 0 with priority 5 give (62+0)*31+5 = 1927.
        return (dataHash + resultHash) * 31 + Integer.hashCode(this.priority);
    }


    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("EventProcessResult(triggerData=").append(this.triggerData).append(", triggerResult=").append(this.triggerResult).append(", priority=");
        return builder.append(this.priority).append(')').toString();
    }
}
