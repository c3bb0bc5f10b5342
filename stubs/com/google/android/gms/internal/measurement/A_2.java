// Stands for a Google measurement value setter (R8 name; not served): sets a named value into a store.
package com.google.android.gms.internal.measurement;

public interface A_2 {
    metrics.ValueStore d(n_2 value);
}
