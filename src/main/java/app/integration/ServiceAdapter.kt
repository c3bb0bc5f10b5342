/*
 * Adapts one object, held in delegate, to many callback and provider interfaces at once: each
 * constructor fixes a type code and a delegate, and each method casts delegate to the one class it
 * needs and forwards to it or computes from it. Only the methods that match the object actually
 * passed can work; a cast to any other class fails at runtime. Several methods hold logic of their
 * own: bounding-box math over barcode points, install-referrer bookkeeping, profile-install result
 * logging, uncaught-exception handling through a serial worker, and people-property payloads for
 * an analytics client. Consent theme and label building works from settings, and uses delegate
 * only to log rejected colors.
 */
package app.integration

import com.velvalix.app.R
import callbacks.Action
import actions.ClickListener
import app.ui.list.AlertDialog
import app.ui.list.AlertDialogBuilder
import analytics.AnalyticsBridge
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.b_2
import barcodes.BoundsProvider
import bindings.BindingHolder
import colors.ToggleColors
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.gson.Gson
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestUpdatesExTaskCall
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo
import com.urbanairship.UALog
import com.urbanairship.json.JsonValue
import com.usercentrics.sdk.ui.color.UsercentricsShadedColor
import com.usercentrics.sdk.v2.settings.data.CustomizationColor
import com.usercentrics.sdk.v2.settings.data.UsercentricsCustomization
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import com.usercentrics.sdk.v2.translation.data.TranslationAriaLabels
import com.usercentrics.sdk.v2.translation.data.TranslationLabelsDto
import app.callbacks.ItemComparator
import completers.Completer
import completers.ResultChainable
import connection.ConnectionCallbacks
import consent.AriaLabels
import consent.ButtonRowBinding
import consent.ColorSet
import consent.ColorTheme
import consent.FontSettings
import consent.RankedEntry
import consent.VendorSection
import containers.ExpandableContainer
import app.layout.view.NestedScrollContainer
import continuations.TaskContinuation
import crash.CrashController
import crash.TaskAwaiter
import crash.UncaughtExceptionJob
import crashshield.CrashReporter
import dialogs.CallbackAction
import app.ui.DismissClickListener2
import events.VisibilityToggle
import consent.FilterLabels as FilterPartViewBinding
import futures.FutureChain
import futures.ResultChain
import app.ui.helpers.ClickHandler
import app.util2.MultiPurposeHolder
import hosts.ViewHost
import http.HttpCall
import okhttp3.Response
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.TimeoutException
import Lb.a_2 as JsonParseException
import jsondata.MessageExtras
import jsonutil.JsonUtils
import legal.BalanceRemovalItemBinding
import locations.ProcessingLocationLabels
import logging.ErrorLogger
import markers.Marker2
import metrics.ViewMetrics
import org.json.JSONException
import org.json.JSONObject
import owners.TaggedOwner
import parsing.JsonParser
import analytics.MixpanelClient
import people.TrackingEvent
import app.preferences2.PreferenceCenterFunctionAdapter
import futures.FutureCallback
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import recycler.ScrollController
import referrer.ReferrerCallback
import rendering.MarkerRenderer
import reporting.ErrorReporter
import resources.ResourceCloser
import rgb.RgbColor
import sdk.SdkContext
import serialization.JsonSource
import sessions.Session
import settings.SettingsProvider
import storage.StorageHolder
import airship.sync.Advertiser2
import app.support.LinkTextSetter
import app.support.ShadedColors
import themes.UiTheme
import okhttp3.Call
import util.ApiLog
import util.Checks
import app.holder.AppTrackingEvents
import app.holder.FlightSelectionBinding
import app.cache.delegate.DelegatingHolder
import app.cache.delegate.TaggedWrapper

// `type` selects which kind of object `delegate` wraps for the shared callbacks.
class ServiceAdapter(val type: Int, var delegate: Any?) : ConnectionCallbacks,
    ResultChain, VisibilityToggle, ResultChainable, ErrorReporter, Session,
    BoundsProvider, InstallReferrerStateListener, ClickListener, ViewMetrics, FutureCallback<Void?>,
    app.sessionstate.Session {

    /**
     * Leaves delegate null, so every method that casts delegate fails until it is assigned, as the
     * dialog constructor below does.
     */
    constructor(type: Int) : this(type, null)
    /**
     * The delegate is a set backed by a WeakHashMap, so entries held only by this set can still be
     * garbage-collected.
     */
    constructor() : this(10, Collections.newSetFromMap(
        WeakHashMap<Any?, Boolean>()
    ))
    constructor(storageHolder: StorageHolder) : this(13, storageHolder)
    constructor(tagged: TaggedWrapper?, source: JsonSource) : this(4, tagged)
    /**
     * The primary constructor runs first with a null delegate; the dialog is stored in delegate
     * right after it is built, before any of its views are wired.
     */
    constructor(context: Context, message: String?, onConfirm: Action?, onCancel: Action?) : this(20) {
        val builder: AlertDialogBuilder = AlertDialogBuilder(context)
        builder.setLayout(R.layout.view_crash_report, false)
        val dialog: AlertDialog = AlertDialog(builder)
        delegate = dialog

        val view = dialog.view
        val titleText = view.findViewById<TextView>(R.id.alert_title)
        val messageText = view.findViewById<TextView>(R.id.alert_text)
        val confirmButton = view.findViewById<Button>(R.id.alert_btn_yes)
        val cancelButton = view.findViewById<Button>(R.id.alert_btn_no)
        val dismissArea = view.findViewById<RelativeLayout>(R.id.alert_view)

        // The dialog may have no window, so the flag call runs only when one exists.
        val window: Window? = dialog.window
        if (window != null) {
            AppTrackingEvents.applyWindowFlags(0, window)
        }

        // The message text is handed to LinkTextSetter together with a CallbackAction that wraps
        // onCancel.
        LinkTextSetter.setLinkText(
            messageText, message,
            CallbackAction(
                onCancel, 0
            )
        )

        // Only the confirm button carries onConfirm; the cancel button and the surrounding layout
        // both get a DismissClickListener2 over this adapter, told apart by the second argument 0
        // or 1.
        confirmButton.setOnClickListener(
            ClickHandler(onConfirm, 13, this))

        cancelButton.setOnClickListener(DismissClickListener2(this, 0))

        dismissArea.setOnClickListener(DismissClickListener2(this, 1))
    }
    constructor(logger: ErrorLogger) : this(17, logger)
    /**
     * When the extras hold no "anchor" map, the let is skipped and delegate stays null; the
     * constructor is declared to throw JsonParseException from that lookup.
     */
    @Throws(JsonParseException::class)
    constructor(messageExtras: MessageExtras?) : this(
        12,
        JsonUtils.optMap(messageExtras, "anchor")?.let { MultiPurposeHolder(13, it) }
    )
    /**
     * Both adapters are wrapped in one MultiPurposeHolder, the class fetchJsonValue casts delegate
     * to.
     */
    constructor(first: PreferenceCenterFunctionAdapter?, second: PreferenceCenterFunctionAdapter?) : this(
        26,
        MultiPurposeHolder(
            first,
            second,
            false,
            22
        )
    )
    /**
     * Keeps the client as delegate; onInstallReferrerSetupFinished casts it back to read the
     * referrer and end the connection.
     */
    constructor(client: InstallReferrerClient?, callback: ReferrerCallback?) : this(19, client)

    override fun onConnected() {
        (delegate as ViewHost).handleConnected(null)
    }

    override fun onConnectionSuspended(cause: Int) {
        (delegate as ViewHost).onConnectionSuspended(cause)
    }

    fun updateProgress(start: Int, count: Int) {
        (delegate as ScrollController).notifyInserted(start, count)
    }

    override fun onComplete2() {
        // Reports success without a real result: the body is Gson's JSON of a freshly constructed
        // RequestLocationUpdatesResponse, with status info (0, 0, "success").
        val response: RouterResponse = RouterResponse(
            Gson().toJson(RequestLocationUpdatesResponse()),
            StatusInfo(0, 0, "success")
        )
        (delegate as RequestUpdatesExTaskCall).onComplete(response)
    }

    override fun dispatchResponse(response: RouterResponse) {
        (delegate as RequestUpdatesExTaskCall).doExecute(response)
    }

    override fun setEnabled(z: Boolean) {
        // Type code 15 selects a NestedScrollContainer; every other code treats delegate as an
        // ExpandableContainer, so a delegate of neither class fails the cast.
        when (type) {
            15 -> {
                (delegate as NestedScrollContainer).isEnabled = z
            }
        else -> {
                (delegate as ExpandableContainer).isEnabled = z
            }
        }
    }

    override fun setVisible(z: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding removes the view from layout instead
        // of keeping its space.
        val visibility = if (z) 0 else 8
        when (type) {
            15 -> {
                (delegate as NestedScrollContainer).visibility = visibility
            }
        else -> {
                (delegate as ExpandableContainer).visibility = visibility
            }
        }
    }

    override fun getChildViewAt(i: Int): View {
        return (delegate as b_2).F(i)
    }

    override fun getViewLeft(view: View?): Int {
        // The result is b_2.L(view) minus the item's left margin; 40 with a margin of 8 gives 32.
        // The view must be non-null and carry RecyclerView.LayoutParams, or the !! or the cast
        // throws.
        return b_2.L(view) - (view!!.layoutParams as ItemLayoutParams).leftMargin
    }

    override fun getViewRight(view: View?): Int {
        // Mirrors getViewLeft with the right margin added: 100 with a margin of 8 gives 108.
        return b_2.M(view) + (view!!.layoutParams as ItemLayoutParams).rightMargin
    }

    override fun getPaddingStart(): Int {
        return (delegate as b_2).paddingLeft
    }

    override fun getAvailableWidth(): Int {
        val layoutManager: b_2 = delegate as b_2
        // Subtracts right padding from the layout manager's n field: n = 1080 and paddingRight =
        // 16 give 1064.
        return layoutManager.n - layoutManager.paddingRight
    }
    fun setProgress(start: Int, count: Int) {
        (delegate as ScrollController).observable.notifyRemoved(start, count)
    }

    override fun setValue(value: Any?) {
        (delegate as TaggedOwner).applyValue(value as Boolean?)
    }

    override fun chainResult(completer: Completer): Any {
        val future = (delegate as FutureChain)
        // The completer may be stored only once per chain: the state check requires it to still be
        // null, so a second call fails the check before assigning. The returned string is only a
        // label built from the chain's toString.
        Checks.checkState(
            "The result can only set once!",
                future.completer == null
        )
        future.completer = completer
        return "FutureChain[$future]"
    }

    override fun getCornerPoints(): Array<Point>? {
        return (delegate as zzu).e
    }

    /** Type 14: a SessionHolder taking this barcode reads its bounding box first, then its corners. */
    override fun open() {
        getBoundingBox()
    }

    override fun restore() {
        getCornerPoints()
    }

    override fun getBoundingBox(): Rect? {
        val barcode: zzu = delegate as zzu
        // Returns null when the point array e is null; otherwise the smallest rectangle enclosing
        // all of its points.
        return if (barcode.e == null) {
            null
        } else {
            // Starting from the extreme Int values lets the first point replace them all. Example:
            // points (2,5), (8,1) and (4,9) give left 2, top 1, right 8, bottom 9. An empty,
            // non-null array keeps the extremes and gives Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE,
            // MIN_VALUE).
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var right = Int.MIN_VALUE
            var bottom = Int.MIN_VALUE
            for (i in barcode.e!!.indices) {
                val point: Point = barcode.e!![i]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            Rect(left, top, right, bottom)
        }
    }


    override fun getRawValue(): String {
        return (delegate as zzu).b
    }

    override fun getDisplayValue(): String {
        return (delegate as zzu).c
    }

    override fun getValueType(): Int {
        return (delegate as zzu).d
    }

    override fun getFormat(): Int {
        return (delegate as zzu).a
    }


    override fun onInstallReferrerSetupFinished(i: Int) {
        // Skips all work when CrashReporter marks this instance as excluded; otherwise any
        // Throwable from the body goes to CrashReporter.report instead of propagating.
        if (CrashReporter.isExcluded(this)) {
            return
        }
        val installReferrerClient = delegate as InstallReferrerClient
        try {
            // Code 0 is InstallReferrerResponse.OK: the referrer string is stored only when it
            // starts with one of the two checked prefixes, while the updated flag is written
            // either way.
            if (i == 0) {
                val installReferrer: String? = try {
                    installReferrerClient.installReferrer.installReferrer
                } catch (e2: RemoteException) {
                    // A RemoteException returns at once, so neither flag is written and
                    // endConnection is not called.
                    return
                }
                if (installReferrer != null && (installReferrer.startsWith("fb") || installReferrer.startsWith(
                        "facebook"
                    ))
                ) {
                    SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit().putString("install_referrer", installReferrer).apply()
                }
                SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } else if (i == 2) {
                SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            }
            // Failures while ending the connection are swallowed, so they never reach the crash
            // reporter.
            try {
                installReferrerClient.endConnection()
            } catch (e2: Exception) {
            }
        } catch (th: Throwable) {
            CrashReporter.report(th, this)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}

    override fun onSuccess(value: Void?) {}
    /**
     * Only failure closes the delegate; onSuccess leaves it untouched.
     */
    override fun onFailure(exception: Throwable?) {
        (delegate as ResourceCloser).close()
    }
    fun onRequestFailed(call: Call, e: IOException) {
        // Only the delegate call's original request is logged; the call and exception arguments
        // are not passed on.
        DelegatingHolder.logFailure(*arrayOf<Any?>((delegate as HttpCall).originalRequest))
    }

    fun onResponse(call: Call, response: Response) {
        // Logs the request carried by the response first, then the delegate call's original
        // request.
        DelegatingHolder.logResponse(*arrayOf<Any?>(response.request, (delegate as HttpCall).originalRequest))
    }

    // The same result, as the deferred install action hands it on.
    fun onInstallResult(code: Int, data: Serializable?) = onResultReceived(code, data)

    /**
     * Codes map to names for the log; 9 and any unlisted code log an empty message. Codes 6, 7 and
     * 8 log at error level and cast data to Throwable, so for them data must be null or a
     * Throwable; all other codes log at debug level and ignore data. setResultCode receives the
     * code in every case.
     */
    fun onResultReceived(code: Int, data: Serializable?) {
        val result = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            Log.e("ProfileInstaller", result, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    fun onUncaughtException(settingsProvider: SettingsProvider, thread: Thread, e: Throwable) {
        val controller = delegate as CrashController
        // Locking the controller handles concurrent uncaught exceptions one at a time, and the
        // calling thread blocks until the job finishes, fails or times out.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.workers.commonWorker
            val job = UncaughtExceptionJob(controller, currentTimeMillis, e, thread, settingsProvider)
            // Chain the job onto the worker's serial queue and wait for it.
            val task = synchronized(worker.lock) {
                // Under the worker lock the job continues the current tail and then becomes the
                // new tail, so jobs run in the order they were added even when added from several
                // threads.
                val next = worker.tail.continueWithTask(worker.executor, TaskContinuation(13, job))
                worker.tail = next
                next
            }
            try {
                // Both failure kinds are logged and swallowed, so the method returns normally
                // whatever the job's outcome.
                TaskAwaiter.await(task)
            } catch (e1: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    // An event for the analytics message worker; the analytics client here sends nothing, so the
    // event is dropped.
    fun process(event: JSONObject) {}

    fun setProperties(properties: JSONObject) {
        val mpa = delegate as MixpanelClient
        // Does nothing once the user has opted out.
        if (mpa.hasOptedOut()) {
            return
        }
        try {
            // Starts from a new JSONObject built from the device info and then puts each given
            // property, so a property with the same key wins: device {"os":"A"} with properties
            // {"os":"B","x":1} is sent as {"os":"B","x":1} under $set.
            val merged = JSONObject(mpa.deviceInfo)
            val keys = properties.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                merged.put(key, properties.get(key))
            }
            MixpanelClient.recordPeopleMessage(mpa, buildTrackingPayload(merged, "\$set"))
        } catch (e: JSONException) {
            // On a JSON error only the log entry is made and nothing is recorded.
            ApiLog.errorWithException("MixpanelAPI.API", "Exception setting people properties", e)
        }
    }

    @Throws(JSONException::class)
    fun buildTrackingPayload(value: Any?, action: String): JSONObject {
        // Puts value under the action key with the token, the time, the persisted-id flag, the
        // metadata and, when present, the device and distinct ids. Each identity read is done
        // while holding the identity's lock and loads it first if needed, so no field is read from
        // an unloaded identity.
        val payload = JSONObject()
        val identity = (delegate as MixpanelClient).identity
        val distinctId: String? = synchronized(identity) {
            if (!identity.loaded) {
                identity.load()
            }
            identity.peopleDistinctId
        }
        val mpa = delegate as MixpanelClient
        val deviceIdentity = mpa.identity
        val deviceId: String? = synchronized(deviceIdentity) {
            if (!deviceIdentity.loaded) {
                deviceIdentity.load()
            }
            deviceIdentity.deviceId
        }
        payload.put(action, value)
        payload.put("\$token", mpa.token)
        payload.put("\$time", System.currentTimeMillis())
        val persistedIdentity = mpa.identity
        val hadPersistedDistinctId: Boolean = synchronized(persistedIdentity) {
            if (!persistedIdentity.loaded) {
                persistedIdentity.load()
            }
            persistedIdentity.hadPersistedDistinctId
        }
        payload.put("\$had_persisted_distinct_id", hadPersistedDistinctId)
        // A missing id leaves its key out instead of writing null; a present distinct id is
        // written twice, as $distinct_id and $user_id.
        if (deviceId != null) {
            payload.put("\$device_id", deviceId)
        }
        if (distinctId != null) {
            payload.put("\$distinct_id", distinctId)
            payload.put("\$user_id", distinctId)
        }
        payload.put("\$mp_metadata", mpa.metadata.build(false))
        return payload
    }

    suspend fun fetchJsonValue(key: String): ParsedValue {
        // Suspends on the holder's getItem with the continuation, which may also return the item
        // at once; the item must be an Advertiser2 or null. A null item, a null json value and a
        // parse error all give ParsedValue(null, null), and only the parse error is logged.
        val value = (delegate as MultiPurposeHolder)
            .let { holder -> kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { holder.getItem(key, it) } } as Advertiser2?
        val jsonValue: JsonValue? = value?.json
        return if (jsonValue != null) {
            try {
                JsonParser.parse(jsonValue)
            } catch (jsonException: JsonParseException) {
                UALog.e(jsonException, ParseTags.TAG)
                ParsedValue(null, null)
            }
        } else {
            ParsedValue(null, null)
        }
    }

    fun identify(str: String?) {
        if ((delegate as MixpanelClient).hasOptedOut()) {
            return
        }
        // After the opt-out check this warning is logged on every call, before the id is examined.
        ApiLog.warn(
            "MixpanelAPI.API",
            "People.identify() is deprecated and calling it is no longer necessary, please use MixpanelAPI.identify() and set 'usePeople' to true instead"
        )
        // Only the id already used for events is accepted: null is logged as an error, any other
        // id gets a warning, and in both cases nothing is stored or sent.
        if (str == null) {
            ApiLog.error("MixpanelAPI.API", "Can't identify with null distinct_id.")
        } else if (str != (delegate as MixpanelClient).identity.eventsDistinctId()) {
            ApiLog.warn(
                "MixpanelAPI.API",
                "Identifying with a distinct_id different from the one being set by MixpanelAPI.identify() is not supported."
            )
        } else {
            // The people id is set and saved while holding the identity's lock, loading it first
            // if needed.
            synchronized((delegate as MixpanelClient).identity) {
                val identity = (delegate as MixpanelClient).identity
                synchronized(identity) {
                    if (!identity.loaded) {
                        identity.load()
                    }
                    identity.peopleDistinctId = str
                    identity.save()
                }
            }
            val mpa =
                (delegate as MixpanelClient)
            // The event travels in a pooled Message from Message.obtain, with what set to 4, and
            // is handed straight to the worker's runMessage.
            val event = TrackingEvent(str, mpa.token)
            val queue = mpa.messages
            val message = Message.obtain()
            message.what = 4
            message.obj = event
            queue.worker.runMessage(message)
        }
    }
    /**
     * Sends {key: d} under $add: key "score" with d = 2.5 gives an $add of {"score":2.5}.
     */
    fun incrementProperty(key: String?, d: Double) {
        val mpa = delegate as MixpanelClient
        if (mpa.hasOptedOut()) {
            return
        }
        val hashMap = HashMap<String?, Double>()
        hashMap[key] = d
        if (!mpa.hasOptedOut()) {
            val jSONObject = JSONObject(hashMap)
            try {
                MixpanelClient.recordPeopleMessage(mpa, buildTrackingPayload(jSONObject, "\$add"))
            } catch (e: JSONException) {
                ApiLog.errorWithException("MixpanelAPI.API", "Exception incrementing properties", e)
            }
        }
    }

    override fun logAppEvent(str: Bundle) {
        (delegate as AnalyticsBridge).logEvent(
            "clx",
            "_ae", str)
    }
    override fun release(marker: Marker2?) {
        delegate as MarkerRenderer
    }

    fun validateColor(key: String, color: String, default: String): String {
        // Strips one leading '#' and accepts the color when exactly six characters remain,
        // returning the original string, '#' included. Otherwise it logs through the delegate
        // ErrorLogger and returns default, so the delegate is cast only on rejection. Example:
        // "#1A2B3C" is returned as is, while "#FFF" leaves "FFF" of length 3 and yields default.
        val colorToValidate = if (color.startsWith('#')) color.substring(1) else color
        if (colorToValidate.isEmpty() || colorToValidate.length != 6) {
            val message =
                "Configured color ($color) for '$key' should be a valid hexadecimal, default color will be used $default"
            (delegate as ErrorLogger).log(message, null)
            return default
        }
        return color
    }

    fun buildTheme(settings: UsercentricsSettings): UiTheme {
        // Missing colors are passed as "", which fails validation, so with no customization each
        // validated color falls back to its default and one message per color is logged through
        // the delegate.
        val customization: UsercentricsCustomization? = settings.u
        val colors: CustomizationColor? = customization?.f
        val primaryColor = validateColor("primary", colors?.a ?: "", "#0045A5")
        val primaryShades: UsercentricsShadedColor = ShadedColors.shadesOf(primaryColor)
        val textShades: UsercentricsShadedColor = ShadedColors.shadesOf(validateColor("text", colors?.j ?: "", "#303030"))
        val overlayColor = validateColor("overlay", colors?.l ?: "", "#333333")
        val borderRadius: Int = customization?.c ?: 4
        // A null value or a failing conversion both give an opacity of 1.0.
        val overlayOpacity: Double = customization?.let {
            runCatching { it.d?.toDouble() }.getOrNull()
        } ?: 1.0
        val layerBackground = validateColor("layerBackground", colors?.k ?: "", "#FFFFFF")
        val layerRgb = RgbColor.fromHex(layerBackground)
        // Lighten the layer background by 5% for the secondary layer.
        val lighten = 255 * 0.05
        val lightRed = Math.min(255.0, layerRgb.red + lighten)
        val lightGreen = Math.min(255.0, layerRgb.green + lighten)
        val lightBlue = Math.min(255.0, layerRgb.blue + lighten)
        val layerBackgroundSecondary = "#" + RgbColor.hexComponent(lightRed.toInt()) +
            RgbColor.hexComponent(lightGreen.toInt()) + RgbColor.hexComponent(lightBlue.toInt())
        val tabsBorderColor = validateColor("tabsBorderColor", colors?.v ?: "", "#DDDDDD")
        // Button colors skip validation; nullIfEmpty turns "" into null, so an empty setting falls
        // back to the literal default just as a missing one does.
        val acceptButton = ColorSet(
            borderRadius,
            colors?.b?.let { nullIfEmpty(it) } ?: "#FAFAFA",
            nullIfEmpty(colors?.c) ?: "#0045A5"
        )
        val denyButton = ColorSet(
            borderRadius,
            nullIfEmpty(colors?.d) ?: "#FAFAFA",
            nullIfEmpty(colors?.e) ?: "#0045A5"
        )
        val moreButton = ColorSet(
            borderRadius,
            nullIfEmpty(colors?.f) ?: "#303030",
            nullIfEmpty(colors?.g) ?: "#F5F5F5"
        )
        val okButton = ColorSet(
            borderRadius,
            nullIfEmpty(colors?.u) ?: "#303030",
            nullIfEmpty(colors?.t) ?: "#F5F5F5"
        )
        val saveButton = ColorSet(
            borderRadius,
            colors?.x?.let { nullIfEmpty(it) } ?: "#303030",
            nullIfEmpty(colors?.w) ?: "#F5F5F5"
        )
        // The toggle defaults that are not literals come from the primary and text shade sets
        // computed above.
        val toggleColors = ToggleColors(
            nullIfEmpty(colors?.o) ?: primaryShades.b,
            nullIfEmpty(colors?.m) ?: textShades.b,
            nullIfEmpty(colors?.q) ?: textShades.c,
            nullIfEmpty(colors?.p) ?: "#FFFFFF",
            nullIfEmpty(colors?.n) ?: "#FFFFFF",
            nullIfEmpty(colors?.r) ?: "#FFFFFF"
        )
        val linkColor = nullIfEmpty(colors?.i) ?: "#303030"
        // The accent falls back to the validated primary color, which may itself already be the
        // default.
        val accentColor = nullIfEmpty(colors?.s) ?: primaryColor
        val colorTheme = ColorTheme(
            textShades, acceptButton, denyButton, moreButton, saveButton, okButton, toggleColors,
            layerBackground, layerBackgroundSecondary, linkColor, accentColor, overlayColor, overlayOpacity,
            tabsBorderColor
        )
        // With no font settings the family is empty and the size is 14; the logo size defaults to
        // 8.
        val fontFamily = nullIfEmpty(customization?.e?.a) ?: ""
        val fontSize: Int = customization?.e?.b ?: 14
        val fontSettings = FontSettings(fontFamily, fontSize)
        val logoSize: Int = customization?.b ?: 8
        return UiTheme(colorTheme, fontSettings, logoSize, 2)
    }

    companion object {
        fun buildVendors(settings: UsercentricsSettings): VendorSection {
            // Each entry of settings.q is wrapped in a RankedEntry and sorted with
            // ItemComparator(24); sortedWith returns a new list and is stable, so entries that
            // compare equal keep their input order.
            val vendorOrder: List<RankedEntry> =
                settings.q.map { RankedEntry(it) }.sortedWith(ItemComparator(24))
            val vendorSearchPlaceholder: RankedEntry = RankedEntry(
                settings.d)
            return VendorSection(
                vendorOrder,
                vendorSearchPlaceholder
            )
        }

        /**
         * Pure mapping with no checks: label fields from the settings and the translation are
         * grouped into binding objects. A null aria-label object makes each aria entry null
         * instead of failing.
         */
        fun buildUiSettings(settings: UsercentricsSettings, localization: LegalBasisLocalization): BalanceRemovalItemBinding {
            val translationLabels: TranslationLabelsDto = localization.a

            val labels: UsercentricsLabels = settings.a

            val filterLabels = FilterPartViewBinding(
                translationLabels.f, labels.g, labels.h, labels.h0, labels.i0, labels.a, labels.b, translationLabels.c
            )

            val purposeLabels: FlightSelectionBinding = FlightSelectionBinding(labels.j, labels.i)

            val processingLocationLabels = ProcessingLocationLabels(labels.k, labels.l, labels.m)

            val legalBasisLabels = FlightSelectionBinding(labels.o, labels.n)

            val collectedDataLabels = FlightSelectionBinding(labels.s, labels.r)

            val usedTechnologiesLabels = FlightSelectionBinding(labels.u, labels.t)

            val positiveResources = FlightSelectionBinding(labels.y, labels.x)

            val ageRestrictionButtonLabels = BindingHolder(labels.z, labels.k0, labels.A, labels.B)

            val sections = ButtonRowBinding(
                purposeLabels,
                processingLocationLabels,
                legalBasisLabels,
                labels.p,
                labels.q,
                collectedDataLabels,
                usedTechnologiesLabels,
                labels.v,
                labels.w,
                positiveResources,
                ageRestrictionButtonLabels
            )

            val translationAriaLabels: TranslationAriaLabels? = localization.b
            val customization: UsercentricsCustomization? = settings.u
            val ariaLabels = AriaLabels(
                translationAriaLabels?.d,
                translationAriaLabels?.e,
                translationAriaLabels?.g,
                translationAriaLabels?.i,
                translationAriaLabels?.l,
                translationAriaLabels?.p,
                translationAriaLabels?.q,
                translationAriaLabels?.w,
                customization?.g
            )

            return BalanceRemovalItemBinding(filterLabels, sections, ariaLabels, 1)
        }

        fun nullIfEmpty(str: String?): String? {
            // Only the empty string becomes null; null and any non-empty string, even one of
            // spaces, are returned unchanged.
            return if (str != null && str.length == 0) null else str
        }
    }
}
