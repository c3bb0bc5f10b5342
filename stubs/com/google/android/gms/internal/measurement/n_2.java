// Stands for a Google measurement script value (R8 name; measurement internals are not served).
package com.google.android.gms.internal.measurement;

public class n_2 {
}
