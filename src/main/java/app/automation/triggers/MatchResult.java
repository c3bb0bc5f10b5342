/*
 * Immutable pair of a trigger id and whether that trigger fired. TriggerableSchedule.processEvent
 * reads isTriggered to decide whether to build a TriggerResult.
 */
package app.automation.triggers;

import kotlin.jvm.internal.Intrinsics;

public final class MatchResult {
    public final String triggerId;
    public final boolean isTriggered;

    public MatchResult(String triggerId, boolean isTriggered) {
        // A null id fails here at construction, so equals and hashCode can rely on it being set.
        Intrinsics.checkNotNullParameter(triggerId, "triggerId");
        this.triggerId = triggerId;
        this.isTriggered = isTriggered;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MatchResult)) {
            return false;
        } else {
            MatchResult that = (MatchResult)other;
            return Intrinsics.areEqual(this.triggerId, that.triggerId) && this.isTriggered == that.isTriggered;
        }
    }


    public int hashCode() {
        // For example, an id hash of 10 with isTriggered true gives 10*31 +
        // Boolean.hashCode(true), which is 310 + 1231 = 1541.
        return this.triggerId.hashCode() * 31 + Boolean.hashCode(this.isTriggered);
    }


    public String toString() {
        return "MatchResult(triggerId=" + this.triggerId + ", isTriggered=" + this.isTriggered + ')';
    }
}
