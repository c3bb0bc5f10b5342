// Stands for Firebase Analytics' measurement internals (not served: nothing is measured or sent) (zzbf: an event parcel).
package com.google.android.gms.measurement.internal;

public class zzbf {
}
