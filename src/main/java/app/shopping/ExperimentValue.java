/*
 * Holds an experiment's value of any type together with its variant name in two final fields, and
 * defines equality, hashing and a text form over both fields, so instances compare by content and
 * can serve as hash keys.
 */
package app.shopping;

import app.holder.AppTrackingEvents;
import kotlin.jvm.internal.Intrinsics;

public final class ExperimentValue {

    public final Object experimentValue;
    public final String experimentVariant;

    public ExperimentValue(Object experimentValue, String experimentVariant) {
        this.experimentValue = experimentValue;
        this.experimentVariant = experimentVariant;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ExperimentValue)) {
                return false;
            }
            ExperimentValue experimentValue = (ExperimentValue) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so either
            // field may be null.
            if (!Intrinsics.areEqual(this.experimentValue, experimentValue.experimentValue)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.experimentVariant, experimentValue.experimentVariant)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.experimentValue;
        // A null field hashes as 0; for example, value hash 2 and variant hash 5 give 2*31+5 = 67.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        String str = this.experimentVariant;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExperimentValue(experimentValue=");
        sb.append(this.experimentValue);
        sb.append(", experimentVariant=");
        return AppTrackingEvents.finish(sb, this.experimentVariant, ')');
    }
}
