// Stands for Google measurement's SDK object (R8 short name f0_2; measurement is not served, nothing is measured or sent): a its log tag,
// e the registered event listeners as (listener, wrapper) pairs, h the measurement service (none here), e(task) runs a task.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;

public class f0_2 {
    public final String a = "FA";
    public final ArrayList e = new ArrayList();
    public Service h;

    public void e(Runnable task) {
        task.run();
    }

    public interface Service {
        void registerOnMeasurementEventListener(d0_2 listener) throws RemoteException;
    }
}
