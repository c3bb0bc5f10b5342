// Stands for Play services cloud messaging's MessengerCompat (obfuscated name zzd; not served): wraps the binder.
package com.google.android.gms.cloudmessaging;

public class zzd {
    public final android.os.IBinder binder;
    public zzd(android.os.IBinder binder) { this.binder = binder; }
}
