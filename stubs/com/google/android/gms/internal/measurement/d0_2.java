// Stands for Google measurement's wrapper of an event listener for the measurement service (R8 short name d0_2; measurement is not served, no event is sent): a the listener.
package com.google.android.gms.internal.measurement;

public class d0_2 {
    public final y5.b_2 a;

    public d0_2(y5.b_2 a) {
        this.a = a;
    }
}
