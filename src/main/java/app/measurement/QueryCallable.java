/*
 * Runs one event-store query on call and returns its result. Kinds 0 and 1 both call queryEvents,
 * while 2 and any other kind call queryEventValues, each with packageName, eventName and value in
 * that order.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final String packageName;
    public final String eventName;
    public final ServiceHolder owner;
    public final int kind;
    public final String value;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ServiceHolder owner = this.owner;
                // Each branch first calls assertMainThread and then assertInitialized on the
                // store, so the query runs only after both checks return.
                owner.app.assertMainThread();
                EventStore store = owner.app.store;
                MeasurementEngine.assertInitialized(store);
                String value = this.value;
                return store.queryEvents(this.packageName, this.eventName, value);
            }
            case 1: {
                ServiceHolder owner = this.owner;
                owner.app.assertMainThread();
                EventStore store = owner.app.store;
                MeasurementEngine.assertInitialized(store);
                String value = this.value;
                return store.queryEvents(this.packageName, this.eventName, value);
            }
            case 2: {
                ServiceHolder owner = this.owner;
                owner.app.assertMainThread();
                EventStore store = owner.app.store;
                MeasurementEngine.assertInitialized(store);
                String value = this.value;
                return store.queryEventValues(this.packageName, this.eventName, value);
            }
            default: {
                ServiceHolder owner = this.owner;
                owner.app.assertMainThread();
                EventStore store = owner.app.store;
                MeasurementEngine.assertInitialized(store);
                String value = this.value;
                return store.queryEventValues(this.packageName, this.eventName, value);
            }
        }
    }

    /**
     * All fields are final and set here, and kind alone chooses the query. Nothing is validated
     * here, so null strings reach the store as they are.
     */
    public QueryCallable(final ServiceHolder owner, final String packageName, final String eventName, final String value, final int kind) {
        this.kind = kind;
        this.packageName = packageName;
        this.eventName = eventName;
        this.value = value;
        this.owner = owner;
    }
}
