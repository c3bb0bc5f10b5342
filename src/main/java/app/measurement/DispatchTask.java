/*
 * Writes or clears stored parameters and events for one package from a Bundle, with the path
 * chosen by kind. Kind 0 clears on an empty bundle and otherwise stores both params and an event.
 * Any other kind makes clearing and event storage depend on two config flags and a database check.
 * Only kind is set by the constructor, so service, params and appId must be assigned before run.
 */
package app.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

public final class DispatchTask implements Runnable {
    public final int kind;
    public ServiceHolder service;
    public Bundle params;
    public String appId;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ServiceHolder serviceHolder = this.service;
                Bundle bundle = this.params;
                String packageName = this.appId;
                MeasurementEngine engine = serviceHolder.app;
                // An empty bundle means clear: kind 0 with no keys removes the package's events
                // and stores nothing.
                if (bundle.isEmpty()) {
                    EventStore store = engine.store;
                    MeasurementEngine.assertInitialized(store);
                    store.clearEvents(packageName);
                } else {
                    EventStore store = engine.store;
                    MeasurementEngine.assertInitialized(store);
                    store.storeParams(bundle, packageName);
                    EventStore eventStore = engine.store;
                    MeasurementEngine.assertInitialized(eventStore);
                    eventStore.storeEvent(bundle, packageName);
                }
                break;
            }
            default: {
            MeasurementEngine engine = this.service.app;
            ConfigReader configReader = engine.getConfigReader();
            ConfigKey clearKey = Config.CLEAR_EMPTY_DEFAULT_PARAMS;
            // Both flags are read with a null scope each time run executes.
            boolean clearOnEmpty = configReader.readBoolean(null, clearKey);
            ConfigReader backfillReader = engine.getConfigReader();
            ConfigKey backfillKey = Config.BACKFILL_DEFAULT_PARAMS;
            boolean backfill = backfillReader.readBoolean(null, backfillKey);
            Bundle bundle = this.params;
            String packageName = this.appId;
            // Clearing needs all three conditions, so an empty bundle with either flag off falls
            // to the else branch and is stored as params.
            if (bundle.isEmpty() && clearOnEmpty && backfill) {
                EventStore store = engine.store;
                MeasurementEngine.assertInitialized(store);
                store.clearEvents(packageName);
            } else {
                EventStore store = engine.store;
                MeasurementEngine.assertInitialized(store);
                store.storeParams(bundle, packageName);
                if (backfill) {
                    EventStore queryStore = engine.store;
                    MeasurementEngine.assertInitialized(queryStore);
                    boolean recent = false;
                    boolean hasOtherEvents = false;
                    Cursor cursor = null;
                    try {
                        // Looks for one '_f' row for the package; with none, the method returns
                        // without storing the event, and the finally block still closes the
                        // cursor.
                        cursor = queryStore.getDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{packageName});
                        if (!cursor.moveToFirst()) {
                            return;
                        }
                        long timestamp = cursor.getLong(0);
                        ((MeasurementApp) queryStore.host).clock.getClass();
                        // Example: a '_f' timestamp of 1,000,000 and a current time of 1,010,000
                        // gives 1,010,000 < 1,015,000, so recent is true.
                        recent = System.currentTimeMillis() < timestamp + 15000L;
                        // The '!' escape makes '_' literal in LIKE, so this counts events whose
                        // names do not start with an underscore.
                        hasOtherEvents = queryStore.queryLong("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[]{packageName}, 0L) > 0L;
                    } catch (SQLiteException e) {
                        // On a database error recent stays false, so the event is not stored.
                        queryStore.getLogger().warning.log(e, "Error checking backfill conditions");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Store the event only while the '_f' event is under 15 seconds old
                    // and no events without a leading underscore exist yet.
                    if (recent && !hasOtherEvents) {
                        EventStore eventStore = engine.store;
                        MeasurementEngine.assertInitialized(eventStore);
                        eventStore.storeEvent(bundle, packageName);
                    }
                }
                return;
            }
            return;
            }
        }
    }

    public DispatchTask(int kind) {
        this.kind = kind;
    }
}
