/*
 * Implements many unrelated callbacks and helpers in one class, choosing its behaviour from an
 * integer `kind` set by each constructor. Two untyped slots, `target` and `extra`, hold that
 * kind's collaborators, and each method casts them to the types it needs. The roles include Rx
 * single observer and mapper, future callback, image-reader wrapper that tags acquired images,
 * use-case attach-state table, work-token registry, installation-file persistence with a
 * cross-process file lock, handler for `uairship` web URLs, SMS validation request, rollout-state
 * builder and window-insets listener. A method works only on an instance built by the matching
 * constructor; otherwise its casts fail at run time.
 */
package app.holder

import actionrequests.ActionRequestFactory
import actionrunning.ActionRunner
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.RemoteException
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import appcore.AppInstance
import bindings.SharedBinding
import bitmaps.BitmapEncoder
import bitmaps.BitmapResource
import camera.CameraResult
import camera.ImageProxy
import camera.SettableImageProxy
import camera2.CameraImpl
import camera2.CaptureSession
import camera2.Ordinals
import cameraimpl.ImageAvailableListener
import cameraimpl.ImageReaderProxy
import cameraimpl.SessionConfig
import cameraimpl.SessionConfigCollector
import cameraimpl.TagBundle
import cameraimpl.UseCaseAttachInfo
import cameraimpl.UseCaseConfig
import capture.PendingRequest
import captureinfo.CaptureResultStub
import com.velvalix.app.ui.AdvertiserLogoPartView
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.actions.ActionValue
import com.urbanairship.json.JsonValue
import compat.CameraDeviceCompat
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import configerrors.ConfigClientException
import configstore.ConfigCache
import configstore.ConfigContainer
import androidx.constraintlayout.widget.ConstraintSet
import constraints.ConstraintBinding
import contacts.ContactOperation
import coroutinelaunch.Launcher
import dbsupport.DefaultExecutor
import dbsupport.EntityAdapter
import disposablehelp.DisposableRefs
import io.reactivex.rxjava3.disposables.Disposable
import encoding.Options
import encoding.ResourceEncoder
import eventtypes.EventType
import io.reactivex.rxjava3.exceptions.Exceptions as FatalErrors
import io.reactivex.rxjava3.functions.Function as Mapper
import futures.FutureCallback
import androidx.core.graphics.Insets
import helpers.PrivacyChecks
import helpers.SessionAdapters
import helpers.StateChecks
import http.HttpRequest
import http.HttpResponse
import http.JsonRequestBody
import http.RequestAuth
import imageinfo.ResultImageInfo
import com.squareup.picasso.Callback as LoadCallback
import imagereader.ReaderProxy
import installations.PersistedEntry
import Lb.a_2 as JsonException
import com.urbanairship.json.JsonMap
import jsonmodel.JsonSerializable
import kotlinx.serialization.KSerializer
import layoutcopy.LayoutDataCopier
import layoutevents.CloseEvent
import layoutmodel.Icon
import layoutmodel.Margin
import layoutstate.DisplayTimer
import layoutstate.PagerData
import layoutviews.CloseListener
import layoutviews.SafeAreaLayout
import listeners.ListenerAdapter
import network.NetworkResolver
import java.util.Objects as ObjectChecks
import observers.DisposableSlot
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parcels.ParcelWriter
import pooling.LookupKey
import pools.BitmapPool
import com.google.android.gms.common.internal.Preconditions
import io.reactivex.rxjava3.core.SingleObserver
import remoteapi.ListenerBinder
import remoteapi.RemoteHandle
import remoteapi.RemoteListener
import remoteerrors.RemoteCallException
import remoteproxy.ServiceProxy
import reporting.PageSwipeData
import reporting.ReportingEvent
import requests.SuspendingSession
import resolved.ResolvedValue
import resources.Resource
import rest.RestClient
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState
import runtimeconfig.RuntimeConfig
import serialcache.CacheEntry
import serialcache.SerializerCache
import serialcache.SerializerClassValue
import shapes.Shape
import smsvalidation.ValidationResponseParser
import textutil.TextChecks
import textutil.UriQueries
import utilkit.Dimensions
import utilkit.JsonBuilders
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.ViewCompat as ViewInsets
import androidx.core.view.WindowInsetsCompat
import webbridge.WebViewJsRunner
import webclient.AirshipWebClient
import webmodel.CloseTask
import androidx.work.impl.StartStopToken as WorkToken
import androidx.work.impl.model.WorkGenerationalId as WorkId
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlin.reflect.KClass

/**
 * Only the observer callbacks, `onFailure` and `toString` switch on `kind`; every other member
 * just assumes `target` and `extra` hold the types it casts them to.
 */
open class MultiTaskHelper : ReportingEvent, ImageReaderProxy, SingleObserver<Any>, FutureCallback<Any>, InsetsListener,
    SerializerCache, LoadCallback, ResourceEncoder<Any?> {

    /**
     * Selects the branch taken in `onSuccess`, `onError(Throwable)`, `onSubscribe`, `onFailure`
     * and `toString`; the constructors set it, sometimes to the same value for different payloads.
     */
    var kind : Int = 0;
    /**
     * Primary collaborator for the current kind; for example a reader, a lock object, a channel,
     * or the lazily created installation `File`.
     */
    @JvmField var target : Any? = null
    @JvmField var extra : Any? = null

    /**
     * Returns the raw slot without casting, so callers must know which kind built this instance.
     */
    fun getTarget(): Any? = target

    /**
     * Stores only the kind; the flag is ignored and both slots stay null.
     */
    constructor(i: Int, z: Boolean) {
        kind = i
    }

    /**
     * The first argument goes to `target` and the last to `extra`; `acquireLock` relies on this
     * order to put the channel in `target` and the lock in `extra`.
     */
    constructor(o: Any?, i: Int, o1: Any?) {
        kind = i
        target = o
        extra = o1
    }


    /**
     * The argument order is the reverse of the constructor above: the first object goes to `extra`
     * and the second to `target`.
     */
    constructor(o: Any?, o1: Any?, z: Boolean, i: Int) {
        kind = i
        extra = o
        target = o1
    }

    /**
     * Builds a page-swipe reporting event: `eventType()` returns the event type held in `target`
     * and `getData()` returns the swipe data held in `extra`.
     */
    constructor(from: PagerData, to: PagerData) {
        kind = 2
        val identifier: String = from.identifier
        // The swipe data takes the pager identifier, index and page id from `from`, and the index
        // and page id from `to`, passing the `to` values first.
        val swipeData = PageSwipeData(identifier, to.index, to.pageId, from.index, from.pageId)
        target = EventType.IN_APP_PAGE_SWIPE
        extra = swipeData
    }


    override fun onSuccess(o: Any) {
        when(kind) {
            // Kind 6 passes the value on to the observer held in `extra`.
            6 -> (extra as SingleObserver<Any?>).onSuccess(o);
            // Kind 12 maps the value through the function in `extra` and forwards the result to
            // the observer in `target`; a thrown error or a null result goes to `onError` instead,
            // so downstream never gets both.
            12 -> {
                val apply: Any?
                try {
                    apply = (extra as Mapper<Any?, Any?>).apply(o);
                    ObjectChecks.requireNonNull(apply, "The mapper function returned a null value.");
                } catch (e : Throwable) {
                    // Fatal JVM errors are rethrown here rather than delivered as an ordinary
                    // error signal.
                    FatalErrors.throwIfFatal(e);
                    // For kind 12 this reaches the `else` branch of `onError`, so the mapper
                    // failure arrives at the `target` observer.
                    onError(e)
                    return
                }
                (target as SingleObserver<Any?>).onSuccess(apply)

            }
            // Kind 14 ignores `o` and completes the completer in `target` with the camera result
            // stored in `extra`.
            14 -> (target as Completer<Any?>).set(extra as CameraResult?)

            else -> {
                // Every other kind acts as a capture-session release callback: it drops the
                // session from the camera's released set and may then close the device.
                val camera = extra as CameraImpl;
                camera.releasedSessions.remove(target as CaptureSession?)
                val state = Ordinals.ordinalOf(camera.state);
                // The device is closed only when `canClose()` holds and the state ordinal is 5 or
                // 7, or is 6 with a nonzero device error; state 6 with error 0, for example,
                // leaves the device open.
                if ((state == 5 || (if (state != 6) state == 7 else camera.cameraDeviceError != 0)) && camera.canClose()) {
                    val device: CameraDevice? = camera.cameraDevice
                    if (device != null) {
                        CameraDeviceCompat.close(device);
                        // Clearing the reference stops a later release callback from closing the
                        // same device again.
                        camera.cameraDevice = null;
                    }
                }
            }
        }
    }

    /**
     * Kind 6 routes the error to the observer in `extra`; every other kind routes it to the
     * observer in `target`, matching the `onSuccess` routing for kind 12.
     */
    override fun onError(e: Throwable) {
        when(kind) {
            6 -> (extra as SingleObserver<Any?>).onError(e);
            else -> (target as SingleObserver<Any?>).onError(e)
        }
    }

    /**
     * The image-load failure callback does nothing, so the logo keeps its previous layout and the
     * loaded listener is not called.
     */
    override fun onError(e: Exception) {
    }


    /**
     * On a successful image load, sets the stored layout params to wrap content (-2) in both
     * directions and applies them to the logo image. It then notifies the logo view's listener, if
     * one is set.
     */
    override fun onSuccess() {
        val params = target as LinearLayout.LayoutParams;
        params.width = -2;
        params.height = -2;
        val logoView = extra as AdvertiserLogoPartView;
        (logoView.vb.logoImage as ImageView).setLayoutParams(params);
        val listener = logoView.loadedListener;
        if (listener != null) {
            listener.onLoaded()
        }

    }

    /**
     * Only kind 14 propagates the failure, into the completer in `target`; all other kinds drop
     * it.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            14 -> (target as Completer<Any?>).setException(t)
            else -> {}
        }
    }

    /**
     * `target` starts as null and is later filled by `installationFile()` with the cached file.
     */
    constructor(app : AppInstance) {
        kind = 20
       extra = app
    }

    /**
     * Kind 22 keeps one reusable lookup key in `target`; `build` mutates that key and `resolve`
     * returns the value in `extra`.
     */
    constructor(value : ResolvedValue) {
        kind = 22
        target = LookupKey(0);
        extra = value
    }

    /**
     * Apart from kind 22, `target` becomes a private lock object and `extra` an empty map; the
     * work-token methods synchronize on that lock while reading or changing the map.
     */
    constructor(i : Int) {
        kind = i
        when(kind)  {
            22 -> {target = LookupKey(0); extra = null;}
            else ->{
                target = Any()
                extra = LinkedHashMap<Any,Any>()
            }

        }
    }

    /**
     * Wraps an image reader; the byte is ignored, and `extra` stays null until a pending request
     * is stored there for `wrapImage` to consume.
     */
    constructor(o : ReaderProxy, b : Byte ) {
        kind = 4
        target = o
    }

    constructor(o : WorkDatabase_Impl ) {
        kind = 0
        target = o
        extra = EntityAdapter(o,4)
    }

    /**
     * The string is the camera id printed by `attachedBuilder`, and the map records use-case name
     * to attach info in insertion order.
     */
    constructor(o : String ) {
        kind = 5
        extra = LinkedHashMap<Any,Any>()
        target = o
    }

    /**
     * Delegates to the reversed-order constructor, so the reader ends up in `extra` and the
     * default executor in `target`.
     */
    constructor(reader : ReaderProxy) : this(reader,DefaultExecutor.get(),false,11) {
        kind = 11

    }

    /**
     * `extra` is assigned before the null check, so a null handle throws only after the proxy has
     * already been stored.
     */
    constructor(p : RemoteHandle, b : ServiceProxy) {
        kind = 26
        extra = b
        Preconditions.checkNotNull(p);
        target = p

    }

    constructor(restClient : RestClient, networkResolver : NetworkResolver) {
        kind = 21
        target = restClient
        extra = networkResolver
    }

    /**
     * The class-value cache is given this instance, and `serializerFor` reads its entries.
     */
    constructor(compute: (KClass<*>) -> KSerializer<*>?) {
        kind = 17
        target = compute
        extra = SerializerClassValue(this)
    }


    /**
     * Only the view and the first button are stored; the second button is not kept.
     */
    constructor(view :View, c : AppCompatButton, b : AppCompatButton) {
        kind = 8
        target = view
        extra = c
    }

    /**
     * Keeps the text field in `target` and the second card in `extra`; the first card is not
     * stored.
     */
    constructor(view: CardView,b : AutoCompleteTextView, c : CardView) {
        kind = 10
        target = b
        extra  = c
    }

    /**
     * Wraps the config's request session as a suspending session, which `postSmsValidation` later
     * executes.
     */
    constructor(b : RuntimeConfig) {
        kind = 23
        val session = SessionAdapters.suspending(b.requestSession);
        target = b
        extra = session ;

    }

    private fun ignoreError(e : Throwable) {
    }

    /**
     * Serializes the entry to JSON, with the registration status stored as its ordinal, and writes
     * it to a temp file in the app's files directory. It then renames that file over the
     * installation file, so the target is replaced in one step rather than rewritten in place.
     * JSON and I/O failures, including a failed rename, are swallowed and the caller is not told.
     */
    fun writeInstallation(d: PersistedEntry) {
        try {
            val obj = JSONObject()
            obj.put("Fid", d.fid)
            obj.put("Status", Ordinals.ordinalOf(d.registrationStatus))
            obj.put("AuthToken", d.authToken)
            obj.put("RefreshToken", d.refreshToken)
            obj.put("TokenCreationEpochInSecs", d.tokenCreationEpochInSecs)
            obj.put("ExpiresInSecs", d.expiresInSecs)
            obj.put("FisError", d.fisError)

            val firebaseApp: AppInstance = extra as AppInstance
            firebaseApp.checkNotDeleted()

            // The temp file sits in the same directory as the installation file, which is where
            // the rename below moves it.
            val tmpFile =  File.createTempFile("PersistedInstallation", "tmp", firebaseApp.applicationContext.getFilesDir())

            val out = FileOutputStream(tmpFile)
            out.write(obj.toString().toByteArray(Charsets.UTF_8))
            out.close()

            // A failed rename is turned into an `IOException`, which the catch below then
            // discards.
            if (!tmpFile.renameTo(installationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }

    }

    /**
     * Reads the installation file in 16 KB chunks and parses it. A missing or unparsable file
     * becomes an empty object, so every field falls back to null or 0, and the status falls back
     * to index 0.
     */
    fun readInstallation(): PersistedEntry {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(installationFile()).use { input ->
                var read = input.read(buffer, 0, 16384)
                while (read >= 0) {
                    out.write(buffer, 0, read)
                    read = input.read(buffer, 0, 16384)
                }
                JSONObject(out.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid: String? = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken: String? = json.optString("AuthToken", null)
        val refreshToken: String? = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError: String? = json.optString("FisError", null)
        // Maps the stored ordinal back through the values table; a result of 0 is rejected just
        // below with a `NullPointerException`.
        val status = Ordinals.valuesOf(5)[statusIndex]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (status == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // The constructor takes `expiresInSecs` before `tokenCreationEpochInSecs`, the reverse of
        // the order in which they are read above.
        return PersistedEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
    }

    /**
     * Works on an instance built by `acquireLock`: it releases the lock in `extra` and then closes
     * the channel in `target`.
     */
    fun releaseLock() {
        try {
            (extra as FileLock).release()
            (target as FileChannel).close()
        } catch (e: IOException) {
            // Release errors are logged and ignored, so the caller cannot tell whether the lock
            // was freed.
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Creates the installation file path once, using double-checked locking on this instance, and
     * caches it in `target`. The name includes the app's persistence key, so each app instance
     * gets its own file.
     */
    fun installationFile(): File {
        if (target as File? == null) {
            synchronized(this) {
                if (target as File? == null) {
                    val firebaseApp: AppInstance = extra as AppInstance
                    firebaseApp.checkNotDeleted()
                    target = File(firebaseApp.applicationContext.filesDir, "PersistedInstallation." + (extra as AppInstance).persistenceKey() + ".json")
                }
            }
        }
        return  target as File
    }

    /**
     * Returns false for names never registered, as well as for registered use cases that are not
     * attached.
     */
    fun isUseCaseAttached(name : String) : Boolean {
        val map = extra as LinkedHashMap<String, UseCaseAttachInfo>;
        if (map.containsKey(name)){
            return map[name]!!.attached
        }
        return false
    }

    /**
     * Returns false for a null URL, a URL with no host, or a scheme other than `uairship`, leaving
     * those to the caller. Every other URL counts as handled and returns true, including unknown
     * hosts, which go to the web client.
     */
    fun handleAirshipUrl(urlString: String?,cctx: WebViewJsRunner,dispatcher: ActionRequestFactory,env:WebViewBinding): Boolean {
        if (urlString == null) {
            return false
        }

        val uri = Uri.parse(urlString)

        if (uri.host == null || "uairship" != uri.scheme) {
            return false
        }

        UALog.v("Intercepting: %s", urlString)

        val webView = env.webView as WebView;
        val webkit = env.client as AirshipWebClient;

        when (uri.host!!) {
            "multi" -> {
                val split = uri.encodedQuery!!.split("&")
                for (subUrl in split) {
                    handleAirshipUrl(Uri.decode(subUrl),cctx,dispatcher,env)
                }
            }

            "named_user" -> {
                UALog.i("Running set Named User command for URL: %s", uri)
                // Only the first `id` value is used; with no `id` parameter the named user is
                // reset through `applyNamedUser(null)`.
                val map = UriQueries.parse(uri) as Map<String, List<String?>?>;
                if (map["id"] != null) {
                    applyNamedUser(map["id"]!![0])
                    return true
                }
                if (map["id"] == null) {
                    applyNamedUser(null)
                }
            }
            "run-actions" -> {
                UALog.i("Running run actions command for URL: %s", urlString)
                // Both action hosts decode every query key as an action name; the boolean picks
                // which parser `decodeActionArguments` applies to each value.
                runActions(dispatcher, decodeActionArguments(uri, false))
            }
            "run-basic-actions" -> {
                UALog.i("Running run basic actions command for URL: %s", urlString)
                runActions(dispatcher, decodeActionArguments(uri, true))
            }
            "run-action-cb" -> {
                UALog.i("Running run actions command with callback for URL: %s", urlString)
                val pathSegments = uri.pathSegments
                if (pathSegments.size == 3) {
                    UALog.i("Action: %s, Args: %s, Callback: %s", pathSegments[0], pathSegments[1], pathSegments[2])
                    val actionName = pathSegments[0]
                    val actionValueString = pathSegments[1]
                    val callbackName: String? = pathSegments[2]
                    val value: ActionValue
                    try {
                        value = ActionValue(JsonValue.u(actionValueString))
                    } catch (e: JsonException) {
                        // A bad argument is still reported back to the page's callback, and the
                        // URL counts as handled.
                        UALog.e(e, "Unable to parse action argument value: %s", actionValueString)
                        finishAction(cctx, "Unable to decode arguments payload", ActionValue(), callbackName)
                        return true
                    }

                    // The callback object receives this helper, the action name, the script runner
                    // and the callback name for use when the action finishes.
                    val callback = ActionCallback(this, actionName, cctx, callbackName)
                    (extra as ActionRunner).run(actionName, value, 3, dispatcher, callback)
                } else {
                    UALog.e("Unable to run action, invalid number of arguments.")
                }
            }
            "close" -> {
                UALog.i("Running close command for URL: %s", urlString)
                var closed = false
                // Only the first listener reports a close event and launches a close task; after
                // it `closed` is true, so the remaining listeners are skipped.
                for (listener in webkit.listeners as CopyOnWriteArrayList<CloseListener>) {
                    if (!closed) {
                        val model = listener.model
                        // The close event carries the current time from the model's display timer.
                        val closeEvent = CloseEvent((model.environment.displayTimer as DisplayTimer).getTime())
                        val layoutData = LayoutDataCopier.copyWithDefaults(model.layoutData, null, null, null, 7)
                        (model.environment.reporter as SharedBinding).report(closeEvent, layoutData)
                        Launcher.launchWithDefaults(model.scope, null, 0, CloseTask(model, null), 3)
                    }
                    closed = true
                }

                // With no close listeners, a back-key press (down, then up) is sent to the web
                // view's root view instead.
                if (!closed) {
                    webView.getRootView()
                        .dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    webView.getRootView().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
            }
            else -> {
                // Any other host is handed to the web client as a custom command, together with
                // the full URI.
                webkit.onCommand(webView, uri.host, uri)

            }
        }

        return true
    }

    /**
     * A null payload, which is what failed decoding produces, runs nothing. Otherwise each value
     * runs as a separate action with no callback, in the map's iteration order.
     */
    fun runActions(dispatcher: ActionRequestFactory, actionsPayload: HashMap<String, MutableList<ActionValue>>?) {
        if (actionsPayload == null) {
            return
        }

        for (key in actionsPayload.keys) {
            val values = actionsPayload[key] ?: continue
            // An action name with several values runs once for each value.
            for (value in values) {
                (extra as ActionRunner).run(key, value, 3, dispatcher, null)
            }
        }
    }

    /**
     * Posts the payload to the device URL plus `api/channels/sms/validate`, using app-token auth,
     * a versioned JSON `Accept` header and the app key header, and returns the parsed response.
     */
    suspend fun postSmsValidation(payload: JsonMap): HttpResponse {
        val config = target as RuntimeConfig
        val urlBuilder = config.deviceUrl()
        urlBuilder.appendEncodedPath("api/channels/sms/validate")
        val uri = urlBuilder.build()
        val headers = mapOf(
            "Accept" to "application/vnd.urbanairship+json; version=3;",
            "Content-Type" to "application/json",
            "X-UA-Appkey" to config.configOptions().appKey
        )
        val request = HttpRequest(uri, "POST", RequestAuth.APP_TOKEN, JsonRequestBody(payload), headers)
        UALog.d { "Validating SMS: $request" }
        // The parser decides what the response's `value` holds; `validateSmsNumber` reads it as a
        // Boolean.
        val response = (extra as SuspendingSession).execute(request, ValidationResponseParser(0)) as HttpResponse
        UALog.d { "SMS validation response: $response" }
        return response
    }

    /**
     * Returns false when the payload cannot be built, or when the response value is null rather
     * than a Boolean.
     */
    suspend fun validateSmsNumber(msisdn: String, sender: String): Boolean {
        val payload: JsonMap
        try {
            payload = JsonBuilders.jsonMapOf("msisdn" to msisdn, "sender" to sender)
        } catch (e: JsonException) {
            UALog.e(e) { "Unable to build SMS validation payload." }
            return false
        }
        val valid = postSmsValidation(payload).value as Boolean?
        return valid ?: false
    }

    override fun toString(): String {
        when(kind) {
            // Kind 29 prints the two insets as a bounds pair, `target` as lower and `extra` as
            // upper, for example `Bounds{lower=… upper=…}`.
            29 -> return "Bounds{lower=" + (target as Insets?) + " upper=" + (extra as Insets?) + "}"
            else -> return super.toString()

        }
    }

    /**
     * Adds the session config of each attached use case to a new collector, in registration order,
     * and logs the attached names with the camera id held in `target`.
     */
    fun attachedBuilder(): SessionConfigCollector {
        val e = SessionConfigCollector()
        val orderedUseCaseSet  = ArrayList<String>();
        for ( l in extra as LinkedHashMap<String,UseCaseAttachInfo>){
            if ((l.value).attached){
                e.add((l.value).sessionConfig)
                orderedUseCaseSet.add(l.key)
            }
        }

        com.bumptech.glide.c_2.a("UseCaseAttachState",
            "All use case: " +
                    "${orderedUseCaseSet} for camera: ${target as String?}");

        return e
    }

    /**
     * Turns each rollout metadata entry into one assignment, taking its parameter value from the
     * active config in `target`, then the defaults in `extra`, then the empty string. Any JSON
     * error aborts the whole conversion with `ConfigClientException`.
     */
    @Throws(ConfigClientException::class)
    fun toRolloutsState(d : ConfigContainer) : RolloutsState {
        val templateVersion = d.templateVersion;
        val rolloutsMetadataJsonArray: JSONArray = d.rolloutMetadata
        val rolloutsMetadata: MutableSet<Any?> = HashSet()
        for (i in 0 until rolloutsMetadataJsonArray.length()) {
            try {
                val metadata: JSONObject = rolloutsMetadataJsonArray.getJSONObject(i)
                val rolloutId: String? = metadata.getString("rolloutId")
                val jsonArray: JSONArray = metadata.getJSONArray("affectedParameterKeys")
                // Only the first affected key is kept, so extra keys are logged here and then
                // dropped.
                if (jsonArray.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys."
                                    + "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            jsonArray
                        )
                    )
                }

                // An empty key array yields the empty string as the parameter key.
                val affectedParameterKeys: String? = jsonArray.optString(0, "")
                var affectedParameterValueBaseline: String?
                val personalization: ConfigContainer? = (target as ConfigCache).getBlocking()
                if (personalization != null) {
                    affectedParameterValueBaseline = try {
                        personalization.configs.getString(affectedParameterKeys)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    affectedParameterValueBaseline = null
                }
                // For example, key `color` absent from the active config but set to `blue` in the
                // defaults gives `blue`; absent from both, it gives the empty string.
                if (affectedParameterValueBaseline == null) {
                    var defaultValue: String? = null
                    val defaultConfig = (extra as ConfigCache).getBlocking()
                    if (defaultConfig != null) {
                        try {
                            defaultValue = defaultConfig.configs.getString(affectedParameterKeys)
                        } catch (e: JSONException) {
                        }
                    }
                    affectedParameterValueBaseline = defaultValue ?: ""
                }
                val assignmentVersion = RolloutAssignment.VERSION
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId: String? = metadata.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedParameterKeys == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedParameterKeys
                builder.parameterValue = affectedParameterValueBaseline
                builder.templateVersion = templateVersion
                builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                rolloutsMetadata.add(builder.build())
            } catch (ex: JSONException) {
                throw ConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    ex
                )
            }
        }
        return RolloutsState(rolloutsMetadata)
    }

    /**
     * Returns a read-only snapshot; later attach changes do not alter a collection already
     * returned.
     */
    fun attachedSessionConfigs() : Collection<Any?> {
        val attachedSurfaces =  ArrayList<Any?>();
        for ( l in extra as LinkedHashMap<String,UseCaseAttachInfo>){
            if ((l.value).attached){
                attachedSurfaces.add((l.value).sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(attachedSurfaces);
    }

    /**
     * Like the method above, but collects the use-case configs of attached entries instead of
     * their session configs.
     */
    fun attachedUseCaseConfigs() : Collection<Any?>{
        val availableSurfaces =  ArrayList<Any?>();
        for ( l in extra as LinkedHashMap<String,UseCaseAttachInfo>){
            if ((l.value).attached){
                availableSurfaces.add((l.value).useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(availableSurfaces);
    }

    /**
     * This reader getter and the others below delegate straight to the wrapped reader in `target`.
     */
    override fun getSurface(): Surface? {
        return (target as ReaderProxy).getSurface()
    }

    /**
     * Takes the bitmap out of the drawable resource, wraps it with the pool in `target`, and lets
     * the encoder in `extra` write it to the file.
     */
    override fun encode(p0: Any?, p1: File, p2: Options): Boolean {
        val resource = p0 as Resource<*>
        val bitmapResource = BitmapResource(
            (resource.get() as BitmapDrawable).bitmap,
            target as BitmapPool?
        )
        return (extra as BitmapEncoder).encode(bitmapResource, p1, p2)
    }

    override fun getData(): JsonSerializable? {
        return extra as PageSwipeData?;
    }

    override fun getHeight(): Int {
        return (target as ReaderProxy).height

    }

    override fun getWidth(): Int {
        return (target as ReaderProxy).width
    }

    /**
     * Looks up the per-class cache entry through the class value in `extra` and returns its
     * serializer, which may be null.
     */
    override fun serializerFor(p0: KClass<*>): KSerializer<*>? {
        val type = p0.java
        return ((extra as SerializerClassValue).get(type) as CacheEntry).serializer;
    }

    override fun setOnImageAvailableListener(p0: ImageAvailableListener, p1: Executor) {

        // Wraps the listener in an adapter that holds this helper, so image-available callbacks go
        // through this wrapper.
        val p0Wrapper = ListenerAdapter(this, 5, p0)

        (target as ReaderProxy).setOnImageAvailableListener(p0Wrapper,p1);
    }

    override fun eventType(): EventType? {
        return (target as EventType?)
    }

    override fun getMaxImages(): Int {
        return (target as ReaderProxy).getMaxImages()
    }


    /**
     * Each acquired image passes through `wrapImage`, which needs and consumes a pending request.
     */
    override fun acquireLatestImage(): ImageProxy? {
        return wrapImage((target as ReaderProxy).acquireLatestImage())
    }

    override fun close() {
        (target as ReaderProxy).close()
    }

    override fun acquireNextImage(): ImageProxy? {
        return wrapImage((target as ReaderProxy).acquireNextImage())
    }

    override fun clearOnImageAvailableListener() {
        (target as ReaderProxy).clearOnImageAvailableListener()
    }

    /**
     * Returns strategy 2 whatever the options contain.
     */
    override fun getEncodeStrategy(p0: Options): Int {
        return 2
    }


    override fun getImageFormat(): Int {
        return (target as ReaderProxy).getImageFormat()
    }

    override fun onSubscribe(d: Disposable) {
        when (kind) {
            // Kind 6 stores the subscription in the slot held in `target`; other kinds hand it to
            // the downstream observer.
            6 -> DisposableRefs.set(target as DisposableSlot?, d)
            else -> (target as SingleObserver<Any?>).onSubscribe(d)
        }
    }

    /**
     * Passes null straight through. Otherwise it needs a pending request in `extra` and tags the
     * image with that request's tag key mapped to its first stage id.
     */
    fun wrapImage(p : ImageProxy?): SettableImageProxy? {
        if (p == null) {
            return null
        }
        StateChecks.check(
            "Pending request should not be null",
            extra as PendingRequest? != null
        )

        val request = extra as PendingRequest
        val pair = Pair(
            request.tagKey,
            (request.stageIds)[0]
        )

        val emptyTagBundle: TagBundle = TagBundle.EMPTY
        val builder: ArrayMap<String?, Any?> = ArrayMap()
        builder[pair.first as String] = pair.second
        val fakeTagBundle: TagBundle = TagBundle(builder)
        // Clearing the request means each request tags exactly one image; a second image without a
        // new request fails the check above.
        extra = null
        // The wrapper keeps the source image's size and timestamp, but carries the new tag bundle
        // in its image info.
        val imageProxy = SettableImageProxy(
            p,
            Size(p.width, p.height),
            ResultImageInfo(
                CaptureResultStub(
                    null,
                    fakeTagBundle,
                    p.imageInfo.timestamp
                )
            )
        )
        return imageProxy
    }

    /**
     * This and the other token methods lock the same `target` object, so their reads and changes
     * to the map never interleave.
     */
    fun containsToken(h : WorkId) : Boolean{
        synchronized(target!!){
            return (extra as LinkedHashMap<WorkId,*>).containsKey(h);
        }
    }

    /**
     * Matches are copied out first and removed afterwards, so the map is never changed while it is
     * being iterated. For example, with tokens for (A, gen 0), (A, gen 1) and (B, gen 0),
     * `removeTokensFor("A")` returns two tokens and leaves B's.
     */
    fun removeTokensFor(workSpecId: String): List<WorkToken> {
        synchronized(target!!) {
            val remove = extra as LinkedHashMap<WorkId, WorkToken>
            val out = LinkedHashMap<WorkId, WorkToken>()

            for (entry in remove.entries) {
                if (entry.key.workSpecId == workSpecId) {
                    out[entry.key] = entry.value

                }
            }

            val keysToRemove = ArrayList<WorkId>(out.keys)
            for (entry in keysToRemove) {
                (extra as LinkedHashMap<WorkId, WorkToken>).remove(entry)
            }

            return out.values.toList()
        }
    }

        /**
         * Get-or-create: the same generational id keeps returning the same token until it is
         * removed.
         */
        fun tokenFor(id: WorkId): WorkToken {
            synchronized(target!!) {
                var defaultValue = (extra as LinkedHashMap<WorkId,Any>).get(id);
                if (defaultValue == null) {
                    defaultValue = WorkToken(id);
                    (extra as LinkedHashMap<WorkId,Any>)[id] = defaultValue
                }
                return defaultValue as WorkToken;
            }

        }


        /**
         * Replaces the configs only for a name already registered, copying its attached and active
         * flags onto the new info; unknown names are ignored.
         */
        fun updateUseCase(name : String,e: SessionConfig,ops : UseCaseConfig) {

            val d = extra as LinkedHashMap<String, UseCaseAttachInfo>;

            if (d.containsKey(name)) {
                val g = UseCaseAttachInfo(e,ops);

                val attachedState = d[name]!!
                g.attached = attachedState.attached
                g.active = attachedState.active
                d[name] = g
            }

        }


    /**
     * Returns null when no token exists for the id.
     */
    fun removeToken(id: WorkId): WorkToken? {
        synchronized(target!!) {
            val removed = ((extra as LinkedHashMap<WorkId,WorkToken?>)).remove(id);
            return removed;
        }
    }


    /**
     * The view handles the insets first. When they are neither consumed nor empty, each child
     * receives them reduced by the system-bar amounts, and its constraint margins become its own
     * dp margins plus the matching inset. Children listed in `insetIgnoringIds` receive the full
     * insets and keep their margins.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val applyWindowInsets: WindowInsetsCompat = ViewInsets.onApplyWindowInsets(view, insets)
        val coreInsets = applyWindowInsets

        val systemInsets: Insets = coreInsets.getInsets(7)

        if (!coreInsets.isConsumed() && systemInsets != Insets.NONE) {
            val sheet: SafeAreaLayout = extra as SafeAreaLayout


            val childCount: Int = sheet.getChildCount()
            var modified = false
            val constraints = target as ConstraintBinding
            val top = systemInsets.top
            val left = systemInsets.left
            val bottom = systemInsets.bottom
            val right = systemInsets.right
            val constraintSet = constraints.constraintSet as ConstraintSet

            for (i in 0 until childCount) {
                // Every child of the safe-area layout must be a `ViewGroup`, or this cast throws.
                val childViewGroup: ViewGroup = sheet.getChildAt(i) as ViewGroup
                if (sheet.insetIgnoringIds.get(childViewGroup.getId(), false)) {
                    ViewInsets.dispatchApplyWindowInsets(childViewGroup, applyWindowInsets)
                } else {
                    ViewInsets.dispatchApplyWindowInsets(childViewGroup, coreInsets.inset(left, top, right, bottom))
                    var margin = sheet.childMargins.get(childViewGroup.getId()) as Margin?
                    val id = childViewGroup.getId()
                    if (margin == null) {
                        margin = Margin(0, 0, 0, 0)
                    }

                    val context = constraints.context as Context
                    // Sides 3, 4, 6 and 7 are `ConstraintSet` TOP, BOTTOM, START and END. For
                    // example, a top margin of 8 dp at density 2 with a 24 px inset gives 16 + 24
                    // = 40 px.
                    constraintSet.setMargin(id, 3, Dimensions.dpToPx(margin.top, context).toInt() + top
                    )
                    constraintSet.setMargin(id, 4, Dimensions.dpToPx(margin.bottom, context).toInt() + bottom
                    )
                    constraintSet.setMargin(id, 6, Dimensions.dpToPx(margin.start, context).toInt() + left
                    )
                    constraintSet.setMargin(id, 7, Dimensions.dpToPx(margin.end, context).toInt() + right)
                    modified = true
                }
            }
            // The constraint set is applied once, after the loop, and only when at least one child
            // was changed.
            if (modified) {
                constraintSet.applyTo(sheet)
            }
            // The parent gets back the insets reduced by the system-bar amounts; consumed or empty
            // insets return `CONSUMED` instead.
            val insetView: WindowInsetsCompat = coreInsets.inset(left, top, right, bottom)
            return insetView
        } else {
            return WindowInsetsCompat.CONSUMED
        }
    }


    /**
     * Ignores the key and always returns the value stored in `extra`.
     */
    fun resolve(key : LookupKey): Any? {
        return extra as ResolvedValue?
    }

    /**
     * Overwrites the single shared key in `target` instead of creating a new one, so a key from an
     * earlier call reflects only the latest arguments.
     */
    fun build(left:Float,top:Float,startTag:Any?,endTag:Any? ,cornerRadius:Float
           , elevation:Float, startStroke:Float ): Any? {
        val key = target as LookupKey
        key.left = left
        key.top = top
        key.startTag = startTag
        key.endTag = endTag
        key.cornerRadius = cornerRadius
        key.elevation = elevation
        key.startStroke = startStroke
        return resolve(key)
    }

    /**
     * Wraps the listener in a binder, writes it into a request parcel, and transacts with code 12.
     * A `RemoteException` is rethrown as `RemoteCallException` with code 20.
     */
    fun setRemoteListener(h : RemoteListener )  {
       val binder =  ListenerBinder(h);
        val proxy = extra as ServiceProxy
        try {
            val transactParcel = proxy.newRequestParcel();
            ParcelWriter.writeBinder(transactParcel,binder);
            proxy.transactAndReadException(12,transactParcel);
        }catch (e : RemoteException) {
            throw RemoteCallException(20, e)
        }
    }

    companion object {

        /**
         * Trims the id first, so `" bob "` identifies as `bob`. A null or all-blank id schedules a
         * contact reset, unless the privacy check reports contacts disabled, in which case the
         * reset is skipped with a log line.
         */
        @JvmStatic
        fun applyNamedUser(namedUserId: String?) {
            var id = namedUserId
            if (id != null) {
                id = id.trim()
            }
            if (TextChecks.isEmpty(id)) {
                val contact = UAirship.i().r
                if (!PrivacyChecks.isEnabled(contact.privacyManager)) {
                    UALog.d { "Contacts are disabled, ignoring reset." }
                } else {
                    contact.operationScheduler.schedule(ContactOperation.RESET)
                }
            } else {
                UAirship.i().r.identify(id)
            }
        }

        /**
         * Calls the page's JS `UAirship.finishAction` with an `Error` or `null`, the value's
         * string form, and the quoted callback name. The web view is held weakly, so nothing runs
         * once it has been collected.
         */
        @JvmStatic
        fun finishAction(cctx: WebViewJsRunner, resultString: String?, resultMetadata: ActionValue, callbackName: String?) {
            // The callback key comes from the URL, so it is quoted as a JS string literal.
            val callback = JSONObject.quote(callbackName)
            val error = if (resultString == null) {
                "null"
            } else {
                "new Error(" + JSONObject.quote(resultString) + ")"
            }
            // The action value's string form is inserted into the script as it stands, without
            // further quoting.
            val value = resultMetadata.toString()
            val js = "UAirship.finishAction(" + error + ", " + value + ", " + callback + ");"
            val webView = (cctx.webViewReference as WeakReference<*>).get() as WebView?
            if (webView != null) {
                webView.evaluateJavascript(js, null)
            }
        }

        /**
         * Opens `generatefid.lock` in the files directory and blocks until it holds an exclusive
         * lock on it. On success it returns a helper for `releaseLock`; on any failure it logs,
         * closes what it opened and returns null, so callers must handle null.
         */
        @JvmStatic
        fun acquireLock(context: Context): MultiTaskHelper? {
            val channel: FileChannel
            try {
                val f = File(context.filesDir, "generatefid.lock")
                val lockRandomAccessFile = RandomAccessFile(f, "rw")
                channel = lockRandomAccessFile.channel
            } catch (exception: IOException) {
                return finishLockFailure(exception, null, null)
            } catch (exception: Error) {
                return finishLockFailure(exception, null, null)
            } catch (exception: OverlappingFileLockException) {
                return finishLockFailure(exception, null, null)
            }

            val lock: FileLock
            try {
                lock = channel.lock()
            } catch (exception: IOException) {
                return finishLockFailure(exception, channel, null)
            } catch (exception: Error) {
                return finishLockFailure(exception, channel, null)
            } catch (exception: OverlappingFileLockException) {
                return finishLockFailure(exception, channel, null)
            }

            // Through the three-argument constructor the channel lands in `target` and the lock in
            // `extra`, which is where `releaseLock` reads them.
            return MultiTaskHelper(channel, 19,lock)
        }

        /**
         * Always returns null, after closing whichever of the lock and channel are non-null; close
         * errors are ignored.
         */
        private fun finishLockFailure(exception: Throwable, channel: FileChannel?, lock: FileLock?): MultiTaskHelper? {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", exception)
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        /**
         * Each query key is an action name and each of its values becomes one action value. A key
         * with no values list, or any value that fails to parse, voids the whole payload, and so
         * does a query with no keys at all.
         */
        @JvmStatic
        fun decodeActionArguments(uri : Uri,basicArguments : Boolean) : HashMap<String, MutableList<ActionValue>>? {
            val options = UriQueries.parse(uri) as Map<String, List<String>?>
            val actions = HashMap<String, MutableList<ActionValue>>()
            for (actionName in options.keys) {
                val actionValues = ArrayList<ActionValue>()
                if (options[actionName] == null) {
                    UALog.w("No arguments to decode for actionName: %s", actionName)
                    return null
                }
                val arguments = options[actionName] ?: continue
                for (arguments1 in arguments) {
                    try {
                        // The flag chooses which of the two parse functions reads the raw argument
                        // string.
                        val value = if (basicArguments) JsonValue.Q(arguments1) else JsonValue.u(arguments1)
                        actionValues.add(ActionValue(value))
                    } catch (e: JsonException) {
                        UALog.w(e, "Invalid json. Unable to create action argument " + actionName + " with args: " + arguments1)
                        return null
                    }
                }
                actions[actionName] = actionValues
            }
            if (actions.isEmpty()) {
                UALog.w("Error no action names are present in the actions key set")
                return null
            }
            return actions
        }

        /**
         * Parses every entry of the `shapes` list in order; an empty `icon` map gives a null icon.
         * The result is a kind-13 helper with the shapes in `target` and the icon in `extra`.
         */
        @JvmStatic
        fun fromJson(json: JsonMap): MultiTaskHelper {
            val shapesJson = json.opt("shapes").q()
            val iconJson = json.opt("icon").s()
            val shapes = ArrayList<Any?>()
            for (i in 0 until shapesJson.list.size) {
                shapes.add(Shape.fromJson(shapesJson.get(i).s()))
            }
            val icon = if (iconJson.map.isEmpty()) null else Icon.fromJson(iconJson)
            return MultiTaskHelper(shapes, 13, icon)
        }
    }

}
