// Stands for Airship's PushManager internals (R8 short name Yb.i_2; the SDK is not served): its data store and channel;
// user notifications are never enabled here, as the SDK never takes off.
package Yb;

public final class i_2 {
    public final Aa.A_2 k = new Aa.A_2();
    public final jb.p_2 v;

    public i_2(jb.p_2 channel) {
        this.v = channel;
    }

    /** enableUserNotifications(consumer): not available here; the consumer is not called. */
    public void e(Object consumer) {
    }

    /** updateRegistration(): nothing is registered here. */
    public void m() {
    }
}
