/*
 * A Runnable whose behaviour is picked by a type number. Types 0 and 2 do nothing and report
 * EmptyRunnable. Type 1 cleans up the shared executor pools, type 3 checks whether an ad blocker
 * hides the analytics host, and every other number increments a shared counter.
 */
package app.util;

import schedulers.LogoSettingsImpl;

import com.google.android.gms.internal.measurement.N1_2;

import java.net.InetAddress;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import tracking.AdBlockerStatus;
import tracking.ViewHost;

public final class TaskRunnable implements Runnable {
    public final int type;

    public TaskRunnable(int i) {
        this.type = i;
    }

    private final void idle() {
    }

    private final void pause() {
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return "EmptyRunnable";
            case 2:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                // The keys are copied first, so removing shut-down executors from pools inside the
                // loop does not change the collection being iterated.
                ArrayList arrayList = new ArrayList(((AbstractMap) LogoSettingsImpl.pools).keySet());
                for (int i = 0; i < arrayList.size(); i++) {
                    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) arrayList.get(i);
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        LogoSettingsImpl.pools.remove(scheduledThreadPoolExecutor);
                    } else {
                        // purge drops cancelled tasks from the executor's queue.
                        scheduledThreadPoolExecutor.purge();
                    }
                }
                return;
            case 2:
                return;
            case 3:
                try {
                    // This is a blocking name lookup. Any exception, such as an unknown host,
                    // returns without touching AdBlockerStatus.detected.
                    InetAddress byName = InetAddress.getByName("api.mixpanel.com");
                    boolean z;
                    // a blocker resolves the host to a loopback or wildcard address
                    if (!byName.isLoopbackAddress() && !byName.isAnyLocalAddress()) {
                        z = false;
                    } else {
                        z = true;
                    }
                    AdBlockerStatus.detected = z;
                    if (z) {
                        ViewHost.e("MixpanelAPI.Message", "AdBlocker is enabled. Won't be able to use Mixpanel services.");
                    }
                } catch (Exception unused) {
                    return;
                }
                break;
            default:
                // Covers type 4 and up, and negative types.
                N1_2.i.incrementAndGet();
                return;
        }
    }
}
