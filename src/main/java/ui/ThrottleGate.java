/*
 * Rate-limits actions per key using elapsedRealtime, which is unaffected by wall-clock changes.
 * Keys share one map.
 */
package ui;

import android.os.SystemClock;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ThrottleGate {
    public final HashMap lastSeen = new HashMap();

    // Returns true and records the time unless the key was already seen within intervalMs.
    public final boolean tryAcquire(long intervalMs, Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        long now = SystemClock.elapsedRealtime();
        HashMap map = this.lastSeen;
        // An empty map means no key was seen yet, so the call is accepted.
        if (!(!map.isEmpty())) {
            map.put(key, now);
            return true;
        }

        boolean containsKey = map.containsKey(key);
        if (containsKey && map.get(key) != null) {
            Object obj = map.get(key);
            Intrinsics.checkNotNull(obj);
            // Inclusive window. With intervalMs 500 and last accepted at 1000: a call at 1400
            // gives 400 and is refused without updating the time. A call at 1600 gives 600 and is
            // accepted, recording 1600.
            if (now - ((Number) obj).longValue() <= intervalMs) {
                d2.d_2 logger = ch.a_2.a;
                Object[] objArr = new Object[0];

                logger.getClass();
                d2.d_2.c(objArr);
                return false;
            }

            map.put(key, now);
            return true;
        }

        map.put(key, now);
        return true;
    }
}
