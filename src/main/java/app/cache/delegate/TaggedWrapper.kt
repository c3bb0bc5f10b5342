/*
 * Acts as one object that can fill any of many unrelated callback roles, chosen by the integer
 * kind set in a constructor, with the collaborator for that role kept in the single field value.
 * Each method casts value to the type its role needs, so calling a method that doesn't match the
 * constructor used fails with a ClassCastException. The shown roles include caching a downloaded
 * stream under a cache directory, with file names built by the companion, and reading a cached
 * JSON settings file. They also include forwarding stream signals to a sink, comparing items from
 * two lists, moving a client state machine into connecting, fanning a token result out to queued
 * actions, and sending a module install request through a binder proxy. Apart from the kind
 * constructor, setVisible and setEnabled are the only methods that branch on kind.
 */
package app.cache.delegate

import analysis.FrameAnalyzer
import analysis.FrameAnalyzerConfig
import analytics.Defaults
import analytics.EventReporter
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.b_2
import com.google.android.gms.common.api.Api.Client as ApiClient
import api.ApiDescriptor
import api.ConnectionFailureHandler
import apicalls.ApiCall
import apiclient.ClientState
import apiclient.ClientStateMachine
import apiclient.ConnectingState
import apiclient.FailureListener
import auth.AuthSession
import automation.ExecutionResult
import airship.sync.ScheduleInfo
import binder.BinderProxy as ServiceProxy
import bindings.ControlBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.huawei.location.lite.common.report.ReportBuilder
import com.velvalix.app.ui.AdvertiserStoreLogoPartView
import com.urbanairship.json.JsonValue
import concurrent.PendingValue
import config.BuiltConfig
import config.ConfigBuilder
import config.MutableOptionSet
import config.OptionSet
import config.OptionSets
import controls.ActionButton
import controls.ActionChip
import crash.CrashController
import crash.CrashSession
import crash.StreamUtils
import diff.DiffLists
import emitters.EmitterSink
import files.FileStore
import futures.AsyncMapper
import futures.FutureResults
import handles.StreamHandle
import imaging.LoadCallback
import insets.InsetsListener
import insets.InsetsSnapshot
import kotlinx.serialization.descriptors.SerialDescriptor
import layouts.InsetAwareLayout
import mapping.Mapper
import moduleinstall.ModuleInstallCallback as InstallCallback
import moduleinstall.ModuleInstallClient as InstallClient
import moduleinstall.ModuleInstallService as InstallService
import network.NetworkCache
import oauth.AuthFailure
import oauth.AuthResult
import oauth.FreshTokenAction
import oauth.TokenCallback
import oauth.TokenResult
import org.json.JSONObject
import parcels.ParcelUtils as ParcelWriter
import reactive.PairFunction
import reactive.ValueFunction
import recycler.BoundsCallback
import recycler.ItemComparator
import recycler.ItemLayoutParams
import recycler.ListDiffer
import remote.ClientCall
import clients.ServiceClient
import reporting.EventDispatch
import rest.RestClient
import sdk.ViewHolderStub
import serial.SerializerKeys
import settings.AppSettings
import streams.StreamObserver
import targets.TargetOptions
import taskhelpers.TaskHelpers
import tasks.PendingTask
import tasks.SuccessStep
import tasks.TaskSource
import usecase.TrackedUseCase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.EnumSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements many interfaces at once, but each override only works when value holds the type that
 * override casts to.
 */
class TaggedWrapper : ValueFunction, AsyncMapper, SuccessStep, ClientState, ClientCall, ConfigBuilder,
    FailureListener, StreamObserver, ControlBinding, LoadCallback, TokenCallback,
    com.google.gson.internal.l_2, InsetsListener, BoundsCallback {
    // Selects which of the wrapped roles this instance plays.
    @JvmField
    val kind: Int
    /**
     * Holds the collaborator for the active role; it is mutable and is read through a cast in
     * every method.
     */
    @JvmField
    var value: Any? = null

    /** The bound view, for the view binding kinds (9 and 10). */
    val root: Any?
        get() = value

    /**
     * Stores kind and value exactly as given, with no check that they match each other.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * The first argument is not stored; only kind and value are kept.
     */
    constructor(owner: Any?, kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 6 keeps a fresh copy, so later writes to the caller's array don't reach value; a 3-byte
     * input yields a separate 3-byte array.
     */
    constructor(bytes: ByteArray) {
        kind = 6
        val length = bytes.size
        val copy = ByteArray(length)
        System.arraycopy(bytes, 0, copy, 0, length)
        this.value = copy
    }

    /**
     * Kind 4 keeps the rest client as value.
     */
    constructor(restClient: RestClient) {
        this.kind = 4
        this.value = restClient
    }

    /**
     * Only kinds 12, 21 and 24 fill value here: a private shared preferences file, the Defaults
     * instance, or an empty concurrent map. Any other kind leaves value null, so every cast in a
     * later method would fail until value is assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                var sharedPreferences: SharedPreferences = ViewHolderStub.applicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                value = sharedPreferences
            }
            21 -> {
                value = Defaults.INSTANCE
            }
            24 -> {
                value = ConcurrentHashMap<Any, Any>(1)
            }
            else -> Unit
        }
    }

    /**
     * Kind 16 points value at a settings JSON file under the store's root directory;
     * readCachedSettings reads that file.
     */
    constructor(store: FileStore) {
        kind = 16
        value = File(store.rootDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Kind 11 keeps only the second icon as value; the two rows and the first icon are not stored.
     */
    constructor(
        firstRow: LinearLayout, firstIcon: ImageView,
        secondRow: LinearLayout, secondIcon: ImageView
    ) {
        kind = 11
        value = secondIcon
    }

    /**
     * Kind 15 validates and completes the option set. A stored target class other than
     * FrameAnalyzer is rejected, and a retrieve that throws IllegalArgumentException counts as
     * unset. The class is then forced to FrameAnalyzer, and a missing name gets a random one.
     */
    constructor(options: MutableOptionSet) {
        kind = 15
        value = options
        var targetClass: Any? = null
        try {
            targetClass = options.retrieve(TargetOptions.TARGET_CLASS)
        } catch (ignored: IllegalArgumentException) {
        }
        val configuredClass = targetClass as Class<*>?
        if (configuredClass != null && configuredClass != FrameAnalyzer::class.java) {
            // Reached only when a different class was stored explicitly, so construction fails
            // instead of overwriting it.
            throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
        }
        val currentOptions = value as MutableOptionSet
        currentOptions.insert(TargetOptions.TARGET_CLASS, FrameAnalyzer::class.java)
        var targetName: Any? = null
        try {
            targetName = currentOptions.retrieve(TargetOptions.TARGET_NAME)
        } catch (ignored: IllegalArgumentException) {
        }
        if (targetName == null) {
            // The random UUID gives two unnamed option sets distinct names, for example the
            // canonical class name followed by "-" and 36 UUID characters.
            val name = FrameAnalyzer::class.java.canonicalName + "-" + UUID.randomUUID()
            currentOptions.insert(TargetOptions.TARGET_NAME, name)
        }
    }

    /**
     * Kind 8 keeps the session, whose controller proceed uses; the tag is not stored.
     */
    constructor(session: CrashSession, tag: String) {
        this.kind = 8
        this.value = session
    }

    /**
     * Resolves a fixed subdirectory of the cache directory of the context held by the
     * NetworkCache. A plain file with that name is deleted first so that the directory can be
     * created in its place.
     */
    fun getNetworkCacheDir(): File {
        val cacheDir = File((value as NetworkCache).context.cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Copies the whole stream into a file named with the temporary suffix. The output is closed in
     * the inner finally block before the input in the outer one, so both are closed even when a
     * read or write throws. Any IOException still reaches the caller.
     */
    @Throws(IOException::class)
    fun writeStreamToCache(url: String, inputStream: InputStream, extension: CacheFileType): File {
        val tempCacheFile = File(getNetworkCacheDir(), buildCacheFileName(url, extension, true))
        try {
            val output: OutputStream = FileOutputStream(tempCacheFile)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    // read returns -1 only at end of stream; a 2500-byte stream is written as
                    // 1024, 1024 and then 452 bytes.
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            inputStream.close()
        }
        return tempCacheFile
    }

    /**
     * Returns the parsed settings, or null when the file is missing or any exception occurs while
     * reading or parsing. Failures are logged at error level instead of being rethrown, and the
     * stream is handed to the quiet close on every path.
     */
    fun readCachedSettings(): JSONObject? {
        // 3 is Log.DEBUG and 2 is Log.VERBOSE; checking the level first skips building log calls
        // that would be filtered out.
        val loggable = Log.isLoggable("FirebaseCrashlytics", 3)
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            val settingsFile = value as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            } else {
                stream = FileInputStream(settingsFile)
                val json = StreamUtils.readFully(stream)
                settings = JSONObject(json)
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            StreamUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    /**
     * Holds the lock of the pending-rotation holder, then takes and clears the pending value in
     * one getAndSet. The rotation is applied only when that value is non-null and differs from the
     * current one. With pending 90 and current 90, the value is cleared and nothing is applied.
     */
    fun syncPendingRotation() {
        val useCase = value as TrackedUseCase
        val pendingRotation = useCase.pendingRotation
        synchronized(pendingRotation) {
            val pending = useCase.pendingRotation.getAndSet(null) as Int?
            if (pending != null && pending != useCase.currentRotation()) {
                useCase.applyRotation()
            }
        }
    }

    /**
     * Sets the error code and then the cost time on the builder before passing the same builder to
     * the two calls below, in that order.
     */
    fun reportResult(errorCode: String) {
        val builder = value as ReportBuilder
        builder.setErrorCode(errorCode)
        builder.setCostTime()
        com.huawei.location.lite.common.report.b_2.c().e(builder)
        com.huawei.location.lite.common.report.b_2.c().f(builder)
    }

    /**
     * Maps the response synchronously and wraps the result in an already completed value, so an
     * exception from the mapper is thrown by apply itself.
     */
    override fun apply(response: Any?): PendingValue {
        return FutureResults.immediate((value as Mapper).map(response))
    }

    override fun onError(e: Exception) {
    }

    /**
     * Needs exactly two elements; an array of size 3 throws with "got 3", and input that isn't an
     * array fails at the cast.
     */
    override fun applyValue(input: Any?): Any? {
        val values = input as Array<*>
        if (values.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
        }
        val first = values[0]
        val second = values[1]
        return (value as PairFunction).combine(first, second)
    }

    /**
     * Passes the error on only while the sink is open; once it is closed, errors are dropped, as
     * onNext and onComplete drop their signals too.
     */
    override fun onError(e: Throwable) {
        val sink = value as EmitterSink
        if (!sink.isClosed()) {
            sink.fail(e)
        }
    }

    /**
     * A disabled schedule returns FINISHED without sending anything; an enabled one sends the
     * payload's data to the reporter and also returns FINISHED.
     */
    suspend fun processPayload(payload: JsonValue, eventSchedule: ScheduleInfo): ExecutionResult {
        if (!eventSchedule.enabled) {
            return ExecutionResult.FINISHED
        }
        val data = payload.s().g()
        EventDispatch.send(value as EventReporter, data, 6, null)
        return ExecutionResult.FINISHED
    }

    /**
     * Looks up in two levels, from descriptor to a map and then by the default key. Null comes
     * back when the descriptor is absent or its map has no entry for that key.
     */
    fun getCachedSerializer(descriptor: SerialDescriptor): Any? {
        val builtInsSerializersModuleKey = SerializerKeys.DEFAULT
        @Suppress("UNCHECKED_CAST")
        val contextualSerializers =
            (value as ConcurrentHashMap<Any?, Any?>).get(descriptor) as Map<Any?, Any?>?
        return contextualSerializers?.get(builtInsSerializersModuleKey)
    }

    /**
     * Throws AssertionError when either list holds null at the given position; an out-of-range
     * index throws from the list itself.
     */
    fun verifyChangePayload(oldPosition: Int, newPosition: Int) {
        val lists = value as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as List<*>)[newPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        val itemCallback = (lists.differ as ListDiffer).config.itemCallback
    }

    /**
     * When both items are non-null, the configured comparator decides. When exactly one is null it
     * throws AssertionError, and two nulls count as the same contents.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists = value as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            return ((lists.differ as ListDiffer).config.itemCallback as ItemComparator).contentsSame(oldItem, newItem)
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Unlike areContentsTheSame, a single null gives false instead of throwing, and two nulls
     * still give true.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists = value as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            return ((lists.differ as ListDiffer).config.itemCallback as ItemComparator).itemsSame(oldItem, newItem)
        }
        return oldItem == null && newItem == null
    }

    override fun onConnected(bundle: Bundle?) {
    }

    override fun onSubscribe(handle: StreamHandle) {
    }

    override fun onNext(item: Any?) {
        val sink = value as EmitterSink
        if (!sink.isClosed()) {
            sink.emit(item)
        }
    }

    /**
     * Rejects every call with IllegalStateException, since in this state the client has not
     * connected.
     */
    override fun execute(call: ApiCall): ApiCall {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Delegates the failure unchanged to the handler held in value.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        (value as ConnectionFailureHandler).onConnectionFailed(result)
    }

    /**
     * Subtracts the bottom padding of the object in value from its field o; parentStart uses its
     * top padding instead.
     */
    override fun parentEnd(): Int {
        val layoutManager = value as b_2
        return layoutManager.o - layoutManager.paddingBottom
    }

    override fun onApiConnectionFailed(result: ConnectionResult, api: ApiDescriptor, optional: Boolean) {
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    /**
     * Disconnects every client in the state machine first and then replaces the owner's scopes
     * with an empty set.
     */
    override fun begin() {
        val stateMachine = value as ClientStateMachine
        @Suppress("UNCHECKED_CAST")
        for (client in stateMachine.clients.values as Iterable<ApiClient>) {
            client.disconnect()
        }
        stateMachine.owner.scopes = Collections.emptySet()
    }

    /**
     * Moves the start back by the view's top margin; childEnd adds the bottom margin, so both
     * bounds include the margins.
     */
    override fun childStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return b_2.N(view) - layoutParams.topMargin
    }

    /**
     * Swaps in a new ConnectingState built from the machine's own settings, starts it, and wakes
     * every waiter on the condition, all while holding the lock. The unlock in finally releases
     * the lock even if begin throws.
     */
    override fun connect() {
        val stateMachine = value as ClientStateMachine
        stateMachine.lock.lock()
        try {
            stateMachine.state = ConnectingState(
                stateMachine, stateMachine.clientSettings, stateMachine.apiFlags, stateMachine.availability,
                stateMachine.clientBuilder, stateMachine.lock, stateMachine.context
            )
            stateMachine.state.begin()
            stateMachine.condition.signalAll()
        } finally {
            stateMachine.lock.unlock()
        }
    }

    /**
     * Returns value itself rather than a copy, so changes made through it are visible to a later
     * buildConfig.
     */
    override fun mutableOptions(): OptionSet {
        return value as MutableOptionSet
    }

    /**
     * Kind 19 targets an ActionButton and every other kind an ActionChip; hiding uses GONE, so the
     * control takes no layout space.
     */
    override fun setVisible(visible: Boolean) {
        when (kind) {
            19 -> {
                val visibility = if (visible) View.VISIBLE else View.GONE
                (value as ActionButton).visibility = visibility
            }
            else -> {
                val visibility = if (visible) View.VISIBLE else View.GONE
                (value as ActionChip).visibility = visibility
            }
        }
    }

    /**
     * Always reports true and does nothing else.
     */
    override fun disconnect(): Boolean {
        return true
    }

    /**
     * Records the result in the session first and then works out the values to pass on. A failure
     * gives null tokens plus that failure. Success takes the access token from the session and the
     * id token from the last token result, or from the last auth result when that result or its id
     * token is missing. A previously recorded session failure makes the id token null.
     */
    override fun onTokenResult(response: TokenResult?, failure: AuthFailure?) {
        (value as AuthSession).update(response, failure)
        val accessToken: String?
        var idToken: String?
        val error: AuthFailure?
        if (failure == null) {
            val session = value as AuthSession
            accessToken = session.accessToken()
            val current = value as AuthSession
            if (current.lastFailure as AuthFailure? == null) {
                val lastResponse = current.lastTokenResult as TokenResult?
                idToken = lastResponse?.idToken
                if (lastResponse == null || idToken == null) {
                    val authResult = current.lastAuthResult as AuthResult?
                    idToken = authResult?.idToken
                }
            } else {
                idToken = null
            }
            error = null
        } else {
            idToken = null
            error = failure
            accessToken = null
        }
        // Take the queued actions and clear the queue under the session's lock.
        val pendingActions = synchronized((value as AuthSession).pendingLock) {
            val session = value as AuthSession
            val actions = session.pendingActions as ArrayList<*>
            session.pendingActions = null
            actions
        }
        // Runs outside the lock, and each queued action gets the same three values; a token result
        // without an id token plus an auth result with one passes the auth result's id token to
        // every action.
        for (action in pendingActions) {
            (action as FreshTokenAction).execute(accessToken, idToken, error)
        }
    }

    override fun onComplete() {
        val sink = value as EmitterSink
        if (!sink.isClosed()) {
            sink.complete()
        }
    }

    /**
     * Notifies the loaded listener only if one is set; otherwise success is ignored.
     */
    override fun onSuccess() {
        val listener = (value as AdvertiserStoreLogoPartView).loadedListener
        if (listener != null) {
            listener.onLoaded()
        }
    }

    /**
     * Copies the option set, so mutating it after building doesn't change the built config.
     */
    override fun buildConfig(): BuiltConfig {
        return FrameAnalyzerConfig(OptionSets.copyOf(value as MutableOptionSet))
    }

    override fun childAt(index: Int): View? {
        return (value as b_2).F(index)
    }

    override fun setEnabled(enabled: Boolean) {
        when (kind) {
            19 -> (value as ActionButton).isEnabled = enabled
            else -> (value as ActionChip).isEnabled = enabled
        }
    }

    override fun parentStart(): Int {
        return (value as b_2).paddingTop
    }

    /**
     * Copies only the left, top and right system insets into the layout before it updates; the
     * bottom inset is not copied. The same insets are returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val left = insets.systemLeft()
        val layout = value as InsetAwareLayout
        layout.insetLeft = left
        layout.insetTop = insets.systemTop()
        layout.insetRight = insets.systemRight()
        layout.updateInsets()
        return insets
    }

    override fun childEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return b_2.J(view) + layoutParams.bottomMargin
    }

    /**
     * Builds an empty EnumSet for the element class of the parameterized type stored in value, so
     * EnumSet<Color> yields an empty set of Color. A raw type or a non-class argument such as a
     * wildcard throws com.google.gson.o_2 with code 14.
     */
    @Suppress("UNCHECKED_CAST")
    override fun w(): Any {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.o_2("Invalid EnumSet type: " + type.toString(), 14)
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.o_2("Invalid EnumSet type: " + type.toString(), 14)
        }
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * Null settings log a warning and yield an already completed task holding null. Otherwise two
     * tasks, pending events and sending reports on the controller's worker executor, are combined
     * into one task that waits for both.
     */
    override fun proceed(settings: Any?): PendingTask<*> {
        val task: PendingTask<*>
        if (settings as AppSettings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = TaskHelpers.completed(null)
        } else {
            val tasks = arrayOfNulls<PendingTask<*>>(2)
            val session = value as CrashSession
            tasks[0] = CrashController.pendingEventsTask(session.controller)
            val controller = session.controller
            tasks[1] = controller.reporter.sendReports(controller.workers.executor, null)
            task = TaskHelpers.allOf(Arrays.asList(*tasks))
        }
        return task
    }

    /**
     * Wraps the completion source in a callback, writes the callback binder and then the feature
     * request from value into the request parcel, and sends it with transaction code 1.
     */
    override fun perform(client: Any?, completion: Any?) {
        val serviceClient: ServiceClient = client as InstallClient
        val source = completion as TaskSource
        val callback = InstallCallback(source, 0)
        val proxy: ServiceProxy = serviceClient.service() as InstallService
        val parcel = proxy.obtainRequest()
        ParcelWriter.writeBinder(parcel, callback)
        ParcelWriter.writeParcelable(parcel, value as ApiFeatureRequest)
        proxy.transact(1, parcel)
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(url: String, extension: CacheFileType, isTempFile: Boolean): String {
            var url = url
            val filename = if (isTempFile) ".temp" + extension.suffix else extension.suffix
            url = url.replace("\\W+".toRegex(), "")
            val maxFileNameSize = 242 - filename.length
            if (url.length > maxFileNameSize) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    url = url.substring(0, maxFileNameSize)
                    return "lottie_cache_" + url + filename
                }
                // Long names are replaced by the hex MD5 of the cleaned URL.
                val hash = digest.digest(url.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (b in hash) {
                    // The format treats a negative byte as unsigned, so -1 becomes "ff" and every
                    // byte adds exactly two characters.
                    builder.append(String.format("%02x", b))
                }
                url = builder.toString()
            }
            return "lottie_cache_" + url + filename
        }
    }
}
