package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.graphics.SurfaceTexture
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import helpers.StateChecks as Assertions
import automation.DeleteItemsBlock
import automation.GetItemBlock
import automation.GetItemsBlock
import automation.SaveItemsBlock
import automation.UpdateItemBlock
import automation.UpdateItemsBlock
import camera.CameraStatus
import camera.SurfaceResultValue
import camerasource.CameraSource
import checks.Checks
import colors.ColorParser
import automation.StoreDatabase as H1_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.material.chip.ChipGroup
import com.velvalix.app.api.LinkAction
import com.velvalix.app.model.UserProfile
import com.urbanairship.UALog
import com.urbanairship.automation.engine.AutomationStore
import com.urbanairship.json.JsonValue
import androidx.collection.ArrayMap as KeyedArrayMap
import common.LabelPair
import common.PlayServicesScheduler
import common.SectionContext
import common.StateStyle
import crash.CrashController
import details.AttributeItem
import details.ContentSection
import details.ProductDetails
import details.SectionBody
import details.SectionTitles
import emitters.ResultEmitter
import enums.EnumOrdinals
import eventdata.EventHolder
import events.ReportingEventType
import expiring.ExpiringEntry
import expiring.ExpiringStoreConfig
import futures.FutureCallback as ResultCallback
import helpers.DisplayUnits
import helpers.JsonLists
import iid.IidPackageCache
import inject.InstanceProvider
import itemmapping.ItemMapper
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import jsondata.JsonConvertible
import com.urbanairship.json.JsonMap as JsonFieldMap
import com.urbanairship.json.JsonList as JsonItemList
import Lb.a_2 as JsonParseException
import keys.RequestKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.KSerializer
import layoutprops.ConstrainedSize
import layoutprops.SizeBound
import layoutprops.TextStyle
import listutil.ListTransforms
import naming.ClassNames
import observable.ObservableValue
import observers.ValueObserver as ResultObserver
import pager.PagerInfo
import preview.TextureSurfaceHolder
import queue.QueuedItem
import reporting.PagerCompletedData
import reporting.ReportingEvent
import runtime.EvalContext
import runtime.ModuleHolder
import scheduling.UnavailableScheduler
import sections.AttributeRow
import sections.AttributeSection
import sections.InfoSection
import serialcache.SerializerStore
import serialcache.StoreEntry
import session.TermsVersionChecker
import steps.ChainedStep
import storage.ReportStore
import storage.StorageRecord
import taskutil.TaskFactory
import tasks.PendingTask
import com.google.android.gms.tasks.SuccessContinuation as ResultContinuation
import com.google.android.gms.tasks.TaskCompletionSource as TaskResultSource
import transport.BackendContext
import transport.BackendSettings
import transport.ContextModule
import views.ContainerView

class MultiPurposeHolder : ReportingEvent, ResultContinuation<Any?, Any?>, ResultCallback<Any?>, ResultObserver<Any?>,
    SerializerStore<Any?>, InstanceProvider<Any> {

    companion object {
        @JvmField
        var instance: MultiPurposeHolder? = null

        @JvmStatic
        fun buildFirstSection(details: ProductDetails, sectionContext: SectionContext): InfoSection? {
            val tags = ItemMapper.map(details.primaryItems as Iterable<*>)
            return if (tags.isNotEmpty()) {
                val first = (sectionContext.titles as SectionTitles).primary as LabelPair
                InfoSection(first.title as String, first.subtitle as String, tags = tags)
            } else {
                null
            }
        }

        @JvmStatic
        fun buildSecondSection(details: ProductDetails, sectionContext: SectionContext): InfoSection? {
            val tags = ItemMapper.map(details.secondaryItems as Iterable<*>)
            return if (tags.isNotEmpty()) {
                val second = (sectionContext.titles as SectionTitles).secondary as LabelPair
                InfoSection(second.title as String, second.subtitle as String, tags = tags)
            } else {
                null
            }
        }

        @JvmStatic
        fun buildThirdSection(details: ProductDetails, sectionContext: SectionContext): InfoSection? {
            val tags = ItemMapper.map(details.additionalItems as Iterable<*>)
            return if (tags.isNotEmpty()) {
                InfoSection((sectionContext.titles as SectionTitles).additional as String, tags = tags)
            } else {
                null
            }
        }

        @JvmStatic
        fun buildAddress(details: ProductDetails, sectionContext: SectionContext): AttributeSection? {
            var section: AttributeSection? = null
            val group = details.attributeGroup
            val items: Collection<*>? = group?.items
            if (items != null && !items.isEmpty()) {
                val labels = (sectionContext.titles as SectionTitles).attributes as LabelPair
                val iterable = ListTransforms.transform(items) as Iterable<AttributeItem>
                val rows = iterable.map { item ->
                    AttributeRow(item.label, item.value, item.highlighted)
                }
                val account = sectionContext.account as StorageRecord
                section = AttributeSection(
                    labels.title as String,
                    account.secondaryText as String,
                    account.primaryText as String,
                    rows
                )
            }
            return section
        }

        @JvmStatic
        fun buildProcessingCompany(details: ProductDetails, sectionContext: SectionContext): InfoSection? {
            val processingCompanyBld = StringBuilder()
            val company = details.processingCompany
            val companyName: String? = company?.companyName
            if (companyName != null && !companyName.isBlank()) {
                processingCompanyBld.append(companyName)
            }
            val companyAddress: String? = company?.companyAddress
            if (companyAddress != null && !companyAddress.isBlank()) {
                if (processingCompanyBld.length > 0) {
                    processingCompanyBld.append("\n")
                }
                processingCompanyBld.append(companyAddress)
            }
            val text = processingCompanyBld.toString()
            return if (!text.isBlank()) {
                InfoSection((sectionContext.titles as SectionTitles).processingCompany as String, text)
            } else {
                null
            }
        }

        @JvmStatic
        fun buildTextSection(details: ProductDetails, sectionContext: SectionContext): InfoSection? {
            return if (!details.description.isBlank()) {
                InfoSection((sectionContext.titles as SectionTitles).description as String, details.description)
            } else {
                null
            }
        }

        @JvmStatic
        fun checkTagLength(tag: String?) {
            if (TextUtils.isEmpty(tag)) {
                throw IllegalArgumentException("Must provide a valid tag.")
            }
            if (100 < tag!!.length) {
                throw IllegalArgumentException("Tag is larger than max permissible tag length (100)")
            }
        }
    }

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(secondary: Any?, kind: Int, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(primary: Any?, secondary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context) {
        this.kind = 0
        this.secondary = KeyedArrayMap<Any?, Any?>()
        this.primary = context
    }

    constructor(config: ExpiringStoreConfig) {
        this.kind = 20
        this.primary = ReentrantLock()
        this.secondary = ArrayList<ExpiringEntry>()
    }

    constructor(info: PagerInfo) {
        this.kind = 2
        val identifier = info.identifier
        val pageId = info.pageId
        val pageIndex = info.pageIndex
        val pageCount = info.pageCount
        val data = PagerCompletedData(identifier, pageIndex, pageCount, pageId)
        this.primary = ReportingEventType.IN_APP_PAGER_COMPLETED
        this.secondary = data
    }

    constructor(layer: ContainerView, credentialsCallback: ConstrainedSize) {
        this.kind = 15
        this.primary = WeakReference<ContainerView>(layer)
        this.secondary = credentialsCallback
    }

    constructor(layout: ConstraintLayout, button: AppCompatButton, chipGroup: ChipGroup) {
        this.kind = 8
        this.primary = button
        this.secondary = chipGroup
    }

    constructor(cameraSource: CameraSource) {
        this.kind = 26
        this.primary = cameraSource
        val state = ObservableValue<Any?>()
        this.secondary = state
        state.update(CameraStatus(5, null))
    }

    constructor(coroutineScope: CoroutineScope) {
        this.kind = 6
        val channel = Channel<Any?>(Channel.UNLIMITED)
        this.primary = channel
        this.secondary = channel.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Eagerly, 0)
    }

    constructor(automationStore: AutomationStore) {
        this.kind = 18
        this.primary = automationStore
        this.secondary = H1_2(22)
    }

    constructor(instanceCodeSerializer: (KClass<*>) -> KSerializer<Any?>?) {
        this.kind = 17
        this.primary = instanceCodeSerializer
        this.secondary = ConcurrentHashMap<Class<*>, StoreEntry<Any?>>()
    }

    @Throws(JsonParseException::class)
    constructor(kind: Int, json: JsonFieldMap) {
        this.kind = kind
        when (kind) {
            13 -> {
                this.primary = ColorParser.parse(json, "color")
                val styles = JsonLists.optList(json, "styles")
                var list: ArrayList<TextStyle>? = null
                if (styles != null) {
                    val parsed = ArrayList<TextStyle>()
                    for (value in styles.values as ArrayList<JsonValue>) {
                        var style: TextStyle?
                        try {
                            style = TextStyle.parse(value.o())
                        } catch (e: JsonParseException) {
                            UALog.w("Failed to parse anchor styles: " + e.message)
                            style = null
                        }
                        if (style != null) {
                            parsed.add(style)
                        }
                    }
                    list = ArrayList()
                    for (style in parsed) {
                        if (style == TextStyle.UNDERLINE) {
                            list.add(style)
                        }
                    }
                }
                this.secondary = list
            }
            else -> {
                this.primary = StateStyle(readField(json, "selected"))
                this.secondary = StateStyle(readField(json, "unselected"))
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                this.primary = AtomicReference<Any?>()
                this.secondary = KeyedArrayMap<Any?, Any?>()
            }
            11 -> {
                this.primary = ByteArray(0)
                val table = ByteArray(128)
                this.secondary = table
                for (i in table.indices) table[i] = -1
                for (i in (this.primary as ByteArray).indices) {
                    table[(this.primary as ByteArray)[i].toInt()] = i.toByte()
                }
                // upper-case hex digits decode like their lower-case forms
                table[65] = table[97]
                table[66] = table[98]
                table[67] = table[99]
                table[68] = table[100]
                table[69] = table[101]
                table[70] = table[102]
            }
            19 -> {
                this.primary = TreeMap<Any, Any>()
                this.secondary = TreeMap<Any, Any>()
            }
            21 -> {
                this.primary = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
                this.secondary = ReferenceQueue<Any>()
            }
            else -> {
                this.primary = HashMap<Any, Any>()
                this.secondary = HashMap<Any, Any>()
            }
        }
    }

    @Throws(JsonParseException::class)
    private fun readField(json: JsonFieldMap, field: String): JsonFieldMap {
        val value = json.get(field) ?: throw JsonParseException("Missing required field: '" + field + "'", 0)
        val type: KClass<*> = JsonFieldMap::class
        return if (type == String::class) {
            value.o() as JsonFieldMap
        } else if (type == Boolean::class) {
            value.getBoolean(false) as JsonFieldMap
        } else if (type == Long::class) {
            value.getLong(0L) as JsonFieldMap
        } else if (type == ULong::class) {
            (value.getLong(0L).toULong() as Any) as JsonFieldMap
        } else if (type == Double::class) {
            value.getDouble(0.0) as JsonFieldMap
        } else if (type == Float::class) {
            value.getFloat(0.0f) as JsonFieldMap
        } else if (type == Integer::class) {
            value.getInt(0) as JsonFieldMap
        } else if (type == UInt::class) {
            (value.getInt(0).toUInt() as Any) as JsonFieldMap
        } else if (type == JsonItemList::class) {
            val list = value.q()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
            list as JsonFieldMap
        } else if (type == JsonFieldMap::class) {
            value.s()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
        } else {
            if (type != JsonValue::class) {
                val message = ClassNames.describe(
                    JsonFieldMap::class.java, StringBuilder("Invalid type '"),
                    "' for field '" + field + "'"
                )
                throw JsonParseException(message, 0)
            }
            value as JsonFieldMap
        }
    }

    fun addIfAbsent(key: String?, group: String?): Boolean {
        val previous = synchronized(this) {
            val groups = this.secondary as KeyedArrayMap<Any?, Any?>
            var entries = groups.getOrDefault(group, null) as MutableMap<Any?, Any?>?
            if (entries == null) {
                entries = KeyedArrayMap<Any?, Any?>()
                groups.put(group, entries)
            }
            entries.put(key, false)
        }
        return previous == null
    }

    fun resolveNetworkManager(): NetworkScheduler {
        val schedulerVersion = SchedulerConstants.version
        var packageName: String? = IidPackageCache.packageName
        val context = this.primary as Context
        if (packageName == null) {
            Process.myUid()
            val packageManager = context.packageManager
            val iterator = packageManager.queryBroadcastReceivers(
                Intent("com.google.iid.TOKEN_REQUEST"), 0
            ).iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    Log.w("InstanceID", "Failed to resolve IID implementation package, falling back")
                    try {
                        packageName = packageManager.getApplicationInfo("com.google.android.gms", 0).packageName
                        IidPackageCache.packageName = packageName
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.w("InstanceID", "Google Play services is missing, unable to get tokens")
                        packageName = null
                    }
                    break
                }
                val candidate = iterator.next().activityInfo.packageName
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", candidate) == 0) {
                    try {
                        val resolved = packageManager.getApplicationInfo(candidate, 0).packageName
                        IidPackageCache.packageName = resolved
                        packageName = resolved
                        break
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                } else {
                    Log.w(
                        "InstanceID",
                        "Possible malicious package " + candidate + " declares com.google.iid.TOKEN_REQUEST without permission"
                    )
                }
            }
        }
        val versionCode: Int
        if (packageName != null) {
            versionCode = try {
                val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) packageInfo.versionCode else -1
            } catch (e: PackageManager.NameNotFoundException) {
                -1
            }
        } else {
            versionCode = -1
        }
        if (versionCode < 5000000) {
            Log.e(
                "GcmNetworkManager",
                "Google Play services is not available, dropping all GcmNetworkManager requests"
            )
            return UnavailableScheduler(0)
        }
        return PlayServicesScheduler(19, context)
    }

    fun checkTaskService(taskService: String?) {
        Checks.notNull(taskService, "GcmTaskService must not be null.")
        val serviceClass = taskService!!
        val context = this.primary as Context
        val packageManager = context.packageManager
        val services: List<ResolveInfo>?
        if (packageManager == null) {
            services = Collections.emptyList()
        } else {
            services = packageManager.queryIntentServices(
                Intent("com.google.android.gms.gcm.ACTION_TASK_READY").setClassName(context, serviceClass), 0
            )
        }
        if (services == null || services.isEmpty()) {
            Log.e("GcmNetworkManager", serviceClass + " is not available. This may cause the task to be lost.")
            return
        }
        for (info in services) {
            val serviceInfo: ServiceInfo? = info.serviceInfo
            if (serviceInfo != null && serviceInfo.enabled) {
                return
            }
        }
        throw IllegalArgumentException(
            "The GcmTaskService class you provided " + serviceClass +
                " does not seem to support receiving com.google.android.gms.gcm.ACTION_TASK_READY"
        )
    }

    @Synchronized
    fun removeEntry(key: String?, group: String?) {
        val groups = this.secondary as KeyedArrayMap<Any?, Any?>
        val entries = groups.getOrDefault(group, null) as MutableMap<Any?, Any?>?
        if (entries != null && entries.remove(key) != null && entries.isEmpty()) {
            groups.remove(group)
        }
    }

    @Synchronized
    fun hasKey(group: String?): Boolean {
        return (this.secondary as KeyedArrayMap<Any?, Any?>).containsKey(group)
    }

    @Synchronized
    fun getBooleanValue(key: String?, group: String?): Boolean {
        val entries = (this.secondary as KeyedArrayMap<Any?, Any?>).getOrDefault(group, null) as MutableMap<Any?, Any?>?
        if (entries != null) {
            val value = entries[key] as Boolean? ?: return false
            return value
        }
        return false
    }

    fun enqueue(item: QueuedItem) {
        val entry = ExpiringEntry(item, System.currentTimeMillis() + 600000L)
        val lock = this.primary as ReentrantLock
        lock.lock()
        try {
            val cutoffTime = System.currentTimeMillis()
            val savedStates = this.secondary as ArrayList<ExpiringEntry>
            savedStates.removeAll { it.expiresAt < cutoffTime }
            savedStates.add(entry)
        } finally {
            lock.unlock()
        }
    }

    fun clampSize(min: SizeBound?, max: SizeBound?, available: Int, size: Int): Int {
        var result = size
        val view = (this.primary as WeakReference<*>).get() as View? ?: return result
        if (min != null) {
            val type = EnumOrdinals.ordinalOf(min.type)
            val bound: Int = if (type != 0) {
                if (type != 1) {
                    Int.MIN_VALUE
                } else {
                    DisplayUnits.toPixels(min.points(), view.context).toInt()
                }
            } else {
                (min.percent() * available).toInt()
            }
            if (result < bound) {
                result = bound
            }
        }
        if (max != null) {
            val type = EnumOrdinals.ordinalOf(max.type)
            val bound: Int = if (type != 0) {
                if (type != 1) {
                    Int.MAX_VALUE
                } else {
                    DisplayUnits.toPixels(max.points(), view.context).toInt()
                }
            } else {
                (max.percent() * available).toInt()
            }
            if (result > bound) {
                result = bound
            }
        }
        return result
    }

    override fun provide(): Any {
        val context = ((this.primary as ModuleHolder).module as ContextModule).context
        val settings = (this.secondary as InstanceProvider<*>).provide()
        return BackendContext(context, settings as BackendSettings)
    }

    override fun isFinal(): Boolean {
        return false
    }

    fun forUrl(url: String): LinkAction {
        return LinkAction(this, 19, url)
    }

    fun decodeHex(length: Int): ByteArray {
        if (length < 0 || 64 - length < 0) {
            throw IndexOutOfBoundsException("invalid offset and/or length specified")
        }
        if ((length and 1) != 0) {
            throw IOException("a hexadecimal encoding must have an even number of characters")
        }
        val size = length ushr 1
        val bytes = ByteArray(size)
        var position = 0
        for (i in 0 until size) {
            val next = position + 1
            val high = ""[position]
            val table = this.secondary as ByteArray
            val highValue = table[high.code]
            position += 2
            val value = table[""[next].code].toInt() or (highValue.toInt() shl 4)
            if (value < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }
            bytes[i] = value.toByte()
        }
        return bytes
    }

    fun saveItems(items: List<*>, continuation: Continuation<Any?>): Any? {
        val block = SaveItemsBlock(this, items, null)
        val result = (this.secondary as H1_2).t(block, continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun getData(): JsonConvertible {
        return this.secondary as PagerCompletedData
    }

    override fun get(key: KClass<*>): KSerializer<Any?>? {
        val cache = this.secondary as ConcurrentHashMap<Class<*>, StoreEntry<Any?>>
        val javaClass = key.java
        var entry = cache[javaClass]
        if (entry == null) {
            entry = StoreEntry((this.primary as (KClass<*>) -> KSerializer<Any?>?).invoke(key))
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return entry.serializer
    }

    override fun userState(): ReportingEventType {
        return this.primary as ReportingEventType
    }

    fun getItem(id: String, continuation: Continuation<Any?>): Any? {
        val block = GetItemBlock(this, id, null)
        return (this.secondary as H1_2).t(block, continuation)
    }

    override fun onError(error: Throwable) {
        val emitter = this.secondary as ResultEmitter
        if (!emitter.isDisposed()) {
            emitter.onError(error)
        }
    }

    override fun onFailure(error: Throwable) {
        throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            14 -> {
                Assertions.check(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceResultValue).resultCode != 3
                )
                com.bumptech.glide.c_2.a("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (this.primary as SurfaceTexture).release()
                val preview = (this.secondary as TextureSurfaceHolder).view
                if (preview.pendingRelease != null) {
                    preview.pendingRelease = null
                }
            }
            else -> {
                val profile = result as UserProfile
                val acceptedVersion: Int
                if (profile.acceptedTermsVersion != null) {
                    acceptedVersion = profile.acceptedTermsVersion!!
                } else {
                    acceptedVersion = -1
                }
                val emitter = this.secondary as ResultEmitter
                (this.primary as TermsVersionChecker).onTermsVersion(emitter, acceptedVersion)
            }
        }
    }

    fun getItems(continuation: Continuation<Any?>): Any? {
        val block = GetItemsBlock(this, null)
        return (this.secondary as H1_2).t(block, continuation)
    }

    fun activeItems(): ArrayList<Any?> {
        val lock = this.primary as ReentrantLock
        lock.lock()
        try {
            val cutoffTime = System.currentTimeMillis()
            val savedStates = this.secondary as ArrayList<ExpiringEntry>
            savedStates.removeAll { it.expiresAt < cutoffTime }
            val list = ArrayList<Any?>(savedStates.size)
            for (entry in savedStates) {
                list.add(entry.value)
            }
            return list
        } finally {
            lock.unlock()
        }
    }

    fun removeKey(key: RequestKey) {
        val objects = this.secondary as HashMap<Any?, Any?>
        val mapped: Any? = objects.get(key)
        objects.remove(key)
        (this.primary as HashMap<Any?, Any?>).remove(mapped)
    }

    fun buildContentSection(contentSection: ContentSection): InfoSection {
        val body = contentSection.body as SectionBody
        val link = body.link
        val button: LabelPair?
        if (link != null) {
            val action = LinkAction(this, 20, link)
            button = LabelPair(link.label, action)
        } else {
            button = null
        }
        return InfoSection(contentSection.title, body.text, button)
    }

    fun updateItem(id: String, update: (Any?) -> Any?, continuation: Continuation<Any?>): Any? {
        val block = UpdateItemBlock(this, id, update, null)
        return (this.secondary as H1_2).t(block, continuation)
    }

    fun updateItems(items: List<*>, update: (Any?, Any?) -> Any?, continuation: Continuation<Any?>): Any? {
        val block = UpdateItemsBlock(this, items, update, null)
        return (this.secondary as H1_2).t(block, continuation)
    }

    fun deleteItems(items: ArrayList<*>, continuation: Continuation<Any?>): Any? {
        val block = DeleteItemsBlock(this, items, null)
        val result = (this.secondary as H1_2).t(block, continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    fun applyHandlers(evalContext: EvalContext, event: EventHolder) {
        val wrapper = N2_2(event)
        val handlers = this.primary as TreeMap<Int, com.google.android.gms.internal.measurement.o_2>
        for (key in handlers.keys) {
            val snapshot = (event.current as com.google.android.gms.internal.measurement.c_2)
                .clone() as com.google.android.gms.internal.measurement.c_2
            val outcome = handlers[key]!!.a(evalContext, Collections.singletonList(wrapper))
            val code: Int
            if (outcome is com.google.android.gms.internal.measurement.g_2) {
                code = com.google.android.gms.internal.measurement.O_2.k(outcome.a)
            } else {
                code = -1
            }
            if (code != 2 && code != -1) {
                continue
            }
            // restore the event when the handler did not accept it
            event.current = snapshot
        }
        val observers = this.secondary as TreeMap<Int, com.google.android.gms.internal.measurement.o_2>
        for (key in observers.keys) {
            val outcome = observers[key]!!.a(evalContext, Collections.singletonList(wrapper))
            if (outcome is com.google.android.gms.internal.measurement.g_2) {
                com.google.android.gms.internal.measurement.O_2.k(outcome.a)
            }
        }
    }

    override fun then(result: Any?): PendingTask<Any?> {
        val enabled = result as Boolean
        val controller = this.secondary as CrashController
        val task: PendingTask<Any?>
        if (!enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = CrashController.REPORT_FILE_FILTER
            for (file in StorageRecord.filesOf((controller.fileStore.directory as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val record = (controller.reportingCoordinator.persistence as ReportStore).record
            ReportStore.deleteFiles(StorageRecord.filesOf((record.sessionsDirectory as File).listFiles()))
            ReportStore.deleteFiles(StorageRecord.filesOf((record.reportsDirectory as File).listFiles()))
            ReportStore.deleteFiles(StorageRecord.filesOf((record.priorityDirectory as File).listFiles()))
            controller.unsentReportsHandled.trySetResult(null)
            task = TaskFactory.completed(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val dataCollectionEnabled: Boolean = enabled
            val gate = controller.dataCollection
            if (!dataCollectionEnabled) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (gate.reportsResult as TaskResultSource<Any?>).trySetResult(null)
            val executor = controller.worker.executor
            val step = ChainedStep(6, this)
            task = (this.primary as PendingTask<Any?>).onSuccessTask(executor, step)
        }
        return task
    }
}
