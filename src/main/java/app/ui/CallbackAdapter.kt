/*
 * Acts as one callback object for many unrelated interfaces: each instance holds a target, an
 * integer kind and a payload, and each interface method casts target and payload to the types it
 * expects, then forwards the work. The paths cover list-item and dialog clicks, loading a batch of
 * stored events with their metadata from SQLite, deleting or dropping events, saving fetch status,
 * parsing an HTTP response into payload records, continuing tasks for pending requests and a
 * real-time connection, and checking capture-session surfaces. The three constructor values are
 * the only state, and they never change. The creator must pair kind, target and payload with the
 * method that will actually be called.
 */
package app.ui

import ya.D_2
import app.leaflet.HomeFeedAdapter as AdvertiserFlightSection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.util.Log
import com.google.firebase.FirebaseCommonRegistrar
import com.velvalix.app.model.AdvertiserFlightCollection
import com.velvalix.app.ui.TapCampaignPartView
import com.velvalix.app.ui.TapWorldsOfPartView
import com.velvalix.app.ui.TapWorldsOfPartViewNew
import com.velvalix.app.ui.UserSignInActivity
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import errors.ShoppingListItemTypeToken as RequestError
import app.presenter2.UserSignInPresenter
import app.callback.ActionCallback
import app.callback.ItemCallback
import app.presenter2.EmptyAction
import presenters.PresenterConsumer
import app.shopping.SignInPresenter
import app.shopping.SignInHandler as RepositoryTask
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import kotlin.reflect.KClass

/**
 * No method checks that its target or payload has the expected type. A mismatched pairing fails
 * with a ClassCastException at the first cast.
 */
class CallbackAdapter(target: Any?, kind: Int, payload: Any?) : ItemCallback, R1.j, ActionCallback,
    W.i_2<Any?>, rb.u_2<Any?>, C.F_2, z4.c_2<Any?>, z4.a_2<Any?, Any?>, B5.f_2<Any?>, z4.g_2<Any?, m6.d_2>,
    H.a_2<Any?, Any?>, z3.b_2<Any?>, y3.g_2<Any?, Any?>, listeners.Action {

    /**
     * The kinds tested here are 0 and 1 in onItem, 20 in d, 12 in g, 11, 14 and 15 in m, 4 in
     * onAction, and 5 in p. Any other value falls to that method's else branch.
     */
    val kind: Int = kind
    val target: Any? = target
    val payload: Any? = payload

    /**
     * Fixes kind to 7 and stores the parser as target, which is what c casts it back to. No when
     * tests 7, so any other method called on this instance takes its else branch.
     */
    constructor(lastModifiedParser: (String?) -> cc.A_2?, client: cc.z_2) : this(lastModifiedParser, 7, client)

    /**
     * The value is an index into the payload list. A null value throws at item!!, and an index out
     * of range throws IndexOutOfBoundsException. If the view's listener is null, nothing happens.
     */
    override fun onItem(value: Any?) {
        val item = value as Int?
        when (kind) {
            0 -> {
                val view = target as TapCampaignPartView
                val campaignData = payload as List<*>
                view.onAdCollectionClick?.accept(campaignData[item!!])
            }
            1 -> {
                val view = target as TapWorldsOfPartView
                view.onAdCollectionClick?.accept((payload as List<*>)[item!!])
            }
            else -> {
                val view = target as TapWorldsOfPartViewNew
                view.flyerListener?.accept((payload as List<*>)[item!!])
            }
        }
    }

    /**
     * Builds one batch of at most maxBatchSize events. It loads the payload's own priority first,
     * then fills the rest from the other priorities in Priority.values() order, then attaches
     * metadata read in a single query.
     */
    override fun apply_2(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val inserter = target as y3.i_2

        // Load up to the batch limit of events for this context.
        val maxBatchSize = inserter.d.b
        val payloadData = payload as r3.i_2

        val events: MutableList<y3.b_2> = inserter.e(database, payloadData, maxBatchSize)

        // Fill the batch with events of the other priorities.
        for (source in app.priority.Priority.values()) {
            // This priority was already loaded above, so it is skipped to avoid loading the same
            // events twice.
            if (source === payloadData.c) {
                continue
            }
            // For example, with a limit of 100 and 60 events already loaded, the next priority is
            // asked for at most 40. Once the batch is full the loop stops without querying the
            // remaining priorities.
            val remaining = maxBatchSize - events.size
            if (remaining <= 0) {
                break
            }
            // payloadData.b(source) yields the value passed to inserter.e for that other priority.
            // The outer payload field is shadowed inside this loop.
            val payload = payloadData.b(source)
            events.addAll(
                inserter.e(
                    database,
                    payload,
                    remaining
                )
            )
        }

        // Load the metadata of all events in the batch in one query.
        val eventIds: MutableMap<Long, MutableSet<y3.h_2>> =
            HashMap<Long, MutableSet<y3.h_2>>()

        // Build the where clause to get all of the metadata for the events in the batch.
        val ids = StringBuilder("event_id IN (")
        // Joins the event ids with commas. For example, ids 3, 7 and 9 give the clause "event_id
        // IN (3,7,9)".
        for (i in events.indices) {
            ids.append(events[i].a)
            if (i < events.size - 1) {
                ids.append(',')
            }
        }
        ids.append(')')

        database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            ids.toString(),
            null,
            null,
            null,
            null
        ).use { metadataCursor ->
            while (metadataCursor.moveToNext()) {
                // Rows arrive in no particular order, so a set is created the first time an event
                // id is seen and later rows for that id are added to it.
                val eventId = metadataCursor.getLong(0)
                var set = eventIds[eventId]
                if (set == null) {
                    set = HashSet<y3.h_2>()
                    eventIds[eventId] = set
                }
                set.add(
                    y3.h_2(
                        metadataCursor.getString(1),
                        metadataCursor.getString(2)
                    )
                )
            }
        }

        // Attach all of the metadata to each of the events.
        val entryIterator = events.listIterator()
        // Events with no metadata rows are left as loaded. The others are replaced in place
        // through the list iterator, which keeps the batch order.
        while (entryIterator.hasNext()) {
            val pair = entryIterator.next()
            if (!eventIds.containsKey(pair.a)) {
                continue
            }
            // Starts a builder from the event's existing value, adds each name/value pair, and b()
            // builds the replacement value that goes into the new y3.b_2.
            val metadataBuilder =
                pair.c.c()
            val event = pair.a
            val metadata = eventIds[event]
            for (data in metadata!!) {
                metadataBuilder.a(data.a, data.b)
            }
            val c = metadataBuilder.b()
            entryIterator.set(
                y3.b_2(
                    event,
                    pair.b,
                    c
                )
            )
        }
        // Returns the same mutable list that was filled above.
        return events
    }

    /**
     * Kind 20 deletes a set of events by id. Every other kind records dropped events: one call per
     * map entry, with the key as a String and the Int value widened to Long, all under reason
     * INVALID_PAYLOD.
     */
    override fun d(): Any? {
        when (kind) {
            20 -> {
                val table = (target as x3.g_2).c as y3.i_2
                val events = payload as Iterable<y3.b_2>

                // If there's nothing to delete, don't hit the db.
                if (events.iterator().hasNext()) {
                    // Delete all of the events in the events list.
                    table.a()
                        .compileStatement(
                            "DELETE FROM events WHERE _id in " + y3.i_2.k(
                                events
                            )
                        ).execute()
                }
                return null
            }

            else -> {
                val uploader = target as x3.g_2

                for (entry in (payload as HashMap<*, *>).entries) {
                    (uploader.i as y3.i_2).h(
                        (entry.value as Int).toLong(),
                        clientmetrics.DropReason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
                return null
            }
        }
    }

    /**
     * Writes the outcome of a fetch task under the lock configSettings.b, so each edit-and-apply
     * runs alone. Success stores status -1 plus the time from the payload Date. A failure with an
     * l6.f_2 stores 2, any other exception stores 1, and a failure with a null exception writes
     * nothing. The response is returned unchanged.
     */
    private fun saveFetchStatus(response: z4.n_2<Any?>): Any {
        val api = target as m6.g_2
        val result = payload as Date

        if (response.l()) {
            val configSettings = api.g
            synchronized(
                configSettings.b
            ) {
                configSettings.a.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", result.time)
                    .apply()
            }
        } else {
            val fetchException = response.i()
            if (fetchException != null) {
                if (fetchException is l6.f_2) {
                    val configSettings = api.g
                    synchronized(
                        configSettings.b
                    ) {
                        configSettings.a.edit()
                            .putInt("last_fetch_status", 2)
                            .apply()
                    }
                } else {
                    val configSettings = api.g
                    synchronized(
                        configSettings.b
                    ) {
                        configSettings.a.edit()
                            .putInt("last_fetch_status", 1)
                            .apply()
                    }
                }
            }
        }
        return response
    }

    /**
     * The task argument is ignored; only the payload intent is passed on to the target.
     */
    override fun k(task: z4.n_2<Any?>) {
        val broadcastReceiver = target as i6.g_2
        val intent = payload as Intent
        broadcastReceiver.a(intent)
    }

    /**
     * Kind 12 pairs the target string with a value chosen by the payload's a field. Every other
     * kind builds the component inside a trace section.
     */
    override fun g(container: Fa.c_2): Any? {
        when (kind) {
            12 -> {
                val context = container.a(Context::class.java) as Context
                // 17 gives the target SDK, 18 the minimum SDK, 19 the device form, and any other
                // number the installer package name. A null applicationInfo gives "".
                val value: String = when ((payload as jb.s_2).a) {
                    17 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    18 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    // Features are tested in order, so the first match wins: tv, then watch, auto,
                    // embedded. A device with none of them gives "".
                    19 -> if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                        "tv"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                        "watch"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        "auto"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                        "embedded"
                    } else {
                        ""
                    }
                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        // Spaces and slashes become underscores; for example "com.x y/z" becomes
                        // "com.x_y_z". If no installer is reported, the value is "".
                        if (installerPackageName != null) installerPackageName.replace(' ', '_').replace('/', '_') else ""
                    }
                }
                return k6.a_2(target as String, value)
            }
            else -> {
                val sectionName = target as String
                val component = payload as B5.b_2<*>
                try {
                    // The finally block ends the section even when component.f.g throws, so begin
                    // and end calls stay balanced.
                    Trace.beginSection(sectionName)
                    return component.f.g(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun f(request: C.l0_2) {
        (target as Fa.c_2).M(request, payload as D_2)
    }

    @Throws(Lb.a_2::class)
    override fun c(status: Int, body: String?, headers: LinkedHashMap<String, String>): Any? {
        // The parser turns the Last-Modified header, or null if the header is absent, into the
        // info that is shared by every record.
        val lastModifiedParser = target as (String?) -> cc.A_2?
        return if (status == 200) {
            val info = lastModifiedParser(headers["Last-Modified"])
            // The body must be a JSON object with a "payloads" list. Each element is read as a map
            // with required "type" and "timestamp" fields and an optional "data" field.
            val payloadList = JsonValue.u(body).s().h("payloads").q()
            val payloads = payloadList.map { value ->
                val json = value.y()

                // Each field is read as the type requested for it.
                val typeValue = json.f("type") ?: throw Lb.a_2("Missing required field: 'type'", 0)
                // typeClass is fixed to String::class, so the String branch runs and reads the
                // value with o().
                val typeClass: KClass<*> = String::class
                val type: String = when (typeClass) {
                    String::class -> typeValue.o()
                    Boolean::class -> typeValue.b(false) as String
                    Long::class -> typeValue.j(0L) as String
                    ULong::class -> typeValue.j(0L).toULong() as String
                    Double::class -> typeValue.c(0.0) as String
                    Float::class -> typeValue.e(0.0f) as String
                    Int::class -> typeValue.f(0) as String
                    UInt::class -> typeValue.f(0).toUInt() as String
                    JsonList::class -> typeValue.q() as String
                    JsonMap::class -> typeValue.s() as String
                    JsonValue::class -> typeValue as String
                    else -> throw Lb.a_2("Invalid type 'String' for field 'type'", 0)
                }

                val timestampValue = json.f("timestamp") ?: throw Lb.a_2("Missing required field: 'timestamp'", 0)
                val timestampClass: KClass<*> = String::class
                val timestampText: String = when (timestampClass) {
                    String::class -> timestampValue.o()
                    Boolean::class -> timestampValue.b(false) as String
                    Long::class -> timestampValue.j(0L) as String
                    ULong::class -> timestampValue.j(0L).toULong() as String
                    Double::class -> timestampValue.c(0.0) as String
                    Float::class -> timestampValue.e(0.0f) as String
                    Int::class -> timestampValue.f(0) as String
                    UInt::class -> timestampValue.f(0).toUInt() as String
                    JsonList::class -> timestampValue.q() as String
                    JsonMap::class -> timestampValue.s() as String
                    JsonValue::class -> timestampValue as String
                    else -> throw Lb.a_2("Invalid type 'String' for field 'timestamp'", 0)
                }
                // A timestamp that dc.g_2.b cannot parse is rethrown as Lb.a_2 carrying the text
                // and the original cause.
                val timestamp = try {
                    dc.g_2.b(timestampText)
                } catch (e: Exception) {
                    throw Lb.a_2("Invalid timestamp $timestampText", e)
                }

                val dataValue = json.f("data")
                val dataClass: KClass<*> = JsonMap::class
                // A missing "data" field falls back to JsonMap.b.
                val data: JsonMap = (if (dataValue == null) {
                    null
                } else {
                    when (dataClass) {
                        String::class -> dataValue.o() as JsonMap
                        Boolean::class -> dataValue.b(false) as JsonMap
                        Long::class -> dataValue.j(0L) as JsonMap
                        ULong::class -> dataValue.j(0L).toULong() as JsonMap
                        Double::class -> dataValue.c(0.0) as JsonMap
                        Float::class -> dataValue.e(0.0f) as JsonMap
                        Int::class -> dataValue.f(0) as JsonMap
                        UInt::class -> dataValue.f(0).toUInt() as JsonMap
                        JsonList::class -> dataValue.q() as JsonMap
                        JsonMap::class -> dataValue.s() as JsonMap
                        JsonValue::class -> dataValue as JsonMap
                        else -> throw Lb.a_2(
                            "Invalid type '${JsonMap::class.java.simpleName}' for field 'data'",
                            0
                        )
                    }
                }) ?: JsonMap.b

                // Every record gets the same info value that was parsed once from the header.
                cc.B_2(type, timestamp, data, info)
            }
            // The records are collected into a set together with the header info.
            cc.y_2(info, payloads.toSet())
        } else {
            null
        }
    }

    /**
     * A positive action runs the target callback and a negative action runs the payload callback.
     * Any other action does nothing.
     */
    override fun j(dialog: R1.k, action: R1.c_2) {
        if (action == R1.c_2.POSITIVE) {
            (target as ActionCallback).onAction()
        }
        if (action == R1.c_2.NEGATIVE) {
            (payload as ActionCallback).onAction()
        }
    }

    override fun m(task: z4.n_2<Any?>): Any? {
        when (kind)
        {
            // Kind 11 removes the finished request's key while holding the lock on
            // pendingRequests, then passes the task through unchanged.
            11 -> {
                val pendingRequests = target as i6.h_2
                val requestKey = payload as String
                // The request for this key has finished; forget it.
                synchronized(pendingRequests) {
                    (pendingRequests.b as V.b_2<Any?, Any?>).remove(requestKey)
                }
                return task
            }
            14 -> {
                val api = target as m6.g_2
                val fetchParams = payload as HashMap<*, *>
                // Kind 14 passes the task, a value of 0L and the payload map on to api.b.
                return api.b(task, 0L, fetchParams)
            }
            15 -> {
                saveFetchStatus(task)
                return task
            }
            else -> {
                // Handles one attempt at a real-time connection. connector.b is true for the
                // duration of the attempt and is reset in finally. An IOException is only logged;
                // any other exception propagates after finally has run.
                val connector = target as m6.k
                val connectionTask = payload as z4.n_2<*>

                var activeHttpURLConnection: HttpURLConnection? = null
                var responseCode: Int? = null

                try {
                    // Fail quickly if the task failed to connect with the server.
                    if (!connectionTask.l()) {
                        throw IOException(connectionTask.i())
                    }

                    synchronized(connector) {
                        connector.b = true
                    }

                    activeHttpURLConnection = connectionTask.j() as HttpURLConnection
                    responseCode = activeHttpURLConnection.responseCode

                    // On 200 the code sets connector.c to 8, calls connector.o.d, and then starts
                    // reading the open connection through connector.j(...).m().
                    if (responseCode == 200) {
                        synchronized(connector) {
                            connector.c = 8
                        }

                        connector.o.d(
                            0,
                            m6.j.f
                        )

                        connector.j(activeHttpURLConnection).m()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    // m6.k.b receives the connection, which is still null if the attempt failed
                    // before it was obtained.
                    m6.k.b(activeHttpURLConnection)
                    synchronized(connector) {
                        connector.b = false
                    }

                    // A missing status counts as retryable and records the time of the attempt.
                    val status = responseCode
                    // responseCode stays null when the exception came before a status was read.
                    val isRetryable = status == null || m6.k.d(status)
                    if (isRetryable) {
                        connector.k(Date(System.currentTimeMillis()))
                    }

                    // For a status that is neither retryable nor 200, connector.g receives an
                    // l6.g_2 error. A 403 takes its message from the connection's error stream.
                    // Any other such status uses the formatted text; for example, 404 would end
                    // with "HTTP status code: 404".
                    if (!isRetryable && status != 200) {
                        val baseErrorMessage =
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d"

                        val errorMessage = if (status == 403) {
                            m6.k.f(activeHttpURLConnection!!.errorStream)
                        } else {
                            String.format(baseErrorMessage, status)
                        }

                        connector.g(
                            l6.g_2(
                                status!!,
                                0,
                                errorMessage
                            )
                        )
                    } else {
                        // Reached when the status was retryable or was 200.
                        connector.h()
                    }
                }

                // This value is returned whether or not the connection attempt succeeded.
                return r9.a_2.e(null)
            }
        }
    }

    /**
     * Kind 4 acts only when the error's kind is 3 and the presenter still has a view. In that case
     * it builds a chain around a RepositoryTask for the host activity, observes it with ze.b_2.a()
     * and subscribes it with a consumer and an EmptyAction. Every other kind forwards the flight
     * data to the section's listener, if one is set.
     */
    override fun onAction() {
        when(kind) {
            4 ->{
                val throwable = target as Throwable
                val activity = payload as UserSignInActivity

                if ((throwable as RequestError).kind == 3)
                {
                    val presenter = activity.presenterHolder.presenter() as UserSignInPresenter
                    if (presenter.view != null) {
                        val repository = presenter.userAccountRepository
                        val hostActivity = presenter.view as Activity

                        val repositoryTask = RepositoryTask(
                            repository,
                            hostActivity,
                            0
                        )
                        val completable =
                            He.b_2(
                                0,
                                repositoryTask
                            ).g(
                                if_.f_2.b
                            )
                        val mainThread = ze.b_2.a()
                        val observed =
                            He.f_2(
                                completable,
                                mainThread,
                                1
                            )
                        val action = EmptyAction(1)
                        val consumer = PresenterConsumer(18)
                        observed.e(Ge.b_2(consumer, 0, action))
                    }
                }
            }
            else -> {
                val section = target as AdvertiserFlightSection
                val advertiserFlightData = payload as AdvertiserFlightCollection

                val flightListener = section.onFlightClickListener

                flightListener?.accept(advertiserFlightData)
            }
        }
    }

    /**
     * Kind 5 registers a Vc.a_2 wrapping the completer on the job through M and returns the
     * payload. Every other kind posts a C.S_2 onto the control's executor and returns the fixed
     * string "startFocusAndMetering".
     */
    override fun p(completer: W.h_2<Any?>): Any? {
        when (kind)
        {
            5 -> {
                val job = target as Jf.G_2
                job.M(
                    false,
                    true,
                    Vc.a_2(
                        completer,
                        14,
                        job
                    )
                )
                return payload
            }
            else -> {
                val control = target as v.Z_2
                control.b.execute(
                    C.S_2(
                        control,
                        completer,
                        payload as C.A_2,
                        22
                    )
                )
                return "startFocusAndMetering"
            }
        }
    }

    /**
     * The same update is wrapped by r9.a_2.e twice: once to store in container.c while holding the
     * container's lock, and once as the value returned.
     */
    override fun y(result: Any?): z4.n_2<m6.d_2> {
        val container = target as m6.c_2
        val update = payload as m6.d_2
        synchronized(container) {
            container.c = r9.a_2.e(
                update
            )
        }
        return r9.a_2.e(update)
    }

    /**
     * The surfaces are checked in order. If any entry is null, the result is a "Surface closed"
     * error naming the payload entry at the first null index; for example, [s0, null, s2] reports
     * the payload's entry 1. An empty list gives an IllegalArgumentException. Otherwise the
     * surfaces go to H.f_2.c.
     */
    override fun apply(input: Any?): s5.b_2<Any?> {
        val surfaces = input as List<*>
        val openedCaptureSession = target as v.k0_2
        com.bumptech.glide.c_2.a("SyncCaptureSessionBase", "[$openedCaptureSession] getSurface...done")

        return if (surfaces.contains(null)) {
            val error = E.C_2(
                "Surface closed",
                (payload as ArrayList<*>)[surfaces.indexOf(null)] as E.D_2
            )
            H.h_2(1, error)
        } else if (surfaces.isEmpty()) {
            H.h_2(
                1,
                IllegalArgumentException("Unable to open capture session without surfaces")
            )
        } else {
            H.f_2.c(surfaces)
        }

    }

}
