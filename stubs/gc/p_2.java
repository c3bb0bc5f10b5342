// Stands for the Usercentrics consent SDK's event listener registries (R8 short name gc.p_2; the SDK is not served):
// a the consent listeners, b the mediation listeners, each with a its listeners and b the last payload. No event is
// ever sent here.
package gc;

import java.util.ArrayList;

public final class p_2 {
    public static final Listeners a = new Listeners();
    public static final Listeners b = new Listeners();

    private p_2() {}

    public static final class Listeners {
        public final Object a = new ArrayList<Object>();
        public Object b;
    }
}
