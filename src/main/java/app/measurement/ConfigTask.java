/*
 * Runs one of three engine operations for a request, picked by kind: 0 updates the app, 1 flushes
 * pending work and then resets the app, and any other value deletes the app's data.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzo;

import validation.Checks;

public final class ConfigTask implements Runnable {
    public ServiceHolder owner;
    public zzo request;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Every branch calls assertMainThread before touching the engine, so run must
                // execute where that check passes.
                final MeasurementEngine app = this.owner.app;
                app.assertMainThread();
                app.updateApp(this.request);
                break;
            }
            case 1: {
                final ServiceHolder holder = this.owner;
                holder.app.assertMainThread();
                final MeasurementEngine engine = holder.app;
                final TaskRunner taskRunner = engine.getTaskRunner();
                taskRunner.assertRunning();
                // The flush happens before the reset, and Checks rejects the request before
                // resetApp if its a field is empty.
                engine.flush();
                final zzo request = this.request;
                Checks.checkNotEmpty(request.a);
                engine.resetApp(request);
                break;
            }
            default: {
            final ServiceHolder holder = this.owner;
            holder.app.assertMainThread();
            holder.app.deleteAppData(this.request);
            }
        }
    }

    public ConfigTask(final ServiceHolder owner, final zzo request, int kind) {
        this.kind = kind;
        this.request = request;
        this.owner = owner;
    }

    /**
     * This constructor leaves owner and request null, so both must be assigned before run.
     */
    public ConfigTask() {
        this.kind = 0;
    }
}
