// Stands for a Google measurement SDK task that R8 named k0_2 (measurement is not served): tag 2 registers the event listener wrapper b with a's
// measurement service, when there is one.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class k0_2 implements Runnable {
    public final f0_2 a;
    public final d0_2 b;
    public final int c;

    public k0_2(f0_2 a, d0_2 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (c == 2 && a.h != null) {
            try {
                a.h.registerOnMeasurementEventListener(b);
            } catch (RemoteException e) {
                Log.w(a.a, "Failed to register event listener.", e);
            }
        }
    }
}
