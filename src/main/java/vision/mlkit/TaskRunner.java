/*
 * Runs one of thirteen jobs chosen by type, with target and input as its two operands. Type 0 runs
 * detection for a MobileVisionBase inside a tracer. Types 1 to 8 insert or delete rows inside a
 * database transaction, and type 9 reads one cache entry. Types 10 and 11 fetch values from the
 * measurement service, and any other type returns an app instance id only when analytics storage
 * consent is granted. Each case casts the operands to the types it expects, so a mismatched pair
 * fails with ClassCastException when call runs, not when the runner is built.
 */
package vision.mlkit;

import adapter.RowInserter;

import airship.sync.StoreTransactionScope;
import airship.sync.SyncEntry;

import analytics.EventDao;

import android.database.Cursor;

import app.error.ApiException;
import app.measurement.AppMeasurement;
import app.measurement.ConsentSettings;
import app.measurement.ConsentType;
import app.measurement.EventStore;
import app.measurement.ServiceHolder;
import app.support.NoopTracer;
import app.support.TraceConfig;
import app.support.TraceSetup;
import app.support.Tracer;

import cache.CacheEntry;
import cache.CacheStatementPool;
import cache.EventSink;

import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzo;
import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl;
import com.urbanairship.cache.CacheDatabase_Impl;
import com.urbanairship.json.JsonValue;

import com.google.android.gms.common.internal.Preconditions;

import app.frequency.storage.ConstraintTimestampRow;
import app.frequency.storage.FilterBinding;
import app.frequency.storage.FrequencyLimitRow;

import dbutil.CursorUtil;
import dbutil.DBUtil;
import dbutil.StringUtil;

import image.InputImage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;

import json.JsonParser;

import lang.UnitValue;

import resource.ResourceManager;

import room.RoomQuery;
import room.SupportDatabase;

import sql.QueryStrings;

import sqlite.SupportStatement;

public final class TaskRunner implements Callable {
    public final Object input;
    public final int type;
    public final Object target;

    /**
     * Builds a type 0 job. The image goes in target and the detector in input, which is the order
     * in which case 0 casts them.
     */
    public TaskRunner(MobileVisionBase mobileVisionBase, InputImage image) {
        this.type = 0;
        this.input = mobileVisionBase;
        this.target = image;
    }

    /**
     * Operands must match the chosen case; for example, type 1 needs a StoreTransactionScope
     * target and a SyncEntry input.
     */
    public TaskRunner(Object target, int i, Object input) {
        this.type = i;
        this.target = target;
        this.input = input;
    }

    @Override
    public final Object call() throws ApiException {
        // Both stay null unless case 9 finds a row, so that case returns null for an empty result.
        String output = null;
        Object result = null;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj = this.target;
        Object obj2 = this.input;
        // type is fixed at construction, so a runner performs the same job each time it is called.
        switch (this.type) {
            case 0:
                InputImage image = (InputImage) obj;
                MobileVisionBase base = (MobileVisionBase) obj2;
                // Touching base makes a null detector fail here with NullPointerException before
                // any tracing starts.
                base.getClass();
                HashMap tracers = Tracer.tracers;
                TraceSetup.initialize();
                int traceMode = TraceConfig.mode;
                TraceSetup.initialize();
                Tracer tracer;
                if (!Boolean.parseBoolean("")) {
                    tracer = NoopTracer.INSTANCE;
                } else {
                    // Creates the named tracer in the shared registry on first use and reuses that
                    // same instance afterwards.
                    HashMap registry = Tracer.tracers;
                    if (registry.get("detectorTaskWithResource#run") == null) {
                        registry.put("detectorTaskWithResource#run", new Tracer("detectorTaskWithResource#run"));
                    }
                    tracer = (Tracer) registry.get("detectorTaskWithResource#run");
                }
                // Every begin is matched by a close on both the success path and the failure path
                // below.
                tracer.begin();
                Object detected;
                try {
                    detected = base.resources.detect(image);
                } catch (Throwable th) {
                    try {
                        tracer.close();
                    } catch (Throwable th2) {
                        // addSuppressed is looked up reflectively so older platforms still work.
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                        } catch (Exception unused) {
                        }
                    }
                    throw th;
                }
                tracer.close();
                return detected;
            case 1:
                StoreTransactionScope storeTransactionScope = (StoreTransactionScope) obj;
                SupportDatabase supportDatabase = storeTransactionScope.database;
                // endTransaction in the finally block commits only when setTransactionSuccessful
                // ran, so a failed insert leaves no partial write.
                supportDatabase.beginTransaction();
                try {
                    storeTransactionScope.dao.insert((SyncEntry) obj2);
                    supportDatabase.setTransactionSuccessful();
                    return unitValue;
                } finally {
                    supportDatabase.endTransaction();
                }
            case 2:
                StoreTransactionScope storeTransactionScope2 = (StoreTransactionScope) obj;
                SupportDatabase supportDatabase2 = storeTransactionScope2.database;
                ResourceManager resourceManager = storeTransactionScope2.pool;
                // The pooled statement is acquired and bound before the try blocks, and the outer
                // finally returns it to the pool whether or not the delete succeeds.
                SupportStatement acquire = resourceManager.acquire();
                String str = (String) obj2;
                // Null is bound with bindNull, so the first parameter becomes SQL NULL rather than
                // being passed to bindString.
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                try {
                    supportDatabase2.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        supportDatabase2.setTransactionSuccessful();
                        return unitValue;
                    } finally {
                        supportDatabase2.endTransaction();
                    }
                } finally {
                    resourceManager.release(acquire);
                }
            case 3:
                // Builds the IN list with one placeholder per id, so three ids yield three
                // parameters bound at positions 1, 2 and 3.
                StringBuilder beginQuery = QueryStrings.start("DELETE FROM constraints WHERE (constraintId IN (");
                ArrayList arrayList = (ArrayList) obj2;
                StringUtil.appendPlaceholders(arrayList.size(), beginQuery);
                beginQuery.append("))");
                String string = beginQuery.toString();
                FilterBinding filterBinding = (FilterBinding) obj;
                SupportStatement compileStatement = ((FrequencyLimitDatabase_Impl) filterBinding.database).compileStatement(string);
                Iterator it = arrayList.iterator();
                // Parameter positions start at 1, as SQLite binding requires.
                int i = 1;
                while (it.hasNext()) {
                    String str2 = (String) it.next();
                    // A null id is bound as SQL NULL, which never equals a stored value, so that
                    // entry deletes nothing.
                    if (str2 == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, str2);
                    }
                    i++;
                }
                SupportDatabase supportDatabase3 = (FrequencyLimitDatabase_Impl) filterBinding.database;
                // The compiled statement runs inside a transaction, so the delete applies fully or
                // not at all.
                supportDatabase3.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    supportDatabase3.setTransactionSuccessful();
                    return unitValue;
                } finally {
                    supportDatabase3.endTransaction();
                }
            case 4:
                // Same pattern as case 3, deleting occurrences whose parentConstraintId is in the
                // given collection; the binding order follows the collection's iterator.
                StringBuilder beginQuery2 = QueryStrings.start("DELETE FROM occurrences WHERE (parentConstraintId IN (");
                Collection collection = (Collection) obj2;
                StringUtil.appendPlaceholders(collection.size(), beginQuery2);
                beginQuery2.append("))");
                String string2 = beginQuery2.toString();
                FilterBinding filterBinding2 = (FilterBinding) obj;
                SupportStatement compileStatement2 = ((FrequencyLimitDatabase_Impl) filterBinding2.database).compileStatement(string2);
                Iterator it2 = collection.iterator();
                int i2 = 1;
                while (it2.hasNext()) {
                    String str3 = (String) it2.next();
                    if (str3 == null) {
                        compileStatement2.bindNull(i2);
                    } else {
                        compileStatement2.bindString(i2, str3);
                    }
                    i2++;
                }
                SupportDatabase supportDatabase4 = (FrequencyLimitDatabase_Impl) filterBinding2.database;
                supportDatabase4.beginTransaction();
                try {
                    compileStatement2.executeUpdateDelete();
                    supportDatabase4.setTransactionSuccessful();
                    return unitValue;
                } finally {
                    supportDatabase4.endTransaction();
                }
            case 5:
                FilterBinding filterBinding3 = (FilterBinding) obj;
                SupportDatabase supportDatabase5 = (FrequencyLimitDatabase_Impl) filterBinding3.database;
                // Inserts the FrequencyLimitRow through limitDao within a transaction that commits
                // only if the insert returns.
                supportDatabase5.beginTransaction();
                try {
                    ((RowInserter) filterBinding3.limitDao).insert((FrequencyLimitRow) obj2);
                    supportDatabase5.setTransactionSuccessful();
                    return unitValue;
                } finally {
                    supportDatabase5.endTransaction();
                }
            case 6:
                FilterBinding filterBinding4 = (FilterBinding) obj;
                SupportDatabase supportDatabase6 = (FrequencyLimitDatabase_Impl) filterBinding4.database;
                // Same as case 5, but stores a ConstraintTimestampRow through timestampDao.
                supportDatabase6.beginTransaction();
                try {
                    ((RowInserter) filterBinding4.timestampDao).insert((ConstraintTimestampRow) obj2);
                    supportDatabase6.setTransactionSuccessful();
                    return unitValue;
                } finally {
                    supportDatabase6.endTransaction();
                }
            case 7:
                EventSink eventSink = (EventSink) obj;
                SupportDatabase supportDatabase7 = (CacheDatabase_Impl) eventSink.database;
                // Writes the CacheEntry to the cache database through the sink's dao in one
                // transaction.
                supportDatabase7.beginTransaction();
                try {
                    ((EventDao) eventSink.dao).insert((CacheEntry) obj2);
                    supportDatabase7.setTransactionSuccessful();
                    return unitValue;
                } finally {
                    supportDatabase7.endTransaction();
                }
            case 8:
                EventSink eventSink2 = (EventSink) obj;
                ResourceManager resourceManager2 = (CacheStatementPool) eventSink2.pool;
                SupportDatabase supportDatabase8 = (CacheDatabase_Impl) eventSink2.database;
                // Pooled delete on the cache database, bound and released as in case 2.
                SupportStatement acquire2 = resourceManager2.acquire();
                String str4 = (String) obj2;
                if (str4 == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, str4);
                }
                try {
                    supportDatabase8.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        supportDatabase8.setTransactionSuccessful();
                        return unitValue;
                    } finally {
                        supportDatabase8.endTransaction();
                    }
                } finally {
                    resourceManager2.release(acquire2);
                }
            case 9:
                CacheDatabase_Impl cacheDatabase_Impl = (CacheDatabase_Impl) ((EventSink) obj).database;
                RoomQuery roomQuery = (RoomQuery) obj2;
                // Runs the caller's prepared RoomQuery. The finally block closes the cursor and
                // releases the query even when reading a column fails.
                Cursor query = DBUtil.query(cacheDatabase_Impl, roomQuery, false);
                try {
                    // Each lookup throws if the column is missing from the result, before any row
                    // is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "key");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appVersion");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sdkVersion");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "expireOn");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "data");
                    // Only the first row is read. Extra rows are ignored, and no row leaves result
                    // null.
                    if (query.moveToFirst()) {
                        String cacheKey = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String appVersion = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String sdkVersion = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        long expireOn = query.getLong(columnIndexOrThrow4);
                        // A NULL data column leaves output null, and that null is still passed to
                        // JsonParser.parse.
                        if (!query.isNull(columnIndexOrThrow5)) {
                            output = query.getString(columnIndexOrThrow5);
                            result = output;
                        }
                        JsonValue value = JsonParser.parse(output);
                        result = new CacheEntry(cacheKey, appVersion, sdkVersion, expireOn, value);
                    }
                } finally {
                    query.close();
                    roomQuery.release();
                }
                // Returns either the decoded CacheEntry or null; a parse failure propagates after
                // the finally block has cleaned up.
                return result;
            case 10:
                ServiceHolder serviceHolder = (ServiceHolder) obj;
                // The measurement service must be initialized before its lookups, so
                // ensureInitialized runs first in both service cases.
                serviceHolder.measurement.ensureInitialized();
                // Fetches the app instance id for the request's a field and wraps it in a new
                // zzaj.
                return new zzaj(serviceHolder.measurement.fetchAppInstanceId(((zzo) obj2).a));
            case 11:
                ServiceHolder serviceHolder2 = (ServiceHolder) obj;
                serviceHolder2.measurement.ensureInitialized();
                EventStore eventStore = serviceHolder2.measurement.eventStore;
                // checkInitialized guards the event store itself before the value for the input
                // key is fetched.
                AppMeasurement.checkInitialized(eventStore);
                return eventStore.fetchValue((String) obj2);
            default:
                zzo zzoVar = (zzo) obj2;
                String str5 = zzoVar.a;
                // The request's a value must be non-null, because it selects the stored consent
                // checked next.
                Preconditions.checkNotNull(str5);
                AppMeasurement appMeasurement = (AppMeasurement) obj;
                // Both the stored consent for that value and the settings built from the request
                // must grant analytics storage. If either refuses, no instance is created.
                if (appMeasurement.consentFor(str5).isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentSettings.of(100, zzoVar.v).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    return appMeasurement.createInstance(zzoVar).getId();
                }
                // Refusal is logged as a warning and reported to the caller as null rather than as
                // an exception.
                appMeasurement.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                return null;
        }
    }
}
