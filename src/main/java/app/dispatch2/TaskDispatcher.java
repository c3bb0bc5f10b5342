/*
 * Packs many unrelated callbacks into one class: each instance carries a kind tag and three
 * untyped slots, and whichever interface method the caller invokes casts those slots to the types
 * that role needs. The roles cover several areas: storing and reloading events and dropped-event
 * metrics in a SQLite store, opening a camera capture session, updating a preview transform,
 * starting an authorization request, loading an image once Airship is ready, chaining Play
 * services tasks for remote config and messaging, and removing shopping-list items or showing a
 * new quantity. Methods with several roles branch on kind, so the kind given at construction must
 * match the slots it fills. execute() shows the pattern at work: it builds a kind 17 instance and
 * runs it inside the event store's transaction, which calls back into applyTo.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.model.ShoppingListItemData;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.ShoppingListItemHeaderPartView;
import com.urbanairship.UAirship;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.airship.deeplink.AirshipReadyListener;
import app.cache.delegate.DelegatingHolder;
import app.holder.MultiRoleHolder;
import androidx.lifecycle.Observer;
import app.map.ActionDelegate;
import app.shopping.ActionAdapter;
import app.shopping.ErrorForwarder;
import app.shopping.LocationHandler;
import app.shopping.LocationRepository;
import app.shopping.ShoppingCallback;
import app.shopping.ShoppingListManager;
import app.shopping.SignInPresenter;
import app.support.ParamsChecker;
import app.support.StringListUtil;
import app.support.ValueChecks;
import app.ui.ShoppingListItemDialogFragment;

import cameracore.PreviewSurfaceRequest;
import cameracore.TransformationListener;

import handlers.LocationUpdateHandler;

import helpers.CaptureRequestOptions;
import helpers.TransportLog;

import kotlinrt.RuntimeChecks;

public final class TaskDispatcher implements futurecompleter.CompleterResolver, com.google.android.gms.tasks.Continuation,
        TransformationListener, xe.k, xe.d_2, Observer, AirshipReadyListener,
        com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.SuccessContinuation, futures.AsyncTransform, guard.GuardedSection,
        eventstore.StoreFunction {
    /**
     * Selects the branch in applyTo, then, attachCompleter and n; methods with a single role
     * ignore it. Inside this class the values set are 2, 17 and 18, while 0, 1, 6 and 12 appear
     * only as branch labels.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on the role; for kind 17, first is the EventRecord,
     * second the TransportTarget and third the EventStore.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes its slots in the order third, first, second, then kind. execute() relies on this when
     * it passes (eventStore, record, target, 17), which puts the store in third where case 17
     * expects it.
     */
    public TaskDispatcher(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 2 reaches the default branch of attachCompleter, which reads first as the stream
     * observer, second as the camera details and third as the list collecting capture callbacks.
     */
    public TaskDispatcher(streams.StreamStateObserver observer, cameracore.CameraDetails cameraDetails,
            ArrayList callbacks) {
        this.kind = 2;
        this.first = observer;
        this.second = cameraDetails;
        this.third = callbacks;
    }

    /**
     * The target goes to second and the result list to third, the layout that case 18 of applyTo
     * reads.
     */
    public TaskDispatcher(eventstore.EventStore eventStore, ArrayList events, transportrt.TransportTarget target) {
        this.kind = 18;
        this.first = eventStore;
        this.third = events;
        this.second = target;
    }

    /**
     * The captured tasks come either as Play services tasks or wrapped in the release build's task
     * type (z4.n_2, as ActionRunner hands them over).
     */
    private static com.google.android.gms.tasks.Task asTask(Object task) {
        // Any other object fails the cast with ClassCastException.
        return task instanceof z4.n_2 ? ((z4.n_2) task).task : (com.google.android.gms.tasks.Task) task;
    }

    @Override
    public Object applyTo(Object input) {
        // Held in a local because both the over-capacity check of case 17 and reason code 2 of the
        // default branch report CACHE_FULL.
        clientmetrics.DropReason cacheFull = clientmetrics.DropReason.CACHE_FULL;
        Object secondValue = second;
        Object firstValue = first;
        Object thirdValue = third;
        switch (kind) {
            case 17:
                {
                    // Stores one event; payloads above the row limit go to event_payloads in chunks.
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    // The size check uses the store's own database handle, while the inserts below
                    // go through the transaction's database passed in as input.
                    eventstore.EventStore eventStore = (eventstore.EventStore) thirdValue;
                    // The current database size is page_size times page_count; for example,
                    // 4096-byte pages times 250 pages is 1,024,000 bytes, which is compared with
                    // the configured maxStorageSize.
                    long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long usedBytes = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    eventstore.StoreConfig config = eventStore.config;
                    long maxSize = config.maxStorageSize;
                    transportrt.EventRecord record = (transportrt.EventRecord) firstValue;
                    String transportName = record.transportName;
                    Long result;
                    // At or over the limit the event is not written. One drop is recorded against
                    // the transport name with reason CACHE_FULL, and -1 is returned in place of a
                    // row id.
                    if (usedBytes >= maxSize) {
                        eventStore.recordDropped(1L, cacheFull, transportName);
                        result = -1L;
                    } else {
                        transportrt.TransportTarget target = (transportrt.TransportTarget) secondValue;
                        // Reuses the existing transport_contexts row for this target. Only when
                        // none is found is a new row inserted, with next_request_ms starting at 0.
                        Long existingId = eventstore.EventStore.findContextId(database, target);
                        long contextId;
                        if (existingId != null) {
                            contextId = existingId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", target.backendName);
                            // Priority is stored as the integer that PriorityMapping gives, not as
                            // the enum.
                            values.put("priority", Integer.valueOf(prioritymap.PriorityMapping.toValue(target.priority)));
                            values.put("next_request_ms", Integer.valueOf(0));
                            byte[] extras = target.extras;
                            if (extras != null) {
                                // Extras are stored as Base64 text with flag 0 (Base64.DEFAULT);
                                // the column is left unset when the target has no extras.
                                values.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        transportrt.EncodedPayload payload = record.payload;
                        byte[] bytes = payload.bytes;
                        int length = bytes.length;
                        int maxBlobSize = config.maxBlobSize;
                        boolean inline;
                        // A payload counts as inline when it fits in one blob, so a payload of
                        // exactly maxBlobSize bytes is still inline.
                        if (length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", transportName);
                        values.put("timestamp_ms", Long.valueOf(record.eventMillis));
                        values.put("uptime_ms", Long.valueOf(record.uptimeMillis));
                        values.put("payload_encoding", payload.encoding.name);
                        values.put("code", record.code);
                        values.put("num_attempts", Integer.valueOf(0));
                        values.put("inline", Boolean.valueOf(inline));
                        // Non-inline events keep an empty payload column because their bytes go to
                        // event_payloads. Readers must check the inline flag before using this
                        // column.
                        values.put("payload", inline ? bytes : new byte[0]);
                        values.put("product_id", record.productId);
                        values.put("pseudonymous_id", record.pseudonymousId);
                        values.put("experiment_ids_clear_blob", record.experimentIdsClear);
                        values.put("experiment_ids_encrypted_blob", record.experimentIdsEncrypted);
                        long eventId = database.insert("events", null, values);
                        if (!inline) {
                            // The chunk count rounds up. For example, 2500 bytes with maxBlobSize
                            // 1000 gives ceil(2.5) = 3 chunks covering [0,1000), [1000,2000) and
                            // [2000,2500), the last one shorter.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                            // sequence_num starts at 1, and case 18 orders by it when it joins the
                            // chunks back together.
                            for (int chunk = 1; chunk <= chunkCount; chunk++) {
                                byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize,
                                        Math.min(chunk * maxBlobSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(chunk));
                                chunkValues.put("bytes", chunkBytes);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes its own event_metadata row keyed by the new
                        // event id; an empty map writes no rows.
                        for (Iterator iterator = Collections.unmodifiableMap(record.metadata).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        // The new events row id goes back to the transaction runner, and execute()
                        // requires that result to be non-null.
                        result = eventId;
                    }
                    return result;
                }
            case 18:
                {
                    // Each row must hold its columns in fixed positions: 0 id, 1 transport name, 2
                    // timestamp, 3 uptime, 4 encoding, 5 inline payload, 6 code, 7 inline flag, 8
                    // product id, 9 pseudonymous id, and 10 and 11 the experiment id blobs.
                    Cursor cursor = (Cursor) input;
                    eventstore.EventStore eventStore = (eventstore.EventStore) firstValue;
                    eventStore.getClass();
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        boolean inline = cursor.getInt(7) != 0;
                        common.EventRecordBuilder builder = new common.EventRecordBuilder();
                        builder.metadata = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // A row with a null transport name aborts the whole read with
                        // NullPointerException; rows read before it stay in the result list.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }
                        builder.transportName = transportName;
                        builder.eventMillis = cursor.getLong(2);
                        builder.uptimeMillis = cursor.getLong(3);
                        if (inline) {
                            String encodingName = cursor.getString(4);
                            // A null encoding name falls back to the store's default encoding; the
                            // same rule applies in the chunked branch.
                            payloadencoding.PayloadEncoding encoding = encodingName == null
                                    ? eventstore.EventStore.DEFAULT_ENCODING
                                    : new payloadencoding.PayloadEncoding(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.payload = new transportrt.EncodedPayload(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            payloadencoding.PayloadEncoding encoding = encodingName == null
                                    ? eventstore.EventStore.DEFAULT_ENCODING
                                    : new payloadencoding.PayloadEncoding(encodingName);
                            // Chunks are fetched ordered by sequence_num, so they are joined in
                            // the order case 17 wrote them.
                            Cursor payloadCursor = eventStore.getDatabase()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                            byte[] bytes;
                            try {
                                Cursor chunks = payloadCursor;
                                ArrayList list = new ArrayList<>();
                                // The total is summed first so the result array is allocated once.
                                // For example, chunks of 1000, 1000 and 500 bytes give a 2500-byte
                                // array filled at offsets 0, 1000 and 2000.
                                int total = 0;
                                while (chunks.moveToNext()) {
                                    byte[] blob = chunks.getBlob(0);
                                    list.add(blob);
                                    total += blob.length;
                                }
                                bytes = new byte[total];
                                int offset = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    byte[] chunk = (byte[]) list.get(i);
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // Closed in finally so the chunk cursor is released even if a blob
                                // read throws.
                                payloadCursor.close();
                            }
                            builder.payload = new transportrt.EncodedPayload(encoding, bytes);
                        }
                        // Optional columns are copied only when they are not SQL NULL, so the
                        // builder keeps its own defaults for missing values.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            builder.productId = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            builder.pseudonymousId = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            builder.experimentIdsClear = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            builder.experimentIdsEncrypted = cursor.getBlob(11);
                        }
                        transportrt.EventRecord record = builder.build();
                        transportrt.TransportTarget target = (transportrt.TransportTarget) secondValue;
                        // Every event from this cursor is tagged with the single target held in
                        // second and appended to the caller's list in third. The branch itself
                        // returns null.
                        eventstore.StoredEvent storedEvent = new eventstore.StoredEvent(eventId, target, record);
                        ((ArrayList) thirdValue).add(storedEvent);
                    }
                    return null;
                }
            default:
                {
                    // Groups dropped-event rows of (log source, reason code, count), then fills
                    // the metrics builder held in second and returns a ClientMetrics snapshot.
                    Cursor cursor = (Cursor) input;
                    eventstore.EventStore eventStore = (eventstore.EventStore) thirdValue;
                    eventStore.getClass();
                    HashMap countsBySource;
                    while (true) {
                        boolean moveToNext = cursor.moveToNext();
                        countsBySource = (HashMap) firstValue;
                        if (!moveToNext) {
                            break;
                        }
                        String source = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        clientmetrics.DropReason reason = clientmetrics.DropReason.REASON_UNKNOWN;
                        // Code 0, and any code outside 1 to 6, end as REASON_UNKNOWN; only the
                        // unmatched codes are logged.
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = clientmetrics.DropReason.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = cacheFull;
                            } else if (reasonCode == 3) {
                                reason = clientmetrics.DropReason.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = clientmetrics.DropReason.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = clientmetrics.DropReason.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = clientmetrics.DropReason.SERVER_ERROR;
                            } else {
                                TransportLog.log("SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                        reasonCode);
                            }
                        }
                        long count = cursor.getLong(2);
                        // A source seen for the first time gets a fresh list, so several rows for
                        // one source collect as several DroppedCount entries, one per reason row.
                        if (!countsBySource.containsKey(source)) {
                            countsBySource.put(source, new ArrayList<>());
                        }
                        ((List) countsBySource.get(source)).add(new clientmetrics.DroppedCount(count, reason));
                    }
                    Iterator iterator = countsBySource.entrySet().iterator();
                    MultiRoleHolder metricsBuilder;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        metricsBuilder = (MultiRoleHolder) secondValue;
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        int sourceTag = clientmetrics.SourceMetrics.SOURCE_TAG;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        // Each source becomes one SourceMetrics entry holding a read-only view of
                        // its counts, appended to the builder's log source list.
                        List counts = Collections.unmodifiableList((List) entry.getValue());
                        clientmetrics.SourceMetrics sourceMetrics = new clientmetrics.SourceMetrics(key, counts);
                        ((ArrayList) metricsBuilder.logSources).add(sourceMetrics);
                    }
                    // The clock time is handed to the reader of global_log_event_state. That read
                    // runs in its own transaction, which is marked successful only if the reader
                    // returns without throwing.
                    long now = eventStore.clock.getTime();
                    SQLiteDatabase database = eventStore.getDatabase();
                    database.beginTransaction();
                    clientmetrics.GlobalMetrics globalMetrics;
                    try {
                        globalMetrics = (clientmetrics.GlobalMetrics) eventstore.EventStore.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]), new eventstore.GlobalMetricsReader(now));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    metricsBuilder.globalMetrics = globalMetrics;
                    long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long usedBytes = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // The storage stats pair the current used bytes with the max size from
                    // StoreConfig.DEFAULT.
                    long maxSize = eventstore.StoreConfig.DEFAULT.maxStorageSize;
                    clientmetrics.StorageStats stats = new clientmetrics.StorageStats(usedBytes, maxSize);
                    metricsBuilder.storageMetrics = new clientmetrics.StorageMetrics(stats);
                    metricsBuilder.appNamespace = (String) eventStore.namespaceProvider.get();
                    // All four builder fields are set above before the snapshot is built, and the
                    // log sources are exposed read-only.
                    return new clientmetrics.ClientMetrics((clientmetrics.GlobalMetrics) metricsBuilder.globalMetrics,
                            Collections.unmodifiableList((ArrayList) metricsBuilder.logSources),
                            (clientmetrics.StorageMetrics) metricsBuilder.storageMetrics,
                            (String) metricsBuilder.appNamespace);
                }
        }
    }

    /**
     * Opens a camera capture session once its output surfaces have resolved. The input is the list
     * of Surfaces, third is the session core, first the session setup and second the CameraDevice.
     * It returns either the opener's openSession result or an already failed future.
     */
    @Override
    public concurrent.PendingResult apply(Object input) {
        camera2.CaptureSessionCore session = (camera2.CaptureSessionCore) third;
        SessionSetup sessionSetup = (SessionSetup) first;
        CameraDevice cameraDevice = (CameraDevice) second;
        List surfaceList = (List) input;
        Object lock;
        lock = session.lock;
        concurrent.PendingResult failure;
        // State is read and changed while holding session.lock, so the check and the move to state
        // 4 form one step for any code that locks the same object.
        synchronized (lock) {
            int stateIndex = camera2.SessionStates.indexOf(session.state);
            // Outcome by state index: 2 goes on to open the session; 0, 1 and 4 fall through to
            // the IllegalStateException below; any other index gets a CancellationException. Both
            // failures are returned as failed futures, not thrown.
            if (stateIndex != 0 && stateIndex != 1) {
                if (stateIndex == 2) {
                    // Surfaces are paired by position: the i-th resolved Surface belongs to the
                    // i-th entry of session.surfaces, so the two lists must line up. Clearing the
                    // map first drops pairs left from any earlier attempt.
                    session.surfaceMap.clear();
                    for (int i = 0; i < surfaceList.size(); i++) {
                        session.surfaceMap.put((SessionSurface) session.surfaces.get(i), (Surface) surfaceList.get(i));
                    }
                    // The session is moved to state 4 before the open request is issued, while the
                    // lock is still held.
                    session.state = 4;
                    com.bumptech.glide.c_2.a("CaptureSession", "Opening capture session.");
                    camera2.StateCallbacks stateCallback = session.stateCallback;
                    List setupCallbacks = sessionSetup.stateCallbacks;
                    // The session's own state callback and the setup's callbacks are merged into
                    // one combined callback, which is later installed on the opener.
                    List callbackList = Arrays.asList(new camera2.SessionStateCallback[]{stateCallback,
                            new camera2.StateCallbacks(1, setupCallbacks)});
                    camera2.StateCallbacks combinedCallback = new camera2.StateCallbacks(2, callbackList);
                    Object baseOption = cameraoptions.CameraOptionsReader.BASE_OPTION;
                    OptionBundle options = sessionSetup.captureSetup.options;
                    optionconfig.OptionReader optionReader = new cameraoptions.CameraOptionsReader(1, options);
                    cameraoptions.EventCallbacks emptyCallbacks = cameraoptions.EventCallbacks.empty();
                    // Event callbacks come from the setup's options and default to an empty set;
                    // the session keeps the result.
                    cameraoptions.EventCallbacks eventCallbacks = (cameraoptions.EventCallbacks) options.retrieve(
                            cameraoptions.CameraOptionsReader.EVENT_CALLBACK_OPTION, emptyCallbacks);
                    session.eventCallbacks = eventCallbacks;
                    eventCallbacks.getClass();
                    HashSet callbackSet = eventCallbacks.callbacks;
                    List callbackCopy = Collections.unmodifiableList(new ArrayList<>(callbackSet));
                    ArrayList presetConfigs = new ArrayList<>();
                    Iterator iterator = callbackCopy.iterator();
                    CaptureRequest request;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        request = null;
                        if (!hasNext) {
                            break;
                        }
                        if (iterator.next() != null) {
                            throw new ClassCastException();
                        }
                        presetConfigs.add(null);
                    }
                    ArrayList captureSetups = new ArrayList<>();
                    Iterator presetIterator = presetConfigs.iterator();
                    if (!presetIterator.hasNext()) {
                        CaptureSetup captureSetup = sessionSetup.captureSetup;
                        // Starts from the setup's capture configuration; this builder later
                        // produces the CaptureRequest used as session parameters.
                        CaptureSetupBuilder builder = new CaptureSetupBuilder(captureSetup);
                        for (CaptureSetup setup : (ArrayList<CaptureSetup>) captureSetups) {
                            builder.addOptions(setup.options);
                        }
                        ArrayList outputs = new ArrayList<>();
                        OptionKey physicalIdKey = cameraoptions.CameraOptionsReader.PHYSICAL_CAMERA_ID_OPTION;
                        // A physical camera ID from the setup options, or null when the option is
                        // absent, is passed to each output.
                        String physicalCameraId = (String) ((OptionBundle) optionReader.options).retrieve(physicalIdKey, null);
                        for (OutputSetup outputSetup : (ArrayList<OutputSetup>) sessionSetup.outputs) {
                            camera2out.OutputConfigHolder output = session.createOutput(outputSetup, session.surfaceMap, physicalCameraId);
                            // A stream use case is applied only to outputs whose surface has an
                            // entry in streamUseCases.
                            if (session.streamUseCases.containsKey(outputSetup.surface)) {
                                long streamUseCase = (Long) session.streamUseCases.get(outputSetup.surface);
                                output.impl.setStreamUseCase(streamUseCase);
                            }
                            outputs.add(output);
                        }
                        // Outputs are reduced to distinct ones before they are handed to the
                        // session parameters.
                        ArrayList distinctOutputs = camera2.CaptureSessionCore.distinctOutputs(outputs);
                        camera2.SessionOpener opener = (camera2.SessionOpener) session.openerRef.opener;
                        // Replacing the opener's state callback here sends the new session's state
                        // events to the combined callback built above.
                        opener.stateCallback = combinedCallback;
                        camera2.SessionStateAdapter adapter = new camera2.SessionStateAdapter(1, opener);
                        executors.SequentialExecutor executor = opener.executor;
                        // The parameters use the opener's sequential executor and an adapter that
                        // wraps the opener for state events.
                        camera2out.SessionParameters parameters = new camera2out.SessionParameters(distinctOutputs, executor, adapter);
                        // Template 5 is CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG. A reprocessing
                        // input is added only for that template, and only when an
                        // InputConfiguration is present.
                        if (sessionSetup.captureSetup.templateType == 5) {
                            InputConfiguration inputConfiguration = sessionSetup.inputConfiguration;
                            if (inputConfiguration != null) {
                                camera2out.InputConfigWrapper wrapper = camera2out.InputConfigWrapper.wrap(inputConfiguration);
                                parameters.impl.setInputConfiguration(wrapper);
                            }
                        }
                        try {
                            CaptureSetup built = builder.build();
                            // Session parameters are set only when a device is present; without
                            // one the session opens with none.
                            if (cameraDevice != null) {
                                CaptureRequest.Builder requestBuilder = cameraDevice.createCaptureRequest(built.templateType);
                                CaptureRequestOptions.applyOptions(requestBuilder, built.options);
                                request = requestBuilder.build();
                            }
                            if (request != null) {
                                parameters.impl.setSessionParameters(request);
                            }
                        } catch (CameraAccessException e) {
                            return new futures.FailedFuture(1, e);
                        }
                        sessionref.OpenerRef openerRef = session.openerRef;
                        List surfaces = session.surfaces;
                        // Hands the device, the parameters and the session's surface list to the
                        // opener and returns its result unchanged.
                        return ((camera2.SessionOpener) openerRef.opener).openSession(cameraDevice, parameters, surfaces);
                    }
                    if (presetIterator.next() == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
                if (stateIndex != 4) {
                    String message = "openCaptureSession() not execute in state: ".concat(camera2.SessionStates.nameOf(session.state));
                    CancellationException e = new CancellationException(message);
                    return new futures.FailedFuture(1, e);
                }
            }
            String message = "openCaptureSession() should not be possible in state: ".concat(camera2.SessionStates.nameOf(session.state));
            IllegalStateException e = new IllegalStateException(message);
            failure = new futures.FailedFuture(1, e);
        }
        return failure;
    }

    /**
     * Persists one event for a target. It logs when the tag allows it, runs the kind 17 branch of
     * applyTo inside the store's transaction, then schedules work for the target.
     */
    @Override
    public Object execute() {
        eventscheduler.EventPersister persister = (eventscheduler.EventPersister) third;
        eventstore.EventStore eventStore = (eventstore.EventStore) persister.store;
        eventStore.getClass();
        transportrt.TransportTarget target = (transportrt.TransportTarget) first;
        transportrt.EventRecord record = (transportrt.EventRecord) second;
        String tag = "TRuntime.".concat("SQLiteEventStore");
        // Level 3 is Log.DEBUG; the message is only built when that level is loggable.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + target.priority + ", name=" + record.transportName + " for destination " + target.backendName);
        }
        ((Long) eventStore.runInTransaction(new TaskDispatcher(eventStore, record, target, 17))).getClass();
        // The getClass() call on the stored result above throws if the transaction returned null.
        // Scheduling runs only after the store call has completed, whether the event was written
        // or dropped as over capacity with -1.
        persister.workScheduler.schedule(target, 1, false);
        return null;
    }

    /**
     * Starts an OpenID authorization for the sign-in presenter in third, using the activity in
     * first and the URI in second. With a non-null failure it only logs the URI and reports the
     * failure to the presenter's default callback; otherwise it builds the request and hands it to
     * the authorization service along with a completion intent and a cancel intent.
     */
    public void launchAuthIntent(openid.ServiceConfig serviceConfig, openid.AuthFailure failure) {
        SignInPresenter presenter = (SignInPresenter) third;
        Activity activity = (Activity) first;
        RuntimeChecks.checkParameter(activity, "$activity");
        Uri uri = (Uri) second;
        RuntimeChecks.checkNotNull(uri);
        app.prefs.PreferenceStore preferenceStore = presenter.prefs;
        if (failure != null) {
            DelegatingHolder logger = app.logging.LoggerHolder.logger;
            Object[] args = {uri};
            logger.getClass();
            DelegatingHolder.v(args);
            SignInPresenter.invokeError(presenter.defaultCallback, failure);
        } else {
            RuntimeChecks.checkNotNull(serviceConfig);
            Uri redirect = Uri.parse(presenter.redirectUri);
            String clientId = presenter.clientId;
            common.AuthRequestBuilder requestBuilder = new common.AuthRequestBuilder(serviceConfig, clientId, redirect);
            try {
                openid.DiscoveryDoc discoveryDoc = serviceConfig.discoveryDoc;
                if (discoveryDoc != null) {
                    // The end-session endpoint is stored under the logout URL key. A missing
                    // discovery document skips this step, and any exception, such as the key being
                    // absent from the JSON, is swallowed so sign-in still goes ahead.
                    preferenceStore.putValue("seven_pass_logout_url", discoveryDoc.json.getString("end_session_endpoint"));
                }
            } catch (Exception e) {}
            // A fresh random state value is saved in preferences and also set on the request, so
            // the same value is available when the response returns.
            String state = UUID.randomUUID().toString();
            RuntimeChecks.checkExpressionValue(state, "toString(...)");
            preferenceStore.putValue("seven_pass_state_uuid", state);
            HashMap params = new HashMap<>();
            // The extra no_session=login parameter is checked against the request's built-in
            // parameter names before it is used.
            params.put("no_session", "login");
            requestBuilder.setScope("openid profile phone email offline_access");
            // The prompt is the single value consent, joined into the request's prompt string.
            requestBuilder.prompt = StringListUtil.join((List) Arrays.asList(new String[]{"consent"}));
            requestBuilder.additionalParameters = ParamsChecker.checkAdditionalParams(params, openid.AuthRequest.BUILT_IN_PARAMS);
            ValueChecks.checkNullOrNotEmpty(state, "state cannot be empty if defined");
            requestBuilder.state = state;
            openid.AuthRequest request = requestBuilder.build();
            Class activityClass = activity.getClass();
            Context context = presenter.context;
            Intent intent = new Intent(context, activityClass);
            // Both intents reopen the calling activity's class and differ only in the
            // seven_pass_auth extra: 1 for completion, 0 for cancellation.
            intent.putExtra("seven_pass_auth", 1);
            Class cancelActivityClass = activity.getClass();
            Intent cancelIntent = new Intent(context, cancelActivityClass);
            int flags = 0;
            cancelIntent.putExtra("seven_pass_auth", 0);
            try {
                MultiRoleHolder authService = new MultiRoleHolder(activity);
                // From API 31 each PendingIntent must state its mutability; older versions pass 0.
                if (Build.VERSION.SDK_INT >= 31) {
                    // PendingIntent.FLAG_MUTABLE
                    flags = 33554432;
                }
                // Request codes hash and hash + 1 keep the two PendingIntents apart, because
                // intents that differ only in extras would otherwise match and share one
                // PendingIntent. Any exception while starting the authorization goes to the
                // presenter's default error callback.
                authService.performAuthorization(request, PendingIntent.getActivity(context, request.hashCode(), intent, flags),
                        PendingIntent.getActivity(context, request.hashCode() + 1, cancelIntent, flags));
            } catch (Exception e) {
                SignInPresenter.invokeError(presenter.defaultCallback, e);
            }
        }
    }

    /**
     * Loads the URL in third into the ImageView in second once Airship is ready. The function in
     * first may adjust the options builder before the options are fixed and passed, with the view
     * and its context, to airship.c().a(...).
     */
    @Override
    public void onAirshipReady(UAirship airship) {
        String url = (String) third;
        RuntimeChecks.checkParameter(url, "$url");
        functions.UnaryFunction configure = (functions.UnaryFunction) first;
        ImageView imageView = (ImageView) second;
        RuntimeChecks.checkParameter(imageView, "$this_loadImage");
        RuntimeChecks.checkParameter(airship, "airship");
        imageload.ImageOptionsBuilder optionsBuilder = new imageload.ImageOptionsBuilder(url);
        configure.invoke(optionsBuilder);
        imageload.ImageOptions imageOptions = new imageload.ImageOptions(optionsBuilder);
        airship.c().a(imageView.getContext(), imageView, imageOptions);
    }

    /**
     * Applies new transformation data for the preview surface request in second and the camera in
     * first to the PreviewView behind the delegate in third.
     */
    @Override
    public void onTransformationInfoUpdated(cameracore.TransformationData info) {
        ActionDelegate delegate = (ActionDelegate) third;
        delegate.getClass();
        com.bumptech.glide.c_2.a("PreviewView", "Preview transformation info updated. " + info);
        boolean frontCamera;
        // Lens facing 0 is CameraCharacteristics.LENS_FACING_FRONT, so frontCamera is true only
        // for a front-facing lens.
        if (((CameraHandle) first).getInfo().getLensFacing() == 0) {
            frontCamera = true;
        } else {
            frontCamera = false;
        }
        PreviewView previewView = (PreviewView) delegate.target;
        previewview.PreviewTransform transform = (previewview.PreviewTransform) previewView.c;
        Size resolution = ((PreviewSurfaceRequest) second).resolution;
        transform.getClass();
        com.bumptech.glide.c_2.a("PreviewTransform", "Transformation info set: " + info + " " + resolution + " " + frontCamera);
        // All transform fields are written before previewView.d is set and a() is called.
        transform.surfaceCropRect = info.cropRect;
        transform.rotationDegrees = info.rotationDegrees;
        int targetRotation = transform.targetRotation = info.targetRotation;
        transform.resolution = resolution;
        transform.frontCamera = frontCamera;
        transform.hasCameraTransform = info.hasCameraTransform;
        transform.sensorToBufferTransform = info.sensorToBufferTransform;
        // With targetRotation -1, d becomes true. Otherwise d is true only when the view's
        // implementation is a ViewImplementation, and false when it is null or of any other kind.
        if (targetRotation != -1) {
            preview.PreviewImplementation implementation = previewView.b;
            if (implementation == null || !(implementation instanceof preview.ViewImplementation)) {
                previewView.d = false;
            } else {
                previewView.d = true;
            }
        } else {
            previewView.d = true;
        }
        previewView.a();
    }

    /**
     * Publishes rollouts after a config change. The value argument is only cast, and the state
     * sent to the subscriber is built from the activated container in the task in first; a null
     * activated result publishes nothing.
     */
    @Override
    public void onSuccess(Object value) {
        com.google.android.gms.tasks.Task activatedTask = asTask(first);
        rollouts.RolloutsSubscriber subscriber = (rollouts.RolloutsSubscriber) second;
        configstore.ConfigContainer container = (configstore.ConfigContainer) value;
        glue.RolloutsPublisher publisher = (glue.RolloutsPublisher) third;
        publisher.getClass();
        try {
            configstore.ConfigContainer activated = (configstore.ConfigContainer) activatedTask.getResult();
            if (activated != null) {
                rollouts.RolloutsState state = ((glue.RolloutsConverter) publisher.converter).convert(activated);
                ((Executor) publisher.executor).execute(new rollouts.PublishTask(subscriber, state, 1));
            }
        } catch (remoteconfig.ConfigException e) {
            // A ConfigException is logged as a warning and dropped, so the listener keeps
            // listening for changes.
            Log.w("FirebaseRemoteConfig",
                    "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    /**
     * Runs one of three Play services continuations, chosen by kind; each returns a Task so
     * callers can chain further.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        switch (kind) {
            case 1:
                {
                    // Copies the finished task into the TaskCompletionSource in third: the result
                    // on success, the exception on failure. A task that ends unsuccessful with no
                    // exception sets the shared flag in first, and finishes the RPC call in second
                    // only if the flag was already true, so whichever such path comes second
                    // finishes it. A completed null task is returned in every case.
                    boolean successful = task.isSuccessful();
                    com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) third;
                    if (successful) {
                        source.setResult(task.getResult());
                    } else if (task.getException() != null) {
                        source.setException(task.getException());
                    } else if (((AtomicBoolean) first).getAndSet(true)) {
                        ((messagingcore.RpcCall) second).finish();
                    }
                    return com.google.android.gms.tasks.Tasks.forResult(null);
                }
            case 12:
                {
                    l6.c_2 activator = (l6.c_2) third;
                    activator.getClass();
                    // For activation, the fetched container in first is stored only when it
                    // differs from the activated one in second.
                    com.google.android.gms.tasks.Task fetchedTask = asTask(first);
                    com.google.android.gms.tasks.Task result;
                    if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                        configstore.ConfigContainer fetched = (configstore.ConfigContainer) fetchedTask.getResult();
                        com.google.android.gms.tasks.Task activatedTask = asTask(second);
                        if (activatedTask.isSuccessful()) {
                            configstore.ConfigContainer activated = (configstore.ConfigContainer) activatedTask.getResult();
                            // Equal fetch times mean the fetched config is already active, so the
                            // result is FALSE and nothing is written.
                            if (activated != null && fetched.fetchTime.equals(activated.fetchTime)) {
                                return com.google.android.gms.tasks.Tasks.forResult(Boolean.FALSE);
                            }
                        }
                        // Otherwise the fetched container is put through activator.e, and once
                        // that succeeds ActivationHandler continues on the activator's executor. A
                        // failed or empty fetch also gives FALSE.
                        com.google.android.gms.tasks.Task putTask = activator.e.put(fetched);
                        remoteconfig.ActivationHandler handler = new remoteconfig.ActivationHandler(activator);
                        result = putTask.onSuccessTask(activator.executor, handler);
                    } else {
                        result = com.google.android.gms.tasks.Tasks.forResult(Boolean.FALSE);
                    }
                    return result;
                }
            default:
                {
                    // Opens the realtime config HTTP connection. It needs a successful auth token
                    // task in first and a successful installation ID task in second; each failure
                    // is wrapped in a ClientException carrying the task's exception as cause.
                    configs.RealtimeClient client = (configs.RealtimeClient) third;
                    client.getClass();
                    com.google.android.gms.tasks.Task tokenTask = asTask(first);
                    com.google.android.gms.tasks.Task result;
                    if (!tokenTask.isSuccessful()) {
                        result = com.google.android.gms.tasks.Tasks.forException(new remoteconfig.ClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                                tokenTask.getException()));
                    } else {
                        com.google.android.gms.tasks.Task idTask = asTask(second);
                        if (!idTask.isSuccessful()) {
                            result = com.google.android.gms.tasks.Tasks.forException(new remoteconfig.ClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                                    idTask.getException()));
                        } else {
                            HttpURLConnection connection;
                            try {
                                URL url;
                                try {
                                    url = new URL(client.buildUrl(client.namespace));
                                } catch (MalformedURLException e) {
                                    Log.e("FirebaseRemoteConfig", "URL is malformed");
                                    url = null;
                                }
                                // The connection is opened and prepared with the installation ID
                                // and the token; an IOException from either step yields a failed
                                // task.
                                connection = (HttpURLConnection) url.openConnection();
                                String token = ((installations.AuthToken) tokenTask.getResult()).token;
                                client.prepareConnection(connection, (String) idTask.getResult(), token);
                            } catch (IOException e) {
                                return com.google.android.gms.tasks.Tasks.forException(new remoteconfig.ClientException("Failed to open HTTP stream connection", e));
                            }
                            result = com.google.android.gms.tasks.Tasks.forResult(connection);
                        }
                    }
                    return result;
                }
        }
    }

    /**
     * Ties a completer to camera work, chosen by kind. Kind 0 waits for the surface futures in
     * third with a 5000 ms timeout, and the other kind waits for a capture result. Each branch
     * returns a fixed label string.
     */
    @Override
    public Object attachCompleter(futurecompleter.Completer completer) {
        switch (kind) {
            case 0:
                {
                    ArrayList pendingList = (ArrayList) third;
                    // The list is copied, so the wait covers the futures present at this moment;
                    // the list future's callbacks run on the direct executor.
                    futures.ListFuture listFuture = new futures.ListFuture(new ArrayList<>(pendingList), false,
                            executorsutil.CameraExecutors.directExecutor());
                    executors.SequentialExecutor executor = (executors.SequentialExecutor) second;
                    cameracore.PendingTask timeoutTask = new cameracore.PendingTask(executor, listFuture, completer, 2);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // The timeout task, which holds the list future and the completer, is
                    // scheduled on the executor in first to fire after 5000 ms.
                    ScheduledFuture timeout = ((executors.ScheduledHandlerExecutor) first).schedule(timeoutTask, 5000L, unit);
                    cancellers.CancelAction cancelAction = new cancellers.CancelAction(6, listFuture);
                    futurecompleter.ResolvableResult future = completer.future;
                    // When the completer's future completes, cancellation included, CancelAction
                    // runs on the sequential executor. The null check covers a completer with no
                    // future attached.
                    if (future != null) {
                        future.addListener(cancelAction, executor);
                    }
                    glue.DeferredAction action = new glue.DeferredAction(completer, 5, timeout);
                    // When the list future finishes, the DeferredAction receives the completer and
                    // the timeout future, running on the sequential executor.
                    listFuture.addListener(new futures.CallbackRunner(listFuture, 0, action), executor);
                    return "surfaceList";
                }
            default:
                {
                    ((streams.StreamStateObserver) first).getClass();
                    cameracore.CameraDetails cameraDetails = (cameracore.CameraDetails) second;
                    // The callback is recorded in the shared list in third and registered with the
                    // camera details on the direct executor.
                    previewview.CaptureResultCallback callback = new previewview.CaptureResultCallback(completer, cameraDetails);
                    ((ArrayList) third).add(callback);
                    ((CaptureCallbackHost) cameraDetails).addCaptureCallback(executorsutil.CameraExecutors.directExecutor(), callback);
                    return "waitForCaptureResult";
                }
        }
    }

    /**
     * Detaches the stream observer in first from the PreviewView behind the delegate in third, and
     * from the state observable of the camera in second.
     */
    public void cancelPreview() {
        ActionDelegate delegate = (ActionDelegate) third;
        streams.StreamStateObserver observer = (streams.StreamStateObserver) first;
        CameraHandle camera = (CameraHandle) second;
        AtomicReference observerRef = ((PreviewView) delegate.target).f;
        // Clears the view's observer reference only while it still holds this observer, and then
        // sets that observer to IDLE. If the compareAndSet fails but the reference still equals
        // this observer, the loop retries; if another observer has replaced it, the loop ends
        // without touching it.
        do {
            if (observerRef.compareAndSet(observer, null)) {
                observer.updateState(previewview.StreamState.IDLE);
                break;
            }
        } while (observerRef.get() == observer);
        // Any pending future is cancelled without interrupting, then cleared so it is not
        // cancelled again.
        Future pending = (futures.FutureChain) observer.pendingFuture;
        if (pending != null) {
            pending.cancel(false);
            observer.pendingFuture = null;
        }
        glue.ObservableState stateObservable = camera.getStateObservable();
        // Removal happens under the observers map's monitor. A found entry is deactivated at once
        // and its follow-up work is posted to the main thread; an observer that is not registered
        // leaves nothing to do.
        synchronized ((HashMap) stateObservable.observers) {
            ObserverEntry entry = (ObserverEntry) ((HashMap) stateObservable.observers).remove(observer);
            if (entry != null) {
                entry.active.set(false);
                executorsutil.CameraExecutors.mainThreadExecutor().execute(new runnables.IndexedRunnable(stateObservable, 20, entry));
            }
        }
    }

    /**
     * Reacts to a new location from first for the repository in third, sending results to the
     * outer emitter in second.
     */
    @Override
    public void g(Ke.b_2 emitter) {
        LocationRepository repository = (LocationRepository) third;
        RuntimeChecks.checkParameter(repository, "this$0");
        Location location = (Location) first;
        RuntimeChecks.checkParameter(location, "$location");
        Ke.b_2 outerEmitter = (Ke.b_2) second;
        LocationData lastData = repository.cachedLocation;
        // Only look up new location data when the device moved at least 100 m.
        if (lastData == null || !(location.distanceTo(lastData.getLocation()) < 100.0F)) {
            // A null cached location always triggers a lookup; for example, a move of 120 m
            // triggers one, while 80 m returns without touching either emitter. Reverse geocoding
            // runs on the io scheduler and its result is observed on the Android main thread. The
            // update handler receives the repository, both emitters and the location, and errors
            // go to the LocationHandler.
            xe.i_2 chain = repository.reverseGeocode(location.getLatitude(), location.getLongitude())
                    .e(io.reactivex.rxjava3.schedulers.Schedulers.io()).b(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            LocationUpdateHandler updateHandler = new LocationUpdateHandler(repository, outerEmitter, location, emitter, 2);
            ActionAdapter successAction = new ActionAdapter(0, updateHandler);
            LocationHandler errorHandler = new LocationHandler(repository, outerEmitter, 0);
            ActionAdapter errorAction = new ActionAdapter(1, errorHandler);
            chain.subscribe(successAction, errorAction);
        }
    }

    /**
     * A changed quantity handed on by the quantity part view: the same as onChanged.
     */
    public void dispatch(int quantity) {
        onChanged(Integer.valueOf(quantity));
    }

    /**
     * Reacts to a new quantity for the item in third, shown in the dialog fragment in first and
     * the binding in second. For any item type other than cashbackCampaign it shows unit price
     * times quantity in the fragment's header, so 2.5 at quantity 3 shows 7.5, and writes the
     * quantity into the fragment's current item data. The quantity itself is always set on the
     * header of the binding in second.
     */
    @Override
    public void onChanged(Object value) {
        Integer quantity = (Integer) value;
        ShoppingListItem item = (ShoppingListItem) third;
        RuntimeChecks.checkParameter(item, "$item");
        ShoppingListItemDialogFragment fragment = (ShoppingListItemDialogFragment) first;
        RuntimeChecks.checkParameter(fragment, "this$0");
        databinding.ShoppingListItemBinding binding = (databinding.ShoppingListItemBinding) second;
        RuntimeChecks.checkParameter(binding, "$this_apply");
        if (!RuntimeChecks.areEqual(item.getType(), "cashbackCampaign")) {
            Double price = item.getData().getPrice();
            // When there is no price, the shown total is left unchanged.
            if (price != null) {
                double unitPrice = price;
                RuntimeChecks.checkNotNull(quantity);
                double total = unitPrice * quantity.intValue();
                databinding.ShoppingListItemBinding fragmentBinding = fragment.getBinding();
                RuntimeChecks.checkNotNull(fragmentBinding);
                Double totalPrice = total;
                ((ShoppingListItemHeaderPartView) fragmentBinding.headerPartView).setPrice(totalPrice);
            }
            ShoppingListItem currentItem = fragment.getShoppingListItem();
            ShoppingListItemData data;
            // The quantity is written to the fragment's current item, which is fetched separately
            // from the item in third; nothing is written if that item or its data is null.
            if (currentItem != null) {
                data = currentItem.getData();
            } else {
                data = null;
            }
            if (data != null) {
                data.setQuantity(quantity);
            }
        }
        RuntimeChecks.checkNotNull(quantity);
        int count = quantity;
        ((ShoppingListItemHeaderPartView) binding.headerPartView).setQuantity(count);
    }

    /**
     * Removes an offer (kind 6) or an ad collection (any other kind) from the shopping list that
     * holds it, then calls emitter.b().
     */
    @Override
    public void n(He.a_2 emitter) {
        switch (kind) {
            case 6:
                {
                    ShoppingListManager manager = (ShoppingListManager) third;
                    RuntimeChecks.checkParameter(manager, "this$0");
                    Offer offer = (Offer) first;
                    RuntimeChecks.checkParameter(offer, "$offer");
                    String label = (String) second;
                    ShoppingListDetails details = manager.findListContainingItem(offer.getId());
                    // If no list holds the item, or its entry id is not found, the method returns
                    // without calling the emitter.
                    if (details != null) {
                        Integer itemId = manager.findItemId(details.getId(), offer.getId());
                        if (itemId != null) {
                            int listId = details.getId();
                            ArrayList itemIds = collectionutil.ArrayUtils.listOf(new Integer[]{itemId});
                            ShoppingCallback remover = new ShoppingCallback(manager, listId, itemIds, 4);
                            xe.a_2 removal = new He.b_2(0, remover);
                            // Tracking runs only after the removal completes, and emitter.b() is
                            // called after it; removal errors go to the ErrorForwarder built with
                            // the same emitter.
                            Ce.a_2 callback = () -> {
                                manager.trackOfferItem(details.getName(), "removed", offer, label);
                                emitter.b();
                            };
                            ErrorForwarder forwarder = new ErrorForwarder(emitter, 17);
                            removal.d(callback, new ActionAdapter(26, forwarder));
                        }
                    }
                    return;
                }
            default:
                {
                    ShoppingListManager manager = (ShoppingListManager) third;
                    RuntimeChecks.checkParameter(manager, "this$0");
                    AdCollection collection = (AdCollection) first;
                    String label = (String) second;
                    ShoppingListDetails details = manager.findListContainingItem(collection.getId());
                    if (details != null) {
                        Integer itemId = manager.findItemId(details.getId(), collection.getId());
                        if (itemId != null) {
                            int listId = details.getId();
                            ArrayList itemIds = collectionutil.ArrayUtils.listOf(new Integer[]{itemId});
                            ShoppingCallback remover = new ShoppingCallback(manager, listId, itemIds, 4);
                            xe.a_2 removal = new He.b_2(0, remover);
                            Ce.a_2 callback = () -> {
                                // Same flow as kind 6, except the tracking call passes the
                                // collection and a null fourth argument, and the forwarder and
                                // adapter are built with different kind values.
                                manager.trackLeafletCampaignItem(details.getName(), "removed", collection, null, label);
                                emitter.b();
                            };
                            ErrorForwarder forwarder = new ErrorForwarder(emitter, 12);
                            removal.d(callback, new ActionAdapter(17, forwarder));
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Saves a newly obtained messaging token in the token store of the messaging core in third,
     * then announces the token if it changed. Returns a task already completed with the token.
     */
    @Override
    public com.google.android.gms.tasks.Task then(Object value) {
        messagingcore.MessagingCore messaging = (messagingcore.MessagingCore) third;
        String scope = (String) first;
        messagingcore.StoredToken previous = (messagingcore.StoredToken) second;
        String token = (String) value;
        tokenstore.TokenStore store = messagingcore.MessagingCore.c(messaging.b);
        appcore.AppInstance firebaseApp = messaging.a;
        firebaseApp.checkNotDeleted();
        // The default app uses an empty subtype, and other apps use their persistence key, so each
        // app's tokens sit under separate preference keys.
        String subtype = "[DEFAULT]".equals(firebaseApp.name) ? "" : firebaseApp.persistenceKey();
        String appVersion = messaging.h.getVersionCode();
        synchronized (store) {
            // The stored entry bundles the token, the current time and the app version; for the
            // default app and scope s the key is |T|s|*. A null encoding stores nothing.
            String encoded = messagingcore.StoredToken.encode(token, System.currentTimeMillis(), appVersion);
            if (encoded != null) {
                SharedPreferences.Editor editor = store.prefs.edit();
                editor.putString(subtype + "|T|" + scope + "|*", encoded);
                // commit() writes synchronously while the store lock is still held.
                editor.commit();
            }
        }
        // Only a first token, or one that differs from the previous token, triggers the NEW_TOKEN
        // broadcast, and only for the default app.
        if (previous == null || !token.equals(previous.token)) {
            appcore.AppInstance defaultApp = messaging.a;
            defaultApp.checkNotDeleted();
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new messagingcore.IntentDispatcher(messaging.b).dispatch(intent);
            }
        }
        return com.google.android.gms.tasks.Tasks.forResult(token);
    }
}
