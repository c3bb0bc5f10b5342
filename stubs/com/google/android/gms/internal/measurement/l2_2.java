// Stands for Firebase Analytics' measurement internals (not served: nothing is measured or sent) (R8 short name l2_2: a bundle of event data).
package com.google.android.gms.internal.measurement;

public final class l2_2 {
    public final Object data;

    public l2_2(Object data) {
        this.data = data;
    }
}
