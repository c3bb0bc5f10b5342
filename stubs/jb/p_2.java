// Stands for Airship's AirshipChannel (R8 short name jb.p_2; the SDK is not served): no channel is ever created here, so
// the channel id stays null and no listener is told of one.
package jb;

import java.util.concurrent.CopyOnWriteArrayList;

public final class p_2 {
    /** The channel listeners. */
    public final CopyOnWriteArrayList<q_2> m = new CopyOnWriteArrayList<>();
    /** The channel's registrar, which holds the channel id. */
    public final Registrar i = new Registrar();

    /** updateRegistration(reason): nothing is registered here. */
    public void e(int reason) {
    }

    /** The channel registrar: g() the channel id, none here. */
    public static final class Registrar {
        public String g() {
            return null;
        }
    }
}
