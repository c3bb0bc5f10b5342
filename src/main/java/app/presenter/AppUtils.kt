/*
 * Stateless helpers shared by the screens: pixel and screen metrics, number, price, date and
 * distance text, bitmap and file I/O, permission and activity-result launchers, offer sort
 * comparators and RxJava schedulers. Many functions only forward to another under a second name.
 * For example, formatEuro, formatPriceWithoutAsterisk and formatOldPrice all end in formatAmount
 * with the currency suffix. Two pieces of state are mutable: categoryCache and the volatile paused
 * flag in AppUtils. The AppUtils object gives Java callers static entry points that delegate to
 * the top-level functions.
 */
package app.presenter

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.opengl.GLES10
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.velvalix.app.LocalConfig
import com.velvalix.app.model.Offer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterInputStream
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

// Screen, formatting, file, permission and scheduler helpers shared by the screens.

fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The top-level dpToPx adds 0.5 before truncating, so it rounds half up: 10 dp at density 2.75 is
 * 27.5, plus 0.5 gives 28. On the JVM this extension and that function would both compile to
 * dpToPx(Context, float), so JvmName gives the extension a distinct name.
 */
@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Float): Int = dpToPx(this, dp)

/**
 * This truncates toward zero, so a round trip is not exact. At density 2.75, 28 px gives 10.18,
 * returned as 10, and 27 px gives 9.
 */
fun pxToDp(px: Int, context: Context): Int = (px / context.resources.displayMetrics.density).toInt()

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/**
 * JvmName avoids a JVM signature clash with getScreenWidth(Context) above.
 */
@JvmName("getScreenWidthOf")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Returns the width and height from the display metrics, the same values that getScreenWidth and
 * getScreenHeight give.
 */
fun getScreenSize(context: Context): Point {
    val metrics = context.resources.displayMetrics
    return Point(metrics.widthPixels, metrics.heightPixels)
}

/** Screen height less the status bar. */
fun getUsableScreenHeight(context: Context): Int {
    // The status bar height is found by the platform's dimension name. getIdentifier returns 0
    // when there is no such resource. The bar then counts as 0, and the full screen height is
    // returned.
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBar = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    return getScreenHeight(context) - statusBar
}

fun getActionBarHeight(context: Context): Int {
    val value = TypedValue()
    // With resolveRefs true, references are followed to the final value. A theme without
    // actionBarSize gives 0. Otherwise the packed dimension is converted to pixels at the current
    // density.
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
        TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    } else 0
}

fun getScreenOrientation(context: Context): Int = context.resources.configuration.orientation

fun getDimensionFloat(resId: Int, context: Context): Float {
    val value = TypedValue()
    context.resources.getValue(resId, value, true)
    // A resource declared as a plain float is read directly. Any other type is treated as a
    // dimension and converted to pixels by getDimension, which throws Resources.NotFoundException
    // when the resource is not a dimension.
    return if (value.type == TypedValue.TYPE_FLOAT) value.float else context.resources.getDimension(resId)
}

/** Image size name the image server takes for an item of the given width in pixels. */
fun screenSizeBucket(width: Int): String = when {
    // The bounds are inclusive: 240 is small, 241 and 480 are medium, 960 is large and 961 is
    // xlarge. Zero and negative widths also fall into small.
    width <= 240 -> "small"
    width <= 480 -> "medium"
    width <= 960 -> "large"
    else -> "xlarge"
}

fun getImageSizeName(width: Int): String = screenSizeBucket(width)

fun setViewMargins(start: Int, top: Int, end: Int, view: View) {
    // Views whose layout params carry no margins are left unchanged. The bottom margin is never
    // touched. Reassigning layoutParams requests a new layout, so the new margins take effect.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    params.topMargin = top
    params.marginEnd = end
    view.layoutParams = params
}

// The same height animation for any view (the store sheet's logo and header).
fun createValueAnimator(view: View, from: Int, to: Int): ValueAnimator {
    val animator = ValueAnimator.ofInt(from, to)
    // Each frame writes the animated value into the height and reassigns the params so the view is
    // laid out again. The caller still has to start the animator.
    animator.addUpdateListener {
        val params = view.layoutParams
        params.height = it.animatedValue as Int
        view.layoutParams = params
    }
    return animator
}

/**
 * Same body as the View overload. Kotlin picks this overload for TextView arguments because it is
 * the more specific one.
 */
fun createValueAnimator(view: TextView, from: Int, to: Int): ValueAnimator {
    val animator = ValueAnimator.ofInt(from, to)
    animator.addUpdateListener {
        val params = view.layoutParams
        params.height = it.animatedValue as Int
        view.layoutParams = params
    }
    return animator
}

fun hideKeyboard(activity: Activity) {
    // When nothing has focus, a new View takes the place of the focused one, so a view is always
    // passed on.
    val view = activity.currentFocus ?: View(activity)
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboard(activity: Activity, view: View) {
    // The view is focused before the request because showSoftInput acts on the view that takes
    // input. SHOW_IMPLICIT marks the request as not made explicitly by the user.
    view.requestFocus()
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun isLowEndDevice(context: Context): Boolean =
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

/** The GL texture limit; without a GL context the query gives 0 and the guaranteed minimum, 2048, stands. */
fun getMaxTextureSize(): Int {
    val size = IntArray(1)
    GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, size, 0)
    return if (size[0] > 0) size[0] else 2048
}

fun maxTextureSize(): Int = getMaxTextureSize()

// Formatting

private fun amountFormat(): NumberFormat = NumberFormat.getNumberInstance(LocalConfig.DEFAULT_LOCALE).apply {
    // Every amount gets exactly two fraction digits, with the separators of the default locale.
    // NumberFormat rounds half-even, so 0.125 becomes 0.12 in that locale's form. A new instance
    // is built per call because NumberFormat instances are not thread-safe.
    minimumFractionDigits = 2
    maximumFractionDigits = 2
}

/**
 * JvmOverloads gives Java both formatAmount(Number) and formatAmount(Number, boolean). With the
 * flag set, a space and the euro sign follow the number: 12.5 becomes the locale's form of 12.50
 * plus " €".
 */
@JvmOverloads
fun formatAmount(amount: Number, withCurrency: Boolean = false): String =
    amountFormat().format(amount.toDouble()) + if (withCurrency) " €" else ""

fun formatEuro(amount: Number): String = formatAmount(amount, true)

/**
 * Unlike formatAmount, the currency suffix defaults to on here.
 */
@JvmOverloads
fun formatPrice(price: Double, withCurrency: Boolean = true): String = formatAmount(price, withCurrency)

/** The same, called on the price itself (as the shopping list item dialog does). */
@JvmName("formatPriceOf")
fun Double.formatPrice(withCurrency: Boolean): String = formatAmount(this, withCurrency)

/**
 * Gives the same text as formatOldPrice. Neither adds the asterisk that formatCurrentPrice
 * appends.
 */
fun formatPriceWithoutAsterisk(price: Double): String = formatPrice(price, true)

/** The current price carries the asterisk that points to the price footnote. */
fun formatCurrentPrice(price: Double): String = formatPrice(price, true) + "*"

fun formatOldPrice(price: Double): String = formatPrice(price, true)

/**
 * Without the fraction, the value is rounded half-even to a whole number: 2.5 gives 2 and 3.5
 * gives 4. With the fraction, up to two digits are kept and trailing zeros are dropped, so 1.50
 * prints as 1.5 in locale form.
 */
fun formatNumber(value: Double, withFraction: Boolean): String {
    val format = NumberFormat.getNumberInstance(LocalConfig.DEFAULT_LOCALE)
    format.maximumFractionDigits = if (withFraction) 2 else 0
    return format.format(value)
}

/**
 * A null date gives an empty string instead of an exception. A new SimpleDateFormat is built per
 * call because that class is not thread-safe.
 */
fun formatDate(pattern: String, date: Date?): String =
    if (date == null) "" else SimpleDateFormat(pattern, LocalConfig.DEFAULT_LOCALE).format(date)

/**
 * Same null rule, but here the caller picks the locale, which decides the month and day names.
 */
fun formatDateWithLocale(date: Date?, pattern: String, locale: Locale): String =
    if (date == null) "" else SimpleDateFormat(pattern, locale).format(date)

/**
 * ISO_LOCAL_DATE gives year, month and day with zero padding, whatever the device locale.
 */
fun formatApiDate(date: LocalDate): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)

/**
 * Below 1000 the distance shows as whole metres, truncated, so 999.9 gives 999 m. From 1000 it
 * shows as kilometres with one decimal, and %.1f rounds half up: 1250 gives 1.3 km, with the
 * locale's decimal separator.
 */
fun formatDistanceMeters(meters: Float): String =
    if (meters < 1000f) String.format(LocalConfig.DEFAULT_LOCALE, "%d m", meters.toInt())
    else String.format(LocalConfig.DEFAULT_LOCALE, "%.1f km", meters / 1000f)

fun formatDistance(from: LatLng?, to: LatLng?): String = getDistanceText(from, to)

/**
 * Returns empty text when either point is missing. distanceBetween writes the distance in metres
 * into results[0]. The array has one slot, so no bearings are requested.
 */
fun getDistanceText(from: LatLng?, to: LatLng?): String {
    if (from == null || to == null) return ""
    val results = FloatArray(1)
    android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
    return formatDistanceMeters(results[0])
}

/**
 * The local time is read in the device's current zone. atZone picks the offset itself for times in
 * a daylight-saving gap or overlap.
 */
fun localDateTimeToDate(time: LocalDateTime): Date = DateTimeUtils.toDate(time.atZone(ZoneId.systemDefault()).toInstant())

/**
 * Gives midnight at the start of the day in the system zone. atStartOfDay copes with days whose
 * midnight falls in a gap.
 */
fun localDateToDate(date: LocalDate): Date = DateTimeUtils.toDate(date.atStartOfDay(ZoneId.systemDefault()).toInstant())

/**
 * The reverse of localDateToDate in the same system zone; the time of day is dropped.
 */
fun dateToLocalDate(date: Date): LocalDate = DateTimeUtils.toInstant(date).atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * Hashes the default charset bytes of the text. Each of the 20 digest bytes prints as two
 * lowercase hex digits, negative bytes included, so the result is always 40 characters long.
 */
fun sha1Hex(text: String): String =
    MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { String.format("%02x", it) }

/** Field names and values of an object, one a line; with all set, fields that are null too. */
fun dumpObject(all: Boolean, obj: Any?): String {
    if (obj == null) return "null"
    val out = StringBuilder()
    // Only fields declared by the object's own class are read; inherited fields are not. Static
    // fields are skipped, and isAccessible lets private fields be read.
    for (field in obj.javaClass.declaredFields) {
        if (java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
        field.isAccessible = true
        val value = field.get(obj)
        // A null field is listed as "name: null" only when all is true. Other values print through
        // their toString.
        if (value != null || all) out.append(field.name).append(": ").append(value).append('\n')
    }
    return out.toString()
}

/**
 * Returns the full language tag, such as en-US, while getLanguageCode returns only the language
 * part, en.
 */
fun getLanguageTag(): String = Locale.getDefault().toLanguageTag()

fun getLanguageCode(): String = Locale.getDefault().language

fun getInstallerPackage(context: Context): String? = try {
    // From API 30 getInstallSourceInfo takes the place of the deprecated getInstallerPackageName.
    // Any exception, such as NameNotFoundException, becomes null, and an unknown installer also
    // gives null.
    if (Build.VERSION.SDK_INT >= 30) context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
    else @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
} catch (e: Exception) {
    null
}

fun getActiveNetworkInfo(context: Context): NetworkInfo? =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

/**
 * typeName is the transport name, such as WIFI or MOBILE. With no active network the result is
 * "none".
 */
fun getNetworkTypeName(context: Context): String = getActiveNetworkInfo(context)?.typeName ?: "none"

/**
 * JvmName avoids a JVM signature clash with getNetworkTypeName(Context).
 */
@JvmName("getNetworkTypeNameOf")
fun Context.getNetworkTypeName(): String = getNetworkTypeName(this)

// Categories

/**
 * Each category's path from its root down to itself, by category id (the start screen replaces it
 * whole when the categories are loaded); empty until then.
 */
@JvmField
var categoryCache: Map<Int, List<com.velvalix.app.model.Category>> = emptyMap()

// Lists

fun <T> copyList(list: Collection<T>?): ArrayList<T> = if (list == null) ArrayList() else ArrayList(list)

/** The same, called on the collection itself. */
@JvmName("copyListOf")
fun <T> Collection<T>.copyList(): ArrayList<T> = ArrayList(this)

/**
 * Each call makes a new list, so changes to the result leave the argument untouched. The elements
 * themselves are shared, not copied.
 */
fun <T> toArrayList(list: Collection<T>): ArrayList<T> = ArrayList(list)

fun <T> toMutableList(list: Collection<T>): MutableList<T> = ArrayList(list)

// Bitmaps and files

fun getBitmapFromDrawable(context: Context, resId: Int): Bitmap {
    // The !! throws when the id does not resolve to a drawable. Sizes are held to at least 1
    // because drawables without an intrinsic size report -1, and createBitmap rejects non-positive
    // sizes; a color drawable therefore gives a 1×1 bitmap.
    val drawable = ContextCompat.getDrawable(context, resId)!!
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
    // The matrix rotates about the origin, and createBitmap shifts the result back into view, so
    // turning a 100×50 bitmap by 90 degrees gives 50×100. Filtering smooths angles that are not
    // multiples of 90.
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun flipBitmap(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
    // A scale of -1 mirrors along that axis, and createBitmap moves the mirrored image back into
    // positive coordinates. With both flags false the matrix is the identity.
    val matrix = Matrix().apply { preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun tint(drawable: Drawable, color: Int): Drawable {
    // mutate comes first so the tint does not reach other drawables from the same resource that
    // share its constant state.
    val wrapped = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTint(wrapped, color)
    return wrapped
}

fun createImageFile(context: Context): File {
    // The timestamp is only a prefix: createTempFile appends a random number, so two calls in the
    // same second still give distinct files. Locale.US keeps the digits ASCII.
    val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    return File.createTempFile(name, ".jpg", context.cacheDir)
}

/** A content uri (the manifest's FileProvider for the cache) for the camera to write a new photo to. */
fun createImageUri(context: Context): Uri =
    FileProvider.getUriForFile(context, "com.velvalix.android.fileprovider", createImageFile(context))

fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri {
    val file = createImageFile(context)
    // Compresses as JPEG at quality 90, and use closes the stream even when compress throws. The
    // result is a file uri, not a content uri like the one createImageUri returns.
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return Uri.fromFile(file)
}

fun saveBitmapToFile(context: Context, bitmap: Bitmap): Uri = saveBitmapToCache(context, bitmap)

/** Copies the source's EXIF data to the file at path (or fd) and sets the orientation. */
fun saveExifAttributes(source: InputStream, path: String?, fd: FileDescriptor?, orientation: Int) {
    val from = ExifInterface(source)
    // The target is chosen by path first, then by fd. With neither, nothing is written, though the
    // source has already been parsed by then.
    val to = when {
        path != null -> ExifInterface(path)
        fd != null -> ExifInterface(fd)
        else -> return
    }
    // Only the date, make and model tags are carried over; other tags of the source stay behind.
    for (tag in listOf(ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL)) {
        from.getAttribute(tag)?.let { to.setAttribute(tag, it) }
    }
    // ExifInterface attributes are strings, so the orientation is stored as its number in text
    // form. saveAttributes rewrites the file and passes an IOException to the caller.
    to.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
    to.saveAttributes()
}

/** The bytes behind the uri, or null when it can't be read (no such file): the callers check for null. */
fun readUriBytes(context: Context, uri: Uri): ByteArray? = try {
    // A null stream from openInputStream also gives null. Only IOException is caught, so a
    // SecurityException for a uri without permission reaches the caller.
    context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
} catch (e: IOException) {
    null
}

fun readBytes(context: Context, uri: Uri): ByteArray? = readUriBytes(context, uri)

/**
 * Reads a file from the app's private directory. Unlike readUriBytes, a missing file throws
 * FileNotFoundException here.
 */
fun readFileBytes(context: Context, name: String): ByteArray = context.openFileInput(name).use { it.readBytes() }

fun writeInternalFile(context: Context, data: ByteArray?, name: String) {
    // MODE_PRIVATE replaces any old content, so null data leaves an existing file truncated to
    // empty.
    context.openFileOutput(name, Context.MODE_PRIVATE).use { if (data != null) it.write(data) }
}

fun saveFile(context: Context, data: ByteArray?, name: String) = writeInternalFile(context, data, name)

/**
 * Returns false for a null name and when no such file existed.
 */
fun deleteInternalFile(context: Context, name: String?): Boolean = name != null && context.deleteFile(name)

fun getFileName(context: Context, uri: Uri): String? {
    // The provider's display name is tried first. When the query returns null, the column is
    // missing or the cursor is empty, the last path segment of the uri is used instead, and that
    // may itself be null.
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
    }
    return uri.lastPathSegment
}

fun getFileSize(context: Context, uri: Uri): Long? {
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.SIZE)
        if (index >= 0 && cursor.moveToFirst()) return cursor.getLong(index)
    }
    // For uris the provider cannot answer, the uri path is treated as a file system path. The
    // result is null when no file exists there.
    return uri.path?.let { File(it).takeIf { f -> f.exists() }?.length() }
}

/**
 * The resolver's type comes first. For uris it does not know, the type is guessed from the
 * extension in the uri string, and is null when no type maps to it.
 */
fun getMimeType(context: Context, uri: Uri): String? =
    context.contentResolver.getType(uri)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))

/**
 * Prefers the extension registered for the mime type, so image/jpeg gives jpg. When there is none,
 * the uri's own extension is used.
 */
fun getFileExtension(context: Context, uri: Uri): String? =
    getMimeType(context, uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())

fun deflateString(text: String): ByteArray {
    val out = ByteArrayOutputStream()
    // Writes the UTF-8 bytes in zlib format. Closing the stream through use finishes the deflater;
    // the output is complete only after that.
    DeflaterOutputStream(out).use { it.write(text.toByteArray(Charsets.UTF_8)) }
    return out.toByteArray()
}

/**
 * Reverses deflateString. Data that is not in that format throws a ZipException, which is an
 * IOException.
 */
fun inflateBytes(data: ByteArray): String = InflaterInputStream(data.inputStream()).use { String(it.readBytes(), Charsets.UTF_8) }

// Permissions and results

fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Either fine or coarse location is enough, so approximate location alone passes.
 */
fun hasLocationPermission(context: Context): Boolean =
    isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION") ||
        isPermissionGranted(context, "android.permission.ACCESS_COARSE_LOCATION")

/**
 * Both location permissions, which requestLocationPermissions launches together.
 */
private val LOCATION_PERMISSIONS = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

/**
 * Launchers like this one must be registered before the activity or fragment is started. The
 * result API throws if registration comes later.
 */
fun registerActivityPermissionLauncher(activity: ComponentActivity, callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<String> =
    activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), callback)

fun registerFragmentPermissionLauncher(fragment: Fragment, callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<String> =
    fragment.registerForActivityResult(ActivityResultContracts.RequestPermission(), callback)

/** The permission dialog's form: asks for several permissions; the callback is told whether all were granted. */
@JvmName("registerFragmentPermissionsLauncher")
fun registerFragmentPermissionLauncher(fragment: Fragment, callback: app.listener.ClickListener): ActivityResultLauncher<Array<String>> =
    fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> callback.onClick(result.isNotEmpty() && result.values.all { it }) }

/**
 * Unlike the other multi-permission launchers, this one passes on the raw map of permission to
 * granted, and the caller decides what it means.
 */
fun registerLocationPermissionLauncher(fragment: Fragment, callback: ActivityResultCallback<Map<String, Boolean>>): ActivityResultLauncher<Array<String>> =
    fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callback)

/**
 * Registered on the registry directly with an explicit key, so the launcher is not tied to a
 * lifecycle. The caller has to call unregister on it when done.
 */
fun registerActivityResult(activity: ComponentActivity, key: String, callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
    activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult(), callback)

/** The main screen's location permission request: the callback is told whether a location permission was granted. */
fun registerForResult(activity: ComponentActivity, callback: ActivityResultCallback<in Boolean>): ActivityResultLauncher<Array<String>> =
    activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> callback.onActivityResult(result.values.any { it }) }

/** Asks for notifications where the platform needs it (Android 13 on); older ones have no such permission. */
fun requestNotificationPermission(launcher: ActivityResultLauncher<String>) {
    // Below API 33 nothing is launched and no callback arrives.
    if (Build.VERSION.SDK_INT >= 33) launcher.launch("android.permission.POST_NOTIFICATIONS")
}

fun ActivityResultLauncher<Array<String>>.requestLocationPermissions() = launch(LOCATION_PERMISSIONS)

/**
 * Asks for fine location only, unlike the array form, which also asks for coarse.
 */
fun requestLocationPermission(launcher: ActivityResultLauncher<String>) = launcher.launch("android.permission.ACCESS_FINE_LOCATION")

fun launchLocationPermissionRequest(launcher: ActivityResultLauncher<Array<String>>) = launcher.requestLocationPermissions()

fun launch(launcher: ActivityResultLauncher<Array<String>>) = launcher.requestLocationPermissions()

// Offer sort orders of the sort sheet: offers without a price (or discount) go last.

private fun discountOf(offer: Offer): Double? {
    // The discount is a fraction of the old price: a price of 7.5 with an old price of 10 gives
    // 0.25. A missing price, or an old price of 0 or less, gives null, and the comparators place
    // such offers last.
    val price = offer.price
    val oldPrice = offer.oldPrice
    return if (price != null && oldPrice != null && oldPrice > 0.0) 1.0 - price / oldPrice else null
}

/**
 * Offers with a null price sort after every offer with a price.
 */
val priceAscendingComparator: Comparator<Offer> = compareBy(nullsLast()) { it.price }

/**
 * Descending order also reverses the null order, so nullsFirst puts offers without a price last.
 */
val priceDescendingComparator: Comparator<Offer> = compareByDescending(nullsFirst()) { it.price }

/**
 * Largest discount first. A price above the old price gives a negative discount, which sorts after
 * every real discount.
 */
val discountComparator: Comparator<Offer> = compareByDescending(nullsFirst()) { discountOf(it) }

/** Sort modes 0, 1 and 2 of the offers sheet: price up, price down, discount. */
val cacheSmall: Comparator<Offer> = priceAscendingComparator
val cacheMedium: Comparator<Offer> = priceDescendingComparator
val cacheLarge: Comparator<Offer> = discountComparator

// Schedulers: where requests are subscribed.

fun ioScheduler(): Scheduler = Schedulers.io()

/**
 * Schedulers.io() is a cached pool that grows as needed and suits blocking calls. The other io
 * names here return the same scheduler.
 */
fun requestScheduler(): Scheduler = Schedulers.io()

fun getRequestScheduler(): Scheduler = Schedulers.io()

fun backgroundScheduler(): Scheduler = Schedulers.io()

fun workScheduler(): Scheduler = Schedulers.io()

fun msgTime(): Scheduler = Schedulers.io()

/**
 * Starts a new thread for each worker.
 */
fun newThreadScheduler(): Scheduler = Schedulers.newThread()

/**
 * computation() is a fixed pool sized to the number of CPU cores, meant for non-blocking work.
 */
fun resultScheduler(): Scheduler = Schedulers.computation()

fun getResultScheduler(): Scheduler = Schedulers.computation()

fun combineScheduler(): Scheduler = Schedulers.computation()

fun zipScheduler(): Scheduler = Schedulers.computation()

/** Callers that name the helpers through AppUtils. */
object AppUtils {
    /** While true, in-app messages wait; the screens pause them until the start is loaded. */
    @Volatile
    private var paused = false

    // Reads the volatile flag, so a change from setInAppMessagesPaused on any thread is seen at
    // once.
    @JvmStatic
    fun isInAppMessagesPaused(): Boolean = paused

    @JvmStatic
    fun setInAppMessagesPaused(paused: Boolean) {
        this.paused = paused
    }

    @JvmStatic fun build(pairs: Array<Pair<String, Any?>>): Bundle {
        val bundle = Bundle()
        // Pairs are stored in array order, so a repeated key keeps its last value.
        for ((key, value) in pairs) {
            when (value) {
                // A null value is stored as a null string: containsKey is then true and getString
                // returns null. Types not listed go to the Serializable branch when they implement
                // it, so a Float is stored serialized rather than as a float. A value that is both
                // Parcelable and Serializable goes in as Parcelable. Anything else throws.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is String -> bundle.putString(key, value)
                is android.os.Parcelable -> bundle.putParcelable(key, value)
                is java.io.Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException("Unsupported bundle value for $key")
            }
        }
        return bundle
    }
    @JvmStatic fun combineScheduler(): Scheduler = app.presenter.combineScheduler()
    @JvmStatic fun requestScheduler(): Scheduler = app.presenter.requestScheduler()
    @JvmStatic fun <T> copyList(list: Collection<T>?): ArrayList<T> = app.presenter.copyList(list)
    @JvmStatic fun <T> toArrayList(list: Collection<T>): ArrayList<T> = app.presenter.toArrayList(list)
    @JvmStatic fun formatDate(pattern: String, date: Date?): String = app.presenter.formatDate(pattern, date)
    @JvmStatic fun formatDateWithLocale(date: Date?, pattern: String, locale: Locale): String = app.presenter.formatDateWithLocale(date, pattern, locale)
    @JvmStatic fun formatEuro(amount: Number): String = app.presenter.formatEuro(amount)
    // Returns the language of the app's current default locale, which can differ from
    // getSystemLanguage, read from the first locale of the system resources.
    @JvmStatic fun getAppLanguage(): String = Locale.getDefault().language
    @JvmStatic fun getSystemLanguage(): String = android.content.res.Resources.getSystem().configuration.locales[0].language
    @JvmStatic fun getInstallerPackage(context: Context): String? = app.presenter.getInstallerPackage(context)
    @JvmStatic fun getScreenSize(context: Context): Point = app.presenter.getScreenSize(context)
    @JvmStatic fun getUsableScreenHeight(context: Context): Int = app.presenter.getUsableScreenHeight(context)
    @JvmStatic fun isPermissionGranted(context: Context, permission: String): Boolean = app.presenter.isPermissionGranted(context, permission)
    @JvmStatic fun localDateToDate(date: LocalDate): Date = app.presenter.localDateToDate(date)
    @JvmStatic fun pxToDp(px: Int, context: Context): Int = app.presenter.pxToDp(px, context)
    // Both ends are inclusive: randomInt(1, 3) returns 1, 2 or 3. A from greater than to gives an
    // empty range, and random then throws NoSuchElementException.
    @JvmStatic fun randomInt(from: Int, to: Int): Int = (from..to).random()
    @JvmStatic fun registerForResult(activity: ComponentActivity, callback: ActivityResultCallback<in Boolean>): ActivityResultLauncher<Array<String>> =
        app.presenter.registerForResult(activity, callback)
    @JvmStatic fun tintDrawable(drawable: Drawable, color: Int): Drawable = tint(drawable, color)
}

/**
 * A top-level form of the AppUtils setter; it writes the same flag.
 */
fun setInAppMessagesPaused(paused: Boolean) = AppUtils.setInAppMessagesPaused(paused)
