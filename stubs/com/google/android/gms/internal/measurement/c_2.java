// Stands for a Google measurement event copy (R8 name; not served).
package com.google.android.gms.internal.measurement;

public class c_2 implements Cloneable {
    @Override public Object clone() {
        try { return super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }
}
