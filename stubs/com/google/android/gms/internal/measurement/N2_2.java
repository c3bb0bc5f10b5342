// Stands for a Google measurement script wrapper of an event (R8 name; measurement internals are not served).
package com.google.android.gms.internal.measurement;

public class N2_2 {
    public final Object event;
    public N2_2(Object event) { this.event = event; }
}
