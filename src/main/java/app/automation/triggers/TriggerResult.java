/*
 * Records that a schedule's trigger fired: the schedule id, the execution type and the trigger
 * info built from the event. TriggerableSchedule.processEvent creates one only when the match
 * reports isTriggered, and EventProcessResult carries it onward.
 */
package app.automation.triggers;

import airship.sync.A1_2;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerResult {
    public final String scheduleId;
    public final FilterController triggerExecutionType;
    public final A1_2 triggerInfo;

    public TriggerResult(String scheduleId, FilterController triggerExecutionType, A1_2 triggerInfo) {
        // Id and execution type are checked for null here. triggerInfo is not checked, and
        // processEvent always passes a freshly built one.
        Intrinsics.checkNotNullParameter(scheduleId, "scheduleId");
        Intrinsics.checkNotNullParameter(triggerExecutionType, "triggerExecutionType");
        this.scheduleId = scheduleId;
        this.triggerExecutionType = triggerExecutionType;
        this.triggerInfo = triggerInfo;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TriggerResult)) {
            return false;
        } else {
            TriggerResult that = (TriggerResult)other;
            // The execution type is compared by identity rather than equals, so two results match
            // only when they hold the same FilterController instance.
            if (Intrinsics.areEqual(this.scheduleId, that.scheduleId) && this.triggerExecutionType == that.triggerExecutionType) {
                return Intrinsics.areEqual(this.triggerInfo, that.triggerInfo);
            } else {
                return false;
            }
        }
    }


    public int hashCode() {
        // Uses the same 31-multiplier scheme as the other value types: (31*h(id) + h(type))*31 +
        // h(info).
        return (this.scheduleId.hashCode() * 31 + this.triggerExecutionType.hashCode()) * 31 + this.triggerInfo.hashCode();
    }


    public String toString() {
        return "TriggerResult(scheduleId=" + this.scheduleId + ", triggerExecutionType=" + this.triggerExecutionType + ", triggerInfo=" + this.triggerInfo + ')';
    }
}
