// Stands for a Google measurement script helper (R8 name; not served): a number as an int.
package com.google.android.gms.internal.measurement;

public final class O_2 {
    public static int k(Double value) { return value == null ? 0 : value.intValue(); }
}
