// Stand-in for GCM Network Manager's OneoffTask (com.google.android.gms.gcm; play-services-gcm is not served), under the field
// names the release build gave it: a service, b tag, c update current, d persisted, e required network, f reachability URIs,
// g requires charging, i extras, j window start, k window end (seconds).
package com.google.android.gms.gcm;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

public class OneoffTask {
    public final String a;
    public final String b;
    public final boolean c;
    public final boolean d;
    public final int e;
    public final Set<Uri> f;
    public final boolean g;
    public final Bundle i;
    public final long j;
    public final long k;

    public OneoffTask(String service, String tag, boolean updateCurrent, boolean persisted, int requiredNetwork,
                      Set<Uri> reachabilityUris, boolean requiresCharging, Bundle extras, long windowStart, long windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Window start must be >= 0 and not after the window end");
        }
        a = service;
        b = tag;
        c = updateCurrent;
        d = persisted;
        e = requiredNetwork;
        f = reachabilityUris == null ? Collections.<Uri>emptySet() : reachabilityUris;
        g = requiresCharging;
        i = extras;
        j = windowStart;
        k = windowEnd;
    }
}
