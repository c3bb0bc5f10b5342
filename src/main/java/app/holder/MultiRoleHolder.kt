/*
 * Bundles many unrelated helpers into one class. The kind fixed by each constructor decides what
 * primary and secondary hold, and each method casts them to the types its role needs, so calling a
 * method meant for another kind fails with a ClassCastException. The roles are: scheduling and
 * cancelling background tasks by broadcast, error-correction encoding with a growing cache of
 * generator polynomials, and lazy discovery of transport backends from service metadata. Others
 * keep one image request manager per lifecycle, build hashed cache keys, manage asset cache
 * folders, query work dependencies, and pass future results on to listeners or observers. The
 * companion object binds row layouts and parses sizes into holders made by the matching
 * constructors.
 */
package app.holder

import analytics.EventType
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.os.storage.StorageManager
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.e0_2
import androidx.work.impl.WorkDatabase_Impl
import cacheutil.KeyCache
import cacheutil.Utils
import camera.RequestCancelledException
import camera.SurfaceResult
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.gcm.OneoffTask
import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.measurement.n_2
import com.urbanairship.UALog
import com.urbanairship.json.JsonValue
import consumers.ResultConsumer
import dao.InsertionAdapter
import app.frequency.storage.BoundQuery
import digests.DigestHolder
import dispatch.EventDispatcher
import factories.PoolItemFactory
import futures.FutureCallback as ResultCallback
import galois.GenericGF as GaloisField
import galois.GenericGFPoly as GaloisPoly
import gcm.TaskScheduler
import glidesupport.LifecycleAdapter
import glidesupport.RemovalListener
import handlehelpers.HandleReferences
import handles.CancelHandle
import inapp.GestureData
import inapp.InAppEvent
import jsonmodel.JsonConvertible
import jsonmodel.JsonObjectMap
import Lb.a_2 as JsonParseException
import keys.CacheKey
import lifecycles.HostLifecycle
import listeners.ListResultListener
import logging.Logger
import metrics.ValueStore
import pooling.ObjectPool
import pools.ObjectPools
import reactive.ResultObserver
import references.HandleReference
import requests.ManagerFactory
import sizes.Dimension
import sources.SourceProvider
import storage.DeviceStorage
import storage.KeyValueStorage
import tasks.CompletionListener
import tasks.PendingResult
import tasks.TaskHandle
import tcf.TcfService
import treenodes.ChildTreeNode
import util.Checks
import util.DbUtil
import util.UriFiles
import androidx.viewbinding.ViewBindings as ViewLookup
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ScheduledFuture

/**
 * Holder whose role is chosen by [kind]; [primary] and [secondary] hold the objects that role works on.
 */
open class MultiRoleHolder : InAppEvent, ResultCallback<Any?>, CompletionListener, ResultObserver<Any?>,
    TaskScheduler, A_2 {

    /**
     * Set once per instance. Methods either switch on it or simply assume it; for example,
     * getOrCreateCacheDirectory expects the File and StorageManager pair made by the Context
     * constructor's else branch.
     */
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    // The parts of the event store's client metrics, when this holder builds them.
    @JvmField var logSources: Any? = ArrayList<Any?>()
    @JvmField var globalMetrics: Any? = null
    @JvmField var storageMetrics: Any? = null
    @JvmField var appNamespace: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kinds 19 and 29 keep the context itself. Any other kind gets an asset folder under the cache
     * directory, plus the StorageManager that getOrCreateCacheDirectory uses to tag sub-folders.
     */
    constructor(kind: Int, context: Context) {
        this.kind = kind
        when (kind) {
            19 -> {
                primary = context
                // A PendingIntent records the package that created it. This broadcast intent,
                // aimed at a package named as invalid, travels as the "app" extra in
                // buildSchedulerIntent, so the receiver can read this app's package from it.
                secondary = PendingIntent.getBroadcast(context, 0,
                    Intent().setPackage("com.google.example.invalidpackage"), 0)
            }
            29 -> {
                // Left null so that getBackendFactory knows the backend map has not been loaded
                // yet.
                secondary = null
                primary = context
            }
            else -> {
                primary = File(context.cacheDir, "com.urbanairship.iam.assets")
                secondary = context.getSystemService("storage") as StorageManager
            }
        }
    }

    /**
     * The layout argument is not stored. bindIconTextRow passes the same layout as both layout and
     * view, so for kind 11 primary is the layout itself.
     */
    constructor(layout: ConstraintLayout, view: View, label: TextView, kind: Int) {
        this.kind = kind
        primary = view
        secondary = label
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The Boolean is not stored; only the two objects and the kind are kept.
     */
    constructor(secondary: Any?, primary: Any?, marker: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    // Accepts either a plain messenger or a messenger-compat binder.
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 7
        val interfaceDescriptor = binder.interfaceDescriptor
        // Exactly one of primary and secondary ends up non-null, depending on which messenger
        // interface the binder reports. Any other descriptor is logged and rejected with a
        // RemoteException before the fields are set.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            secondary = zzd(binder)
            primary = null
        }
    }

    constructor(defaultKeyValueStorage: KeyValueStorage, usercentricsKeyValueStorage: KeyValueStorage) {
        kind = 17
        primary = defaultKeyValueStorage
        secondary = usercentricsKeyValueStorage
    }

    constructor(tcfService: TcfService, dispatcher: EventDispatcher) {
        kind = 21
        primary = tcfService
        secondary = dispatcher
    }

    constructor(identifier: String, value: JsonValue?) {
        kind = 2
        val data = GestureData(identifier, value)
        primary = EventType.IN_APP_GESTURE
        secondary = data
    }

    constructor(deviceStorage: DeviceStorage, logger: Logger) {
        kind = 18
        // The order is reversed from the parameters: the logger goes into primary and the storage
        // into secondary.
        primary = logger
        secondary = deviceStorage
    }

    constructor() {
        kind = 28
        // Kind 28 pairs a KeyCache with a thread-safe object pool. getSafeKey borrows DigestHolder
        // instances from the pool.
        primary = KeyCache(1000L)
        secondary = ObjectPools.threadSafe(10, PoolItemFactory(3))
    }

    constructor(width: String, height: String) {
        kind = 16
        // Both strings are parsed once here, and toString prints the parsed values.
        primary = Dimension.parse(width)
        secondary = Dimension.parse(height)
    }

    constructor(factory: ManagerFactory) {
        kind = 1
        // Kind 1 uses a map from lifecycle to request manager. getOrCreate fills it, and it is not
        // synchronized.
        primary = HashMap<Any?, Any?>()
        secondary = factory
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        // Kind 0 keeps the database for getDependentWorkIds, along with an InsertionAdapter bound
        // to the same database.
        secondary = InsertionAdapter(database, 1)
    }

    constructor(field: GaloisField) {
        kind = 24
        primary = field
        // The list is indexed by degree: entry d is the generator of degree d. It starts with the
        // constant polynomial 1 for degree 0, and encode appends higher degrees when it first
        // needs them.
        val generators = ArrayList<GaloisPoly>()
        secondary = generators
        generators.add(GaloisPoly(field, intArrayOf(1)))
    }

    constructor(json: JsonObjectMap) {
        kind = 6
        primary = EventType.IN_APP_RESOLUTION
        secondary = json
    }

    constructor(layout: ConstraintLayout, label: TextView, icon: ImageView, trailingIcon: ImageView) {
        kind = 12
        // Only the label and the first icon are kept; the layout and trailingIcon are not stored.
        primary = label
        secondary = icon
    }

    // The sign-in service of the OpenID client (kind 30).
    constructor(activity: Activity) {
        kind = 30
        primary = activity
    }

    constructor(provider: SourceProvider) {
        kind = 27
        // Kind 27 pairs the provider with a map wrapped by Collections.synchronizedMap, whose
        // single calls lock on the wrapper.
        secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        primary = provider
    }

    // Starts the sign-in in a browser: no sign-in service is available here, so it is refused.
    fun performAuthorization(request: Any?, completedIntent: PendingIntent, canceledIntent: PendingIntent) {
        throw ActivityNotFoundException("No sign-in service is available")
    }

    override fun schedule(task: OneoffTask): Boolean {
        // Builds the whole task description as a Bundle inside a SCHEDULE_TASK intent and
        // broadcasts it with the context from primary, so this needs kind 19.
        val intent = buildSchedulerIntent("SCHEDULE_TASK")
        val bundle = Bundle()
        bundle.putString("tag", task.b)
        bundle.putBoolean("update_current", task.c)
        bundle.putBoolean("persisted", task.d)
        bundle.putString("service", task.a)
        bundle.putInt("requiredNetwork", task.e)
        val uris = task.f
        // The reachabilityUris key is written only when the collection is non-empty, and each
        // element must be a Uri or the cast fails.
        if (!uris.isEmpty()) {
            val list = ArrayList<String>()
            for (uri in uris) {
                list.add((uri as Uri).toString())
            }
            bundle.putStringArrayList("reachabilityUris", list)
        }
        bundle.putBoolean("requiresCharging", task.g)
        // requiresIdle is always false, and the retry strategy is fixed: policy 0 with backoff
        // from 30 to 3600 seconds, regardless of the task.
        bundle.putBoolean("requiresIdle", false)
        val retryStrategy = Bundle()
        retryStrategy.putInt("retry_policy", 0)
        retryStrategy.putInt("initial_backoff_seconds", 30)
        retryStrategy.putInt("maximum_backoff_seconds", 3600)
        bundle.putBundle("retryStrategy", retryStrategy)
        bundle.putBundle("extras", task.i)
        bundle.putLong("window_start", task.j)
        bundle.putLong("window_end", task.k)
        intent.putExtras(bundle)
        (primary as Context).sendBroadcast(intent)
        // Returns true once the broadcast is sent; nothing from the receiver is awaited.
        return true
    }

    override fun onSubscribe(handle: CancelHandle) {
        HandleReferences.attach(primary as HandleReference, handle)
    }

    override fun cancel(component: ComponentName?, tag: String?): Boolean {
        // Uses the same intent shape as schedule, but with CANCEL_TASK, and identifies the task by
        // component plus tag; either may be null.
        val intent = buildSchedulerIntent("CANCEL_TASK")
        intent.putExtra("component", component)
        intent.putExtra("tag", tag)
        (primary as Context).sendBroadcast(intent)
        return true
    }

    override fun d(value: n_2): ValueStore {
        // Stores the value under the name held in secondary, then returns the same store from
        // primary so calls can be chained.
        val name = secondary as String
        val store = primary as ValueStore
        store.setValue(name, value)
        return store
    }

    // Reed-Solomon: writes ecBytes error-correction codewords after the data in toEncode.
    fun encode(ecBytes: Int, toEncode: IntArray) {
        // toEncode holds the data followed by ecBytes slots for check values. For example, size 10
        // with ecBytes 4 leaves 6 data coefficients, and both counts must be positive.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        @Suppress("UNCHECKED_CAST")
        val generators = secondary as ArrayList<GaloisPoly>
        val size = generators.size
        val field = primary as GaloisField
        // Missing generators are built by multiplying the last cached one by (x + expTable[degree
        // − 1 + generatorBase]). With generatorBase 0, degree 1 is 1 × (x + expTable[0]), which
        // gives coefficients [1, expTable[0]]. Each result is appended, so later calls with the
        // same or a smaller ecBytes reuse it.
        if (ecBytes >= size) {
            var lastGenerator = generators[generators.size - 1]
            var degree = generators.size
            while (degree <= ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                val index = degree - 1 + field.generatorBase
                factor[1] = field.expTable[index]
                if (factor[0] == 0) {
                    var first = 1
                    while (first < 2 && factor[first] == 0) {
                        first++
                    }
                    if (first == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val remaining = 2 - first
                        val trimmed = IntArray(remaining)
                        System.arraycopy(factor, first, trimmed, 0, remaining)
                        factor = trimmed
                    }
                }
                val polyField = lastGenerator.field
                if (polyField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = lastGenerator.coefficients
                // Coefficients are stored highest degree first. Each pair is multiplied in the
                // field and the products are summed with XOR, which is addition in a field of
                // characteristic two; for example, [1, a] × [1, b] gives [1, a xor b, a·b].
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = polyField.zero
                } else {
                    val length = coefficients.size
                    val factorLength = factor.size
                    val product = IntArray(length + factorLength - 1)
                    for (i in 0 until length) {
                        val coefficient = coefficients[i]
                        for (j in 0 until factorLength) {
                            product[i + j] = product[i + j] xor polyField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GaloisPoly(polyField, product)
                }
                generators.add(lastGenerator)
                degree++
            }
        }
        val generator = generators[ecBytes]
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zeros are stripped so that index 0 holds the highest nonzero coefficient. Data
        // that is all zeros collapses to the single coefficient 0.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var first = 1
            while (first < dataBytes && infoCoefficients[first] == 0) {
                first++
            }
            if (first == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val remaining = dataBytes - first
                val trimmed = IntArray(remaining)
                System.arraycopy(infoCoefficients, first, trimmed, 0, remaining)
                infoCoefficients = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val length = infoCoefficients.size
        // This multiplies by x^ecBytes: the data coefficients come first and ecBytes zeros follow,
        // leaving room for the remainder.
        val shifted = IntArray(length + ecBytes)
        for (i in 0 until length) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val divisorCoefficients = generator.coefficients
        if (divisorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val divisorDegree = generator.degree()
        // The generator's leading coefficient sits at index size − 1 − degree, which is 0 for a
        // trimmed polynomial; a zero there would make division impossible.
        val leadingTerm = divisorCoefficients[divisorCoefficients.size - 1 - divisorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        // The nonzero elements form a group of order size − 1, so the inverse of the leading term
        // is exp(size − 1 − log). Each division step then needs only multiplications.
        val log = field.logTable[leadingTerm]
        val inverseIndex = field.size - log - 1
        val inverseLeading = field.expTable[inverseIndex]
        val zero = field.zero
        var quotient = zero
        // Long division: each round cancels the remainder's leading coefficient by subtracting
        // scale × generator × x^difference. The loop stops once the remainder's degree is below
        // the generator's, or once the remainder is the zero polynomial, whose leading coefficient
        // is 0.
        while (remainder.degree() >= generator.degree()) {
            val remainderCoefficients = remainder.coefficients
            if (remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val scale = field.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeading)
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val generatorField = generator.field
            val term: GaloisPoly
            if (scale == 0) {
                term = generatorField.zero
            } else {
                val divisorLength = divisorCoefficients.size
                // The trailing zero slots shift the scaled generator up by degreeDifference
                // degrees.
                val scaled = IntArray(divisorLength + degreeDifference)
                for (i in 0 until divisorLength) {
                    scaled[i] = generatorField.multiply(divisorCoefficients[i], scale)
                }
                term = GaloisPoly(generatorField, scaled)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GaloisPoly
            if (scale == 0) {
                monomial = zero
            } else {
                // The monomial scale·x^difference needs difference + 1 coefficients, with scale in
                // the leading slot.
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = GaloisPoly(field, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // Index 1 is the remainder, and it is the check data written into toEncode; the quotient
        // is not written out.
        val finalCoefficients = arrayOf(quotient, remainder)[1].coefficients
        // Short remainders are padded on the left. For example, ecBytes 10 with an 8-coefficient
        // remainder zeroes toEncode[dataBytes] and toEncode[dataBytes + 1], then copies the 8
        // coefficients after them.
        val numZeroCoefficients = ecBytes - finalCoefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(finalCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, finalCoefficients.size)
    }

    override fun getData(): JsonConvertible {
        when (kind) {
            // Kind 2 holds GestureData, from the identifier/value constructor; kind 6 holds the
            // JSON map passed in directly.
            2 -> return secondary as GestureData
            else -> return secondary as JsonObjectMap
        }
    }

    @Throws(IOException::class)
    fun getOrCreateCacheDirectory(identifier: String): File {
        val root = primary as File
        // The second exists check covers the folder appearing between the first check and mkdirs,
        // for example when another thread creates it, which makes mkdirs return false.
        if (!root.exists() && !root.mkdirs() && !root.exists()) {
            throw IOException("Failed to create cache folder: " + root.path)
        }
        Uri.fromFile(root)
        val file = File(root, identifier)
        if (!file.exists() && !file.mkdirs()) {
            throw IOException("Failed to create cache sub-folder! $identifier")
        }
        // A cache behavior group lets the system clear the folder's files together rather than one
        // by one. If marking fails, that is only logged, and the folder is still returned.
        try {
            (secondary as StorageManager).setCacheBehaviorGroup(file, true)
        } catch (e: IOException) {
            UALog.e(e) { "Failed to set cache behavior group for $file" }
        }
        return file
    }

    override fun getEventType(): EventType {
        when (kind) {
            // Both kinds read primary, which was set to IN_APP_GESTURE for kind 2 and
            // IN_APP_RESOLUTION for kind 6.
            2 -> return primary as EventType
            else -> return primary as EventType
        }
    }

    override fun onComplete(result: PendingResult) {
        // Removes the task handle kept in primary from the registry's listener map in secondary,
        // once the pending result completes.
        @Suppress("UNCHECKED_CAST")
        ((secondary as ListenerRegistry).listeners as MutableMap<Any?, Any?>).remove(primary as TaskHandle)
    }

    // Backend classes are listed in the discovery service's metadata under "backend:" keys.
    fun getBackendFactory(name: String?): CctBackendFactory? {
        // The metadata is read only on the first call. Afterwards the map is kept in secondary,
        // even when it is empty, so missing metadata is not retried.
        if (secondary == null) {
            val context = primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                // Each "backend:"-prefixed string value is a comma-separated list of names. For
                // example, "backend:com.x.Factory" = "cct, other" maps both cct and other to
                // com.x.Factory; blank entries are skipped.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val names = value.split(",")
                        for (part in names) {
                            val backendName = part.trim()
                            if (!backendName.isEmpty()) {
                                // substring(8) drops the eight-character "backend:" prefix,
                                // leaving the class name.
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            secondary = map
        }
        // A name that is absent from the map, including null, returns null before any reflection
        // is attempted.
        val className = (secondary as Map<*, *>)[name] as String? ?: return null
        try {
            // Instantiation goes through the declared no-argument constructor. Every reflective
            // failure listed below is logged and turned into a null result.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        // Finds the ids of work specs that list the given id as a prerequisite; the single
        // placeholder is bound to the id, or to null when it is absent.
        val query = BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        val database = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = DbUtil.query(database, query, false)
        val list: ArrayList<String?>
        try {
            // The list is sized from the row count, and a null column yields a null element rather
            // than being skipped.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            // The cursor is closed and the query released even when reading throws; release is
            // paired with the acquire above.
            cursor.close()
            query.release()
        }
        return list
    }

    fun getOrCreate(
        context: Context,
        glide: com.bumptech.glide.b_2,
        lifecycle: HostLifecycle,
        fragmentManager: e0_2,
        isParentVisible: Boolean
    ): com.bumptech.glide.l_2 {
        // There is one manager per lifecycle key, and the map is unsynchronized, so all access
        // must stay on the main thread that these checks assert.
        Utils.assertMainThread()
        Utils.assertMainThread()
        @Suppress("UNCHECKED_CAST")
        val managers = primary as HashMap<Any?, Any?>
        var manager = managers[lifecycle] as com.bumptech.glide.l_2?
        if (manager == null) {
            val adapter = LifecycleAdapter(lifecycle)
            val treeNode = ChildTreeNode(this, fragmentManager)
            manager = com.bumptech.glide.l_2(glide, adapter, treeNode, context)
            managers[lifecycle] = manager
            // The listener gets this holder and the lifecycle key, so it can reach this map entry
            // later.
            adapter.addListener(RemovalListener(this, lifecycle))
            // A manager created while its parent is already visible is started immediately, rather
            // than waiting for the lifecycle.
            if (isParentVisible) {
                manager.onStart()
            }
        }
        return manager
    }

    // Hex-encoded digest of the key, cached per key.
    fun getSafeKey(key: CacheKey): String? {
        var safeKey: String? = null
        // The cache is read under its own lock, but the digest is computed outside it, so other
        // lookups are not blocked while hashing.
        synchronized(primary as KeyCache) {
            safeKey = (primary as KeyCache).get(key) as String?
        }
        if (safeKey == null) {
            // The pooled holder is always returned in the finally block, even if updating or
            // finishing the digest throws.
            val holder = (secondary as ObjectPool).acquire() as DigestHolder
            try {
                key.updateDigest(holder.messageDigest)
                val bytes = holder.messageDigest.digest()
                // The shared hex buffer is locked while in use, and each byte becomes two
                // characters. For example, byte 0xA7 is -89 as an Int; masking gives 167, the high
                // nibble 167 ushr 4 is 10 and the low nibble is 7, so hexChars[10] and hexChars[7]
                // are written.
                val buffer = Utils.hexBuffer
                synchronized(buffer) {
                    for (i in bytes.indices) {
                        val value = bytes[i]
                        val index = i * 2
                        val hexChars = Utils.hexChars
                        buffer[index] = hexChars[(value.toInt() and 0xff) ushr 4]
                        buffer[index + 1] = hexChars[value.toInt() and 0xf]
                    }
                    safeKey = String(buffer)
                }
            } finally {
                (secondary as ObjectPool).release(holder)
            }
        }
        // Two threads missing at once may both compute the key; both then store the same string.
        synchronized(primary as KeyCache) {
            (primary as KeyCache).put(key, safeKey)
            return safeKey
        }
    }

    override fun onError(e: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        (secondary as ResultObserver<Any?>).onError(e)
    }

    override fun onFailure(e: Throwable?) {
        when (kind) {
            3 -> {
                // For kind 3, checkState is given the condition that the failure was a
                // cancellation. The surface is then reported with result code 1, compared with 0
                // in onSuccess.
                val cancelled = e is RequestCancelledException
                Checks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$e",
                    cancelled)
                val result = SurfaceResult(1, secondary as Surface)
                (primary as ResultConsumer).accept(result)
            }
            else -> {
                // Any other kind reports an empty, unmodifiable list to the listener and cancels
                // the scheduled future, interrupting it if it is running.
                val list = Collections.unmodifiableList(Collections.emptyList<Any?>())
                (primary as ListResultListener).onResult(list)
                (secondary as ScheduledFuture<*>).cancel(true)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            3 -> {
                // Kind 3 reports the surface in secondary with result code 0.
                val surfaceResult = SurfaceResult(0, secondary as Surface)
                (primary as ResultConsumer).accept(surfaceResult)
            }
            5 -> {
                val list = result as List<*>
                // The listener receives its own copy of the list, detached from the result object.
                val copy = ArrayList<Any?>(list)
                (primary as ListResultListener).onResult(copy)
                (secondary as ScheduledFuture<*>).cancel(true)
            }
            else -> {
                // Other kinds pass the result unchanged to the observer in secondary.
                @Suppress("UNCHECKED_CAST")
                (secondary as ResultObserver<Any?>).onSuccess(result)
            }
        }
    }

    @Throws(IOException::class)
    fun moveAsset(from: Uri, to: Uri) {
        // Both URIs are resolved to files, and a missing source is the only case that throws.
        val file = UriFiles.toFile(from)
        if (!file.exists()) {
            throw IOException("can't find file at $from")
        }
        val target = UriFiles.toFile(to)
        // An existing target is deleted first, so renameTo is not blocked by the destination
        // already existing.
        if (target.exists()) {
            target.delete()
        }
        // If renaming fails, for example across file systems, the file is copied with overwrite
        // and the source is deleted. Any exception there is logged, and the method returns
        // normally without the success log line.
        if (!file.renameTo(target)) {
            try {
                file.copyTo(target, true)
                file.delete()
            } catch (e: Exception) {
                UALog.e(e) { "Failed to move asset from $from to $to" }
                return
            }
        }
        UALog.v { "Moved asset from $from to $to" }
    }

    fun buildSchedulerIntent(action: String): Intent {
        // Every scheduler intent is addressed to the Play services package and carries the
        // PendingIntent from secondary as "app", so this needs kind 19.
        val intent = Intent("com.google.android.gms.gcm.ACTION_SCHEDULE")
        intent.setPackage("com.google.android.gms")
        intent.putExtra("app", secondary as PendingIntent?)
        intent.putExtra("source", 4)
        intent.putExtra("source_version", 12451000)
        intent.putExtra("scheduler_action", action)
        return intent
    }

    override fun toString(): String {
        when (kind) {
            // Kind 16 prints both parsed dimensions, as "Size { width=…, height=… }".
            16 -> return "Size { width=" + (primary as Dimension) + ", height=" + (secondary as Dimension) + " }"
            else -> return super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun bindTwoTextRow(view: View): MultiRoleHolder {
            // id always holds the view currently being looked up, so the exception names the first
            // missing one. The middle child is only checked for presence, and the result is a kind
            // 9 holder keeping the two text views.
            var id = 2131363028
            val firstText = ViewLookup.findChildViewById(view, 2131363028) as TextView?
            if (firstText != null) {
                id = 2131363029
                if (ViewLookup.findChildViewById<View>(view, 2131363029) != null) {
                    id = 2131363144
                    val secondText = ViewLookup.findChildViewById(view, 2131363144) as TextView?
                    if (secondText != null) {
                        return MultiRoleHolder(view as ConstraintLayout, firstText, secondText, 9)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @JvmStatic
        fun bindIconTextRow(view: View): MultiRoleHolder {
            // The result is a kind 11 holder with the layout as primary and the label as
            // secondary; both image views are only checked for presence. As above, id tracks the
            // lookup in progress so the error names the first missing view.
            var id = 2131361947
            if ((ViewLookup.findChildViewById(view, 2131361947) as ImageView?) != null) {
                val layout = view as ConstraintLayout
                id = 2131363223
                val label = ViewLookup.findChildViewById(view, 2131363223) as TextView?
                if (label != null) {
                    id = 2131363816
                    if ((ViewLookup.findChildViewById(view, 2131363816) as ImageView?) != null) {
                        return MultiRoleHolder(layout, layout, label, 11)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @JvmStatic
        @Throws(JsonParseException::class)
        fun parseSize(json: JsonObjectMap): MultiRoleHolder {
            // Both values are read as strings; if either is null, a parse exception is thrown
            // before the kind 16 constructor runs.
            val width = json.opt("width").optString()
            val height = json.opt("height").optString()
            if (width == null || height == null) {
                throw JsonParseException("Size requires both width and height!", 0)
            }
            return MultiRoleHolder(width, height)
        }
    }
}
