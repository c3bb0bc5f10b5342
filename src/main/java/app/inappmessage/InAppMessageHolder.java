package app.inappmessage;

import activity.ActivityListenerSink;

/** Wraps a single message value. */
public final class InAppMessageHolder {

    /** The wrapped value. */
    public final ActivityListenerSink message;

    /**
     * Creates a new [InAppMessageHolder] with the specified value
     *
     * @param message value to hold
     */
    public InAppMessageHolder(ActivityListenerSink message) {
        // The reference is stored as given, and null is accepted.
        this.message = message;
    }
}
