// Stands for com.facebook.internal.instrument.crashshield.CrashShieldHandler (R8 short name f3.a_2): a marks an object as crashing, b tells whether it is.
package f3;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private a_2() {}
    public static void a(Throwable t, Object o) { crashing.add(o); }
    public static boolean b(Object o) { return crashing.contains(o); }
}
