/*
 * Passes a request to the engine and runs one of four operations, chosen by kind. Kind 0 registers
 * the app, 1 removes it, 2 flushes and trims stored events, and any other value flushes and then
 * registers and updates the app. Each branch first calls assertMainThread.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzo;

import validation.Checks;

public final class ServiceTask implements Runnable {
    public ServiceHolder owner;
    public zzo request;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final MeasurementEngine app = this.owner.app;
                app.assertMainThread();
                app.registerApp(this.request);
                break;
            }
            case 1: {
                ServiceHolder owner = this.owner;
                owner.app.assertMainThread();
                owner.app.removeApp(this.request);
                break;
            }
            case 2: {
                final ServiceHolder owner = this.owner;
                owner.app.assertMainThread();
                final MeasurementEngine engine = owner.app;
                final TaskRunner taskRunner = engine.getTaskRunner();
                taskRunner.assertRunning();
                engine.flush();
                final zzo request = this.request;
                Checks.checkNotNull(request);
                final String appId = request.a;
                Checks.checkNotEmpty(appId);
                // With TRIM_ENABLED off, kind 2 only flushes and checks the request.
                if (engine.getConfigReader().readBoolean(null, Config.TRIM_ENABLED)) {
                    if (engine.getConfigReader().readBoolean(null, Config.TIME_BASED_TRIM)) {
                        engine.getClock().getClass();
                        final long currentTimeMillis = System.currentTimeMillis();
                        // A limit of zero or less skips the loop entirely.
                        int limit = engine.getConfigReader().readInt(null, Config.BATCH_LIMIT);
                        engine.getConfigReader();
                        // Example: a current time of 100,000 ms and a WINDOW_MILLIS of 30,000 give
                        // a cutoff of 70,000, which is passed with null rather than appId.
                        final long cutoff = currentTimeMillis - (Long) Config.WINDOW_MILLIS.get(null);
                        // Keep trimming while a call still removes events, up to the limit.
                        for (int i = 0; i < limit && engine.trimEvents(cutoff, null); ++i) {
                        }
                    } else {
                        engine.getConfigReader();
                        // Without time-based trimming, each call passes this appId and a cutoff of
                        // 0, repeating up to DEFAULT_LIMIT times while calls return true.
                        final long limit = ((Integer) Config.DEFAULT_LIMIT.get(null)).intValue();
                        for (int i = 0; i < limit && engine.trimEvents(0L, appId); ++i) {
                        }
                    }
                    // Cleanup runs after either trim path, and only when its own flag is set.
                    if (engine.getConfigReader().readBoolean(null, Config.CLEANUP_AFTER_TRIM)) {
                        engine.runCleanup();
                    }
                }
                break;
            }
            default: {
            final ServiceHolder owner = this.owner;
            owner.app.assertMainThread();
            final MeasurementEngine engine = owner.app;
            final TaskRunner taskRunner = engine.getTaskRunner();
            taskRunner.assertRunning();
            engine.flush();
            final zzo request = this.request;
            Checks.checkNotEmpty(request.a);
            // The app is registered before updateApp runs on the same request.
            engine.registerApp(request);
            engine.updateApp(request);
            }
        }
    }

    public ServiceTask(final ServiceHolder owner, final zzo request, int kind) {
        this.kind = kind;
        this.request = request;
        this.owner = owner;
    }

    /**
     * This constructor leaves owner and request null, so assign both before run.
     */
    public ServiceTask() {
        this.kind = 0;
    }
}
