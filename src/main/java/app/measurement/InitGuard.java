/*
 * Base for services that are initialized once through initialize; each construction increments the
 * host's guardCount.
 */
package app.measurement;

import core.ServiceBase;

public abstract class InitGuard extends ServiceBase {
    public boolean initialized;

    public InitGuard(final MeasurementApp measurementApp) {
        super(measurementApp);
        ((MeasurementApp) host).guardCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // Only a false return from initializeInternal bumps initCounter and marks the guard
            // initialized. A true return leaves it uninitialized, so initialize may be called
            // again.
            if (!initializeInternal()) {
                ((MeasurementApp) host).initCounter.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract boolean initializeInternal();

}
