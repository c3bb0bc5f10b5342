// Stands for a Google measurement script number value (R8 name; not served).
package com.google.android.gms.internal.measurement;

public class g_2 {
    public final Double a;
    public g_2(Double a) { this.a = a; }
}
