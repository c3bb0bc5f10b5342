/*
 * Groups the five objects used for one prepared in-app message into one value with final fields:
 * the message, display adapter, display coordinator, analytics and action runner. equals, hashCode
 * and toString each cover all five fields in the same order, so two holders with equal parts
 * behave as one key.
 */
package app.inapp;

public final class PreparedInAppMessageData {

    public final MessageContent message;
    public final ub.e_2 displayAdapter;
    public final Eb.e_2 displayCoordinator;
    public final Ab.t_2 analytics;
    public final A2.s_2 actionRunner;

    public PreparedInAppMessageData(MessageContent message,
            ub.e_2 displayAdapter, Eb.e_2 displayCoordinator,
            Ab.t_2 analytics, A2.s_2 actionRunner) {
        // displayCoordinator is the only argument passed to Intrinsics.checkNotNullParameter. The other four are stored as
        // given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayCoordinator, "displayCoordinator");
        this.message = message;
        this.displayAdapter = displayAdapter;
        this.displayCoordinator = displayCoordinator;
        this.analytics = analytics;
        this.actionRunner = actionRunner;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PreparedInAppMessageData)) {
            return false;
        } else {
            PreparedInAppMessageData other = (PreparedInAppMessageData) o;
            // Intrinsics.areEqual treats two nulls as equal, so equals itself tolerates null
            // fields.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayAdapter, other.displayAdapter)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayCoordinator, other.displayCoordinator)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.analytics, other.analytics)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.actionRunner, other.actionRunner)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on each field directly, so a null message, display
        // adapter, analytics or action runner throws NullPointerException.
        int result = this.message.hashCode();
        // The fields fold as ((((m*31+d)*31+c)*31+a)*31+r), with int overflow wrapping. For field
        // hashes 1, 2, 3, 4 and 5 this gives 33, then 1026, then 31810, then 986115.
        result = (result * 31 + this.displayAdapter.hashCode()) * 31 + this.displayCoordinator.hashCode();
        result = (result * 31 + this.analytics.hashCode()) * 31 + this.actionRunner.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as "null", so toString works even where hashCode would throw.
        return "PreparedInAppMessageData(message=" + this.message + ", displayAdapter=" + this.displayAdapter
                + ", displayCoordinator=" + this.displayCoordinator + ", analytics=" + this.analytics
                + ", actionRunner=" + this.actionRunner + ")";
    }
}
