// Stand-in for a Firebase measurement internal (R8 short name N1_2; measurement is not served, nothing is sent): i counts the runs of a measurement task.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class N1_2 {
    public static final AtomicInteger i = new AtomicInteger();

    private N1_2() {
    }
}
