/*
 * Builds the rows of a diagnostic screen: the app version with a signature check, memory figures,
 * API client settings and caches, stored identifiers, consent data and the latest location.
 * attachView fills the shared items list, then subscribes to the consent stream. On success or
 * error, that stream calls loadLocation, which hands the list to the screen and starts a location
 * stream that appends one more row per result. postLoad reads consent again after a delay and
 * appends another consent row. onStop disposes the consent and location subscriptions kept in
 * fields.
 */
package app.presenter2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.modules.PlatformUtils
import app.navigation.RefreshConfig
import app.presenter.dumpObject
import app.presenter.getMaxTextureSize
import app.presenter.getNetworkTypeName
import app.presenter3.InjectablePresenter
import app.shopping.TrackingRepository
import app.shopping.AppPreferences
import app.shopping.ConsentManager
import app.shopping.InterstitialMessageRepository
import app.shopping.LocationRepository
import app.shopping.MegaDealRepository
import app.shopping.OnboardingStore
import app.shopping.SignInPresenter
import app.ui.Finishable5
import presentation.ContentActivity
import com.velvalix.app.LocalConfig
import com.velvalix.app.api.APIClient
import com.velvalix.app.helper.ValidationHelperKt.isAppSignatureValid
import com.velvalix.app.model.manip.DebugItem
import com.velvalix.app.repository.model.LocationData
import com.velvalix.app.ui.DebugActivity
import com.usercentrics.sdk.UsercentricsReadyStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.threeten.bp.LocalDate
import java.io.IOException
import java.util.Locale

/**
 * The attached view is cast to DebugActivity, ContentActivity, Activity and Context at different
 * points, so it must be all of these or a ClassCastException follows. The lateinit repositories
 * read in attachView and loadLocation must be assigned before those run, or an
 * UninitializedPropertyAccessException is thrown.
 */
class DebugPresenter : InjectablePresenter<Finishable5>() {
    lateinit var mTrackingRepository: TrackingRepository

    lateinit var mLocationRepository: LocationRepository

    /**
     * Source of the local user group id, the advertising id and the raw preferences holding the
     * push and analytics identifiers.
     */
    lateinit var mGlobalPrefsRepo: AppPreferences

    lateinit var settingsRepo: SignInPresenter

    lateinit var mUserConsentRepository: ConsentManager

    lateinit var mInterstitialMessageRepository: InterstitialMessageRepository

    lateinit var mMegaDealCollectionsRepository: MegaDealRepository

    lateinit var mOnboardingRepo: OnboardingStore

    @JvmField
    val items = ArrayList<DebugItem>()

    /**
     * Bound to the main looper, so the runnable that postLoad posts runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the stream started in loadLocation; onStop() disposes it.
     */
    private var locationSubscription: Disposable? = null

    /**
     * Holds the consent stream started in attachView; onStop() disposes it.
     */
    private var consentSubscription: Disposable? = null

    /**
     * Neither field is reset to null afterwards; disposing an already disposed RxJava Disposable
     * has no effect, so calling onStop twice is harmless.
     */
    override fun onStop() {
        consentSubscription?.dispose()
        // The local copy lets Kotlin smart-cast the mutable property to non-null for the checks
        // below.
        val locationSubscription = locationSubscription
        if (locationSubscription != null && !locationSubscription.isDisposed) {
            locationSubscription.dispose()
        }
    }

    /**
     * Works only through this.view, so nothing is built while the base class holds no view.
     */
    override fun attachView(view: Finishable5) {
        if (this.view != null) {
            // The placeholder row is handed to the screen at once; the list is then cleared and
            // rebuilt, and the rebuilt list reaches the screen only in loadLocation, after the
            // consent stream answers.
            items.clear()
            items.add(
                DebugItem(0, "Loading information", "Please wait...")
            )
            (this.view as DebugActivity?)?.showDebugItems(items)
            items.clear()
            // A row of type 10 with the text "-----" opens a section; every later group starts the
            // same way.
            items.add(DebugItem(10, "Application", "-----"))
            if ((this.view as ContentActivity?) != null) {
                // The result only chooses the description line of the version row below.
                val isAppSignatureValid = isAppSignatureValid(
                    (this.view as ContentActivity?)!!,
                    LocalConfig.APP_SIGNATURE,
                    false
                )
                items.add(
                    DebugItem(
                        100,
                        "Version",
                        String.format(
                            Locale.US,
                            "Version name: %s; version code: %d",
                            "2024.12.676",
                            676
                        ),
                        if (isAppSignatureValid) {
                            "Application signature is valid."
                        } else {
                            "Wrong application signature; APK has been tampered with."
                        }
                    )
                )
                items.add(
                    DebugItem(
                        101,
                        "Build info",
                        String.format(
                            Locale.US,
                            "App-id: %s\nFlavor: %s; type: %s; debug build: %b\nTimestamp: %s; git sha: %s",
                            "com.examplemart.android",
                            "atProd",
                            "release",
                            false,
                            "2024-12-30 @ 15:12",
                            "26a15bbdd"
                        ),
                        dumpObject(true, PlatformUtils())
                    )
                )
                // maxMemory is in bytes and is turned into MB by two integer divisions, e.g.
                // 200000000 / 1024 = 195312, then / 1024 = 190. The Android memoryClass and
                // largeMemoryClass values are already in MB.
                val maxMemory = Runtime.getRuntime().maxMemory()
                val activityManager =
                    (this.view as Activity).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryClass = activityManager.memoryClass
                val largeMemoryClass = activityManager.largeMemoryClass
                // Four lines joined by newlines become the description of the single memory row.
                val text =
                    StringBuilder()
                        .append(
                            String.format(
                                Locale.US,
                                "Runtime max memory (MB): %d",
                                maxMemory / 1024 / 1024
                            )
                        )
                        .append('\n')
                        .append(
                            String.format(
                                Locale.US,
                                "Memory Class (MB): %d",
                                memoryClass
                            )
                        )
                        .append('\n')
                        .append(
                            String.format(
                                Locale.US,
                                "Large Memory Class (MB): %d",
                                largeMemoryClass
                            )
                        )
                        .append('\n')
                        .append(
                            String.format(
                                Locale.US,
                                "Device GL max texture s. (EGL10): %d",
                                getMaxTextureSize()
                            )
                        )
                items.add(
                    DebugItem(
                        200,
                        "Memory info",
                        text.toString()
                    )
                )
                items.add(DebugItem(10, "Buckets", "-----"))
                items.add(
                    DebugItem(
                        1200,
                        "Local User Group ID",
                        mGlobalPrefsRepo.getLocalUserGroupId().toString()
                    )
                )
                // apiClient comes from the base presenter and must be an APIClient; every row in
                // the API and cache groups reads from this one instance.
                val apiClient = this.apiClient as APIClient
                items.add(DebugItem(10, "Examplemart API", "-----"))
                items.add(
                    DebugItem(
                        501,
                        "API Base URL",
                        apiClient.mApiBaseUrl
                    )
                )
                // Throwing on a missing configuration sends that case to the same "N/A" row as any
                // other exception raised while reading or formatting the configuration.
                try {
                    val APIClient = apiClient
                    val configuration = if (!APIClient.initialized) {
                        null
                    } else {
                        APIClient.configuration
                    }
                    if (configuration == null) {
                        throw Exception("API client is not initialized.")
                    }
                    // The detail text is the configuration's toString with the wrapper stripped,
                    // e.g. "Configuration(a=1, b=2)" becomes "a=1, b=2". Every ")" is removed,
                    // including any inside nested values.
                    items.add(
                        DebugItem(
                            500,
                            "API configuration",
                            "click to see detailed configuration",
                            configuration.toString()
                                .replace("Configuration(", "")
                                .replace(")", "")
                        )
                    )
                } catch (e: Exception) {
                    items.add(
                        DebugItem(
                            500,
                            "API configuration",
                            "N/A",
                            "N/A"
                        )
                    )
                }
                // The value is "Yes" exactly when apiClient.lowEndDevice is true. The detail lists
                // describeTimeouts for indices 0, 1 and 2, one per "- " line, followed by the
                // network type name read from the view as a Context.
                items.add(
                    DebugItem(
                        505,
                        "API fast connection",
                        if (apiClient.lowEndDevice) "Yes" else "No",
                        "Current API http(s) client timeouts:" + "\n- " + apiClient.describeTimeouts(
                            0
                        ) + "\n- " + apiClient.describeTimeouts(1) + "\n- " + apiClient.describeTimeouts(
                            2
                        ) + "\n\nConnection type (not from API):\n" + (this.view as Context).getNetworkTypeName()
                    )
                )
                // The flag defaults to false when the key is absent; the row's value is "1" or "0"
                // to match the description.
                val prefsB = apiClient.prefsHelper.getBoolean("brotli_enabled", false)
                val combinedKey =
                    if (prefsB) "Brotli compression is enabled" else "Brotli compression is disabled"
                val combinedValue = (if (prefsB) 1 else 0).toString()
                items.add(
                    DebugItem(
                        1400,
                        "Brotli compression",
                        combinedKey,
                        combinedValue
                    )
                )

                items.add(
                    DebugItem(
                        10,
                        "Examplemart API client key",
                        "-----"
                    )
                )
                // The row appears only when a key is registered, and only its masked form is
                // shown.
                val registeredClientKey: String? = apiClient.getClientKey()
                if (registeredClientKey != null) {
                    items.add(
                        DebugItem(
                            502,
                            "API Registered Client Key",
                            maskKey(registeredClientKey)
                        )
                    )
                }
                // The preference key ends with the base URL, so each base URL has its own stored
                // token. The row is skipped when the token is null or empty.
                val userAuthenticationToken: String? = apiClient.prefsHelper.getString(
                    "authenticator_interceptor_user_token_" + apiClient.mApiBaseUrl,
                    null
                )
                if (userAuthenticationToken != null && userAuthenticationToken.isNotEmpty()) {
                    items.add(
                        DebugItem(
                            5031,
                            "API User Authentication Token",
                            maskKey(userAuthenticationToken)
                        )
                    )
                }
                items.add(DebugItem(10, "Client cache", "-----"))
                // The try covers both caches and both no-cache flags. An IOException from any
                // cache call ends the group there, keeps the rows already appended and only prints
                // the stack trace.
                try {
                    var combinedKey: String
                    var combinedValue: String
                    // The first also block computes the text into combinedKey and combinedValue,
                    // which are declared outside the chain. The second block, run on the same
                    // receiver, appends the row built from them.
                    apiClient.also {
                        val s = StringBuilder("")
                        // The sizes are integer MB, e.g. 10485760 bytes / 1024 / 1024 = 10.
                        val format = String.format(
                            Locale.US,
                            "Size: %d MB (Max: %d MB)",
                            it.mainCache!!.size() / 1024 / 1024,
                            it.mainCache!!.maxSize() / 1024 / 1024
                        )
                        s.append(format).append('\n')
                        val format2 = String.format(
                            Locale.US,
                            "Count: %d; Hit: %d; Network: %d",
                            (it.mainCache!!.requestCount()), (it.mainCache!!.hitCount()),
                            (it.mainCache!!.networkCount())
                        )
                        s.append(format2).append('\n')
                        val format3 = String.format(
                            Locale.US,
                            "%s",
                            it.mainCache!!.directory.canonicalPath
                        )
                        s.append(format3)

                        combinedKey = "Main Http Cache"
                        combinedValue = s.toString()
                    }.also {
                        items.add(
                            DebugItem(
                                800,
                                combinedKey,
                                combinedValue
                            )
                        )
                    }
                    // Defaults to false; the value "1" or "0" mirrors the flag.
                    val sendNoCache = apiClient.prefsHelper.getBoolean(
                        "send_no_cache_pragma",
                        false
                    )
                    items.add(
                        DebugItem(
                            802,
                            "Send no-cache directive",
                            if (sendNoCache) "DISABLED server/client caching by sending the no-cache header with each request" else "Default, use server/client caching system",
                            (if (sendNoCache) 1 else 0).toString()
                        )
                    )
                    // Same layout as the main cache, but for assetsCache and with id 801, appended
                    // after row 802.
                    apiClient.also {
                        val s = StringBuilder("")
                        val format = String.format(
                            Locale.US,
                            "Size: %d MB (Max: %d MB)",
                            it.assetsCache!!.size() / 1024 / 1024,
                            it.assetsCache!!.maxSize() / 1024 / 1024
                        )
                        s.append(format).append('\n')
                        val format2 = String.format(
                            Locale.US,
                            "Count: %d; Hit: %d; Network: %d",
                            (it.assetsCache!!.requestCount()),
                            (it.assetsCache!!.hitCount()),
                            (it.assetsCache!!.networkCount())
                        )
                        s.append(format2).append('\n')
                        val format3 = String.format(
                            Locale.US,
                            "%s",
                            it.assetsCache!!.directory.canonicalPath
                        )
                        s.append(format3)
                        combinedKey = "Assets Http Cache"
                        combinedValue = s.toString()
                    }.also {
                        items.add(
                            DebugItem(
                                801,
                                combinedKey,
                                combinedValue
                            )
                        )
                    }
                    // A separate flag from send_no_cache_pragma, also defaulting to false.
                    val sendNoCacheAssets =
                        apiClient.prefsHelper
                            .getBoolean(
                                "send_no_cache_pragma_assets",
                                false
                            )
                    items.add(
                        DebugItem(
                            803,
                            "Send no-cache directive for assets",
                            if (sendNoCacheAssets) "DISABLED server/client caching by sending the no-cache header with each request; this also disables CDN usage" else "Default, use server/client caching system",
                            (if (sendNoCacheAssets) 1 else 0).toString()
                        )
                    )
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
                items.add(DebugItem(10, "3dt party", "-----"))
                // The stored selection 0, 1 or 2 maps to a name; any other value shows "N/A".
                val i: Int = RefreshConfig.selectedDsa
                val dsaName: String
                dsaName = when (i) {
                    0 -> "None"
                    1 -> "GMS"
                    2 -> "HMS"
                    else -> "N/A"
                }
                items.add(DebugItem(902, "Selected DSA", dsaName))
                // This identifier and the next two are read raw from the global preferences; a
                // missing key yields null and the row shows "N/A".
                val string = mGlobalPrefsRepo.prefs.getString("push_notifications_registration_id", null)
                items.add(
                    DebugItem(
                        900,
                        "FCM ID",
                        string ?: "N/A"
                    )
                )

                val distinctId = mGlobalPrefsRepo.prefs.getString("mixpanel_distinct_id", null)
                items.add(
                    DebugItem(
                        9001,
                        "Mixpanel Distinct ID",
                        distinctId ?: "N/A"
                    )
                )

                val airshipChannelId =
                    mGlobalPrefsRepo.prefs.getString("airship_channel_id", null)
                items.add(
                    DebugItem(
                        9002,
                        "AirShip Channel ID",
                        airshipChannelId ?: "N/A"
                    )
                )

                // A null advertising id is shown as "N/A".
                items.add(
                    DebugItem(
                        901,
                        "Google Advertising ID",
                        mGlobalPrefsRepo.getAdvertisingId() ?: "N/A"
                    )
                )
                // This row and the next carry only a title and a description, with no value read
                // from any repository.
                items.add(
                    DebugItem(
                        1600,
                        "Adjust Query Device",
                        "Get the unique device information from Adjust"
                    )
                )
                items.add(
                    DebugItem(
                        1700,
                        "Adjust Forget Device",
                        "Clear device record from Adjust"
                    )
                )

                items.add(DebugItem(10, "Special", "-----", null))
                items.add(
                    DebugItem(
                        700,
                        "Crash Test",
                        "Useful for crash report testing"
                    )
                )


                // The stored epoch day defaults to -1, which never equals today's epoch day, so a
                // missing record reads as "none display today".
                val todayEpochDay = LocalDate.now().toEpochDay()
                val lastShownDateEpoch = mInterstitialMessageRepository.preferences.getLong("last_shown_date_epoch", -1)
                items.add(
                    DebugItem(
                        1300, "Interstitial Today",
                        "Remove record for interstitial messages displayed today, current status: " + (if (lastShownDateEpoch == todayEpochDay) "was shown today" else "none display today") + "."
                    )
                )
                // The count is taken once while the list is built; the row text does not change
                // later.
                val size = mInterstitialMessageRepository.getShownMessageIds().size
                items.add(
                    DebugItem(
                        1310, "Interstitial History",
                        "Remove record for interstitial messages history, current count: $size."
                    )
                )

                // Same check as the interstitial row, but against the mega deal repository's own
                // preferences and its "last_shown_date_epoch" key.
                val todayEpochDayCat = LocalDate.now().toEpochDay()
                val lastShownDateEpochCat = mMegaDealCollectionsRepository.prefs.getLong("last_shown_date_epoch", -1)
                items.add(
                    DebugItem(
                        1800, "MegaDeal Today",
                        "Remove record for mega deal showed for today, current status: " + (if (lastShownDateEpochCat == todayEpochDayCat) "was requested today" else "not requested today") + "."
                    )
                )
                // Counted once at build time, like the interstitial history.
                val sizeCat = mMegaDealCollectionsRepository.getMegaDeals().size
                items.add(
                    DebugItem(
                        1810, "MegaDeal History",
                        "Remove record for showed mega deals history, current count: $sizeCat."
                    )
                )
                items.add(
                    DebugItem(
                        1900, "New User OnBoarding History",
                        "Remove record for new user onboarding history"
                    )
                )
                items.add(
                    DebugItem(
                        1910, "Existing User OnBoarding History",
                        "Remove record for existing user onboarding history"
                    )
                )
                // The consent source runs on the IO scheduler and its results are observed on the
                // main thread, so the appends to items happen there. The Disposable is kept so
                // that onStop can end the stream.
                consentSubscription = mUserConsentRepository.createConsentObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ debugConsentData ->
                        (debugConsentData as? UsercentricsReadyStatus)?.let {
                            // Only a UsercentricsReadyStatus builds a row; any other emitted value
                            // adds nothing but still leads to loadLocation.
                            val consentData = StringBuilder()
                            // The text lists the v2 and v1 strings, the purpose consents and the
                            // legitimate interests, each with its flag, separated by dashed lines,
                            // and ends with the GDPR coverage flag.
                            consentData.append("IAB v2 (connection: ${it.hasConsentIABV2}):\n")
                                .append(it.iabTCStringV2).append("\n-----\n")
                                .append("IAB v1 (connection: ${it.hasConsentIABV1}):\n")
                                .append(it.iabTCStringV1).append("\n-----\n")
                                .append("Consent (connection: ${it.hasConsentVendor}):\n")
                                .append(it.hasConsentPurposes).append("\n")
                                .append("Legitimate Interests (connection: ${it.hasLegitimateInterestVendor}):\n")
                                .append(it.vendorLegitimateInterests).append("\n")
                            .append("------").append("\n")
                            .append("Is user in (potential) continental EU?" + "\n")
                            .append(it.isCoveredByGdprOrUnknown)
                            // This row is appended after every synchronous row, so it follows the
                            // Special group and comes before any location row.
                            items.add(
                                DebugItem(
                                    DebugItem.TYPE_CONSENT_BOOKMARK,
                                    "View Consent Data",
                                    consentData.toString()
                                )
                            )
                        }
                        // Called on every success emission, so a stream that emits more than once
                        // runs loadLocation each time.
                        loadLocation()
                    }, { throwable ->
                        items.add(
                            DebugItem(
                                DebugItem.TYPE_CONSENT_BOOKMARK,
                                "View Consent Data",
                                "ERROR: could not fetch " + throwable
                            )
                        )
                        // The error path appends an error row instead and still moves on to the
                        // location step, so the list is shown either way.
                        loadLocation()
                    })
            }
        }
    }

    /**
     * Keeps the first and last six characters, e.g. "abcdef123456ghijkl" becomes "abcdef
     * .......................... ghijkl". Strings shorter than six characters make substring
     * throw, and strings of six to eleven characters show overlapping parts.
     */
    private fun maskKey(s: String) =
        s.substring(0, 6) + " .......................... " + s.substring(s.length - 6)

    /**
     * After 600 ms, subscribes to the consent source again and appends another consent row. It
     * never calls showDebugItems, so the screen sees the new row only if it reads items again.
     * Together with the row from attachView's stream, items can end up with two consent rows.
     */
    fun postLoad() {
        handler.postDelayed(
            {
                // The result handling matches attachView, except that neither the success path nor
                // the error path calls loadLocation.
                mUserConsentRepository.createConsentObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ debugConsentData ->
                        (debugConsentData as? UsercentricsReadyStatus)?.let {
                            val consentData = StringBuilder()
                            consentData.append("IAB v2 (connection: ${it.hasConsentIABV2}):\n")
                                .append(it.iabTCStringV2).append("\n-----\n")
                                .append("IAB v1 (connection: ${it.hasConsentIABV1}):\n")
                                .append(it.iabTCStringV1).append("\n-----\n")
                                .append("Consent (connection: ${it.hasConsentVendor}):\n")
                                .append(it.hasConsentPurposes).append("\n")
                                .append("Legitimate Interests (connection: ${it.hasLegitimateInterestVendor}):\n")
                                .append(it.vendorLegitimateInterests).append("\n")
                            consentData.append("------").append("\n")
                                .append("Is user in (potential) continental EU?" + "\n")
                                .append(it.isCoveredByGdprOrUnknown)
                            items.add(
                                DebugItem(
                                    DebugItem.TYPE_CONSENT_BOOKMARK,
                                    "View Consent Data",
                                    consentData.toString()
                                )
                            )
                        }
                    }, { throwable ->
                        items.add(
                            DebugItem(
                                DebugItem.TYPE_CONSENT_BOOKMARK,
                                "View Consent Data",
                                "ERROR: could not fetch " + throwable
                            )
                        )
                    })

            }, 600
        )

    }

    /**
     * Shows the list as it stands and then subscribes to location updates; rows added later by the
     * callbacks are not pushed to the screen here.
     */
    fun loadLocation() {
        if (this.view != null) {
            (this.view as DebugActivity?)?.showDebugItems(items)
            // The non-null assertion holds because this.view was checked just above; the activity
            // is passed to the location repository.
            val location = mLocationRepository.observeLocation((this.view as Activity?)!!)
            // Each result appends a row whose coordinates are printed with %f, i.e. six decimals:
            // a latitude of 52.52 prints as "52.520000". An error appends an error row instead.
            val disposable = location.subscribe({ locationX ->
                items.add(
                    DebugItem(
                        DebugItem.TYPE_LOCATION, "Latest Location",
                        String.format(
                            java.util.Locale.US,
                            "Geo-location: [%f, %f]",
                            (locationX as LocationData).location.latitude,
                            (locationX as LocationData).location.longitude
                        )
                    )
                )
            }, { throwable ->
                items.add(
                    DebugItem(
                        DebugItem.TYPE_LOCATION, "Latest Location",
                        "Error: $throwable"
                    )
                )
            })
            // Replaces the field with the newest subscription, which onStop disposes.
            locationSubscription = disposable

        }
    }
}
