/*
 * Collects app analytics events and user state and fans them out to Firebase Analytics, Mixpanel,
 * Adjust, the Adex tracker, Airship identifiers, an internal backend endpoint and external
 * tracking URLs. Callers build AppTrackingEvent or AppTrackingState objects. dispatchTrackingEvent
 * switches on the event's type code and calls the per-service helpers. updateTrackingState gathers
 * state values in pendingStates until flushPendingStates writes them to a preferences store and
 * hands them to the event queue as one JSON object. Mixpanel traffic goes through eventQueue,
 * which holds events and properties until init attaches the client and marks the queue started.
 * Consent arriving on EventBus decides which SDKs initTrackers enables and whether external URLs
 * are sent, and several helpers read the shared zip code, session source and launch source fields.
 */
package app.shopping

import adex.AdexTracker
import adexevents.AdexCashbackEvent
import adexevents.AdexConfigurationEvent
import adexevents.AdexLeafletEvent
import adexevents.AdexOfferEvent
import airshipconfig.KeyValueStore
import airshipconfig.OptionsBuilder
import analytics.ClientConfig
import analytics.MixpanelClient
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import associations.IdentifierLogs
import associations.IdentifierSet
import associations.IdentifierSetEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustThirdPartySharing
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeeplinkResponseListener
import com.adjust.sdk.oaid.AdjustOaid
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvalix.app.LocalConfig
import com.velvalix.app.api.ApiCallTask as ApiClientCallable
import com.velvalix.app.api.ApiCall2 as ApiClientTask
import com.velvalix.app.api.APIClient as RestApiClient
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.helper.ValidationHelperKt.isAppSignatureValid
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.InternalTrackingEvent
import com.velvalix.app.model.InternalTrackingEventCashbackOpened
import com.velvalix.app.model.InternalTrackingEventLeafletClosed
import com.velvalix.app.model.InternalTrackingEventLeafletOpened
import com.velvalix.app.model.InternalTrackingEventOfferClosed
import com.velvalix.app.model.InternalTrackingEventOfferOpened
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt.urlForAdCollection
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.repository.model.AppTrackingState
import com.velvalix.app.repository.model.ExternalUrl
import com.urbanairship.UALog
import com.urbanairship.UAirship
import androidx.core.content.ContextCompat as ResourceCompat
import display.DisplayCoordinator
import app.navigation.ClientKeyEvent
import app.navigation.ConfigurationEvent
import app.navigation.LocationChangedEvent
import app.navigation.RefreshConfig
import events.TcfConsentEvent
import app.navigation.ConsentsChangedEvent
import app.layout.view.CallbackHandler as IndexedFunction
import inapp.InAppComponent
import inappmessages.InAppMessageAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.core.location.LocationManagerCompat
import logging.AppLog
import mainthread.MainThread
import network.ApiClient
import Ge.b_2 as CompletionObserver
import Ge.c_2 as ValueObserver
import He.f_2 as ScheduledCompletion
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.prefs.PreferenceStore as PrefsStore
import scan.ScanController
import schedulers.WorkSchedulers
import Ke.c_2 as CallableValue
import strings.TrackingUrlFunction
import timing.DisplayIntervalLimiter
import app.presenter.AppUtils
import app.presenter.ActionRunnable as IndexedAction
import app.presenter2.FunctionConsumer
import app.shopping.PushSetup as TrackingCallback
import app.presenter.NotificationPermissionChecker

open class TrackingRepository(val context: Context) : OnAttributionChangedListener, OnDeeplinkResponseListener {
    companion object {
        @JvmStatic
        fun initTrackers(repository: TrackingRepository) {
            if (repository.analyticsInitialized) {
                return
            }
            // Consent ids are opaque keys passed straight to the consent manager; only the boolean
            // result matters here.
            val adjustConsent = repository.mUserConsentRepo.hasConsent("Jy6PlrM3")
            val context = repository.context
            if (adjustConsent) {
                // The environment string is fixed to production, and the app token comes from
                // LocalConfig.
                val adjustConfig = AdjustConfig(context, LocalConfig.ADJUST_APP_TOKEN, "production")
                adjustConfig.setLogLevel(LogLevel.ERROR)
                adjustConfig.setOnAttributionChangedListener(repository)
                adjustConfig.setOnDeeplinkResponseListener(repository)
                // Buffering, preinstall tracking and background sending are all enabled before
                // Adjust.onCreate reads the config; changes made after onCreate would not reach
                // the SDK.
                adjustConfig.setEventBufferingEnabled(true)
                adjustConfig.setPreinstallTrackingEnabled(true)
                adjustConfig.setSendInBackground(true)

                val xiaomiTracker = LocalConfig.ADJUST_XAOMI_DEFAULT_TRACKER
                // A default tracker is set only when a tracker constant is configured and the
                // reflected isPreinstalledPAIPackage check returns true for this package name.
                if (xiaomiTracker != null && xiaomiTracker.length != 0) {
                    val invokeArgs = arrayOf<Any?>(context.packageName)
                    // Reflection throws on devices without that class or method; the catch logs
                    // and treats the app as not preinstalled, so no default tracker is set.
                    val isPreinstalledPAI = try {
                        Class.forName("miui.os.MiuiInit")
                            .getMethod("isPreinstalledPAIPackage", String::class.java)
                            .invoke(null, *invokeArgs) as Boolean
                    } catch (e: Exception) {
                        AppLog.info()
                        false
                    }
                    if (isPreinstalledPAI) {
                        adjustConfig.setDefaultTracker(LocalConfig.ADJUST_XAOMI_DEFAULT_TRACKER)
                    }
                }

                // Reads the OAID through the Adjust OAID plugin before Adjust is started.
                AdjustOaid.readOaid(context)

                // Third-party sharing is enabled, and the granular DMA options below are attached
                // to that same object before it is sent.
                val adjustThirdPartySharing = AdjustThirdPartySharing(true)

                // Google (TCF vendor 755) consent decides the DMA flags
                val vendorIds = repository.consentVendorIds
                // Grants the option only when the exact id "755" appears as one element of the
                // comma-separated list. For example "39,755" gives "1", while "7550" or a null
                // list gives "0".
                val googleConsent = if (vendorIds != null) {
                    if (vendorIds.split(",").firstOrNull { it == "755" } != null) "1" else "0"
                } else {
                    "0"
                }
                // The EEA flag is always sent as "1"; only the personalization and user-data flags
                // depend on the vendor consent.
                adjustThirdPartySharing.addGranularOption("google_dma", "eea", "1")
                adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", googleConsent)
                adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", googleConsent)

                // Third-party sharing is reported before onCreate, so it is already set when the
                // SDK starts.
                Adjust.trackThirdPartySharing(adjustThirdPartySharing)

                // onCreate followed by onResume starts the SDK and marks the current session as
                // active.
                Adjust.onCreate(adjustConfig)
                Adjust.onResume()

                // The stored push registration id is handed to Adjust only once; the flag is set
                // right after, so later launches skip this even if the token changes.
                if (!repository.globalPrefs.prefs.getBoolean("push_notifications_registration_id_sent_to_adjust", false)) {
                    Adjust.setPushToken(repository.globalPrefs.prefs.getString("push_notifications_registration_id", null), context)
                    repository.globalPrefs.prefs.putBoolean("push_notifications_registration_id_sent_to_adjust", true)
                }
                // adjustReady gates trackAdjustEvent; until it is true, Adjust events are dropped,
                // not queued.
                repository.adjustReady = true
            }
            // Firebase collection needs the second consent. All four consent types share one
            // value, granted only when vendor "755" is in the consented list, using the same
            // exact-element test as the Adjust flags.
            if (repository.mUserConsentRepo.hasConsent("87JYasXPF")) {
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
                var storageValue = FirebaseAnalytics.ConsentStatus.DENIED
                val vendorIds = repository.consentVendorIds
                if (vendorIds != null) {
                    if (vendorIds.split(",").firstOrNull { it == "755" } != null) {
                        storageValue = FirebaseAnalytics.ConsentStatus.GRANTED
                    }
                }
                // A linked map keeps the four consent entries in insertion order.
                FirebaseAnalytics.getInstance(context).setConsent(linkedMapOf(
                    FirebaseAnalytics.ConsentType.AD_STORAGE to storageValue,
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to storageValue,
                    FirebaseAnalytics.ConsentType.AD_USER_DATA to storageValue,
                    FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to storageValue
                ))
                // firebaseAnalytics stays null without this consent, which turns every later
                // logEvent call in this class into a no-op.
                repository.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            } else {
                // Collection is switched off explicitly, so an earlier enabled setting does not
                // carry over.
                FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
            }
            repository.analyticsInitialized = true
        }
    }

    /**
     * Comma-separated TCF vendor ids that must all be consented before sendExternalTrackingUrl
     * sends anything. It is null until a ConfigurationEvent arrives, and that handler then sets
     * either the configured list or the built-in default.
     */
    var tcfVendorIds: String? = null
    /**
     * These lateinit fields are read in init and most methods; reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mApiClient: ApiClient
    lateinit var mGlobalPrefsRepository: AppPreferences
    lateinit var mRemoteErrorLogging: TrackingParams
    lateinit var mUserConsentRepo: ConsentManager
    /**
     * Set only by initTrackers when analytics consent is present; a null value silently drops
     * Firebase events and screen views.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    var adjustReady = false
    var airshipInitialized = false
    /**
     * Guards initAirship against re-entry while an initialization is already running; the finally
     * block resets it.
     */
    var airshipInitializing = false
    var airship: UAirship? = null
    var analyticsInitialized = false
    /**
     * Details of how the app was opened. setLaunchSource fills them only while launchSource is
     * "User", and the End of Visit event (9200) reports and then clears them.
     */
    var launchSourceTitle: String? = null
    var launchSourceMessage: String? = null
    var launchSourceCampaignId: String? = null
    var launchSourceUrl: String? = null
    /**
     * zipCode and sessionSource come from LocationChangedEvent and are added to Firebase events,
     * internal events, Adex events and external tracking URLs.
     */
    var zipCode: String? = null
    var sessionSource: String? = null

    /**
     * State values waiting for flushPendingStates, keyed by the plain state type. Each TaggedValue
     * carries the value type code that decides how the value is stored and reported. A new value
     * for a type replaces the previous one, and incremental updates read it before they fall back
     * to the stored preference.
     */
    val pendingStates: ConcurrentHashMap<String, TaggedValue> = ConcurrentHashMap<String, TaggedValue>()
    val gson = Gson()
    /**
     * Holds Mixpanel profile updates, events and super properties until init attaches the client
     * through detector and sets started. After that, callers send straight to the client.
     */
    val eventQueue = ScanController(3)
    /**
     * "User" is the neutral value. setLaunchSource overwrites it only from this state, and the
     * 9200 branch restores it.
     */
    var launchSource = "User"
    /**
     * Variant names are joined with commas into the "variants" parameter of every Firebase event
     * and screen view when the list is not empty.
     */
    var appVariants = ArrayList<String>()

    /**
     * Backing store for tracking states, keyed by the SHA-1 of each state type. Its autoApply
     * setting decides whether flushPendingStates applies edits per value or once at the end.
     */
    val trackingPrefs: PrefsStore
    val mixpanel: MixpanelClient?
    var consentString: String? = null
    /**
     * consentString holds the TCF string and consentVendorIds the comma-separated consented vendor
     * ids. Both are loaded from preferences in init, replaced on each TcfConsentEvent, and passed
     * to Adex events and external URLs.
     */
    var consentVendorIds: String? = null
    val adexTracker: AdexTracker?

    init {
        // Injection runs before anything else in init reads mApiClient, mGlobalPrefsRepository or
        // the other lateinit fields.
        VelvalixApp.inject(this)
        // From here on, events posted to the default bus reach this instance's @Subscribe methods,
        // even before the rest of init has finished.
        EventBus.getDefault().register(this)

        // The literal is never empty, so the store name is always "tracking_prefs_store".
        val prefsName = if (TextUtils.isEmpty("tracking_prefs_store")) context.packageName else "tracking_prefs_store"
        trackingPrefs = PrefsStore(context, prefsName, 0, false)
        // Reading the property generates and persists the local user group id on first run, so it
        // exists before any event or state uses it.
        localUserGroupId

        // Runs the callable on the background scheduler and delivers its result on the main thread
        // to the given observer.
        CallableValue(TrackingCallback(this))
            .subscribeOn(WorkSchedulers.background)
            .observeOn(MainThread.scheduler())
            .subscribe(ValueObserver(FunctionConsumer(IndexedFunction(13, this), 10), DialogClickListener(5)))

        // Channel setup and the Firebase Messaging token request share one try; a failure in
        // either is logged and init continues.
        try {
            NotificationPermissionChecker(context).setupChannels()
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TrackingCallback(this))
        } catch (e: Exception) {
            AppLog.error()
        }

        // Airship is started before the Mixpanel setup, so updateMixpanelDistinctId further down
        // can find the Airship instance.
        initAirship()

        // getInstance may return null, and the null checks below skip the endpoint and identity
        // setup in that case.
        mixpanel = MixpanelClient.getInstance(
            context,
            LocalConfig.MIXPANEL_TOKEN_EU,
            LocalConfig.MIXPANEL_TOKEN_LEGACY,
            LocalConfig.MIXPANEL_TRACK_AUTOMATIC_EVENTS
        )
        if (mixpanel != null) {
            val config = mixpanel.config
            // All three endpoints are pointed at the EU API host. The client's ipGeolocation
            // setting is passed to buildEndpoint each time.
            config.eventsEndpoint = ClientConfig.buildEndpoint("https://api-eu.mixpanel.com" + "/track/", config.ipGeolocation)
            config.peopleEndpoint = ClientConfig.buildEndpoint("https://api-eu.mixpanel.com" + "/engage/", config.ipGeolocation)
            config.groupsEndpoint = ClientConfig.buildEndpoint("https://api-eu.mixpanel.com" + "/groups/", config.ipGeolocation)
        }
        if (mixpanel != null) {
            // Identifies the people profile with the client's own distinct id, so profile updates
            // apply to the same user as events.
            mixpanel.people?.identify(mixpanel.identity.distinctId())
        }

        // Queues the API client's current key as a super property and dispatches it as event 2000.
        trackClientKey((mApiClient as RestApiClient).getClientKey())
        updateMixpanelDistinctId(mixpanel?.identity?.distinctId())

        // Hand the queued profile updates, events and properties over to the now ready client
        synchronized(eventQueue) {
            AppLog.debug()
            // Drains the queued profile updates into the people API. The list is cleared after the
            // loop, so each update is sent once, and the lock on eventQueue keeps other threads
            // from queueing while the handover runs.
            val pendingProfileUpdates = eventQueue.listener as ArrayList<JSONObject>
            for (profileUpdate in pendingProfileUpdates) {
                if (mixpanel != null) {
                    mixpanel.people?.set(profileUpdate)
                }
            }
            // The queue's flushEvents and flushProperties are then given the client, and an
            // explicit flush sends what was handed over.
            pendingProfileUpdates.clear()
            eventQueue.flushEvents(mixpanel)
            eventQueue.flushProperties(mixpanel)
            mixpanel?.flush()
            // Attaching the client and setting started must come last inside the lock. Code such
            // as trackMixpanelEvent and queueBackendEvent checks started to decide whether to send
            // directly or append to the queue.
            eventQueue.detector = mixpanel
            eventQueue.started = true
            AppLog.debug()
        }

        // Consent values persisted by an earlier TcfConsentEvent are restored here, so Adex and
        // external URL calls have them before a new consent event arrives.
        consentString = globalPrefs.consentString
        consentVendorIds = globalPrefs.prefs.getString("user_consent_tcf_vendor_ids", null)

        // The Adex tracker is built with the stored tracking id, and that id is also assigned to
        // its trackingId property.
        val tracker = AdexTracker(context, LocalConfig.ADEX_CUSTOMER_ID, LocalConfig.ADEX_TAG_ID, globalPrefs.trackingId())
        adexTracker = tracker
        tracker.trackingId = globalPrefs.trackingId()
    }

    /**
     * A random group between 1 and 100, created once and persisted. It decides Adex sampling in
     * the ConfigurationEvent handler and the leaflet-closed sampling in dispatchTrackingEvent, and
     * it is added to every Firebase event.
     */
    val localUserGroupId: Int
        get() {
            var localUserId = globalPrefs.localUserGroupId
            // -1 means no group has been stored yet; this is the only case that generates a new
            // group.
            if (localUserId == -1) {
                localUserId = AppUtils.randomInt(1, 100)
                globalPrefs.prefs.putInt(localUserId, "local_user_group_id")
                // A new group is also recorded as an absolute tracking state, which goes out with
                // the next flushPendingStates.
                updateTrackingState(
                    AppTrackingState("Local user group id")
                        .withIntegerValue(localUserId)
                        .asAbsolute()
                )
            }
            return localUserId
        }

    /**
     * Reads the injected preferences repository, so it is only usable after VelvalixApp.inject has
     * run.
     */
    val globalPrefs: AppPreferences
        get() = mGlobalPrefsRepository

    /**
     * Delivered on the posting thread. It keeps the vendors whose flag is true, stores their ids
     * and the TC string in preferences and in memory, records them as an absolute state, and
     * flushes the pending states right away.
     */
    @Subscribe
    fun onEvent(event: TcfConsentEvent) {
        val vendorIdsLegacy = event.tcfData.vendors.filter {
            it.a == true
        }.map {
            it.d
        }

        // Persisted values are what init reloads on the next start; the in-memory copies below are
        // what the Adex and external URL code read now.
        globalPrefs.prefs.putString("user_consent_tc_string", event.tcString)
        globalPrefs.prefs.putString("user_consent_tcf_vendor_ids", vendorIdsLegacy.joinToString(","))

        consentString = event.tcString
        consentVendorIds = vendorIdsLegacy.joinToString(",")

        updateTrackingState(
            AppTrackingState("User consent TCF")
                .withIntegerArrayValue(vendorIdsLegacy)
                .asAbsolute()
        )

        // Flushing here sends the consent state at once instead of waiting for the next flush
        // triggered elsewhere.
        flushPendingStates()
    }

    /**
     * Delivered on the main thread. It switches Adex on only when the configured percentage is at
     * least the local user group, then reports a configuration event and stores the list of
     * vendors required for external URLs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConfigurationEvent) {
        val configuration = event.configuration
        val adexTrackingPercentage = configuration.adexTrackingPercentage
        // For example, a percentage of 30 enables Adex for groups 1 to 30 and disables it for
        // group 31 or higher. A null percentage disables it for every group.
        adexTracker?.enabled = adexTrackingPercentage != null && adexTrackingPercentage >= localUserGroupId
        try {
            adexTracker?.track(AdexConfigurationEvent(), zipCode, consentString, consentVendorIds)
        } catch (e: Exception) {
            AppLog.failure()
        }

        // With no configured list, the built-in default list is required in full before external
        // URLs are sent.
        tcfVendorIds = configuration.externalTrackingTcfVendors ?: "39,50,68,78,755"
    }

    /**
     * Each new client key is queued as a Mixpanel super property and dispatched as a 2000 event.
     */
    @Subscribe
    fun onEvent(event: ClientKeyEvent) {
        trackClientKey(event.clientKey)
    }

    /**
     * Only the latest values are kept; later Firebase, internal, Adex and external URL calls pick
     * them up.
     */
    @Subscribe
    fun onEvent(event: LocationChangedEvent) {
        zipCode = event.zipCode
        sessionSource = event.sessionSource
    }

    /**
     * A null consent list is ignored. Otherwise the accepted services become an absolute
     * string-array state and are flushed right away.
     */
    @Subscribe
    fun onEvent(event: ConsentsChangedEvent) {
        val consentedServices = event.acceptedConsents ?: return

        updateTrackingState(
            AppTrackingState("User consent")
                .withStringArrayAllValue(consentedServices)
                .asAbsolute()
        )

        flushPendingStates()
    }

    /**
     * Logs a Firebase event with no source. The shared defaults (zip code, group id, variants) are
     * added to the map that is passed in.
     */
    fun trackEventWithDefaults(eventName: String, map: HashMap<String, Any?> = HashMap()) {
        logFirebaseEvent(eventName, null, map)
    }

    /**
     * Stores a non-empty channel id and queues it as a Mixpanel property. This happens only once
     * unless forceAllowRetry is true; the distributed flag is set on the first pass.
     */
    fun registerAirshipChannel(channelId: String?, forceAllowRetry: Boolean) {
        if (channelId != null && channelId.length != 0) {
            if (forceAllowRetry || !globalPrefs.prefs.getBoolean("airship_channel_id_distributed", false)) {
                globalPrefs.prefs.putString("airship_channel_id", channelId)
                globalPrefs.prefs.putBoolean("airship_channel_id_distributed", true)
                (mApiClient as RestApiClient).initialized = false
                // The key is written with a literal dollar sign, which is escaped in the Kotlin
                // string.
                val channelProperties = JSONObject().put("\$android_urban_airship_channel_id", channelId)
                eventQueue.addEvent(channelProperties, true)
            }
        }
    }

    /**
     * Persists a non-null distinct id, or falls back to the stored one when given null. The
     * resulting id is added to Airship's associated identifiers and passed to airship's r
     * identify, and nothing happens when neither source has an id.
     */
    fun updateMixpanelDistinctId(distinctId: String?) {
        var id = distinctId
        if (id != null) {
            globalPrefs.prefs.putString("mixpanel_distinct_id", id)
        } else {
            id = globalPrefs.prefs.getString("mixpanel_distinct_id", null)
        }
        if (id == null) {
            return
        }
        // Associate the Mixpanel id with the Airship analytics identifiers
        val airshipAnalytics = airship?.e
        if (airshipAnalytics != null) {
            val addedIds = HashMap<String, String>()
            val removedKeys = ArrayList<String>()
            removedKeys.remove("mixpanel_distinct_id")
            addedIds["mixpanel_distinct_id"] = id
            // The merge runs under the analytics lock. When analytics is disabled it only logs a
            // warning.
            synchronized(airshipAnalytics.lock) {
                if (!airshipAnalytics.isEnabled()) {
                    UALog.w(null, IdentifierLogs.disabledMessage)
                } else {
                    // Existing identifiers are copied first and the Mixpanel id is put over them,
                    // so an older Mixpanel id is replaced.
                    val mergedIds = HashMap<String, String>()
                    val currentIds = airshipAnalytics.getIdentifiers()
                    mergedIds.putAll(Collections.unmodifiableMap(currentIds.ids))
                    mergedIds.putAll(addedIds)
                    for (removedKey in removedKeys) {
                        mergedIds.remove(removedKey)
                    }
                    val updatedIds = IdentifierSet(mergedIds)
                    // The data store write and the identifier event happen only when the merged
                    // map differs from the current one, so calling this again with the same id
                    // logs and stops there.
                    if (Collections.unmodifiableMap(currentIds.ids) == Collections.unmodifiableMap(updatedIds.ids)) {
                        UALog.i(null, IdentifierLogs.unchangedMessage)
                    } else {
                        airshipAnalytics.dataStore.put("com.urbanairship.analytics.ASSOCIATED_IDENTIFIERS", updatedIds)
                        airshipAnalytics.addEvent(IdentifierSetEvent(updatedIds))
                    }
                }
            }
        }
        airship?.r?.identify(id)
    }

    /**
     * Configures and starts Airship once. Both flags are checked so that a call during a running
     * initialization returns at once. After a successful start, the in-app message display
     * interval is set to 5 seconds.
     */
    fun initAirship() {
        if (airshipInitialized) {
            return
        }
        if (airshipInitializing) {
            return
        }
        airshipInitializing = true
        try {
            val builder = OptionsBuilder()
            builder.developmentAppKey = LocalConfig.AIRSHIP_DEV_APP_KEY
            builder.developmentAppSecret = LocalConfig.AIRSHIP_DEV_APP_SECRET
            builder.productionAppKey = LocalConfig.AIRSHIP_PRODUCTION_APP_KEY
            builder.productionAppSecret = LocalConfig.AIRSHIP_PRODUCTION_APP_SECRET
            builder.inProduction = LocalConfig.AIRSHIP_PRODUCTION
            // The notification icon and accent colour are resource ids; the channel is the same
            // promo channel that trackNotificationSettings and trackAppStartState check.
            builder.notificationIcon = 2131231134
            builder.notificationAccentColor = ResourceCompat.getColor(context, 2131100543)
            builder.notificationChannel = "com.velvalix.android.4.promo"
            builder.site = "EU"
            builder.urlAllowList = Arrays.asList("*")
            builder.featureEnabled = true
            val options = builder.build()
            // The context must be the Application, or the cast throws and the catch below logs it
            // and returns.
            UAirship.k(context as Application, options, TrackingCallback(this))
        } catch (e: Exception) {
            AppLog.error()
            return
        } finally {
            airshipInitializing = false
        }
        // In-app messages may be shown at most every 5 seconds
        val messageAdapter = UAirship.i().h(InAppComponent::class.java).engine.driver.adapter as InAppMessageAdapter
        synchronized(messageAdapter.coordinator as DisplayCoordinator) {
            val coordinator = messageAdapter.coordinator as DisplayCoordinator
            (coordinator.store as KeyValueStore).putLong(5L, "UAInAppMessageManagerDisplayInterval")
            val interval = 5L.toDuration(DurationUnit.SECONDS)
            val limiter = coordinator.limiter as DisplayIntervalLimiter
            limiter.interval = interval
            limiter.notifyChanged()
        }
    }

    /**
     * Records the launch origin only while the current source is "User" (case-insensitive). For
     * example, a push followed by a deep link in the same visit keeps the push as the source until
     * the 9200 branch resets it.
     */
    fun setLaunchSource(launchSource: String, launchSourceTitle: String?, launchSourceMessage: String?, launchSourceCampaignId: String?, launchSourceUrl: String?) {
        if (this.launchSource.equals("User", true)) {
            this.launchSource = launchSource
            this.launchSourceTitle = launchSourceTitle
            this.launchSourceMessage = launchSourceMessage
            this.launchSourceCampaignId = launchSourceCampaignId
            this.launchSourceUrl = launchSourceUrl
        }
    }

    /**
     * A null or empty key is ignored. Otherwise the key is queued as a Mixpanel property and also
     * dispatched as a 2000 event, which registers it as a super property.
     */
    fun trackClientKey(clientKey: String?) {
        if (clientKey != null && clientKey.length > 0) {
            val clientKeyProperties = JSONObject().put("ClientKey", clientKey)
            eventQueue.addEvent(clientKeyProperties, false)

            dispatchTrackingEvent(
                AppTrackingEvent(2000)
                    .withParam("ClientKey", clientKey)
            )
        }
    }

    /**
     * Adjust event tokens are opaque strings. Events are sent only when initTrackers has started
     * Adjust and are dropped otherwise.
     */
    fun trackAdjustEvent(eventToken: String) {
        val adjustEvent = AdjustEvent(eventToken)
        if (adjustReady) {
            Adjust.trackEvent(adjustEvent)
        }
    }

    /**
     * Sends an internal tracking event to the backend: the request runs on the io scheduler,
     * completion is observed on the main thread, and success and error callbacks both receive the
     * event. The call returns before the request finishes.
     */
    fun queueInternal(event: InternalTrackingEvent) {
        val apiClient = mApiClient as RestApiClient
        val request = apiClient.newSingleRequest(0, false, ApiClientCallable(apiClient, 2, event)).subscribeOn(WorkSchedulers.io)
        val completion = ScheduledCompletion(request, MainThread.scheduler(), 1)
        val onComplete = IndexedAction(11, event)
        val onError = FunctionConsumer(IndexedFunction(14, event), 11)
        completion.subscribe(CompletionObserver(onError, 0, onComplete))
    }

    /** The names the background jobs use for dispatchTrackingEvent, updateTrackingState and flushPendingStates. */
    fun trackEvent(trackingEvent: AppTrackingEvent?) = dispatchTrackingEvent(trackingEvent)

    fun trackState(state: AppTrackingState?) = updateTrackingState(state)

    fun persistTrackingState() = flushPendingStates()

    /** Hands the events queued for the analytics client over to it. */
    fun flushTracking() {
        mixpanel?.flush()
    }

    /** Drops the states that have not been flushed yet. */
    @Synchronized
    fun reset() {
        pendingStates.clear()
    }

    /**
     * Writes every pending state to trackingPrefs under its SHA-1 key and collects it in one JSON
     * object under its plain name. The object is then queued as Mixpanel properties, and the map
     * is cleared. It holds the same lock as updateTrackingState and reset, so states cannot be
     * added or removed halfway through a flush.
     */
    @Synchronized
    fun flushPendingStates() {
        val stateUpdate = JSONObject()
        for ((stateType, value) in pendingStates) {
            // Preferences use the hashed name, while the JSON reported to Mixpanel uses the
            // readable state type.
            val stateTypeSHA1 = AppTrackingState.stateTypeToSHA1(stateType)

            // The value type code fixes the cast for each branch, so a value stored under the
            // wrong code throws ClassCastException here. Codes with no branch are skipped, but
            // they are still cleared at the end.
            when (value.valueType) {
                100 -> {
                    trackingPrefs.putInt(value.value as Int, stateTypeSHA1)
                    try {
                        stateUpdate.put(stateType, (value.value as Int))
                    } catch (e4: JSONException) {
                        e4.printStackTrace()
                    }
                }

                101 -> {
                    // The raw second count is stored; only the reported value is converted. For
                    // example, 5400 becomes 1.5 and 3661 becomes 1.02 after HALF_UP rounding to
                    // two decimals.
                    trackingPrefs.putInt(value.value as Int, stateTypeSHA1)
                    // Seconds are reported as hours
                    val hours = (value.value as Int) / 60.0 / 60.0
                    val roundedHours = BigDecimal(hours).setScale(2, RoundingMode.HALF_UP).toDouble()
                    try {
                        stateUpdate.put(stateType, roundedHours)
                    } catch (e4: JSONException) {
                        e4.printStackTrace()
                    }
                }

                200 -> {
                    trackingPrefs.putString(stateTypeSHA1, value.value as String?)
                    try {
                        stateUpdate.put(stateType, value.value)
                    } catch (e4: JSONException) {
                        e4.printStackTrace()
                    }
                }

                300 -> {
                    // Doubles are stored as their raw long bits, because the preferences store has
                    // no double type; updateTrackingState reads them back with fromBits.
                    val doubleValue = value.value as Double
                    val applyImmediately = trackingPrefs.autoApply
                    // With autoApply on, the write is skipped when the stored value already equals
                    // the new one; with it off, the edit always goes to the shared editor, which
                    // is applied once after the loop.
                    if (!applyImmediately || !trackingPrefs.contains(stateTypeSHA1) ||
                        Double.fromBits(trackingPrefs.sharedPreferences.getLong(stateTypeSHA1, 0.0.toBits())) != doubleValue
                    ) {
                        val editor = trackingPrefs.editor()
                        editor.putLong(stateTypeSHA1, doubleValue.toRawBits())
                        if (applyImmediately) {
                            editor.apply()
                        }
                    }
                    // The stored value keeps full precision; only the reported value is rounded to
                    // two decimals.
                    val roundedValue = BigDecimal(value.value as Double).setScale(2, RoundingMode.HALF_UP).toDouble()
                    try {
                        stateUpdate.put(stateType, roundedValue)
                    } catch (e4: JSONException) {
                        e4.printStackTrace()
                    }
                }

                400 -> {
                    // Dates are stored as epoch milliseconds and reported as UTC text in the form
                    // yyyy-MM-ddTHH:mm:ssZ. The formatter is created per value because
                    // SimpleDateFormat is not thread-safe.
                    trackingPrefs.putLong(stateTypeSHA1, (value.value as Date).time)
                    try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        stateUpdate.put(stateType, sdf.format(value.value as Date))
                    } catch (e4: JSONException) {
                        e4.printStackTrace()
                    }
                }

                600 -> {
                    trackingPrefs.putBoolean(stateTypeSHA1, value.value as Boolean)
                    try {
                        stateUpdate.put(stateType, value.value as Boolean)
                    } catch (e4: JSONException) {
                        e4.printStackTrace()
                    }
                }

                // Both string-list codes are stored as their JSON text and reported as a JSONArray
                // parsed from it. Code 500 lists are already capped at 20 by updateTrackingState.
                500, 501 -> {
                    trackingPrefs.putString(stateTypeSHA1, value.value as String)
                    val anArray = gson.fromJson<List<String>>(
                        value.value as String,
                        object : TypeToken<List<String>>() {}.type
                    )
                    val jsonArray = JSONArray(anArray)
                    try {
                        stateUpdate.put(stateType, jsonArray)
                    } catch (e4: JSONException) {
                        e4.printStackTrace()
                    }
                }

                // Integer lists are kept as JSON text too and reported as a JSONArray of numbers.
                502 -> {
                    trackingPrefs.putString(stateTypeSHA1, value.value as String)
                    val anArray = gson.fromJson<List<Int>>(
                        value.value as String,
                        object : TypeToken<List<Int>>() {}.type
                    )
                    val jsonArray = JSONArray(anArray)
                    try {
                        stateUpdate.put(stateType, jsonArray)
                    } catch (e4: JSONException) {
                        e4.printStackTrace()
                    }
                }
            }
        }
        // When the store does not apply per write, this single apply commits every edit made
        // during the loop.
        if (!trackingPrefs.autoApply) {
            trackingPrefs.editor().apply()
        }

        // An empty flush queues nothing.
        if (stateUpdate.length() > 0) {
            eventQueue.addEvent(stateUpdate, true)
        }

        // Clearing last means a state added by the loop's own calls cannot survive, and every
        // flushed value is dropped from memory.
        pendingStates.clear()
    }

    /**
     * Adds the shared parameters to the caller's map and copies String, Int, Long, Float and
     * Double values into a Bundle for Firebase. The caller's map is changed. Nulls and values of
     * any other type, such as Boolean or lists, are left out of the Bundle.
     */
    fun logFirebaseEvent(eventName: String, source: String?, additionalParameters: MutableMap<String, Any?>) {
        // The source is added only when non-empty, so a "source" value already in the map survives
        // a null or empty source argument.
        if (source != null && source.length != 0) {
            additionalParameters["source"] = source
        }

        val zip = zipCode
        if (zip != null && zip.length != 0) {
            additionalParameters["zip_code"] = zipCode
        }

        // Reading the property generates the group id if it does not exist yet.
        additionalParameters["local_user_group_id"] = localUserGroupId

        if (!appVariants.isEmpty()) {
            additionalParameters["variants"] = appVariants.joinToString(",")
        }

        val bundle = Bundle()
        for (entry in additionalParameters.entries) {
            if (entry.value != null) {
                if (entry.value is String) {
                    // String values are cut to their first 100 characters; shorter strings pass
                    // unchanged.
                    bundle.putString(entry.key, (entry.value as String).take(100))
                }
                if (entry.value is Int) {
                    bundle.putInt(entry.key, (entry.value as Int))
                }
                if (entry.value is Long) {
                    bundle.putLong(entry.key, (entry.value as Long))
                }
                if (entry.value is Float) {
                    bundle.putFloat(entry.key, (entry.value as Float))
                }
                if (entry.value is Double) {
                    bundle.putDouble(entry.key, (entry.value as Double))
                }
            }
        }

        // Does nothing while Firebase was not enabled by initTrackers.
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * Adjust calls this for a deferred deep link. The link is recorded as the launch source, and
     * returning true lets the SDK go on to open it.
     */
    override fun launchReceivedDeeplink(deepLink: Uri): Boolean {
        setLaunchSource("Deferred deep link", null, null, null, deepLink.toString())
        return true
    }

    /**
     * Logs a Firebase screen_view with the screen name, the optional class and the variants, and
     * returns early for an empty name.
     */
    fun trackScreenView(screenName: String?, className: String?) {
        if (screenName != null && screenName.length == 0) {
            return
        }

        AppLog.debug()
        val bundleParams = Bundle()
        bundleParams.putString("screen_name", screenName)
        if (className != null && className.length > 0) {
            bundleParams.putString("screen_class", className)
        }
        if (!appVariants.isEmpty()) {
            bundleParams.putString("variants", appVariants.joinToString(","))
        }

        firebaseAnalytics?.logEvent("screen_view", bundleParams)
    }

    /**
     * Registers Mixpanel super properties. When once is true, existing values are kept; otherwise
     * they are overwritten. Before the queue is started, the pair is appended to the queue's
     * source list instead.
     */
    fun queueBackendEvent(params: Map<String, Any?>, once: Boolean) {
        val queue = eventQueue
        if (queue.started) {
            if (once) {
                (queue.detector as MixpanelClient?)?.registerSuperPropertiesOnce(params)
            } else {
                (queue.detector as MixpanelClient?)?.registerSuperProperties(params)
            }
        } else {
            (queue.source as ArrayList<Pair<Map<String, Any?>, Boolean>>).add(Pair(params, once))
        }
    }

    /**
     * Reports Adjust attribution as Mixpanel super properties (event 2000) and as seven absolute
     * tracking states. It then dispatches the installer (9102) and flushes the states. When an
     * fbInstallReferrer is present, its fields replace network, campaign, adgroup and creative
     * first.
     */
    override fun onAttributionChanged(attr: AdjustAttribution) {
        val trackerName = attr.trackerName
        val trackerToken = attr.trackerToken
        var network = attr.network
        var campaign = attr.campaign
        var adgroup = attr.adgroup
        var creative = attr.creative
        val clickLabel = attr.clickLabel

        // Invalid referrer JSON is logged. Fields assigned before the failure keep their new
        // values, and the rest keep the attribution's own values.
        if (attr.fbInstallReferrer != null) try {
            val fbInstallReferrer = JSONObject(attr.fbInstallReferrer)
            // Installs with a Meta install referrer
            network = "Meta sourced installs"
            // network is first set to a fixed label whenever the referrer parses, and is replaced
            // only when the publisher platform key exists.
            if (fbInstallReferrer.has("fb_install_referrer_publisher_platform")) {
                network = fbInstallReferrer.getString("fb_install_referrer_publisher_platform")
            }
            // Each level needs both its name and id keys and is written as "name (id)", for
            // example "Spring (42)". The referrer's campaign group fills campaign, its campaign
            // fills adgroup, and its ad group fills creative.
            if (fbInstallReferrer.has("fb_install_referrer_campaign_group_name") && fbInstallReferrer.has(
                    "fb_install_referrer_campaign_group_id"
                )
            ) {
                campaign =
                    fbInstallReferrer.getString("fb_install_referrer_campaign_group_name") + " (" + fbInstallReferrer.getString(
                        "fb_install_referrer_campaign_group_id"
                    ) + ")"
            }
            if (fbInstallReferrer.has("fb_install_referrer_campaign_name") && fbInstallReferrer.has(
                    "fb_install_referrer_campaign_id"
                )
            ) {
                adgroup =
                    fbInstallReferrer.getString("fb_install_referrer_campaign_name") + " (" + fbInstallReferrer.getString(
                        "fb_install_referrer_campaign_id"
                    ) + ")"
            }
            if (fbInstallReferrer.has("fb_install_referrer_adgroup_name") && fbInstallReferrer.has("fb_install_referrer_adgroup_id")) {
                creative =
                    fbInstallReferrer.getString("fb_install_referrer_adgroup_name") + " (" + fbInstallReferrer.getString(
                        "fb_install_referrer_adgroup_id"
                    ) + ")"
            }
        } catch (e0: JSONException) {
            AppLog.error()
        }

        // Event 2000 goes to queueBackendEvent with once false, so these attribution values
        // replace earlier super properties.
        dispatchTrackingEvent(
            AppTrackingEvent(2000)
                .withParam("Adjust trackerName", trackerName)
                .withParam("Adjust trackerToken", trackerToken)
                .withParam("Adjust network", network)
                .withParam("Adjust campaign", campaign)
                .withParam("Adjust adgroup", adgroup)
                .withParam("Adjust creative", creative)
                .withParam("Adjust clickLabel", clickLabel)
        )

        // Each attribution field is also kept as an absolute string state. A null field is stored
        // as given.
        updateTrackingState(
            AppTrackingState("Adjust trackerName")
                .withStringValue(trackerName)
                .asAbsolute()
        )
        updateTrackingState(
            AppTrackingState("Adjust trackerToken")
                .withStringValue(trackerToken)
                .asAbsolute()
        )
        updateTrackingState(
            AppTrackingState("Adjust network").withStringValue(network)
                .asAbsolute()
        )
        updateTrackingState(
            AppTrackingState("Adjust campaign")
                .withStringValue(campaign)
                .asAbsolute()
        )
        updateTrackingState(
            AppTrackingState("Adjust adgroup").withStringValue(adgroup)
                .asAbsolute()
        )
        updateTrackingState(
            AppTrackingState("Adjust creative")
                .withStringValue(creative)
                .asAbsolute()
        )
        updateTrackingState(
            AppTrackingState("Adjust clickLabel")
                .withStringValue(clickLabel)
                .asAbsolute()
        )

        dispatchTrackingEvent(
            AppTrackingEvent(9102)
                .withParam("Android Installer", AppUtils.getInstallerPackage(context))
        )

        // Flushing here sends the attribution states together at once.
        flushPendingStates()
    }

    /**
     * Builds Mixpanel properties from the map and an optional Source, then sends the event or
     * queues it until the client is attached. Null values are skipped with a warning, and
     * ArrayList values become JSONArrays.
     */
    fun trackMixpanelEvent(eventName: String, source: String?, extraParameters: Map<String, Any?>) {
        val properties = JSONObject()
        try {
            // The try surrounds the whole loop, so a JSONException drops the remaining keys and
            // the Source property, and the event is still sent with what was added.
            for ((key, value) in extraParameters) {
                if (value == null) {
                    AppLog.warn()
                    continue
                }
                if (value is ArrayList<*>) {
                    properties.put(key, JSONArray(value))
                    continue
                }
                properties.put(key, value)
            }
            if (source != null && source.length != 0) {
                properties.put("Source", source)
            }
        } catch (e: JSONException) {
            AppLog.error()
        }

        // Events are held back until the client is attached
        val queue = eventQueue
        // A started queue with an opted-out or null client drops the event; before start, it is
        // queued as a name and properties pair.
        if (queue.started) {
            val client = queue.detector as MixpanelClient?
            if (client != null && !client.hasOptedOut()) {
                client.track(eventName, properties, false)
            }
        } else {
            (queue.config as ArrayList<Pair<String, JSONObject>>).add(Pair(eventName, properties))
        }
    }

    /**
     * Reports a click on an ad collection. It maps the collection type to an advertorial type,
     * increments per-type click counters and sets last-click dates. It then dispatches a 3100
     * event with the command details; link commands also produce a 1500 clickout and clickout
     * counters.
     */
    fun trackAdCollectionClick(target: AdCollection, source: String?) {
        // The type is matched case-insensitively: teaser, cashbackTeaser, world becomes worldof,
        // leaflet becomes campaign, dialogue becomes megadeal, and any other type is reported as
        // an empty advertorial type.
        var advertorialType = if (target.type.equals("teaser", true)) "teaser" else ""
        if (target.type.equals("cashbackTeaser", true)) {
            advertorialType = "cashbackTeaser"
        }
        if (target.type.equals("world", true)) {
            advertorialType = "worldof"
        }
        if (target.type.equals("leaflet", true)) {
            advertorialType = "campaign"
        }
        if (target.type.equals("dialogue", true)) {
            advertorialType = "megadeal"
        }
        // Counters are incremental states, so each click adds to the pending or stored total. The
        // date states record the current time.
        if (target.type.equals("teaser", true)) {
            updateTrackingState(AppTrackingState("Total clicks on teaser").asIncremental())
            updateTrackingState(AppTrackingState("Last teaser-click date").withDateValueNow().asAbsolute())
        }
        if (target.type.equals("world", true)) {
            updateTrackingState(AppTrackingState("Total clicks on worlds").asIncremental())
            updateTrackingState(AppTrackingState("Last world-click date").withDateValueNow().asAbsolute())
        }
        if (target.type.equals("leaflet", true)) {
            updateTrackingState(AppTrackingState("Total clicks on leaflet campaign").asIncremental())
            updateTrackingState(AppTrackingState("Last leaflet campaign-click date").withDateValueNow().asAbsolute())
        }
        if (target.type.equals("dialogue", true)) {
            updateTrackingState(AppTrackingState("Total clicks on mega deal").asIncremental())
            updateTrackingState(AppTrackingState("Last mega deal-click date").withDateValueNow().asAbsolute())
        }

        // The click URL built here is only sent if the 3100 branch of dispatchTrackingEvent calls
        // sendExternalTrackingUrl, which it does after logging.
        val event = AppTrackingEvent(3100)
            .withExternalTrackingUrl(urlForAdCollection(target, "click"))
            .withParam("Advertorial ID", target.id)
            .withParam("Name", target.name)
            .withParam("Advertorial type", advertorialType)
            .withSource(source)
        // Advertiser name and ID are added only when the advertiser has a non-empty name.
        if (target.getAdvertiser() != null) {
            val advertiser = target.getAdvertiser()!!
            if (!TextUtils.isEmpty(advertiser.name)) {
                event.withParam("Advertiser name", target.getAdvertiser()?.name)
                event.withParam("Advertiser ID", target.getAdvertiser()?.nativeId)
            }
        }

        // Without a command, only the click event is sent; no clickout is counted.
        if (target.command == null) {
            dispatchTrackingEvent(event)
            AppLog.debug()
            return
        }

        // Command types are matched case-insensitively, and each adds its own target parameters.
        // These are the keys the 3100 branch reads, in this order, to build command_target.
        if (target.command.type.equals("leafletFlight", true)) {
            event.withParam("Command type", "leafletFlight")
                .withParam("Command Leaflet Flight ID", target.command.leafletFlightId)
                .withParam("Command page index", target.command.pageIndex)
        }
        if (target.command.type.equals("leaflet", true)) {
            event.withParam("Command type", "leaflet")
                .withParam("Command Leaflet ID", target.command.leafletId)
                .withParam("Command page index", target.command.pageIndex)
        }
        if (target.command.type.equals("offer", true)) {
            event.withParam("Command type", "offer").withParam("Command offer ID", target.command.offerId)
        }
        if (target.command.type.equals("search", true)) {
            event.withParam("Command type", "search").withParam("Command search terms", target.command.terms)
        }
        if (target.command.type.equals("link", true)) {
            event.withParam("Command type", "link").withParam("Command URL", target.command.url)
                .withParam("Command link type", target.command.linkType)
        }
        if (target.command.type.equals("cashbackFeed", true)) {
            event.withParam("Command type", "cashbackFeed")
        }
        if (target.command.type.equals("cashback", true)) {
            event.withParam("Command type", "cashback")
                .withParam("Command cashback ID", target.command.cashbackId)
        }
        dispatchTrackingEvent(event)
        AppLog.debug()

        // Link commands also count as a clickout
        if (target.command.type.equals("link", true)) {
            // Link clicks are also reported as clickouts (event 1500), with the command URL as the
            // target.
            val clickoutEvent = AppTrackingEvent(1500)
                .withParam("Advertiser name", target.getAdvertiser()?.name)
            dispatchTrackingEvent(
                clickoutEvent.withParam("Advertiser ID", target.getAdvertiser()?.nativeId)
                    .withParam("Advertorial type", advertorialType)
                    .withParam("Advertorial name", target.name)
                    .withParam("Advertorial ID", target.id)
                    .withParam("Target", target.command.url)
                    .withSource(source)
            )
            if (target.type.equals("teaser", true)) {
                updateTrackingState(AppTrackingState("Total clickouts from teaser").asIncremental())
            }
            if (target.type.equals("world", true)) {
                updateTrackingState(AppTrackingState("Total clickouts from world").asIncremental())
            }
            if (target.type.equals("leaflet", true)) {
                updateTrackingState(AppTrackingState("Total clickouts from leaflet-campaign").asIncremental())
            }
            if (target.type.equals("dialogue", true)) {
                updateTrackingState(AppTrackingState("Total clickouts from mega deal").asIncremental())
            }
            // The total clickout counter rises for every link click, whatever the type.
            updateTrackingState(AppTrackingState("Total clickouts").asIncremental())
            // The advertiser name is put at the front of the capped "Last advertisers viewed"
            // list; a repeat visit moves it up instead of adding it twice.
            if (target.getAdvertiser()?.name != null) {
                val state = AppTrackingState("Last advertisers viewed")
                val advertiserName = target.getAdvertiser()!!.name!!
                updateTrackingState(state.withStringArray20Value(advertiserName).asIncremental())
            }
        }
    }

    /**
     * Logs a Firebase impression and sends the collection's impression URL, but only for mega
     * deal, teaser or world-of collections. The first matching check wins, and any other kind
     * returns without tracking.
     */
    fun trackAdCollectionImpression(adCollection: AdCollection?, source: String?) {
        if (adCollection == null) {
            return
        }

        val externalEventName = when {
            adCollection.isMegaDealType() -> "mega_deal_impression"
            adCollection.isAnyTeaserType() -> "teaser_impression"
            adCollection.isWorldOfType() -> "world_of_impression"
            else -> { return }
        }

        AppLog.debug()
        val properties = HashMap<String, Any?>()
        properties["advertiser"] = adCollection.getAdvertiser()?.name
        properties["advertiser_id"] = adCollection.getAdvertiser()?.nativeId
        properties["ad_collection"] = adCollection.name
        properties["ad_collection_id"] = adCollection.id

        logFirebaseEvent(externalEventName, source, properties)
        // The impression URL is still subject to the vendor consent check inside
        // sendExternalTrackingUrl.
        sendExternalTrackingUrl(urlForAdCollection(adCollection, "impression"))
    }

    /**
     * Reads the five dl_ query parameters and dispatches a 1195 event only when at least one is
     * non-blank. The second argument is passed to the AppTrackingEvent constructor unchanged.
     */
    fun trackDeepLink(deepLink: Uri, somewhatRelated: String?) {
        val paramNames = deepLink.queryParameterNames

        val dl_source = if (paramNames.contains("dl_source"))
            deepLink.getQueryParameter("dl_source")
        else
            null
        val dl_medium = if (paramNames.contains("dl_medium"))
            deepLink.getQueryParameter("dl_medium")
        else
            null
        val dl_campaign = if (paramNames.contains("dl_campaign"))
            deepLink.getQueryParameter("dl_campaign")
        else
            null
        val dl_term = if (paramNames.contains("dl_term"))
            deepLink.getQueryParameter("dl_term")
        else
            null
        val dl_content = if (paramNames.contains("dl_content"))
            deepLink.getQueryParameter("dl_content")
        else
            null
        if (!dl_source.isNullOrBlank() || !dl_medium.isNullOrBlank() || !dl_campaign.isNullOrBlank() ||
            !dl_term.isNullOrBlank() || !dl_content.isNullOrBlank()
        ) {
            dispatchTrackingEvent(
                AppTrackingEvent(1195, somewhatRelated)
                    .withParam("dl_source", dl_source)
                    .withParam("dl_medium", dl_medium)
                    .withParam("dl_campaign", dl_campaign)
                    .withParam("dl_term", dl_term)
                    .withParam("dl_content", dl_content)
            )
        }
    }

    /**
     * The central switch from event type code to services: each branch picks a mix of internal
     * backend event, Mixpanel event, Firebase event with renamed keys, Adjust token, external URL
     * and Adex event. Unknown codes do nothing. The event's own params map is used when present,
     * so branches that add or remove keys change the caller's event.
     */
    fun dispatchTrackingEvent(trackingEvent: AppTrackingEvent?) {
        if (trackingEvent == null) {
            return
        }

        val eventParams: MutableMap<String, Any?> = if (trackingEvent.params != null) trackingEvent.params!! else HashMap()
        val source = trackingEvent.source
        // Offer, leaflet and cashback ids must be Int or null when present; any other type throws
        // ClassCastException here, before any branch runs.
        val offerId = if (eventParams.containsKey("Offer ID")) eventParams["Offer ID"] as Int? else null
        val leafletId = if (eventParams.containsKey("Leaflet ID")) eventParams["Leaflet ID"] as Int? else null
        val cashbackId = if (eventParams.containsKey("Cashback ID")) eventParams["Cashback ID"] as Int? else null

        when (trackingEvent.eventType) {
            // Offer opened: the internal event is marked as the first hit in the session. Firebase
            // gets renamed keys, with brand only when non-empty, followed by the Adjust event, the
            // external URL and the Adex offer event.
            1100 -> {
                queueInternal(
                    InternalTrackingEventOfferOpened(source, "2024.12.676", null)
                        .withFirstHitInSession(true)
                        .withOfferId(offerId)
                )
                trackMixpanelEvent("Offer opened", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["offer_id"] = eventParams["Offer ID"]
                additionalParams["flight_id"] = eventParams["Leaflet Flight ID"]
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                additionalParams["product"] = eventParams["Product name"]
                additionalParams["sub_source"] = eventParams["Presentation source"]
                val brandName = eventParams["Brand name"]
                if (brandName != null && (brandName as String).length > 0) {
                    additionalParams["brand"] = brandName
                }
                logFirebaseEvent("offer_opened", source, additionalParams)
                trackAdjustEvent("h8hdpt")
                sendExternalTrackingUrl(trackingEvent.externalUrl)
                // The Adex casts require non-null advertiser and brand names; a missing one
                // throws, and the catch logs it, so no Adex event is sent while the other services
                // have already been notified.
                try {
                    val tracker = adexTracker
                    if (tracker != null) {
                        val advertiserName = eventParams["Advertiser name"] as String
                        val brand = eventParams["Brand name"] as String
                        val categories = eventParams["Categories"] as List<*>?
                        tracker.track(AdexOfferEvent(advertiserName, brand, categories), zipCode, consentString, consentVendorIds)
                    }
                } catch (e: Exception) {
                    AppLog.failure()
                }
            }
            // Offer closed goes only to the internal backend.
            1101 -> {
                queueInternal(
                    InternalTrackingEventOfferClosed(source, "2024.12.676", zipCode)
                        .withOfferId(offerId)
                )
            }
            // Cashback opened: internal event with zip code, Mixpanel, Firebase, Adjust, the
            // external URL, and an Adex event that needs a non-null advertiser name.
            1150 -> {
                queueInternal(
                    InternalTrackingEventCashbackOpened(source, "2024.12.676", zipCode)
                        .withCashbackId(cashbackId)
                )
                trackMixpanelEvent("Cashback opened", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["cashback"] = eventParams["Name"]
                additionalParams["cashback_id"] = eventParams["Cashback ID"]
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                logFirebaseEvent("cashback_opened", source, additionalParams)
                trackAdjustEvent("xakamf")
                sendExternalTrackingUrl(trackingEvent.externalUrl)
                try {
                    val tracker = adexTracker
                    if (tracker != null) {
                        val advertiserName = eventParams["Advertiser name"] as String
                        tracker.track(AdexCashbackEvent(advertiserName), zipCode, consentString, consentVendorIds)
                    }
                } catch (e: Exception) {
                    AppLog.failure()
                }
            }
            // Cashback claimed has no internal or Adex event.
            1152 -> {
                trackMixpanelEvent("Cashback claimed", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["cashback"] = eventParams["Name"]
                additionalParams["cashback_id"] = eventParams["Cashback ID"]
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                logFirebaseEvent("cashback_claimed", source, additionalParams)
                trackAdjustEvent("5apo7r")
            }
            1162 -> trackAdjustEvent("nrche7")
            1163 -> trackMixpanelEvent("Friends invited", source, eventParams)
            1167 -> trackMixpanelEvent("Interstitial message opened", source, eventParams)
            1168 -> trackMixpanelEvent("Interstitial message clicked", source, eventParams)
            1169 -> trackMixpanelEvent("Store details opened", source, eventParams)
            1173 -> trackMixpanelEvent("Start screen changed", source, eventParams)
            1174 -> {
                trackMixpanelEvent("Onboarding", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["scenario"] = eventParams["Scenario"]
                additionalParams["page_complete"] = eventParams["Page complete"]
                additionalParams["duration"] = eventParams["Duration"]
                logFirebaseEvent("onboarding", source, additionalParams)
            }
            1175 -> {
                trackMixpanelEvent("Retailer feed opened", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["retailer_feed_id"] = eventParams["Retailer feed ID"]
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                additionalParams["industry_name"] = eventParams["Industry name"]
                logFirebaseEvent("retailer_feed_opened", source, additionalParams)
                sendExternalTrackingUrl(trackingEvent.externalUrl)
            }
            1176 -> trackMixpanelEvent("Retailer feed closed", source, eventParams)
            1177 -> {
                trackMixpanelEvent("Retailer feed offer opened", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["retailer_feed_offer_id"] = eventParams["Retailer feed offer ID"]
                additionalParams["retailer_feed_id"] = eventParams["Retailer feed ID"]
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                additionalParams["product"] = eventParams["Product name"]
                val brandName = eventParams["Brand name"]
                if (brandName != null && (brandName as String).length > 0) {
                    additionalParams["brand"] = brandName
                }
                logFirebaseEvent("retailer_feed_offer_opened", source, additionalParams)
                sendExternalTrackingUrl(trackingEvent.externalUrl)
            }
            1178 -> {
                trackMixpanelEvent("Shopping list changed", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["shopping_list_name"] = eventParams["Shopping list name"]
                additionalParams["action"] = eventParams["Action"]
                logFirebaseEvent("shopping_list_changed", source, additionalParams)
            }
            1179 -> {
                trackMixpanelEvent("Shopping list item changed", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["shopping_list_name"] = eventParams["Shopping list name"]
                additionalParams["action"] = eventParams["Action"]
                additionalParams["title"] = eventParams["Title"]
                additionalParams["advertorial_id"] = eventParams["Advertorial ID"]
                additionalParams["advertorial_type"] = eventParams["Item type"]
                val advertiserId = eventParams["Advertiser ID"]
                if (advertiserId != null) {
                    additionalParams["advertiser_id"] = advertiserId
                }
                val advertiserName = eventParams["Advertiser name"]
                if (advertiserName != null) {
                    additionalParams["advertiser"] = advertiserName
                }
                val pageIndex = eventParams["Advertorial page index"]
                if (pageIndex != null) {
                    additionalParams["advertorial_page_index"] = pageIndex
                }
                val brandName = eventParams["Brand name"]
                if (brandName != null && (brandName as String).length > 0) {
                    additionalParams["brand"] = brandName
                }
                val productName = eventParams["Product name"]
                if (productName != null) {
                    additionalParams["product"] = productName
                }
                logFirebaseEvent("shopping_list_item_changed", source, additionalParams)
                trackAdjustEvent("rdf54t")
            }
            // The event's own params map is passed, so logFirebaseEvent adds its defaults to that
            // map.
            1180 -> logFirebaseEvent("shopping_list_item_modal_opened", source, eventParams)
            1181 -> {
                trackMixpanelEvent("Shopping list shared", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["shopping_list_name"] = eventParams["Shopping list name"]
                additionalParams["item_count"] = eventParams["Item count"]
                additionalParams["total_sum"] = eventParams["Total sum"]
                logFirebaseEvent("shopping_list_shared", source, additionalParams)
            }
            1182 -> {
                trackMixpanelEvent("Cashback subsequent booking sent", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["cashback"] = eventParams["Name"]
                additionalParams["message"] = eventParams["Message"]
                additionalParams["duration"] = eventParams["Duration"]
                additionalParams["source"] = eventParams["Source"]
                logFirebaseEvent("cashback_subsequent_booking_sent", source, additionalParams)
            }
            1183 -> trackMixpanelEvent("Settings changed", source, eventParams)
            1184 -> {
                trackMixpanelEvent("Newsletter opt-in", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["type"] = eventParams["Form type"]
                logFirebaseEvent("newsletter_opt_in", source, additionalParams)
            }
            1185 -> trackMixpanelEvent("Bcsp upload complete", source, eventParams)
            1186 -> trackMixpanelEvent("Bcsp receipt details", source, eventParams)
            1187 -> trackMixpanelEvent("Bcsp receipt image details", source, eventParams)
            1188 -> trackMixpanelEvent("Bcsp no barcode set", source, eventParams)
            1189 -> trackMixpanelEvent("Bcsp receipt image shared", source, eventParams)
            1190 -> trackMixpanelEvent("Bcsp scan opened", source, eventParams)
            1191 -> trackMixpanelEvent("Bcsp scan success", source, eventParams)
            1192 -> trackMixpanelEvent("Bcsp submit success", source, eventParams)
            1193 -> trackMixpanelEvent("Bcsp receipt list", source, eventParams)
            1194 -> trackMixpanelEvent("Cashback feed bcsp banner closed", source, eventParams)
            // Deep link events are sent without a source, whatever the event carries.
            1195 -> trackMixpanelEvent("Deeplink triggered", null, eventParams)
            1196 -> trackMixpanelEvent("Push notification prompt", source, eventParams)
            1197 -> trackMixpanelEvent("Push notification answered", source, eventParams)
            1198 -> trackMixpanelEvent("Primary tab changed", null, eventParams)
            1199 -> trackMixpanelEvent("Secondary tab changed", null, eventParams)
            1200 -> {
                queueInternal(
                    InternalTrackingEventLeafletOpened(source, "2024.12.676", zipCode)
                        .withFirstHitInSession(true)
                        .withLeafletId(leafletId)
                )
                trackMixpanelEvent("Leaflet opened", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["leaflet_id"] = eventParams["Leaflet ID"]
                additionalParams["flight_id"] = eventParams["Leaflet Flight ID"]
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                additionalParams["industry_name"] = eventParams["Industry name"]
                additionalParams["closest_store_id"] = eventParams["Closest Store ID"]
                additionalParams["closest_store_zip"] = eventParams["Closest Store Zip"]
                additionalParams["sub_source"] = eventParams["Sub source"]
                logFirebaseEvent("leaflet_opened", source, additionalParams)
                trackAdjustEvent("s5r7mf")
                sendExternalTrackingUrl(trackingEvent.externalUrl)
                try {
                    val tracker = adexTracker
                    if (tracker != null) {
                        val advertiserName = eventParams["Advertiser name"] as String
                        val industryName = eventParams["Industry name"] as String
                        tracker.track(AdexLeafletEvent(advertiserName, industryName), zipCode, consentString, consentVendorIds)
                    }
                } catch (e: Exception) {
                    AppLog.failure()
                }
            }
            1201 -> {
                queueInternal(
                    InternalTrackingEventLeafletClosed(source, "2024.12.676", null)
                        .withLeafletId(leafletId)
                )
                // The sampling percentage must be numeric text when present, or toInt throws
                // NumberFormatException, which this method does not catch. It is removed from the
                // params, so it is not reported.
                val leafletCloseTrackingPercentage = (eventParams["Leaflet close tracking percentage"]?.toString())?.toInt() ?: 10
                eventParams.remove("Leaflet close tracking percentage")
                // Only the sampled share of user groups reports closed leaflets
                val groupId = localUserGroupId
                // For example, with the default of 10, groups 1 to 10 report "Leaflet closed" and
                // groups 11 to 100 do not. The internal close event above is sent for every group.
                if (1 <= groupId && groupId <= leafletCloseTrackingPercentage) {
                    trackMixpanelEvent("Leaflet closed", source, eventParams)
                }
            }
            1294 -> trackMixpanelEvent("Bcsp modal opened", source, eventParams)
            1295 -> trackMixpanelEvent("Product photos sent", source, eventParams)
            1300 -> trackMixpanelEvent("Location initialization started", null, eventParams)
            1301 -> trackMixpanelEvent("Location successfully initialized", source, eventParams)
            1500 -> {
                trackMixpanelEvent("Clickout", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                additionalParams["advertorial_type"] = eventParams["Advertorial type"]
                additionalParams["advertorial_id"] = eventParams["Advertorial ID"]
                additionalParams["target"] = eventParams["Target"]
                logFirebaseEvent("clickout", source, additionalParams)
                trackAdjustEvent("6udymq")
            }
            1600 -> trackMixpanelEvent("Sharing", source, eventParams)
            1700 -> {
                trackMixpanelEvent("Favorite advertiser changed", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                additionalParams["action"] = eventParams["Action"]
                logFirebaseEvent("fav_advertiser_changed", source, additionalParams)
                trackAdjustEvent("nmddp2")
            }
            1701 -> trackMixpanelEvent("Favorites advertisers sorting changed", source, eventParams)
            1702 -> trackMixpanelEvent("Favorites empty advertisers hidden changed", source, eventParams)
            1710 -> {
                trackMixpanelEvent("Favorite keyword changed", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["keyword"] = eventParams["Keyword"]
                additionalParams["action"] = eventParams["Action"]
                logFirebaseEvent("fav_keyword_changed", source, additionalParams)
                trackAdjustEvent("jkamvk")
            }
            1720 -> trackMixpanelEvent("Favorite store changed", source, eventParams)
            1800 -> {
                trackMixpanelEvent("Search", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["keyword"] = eventParams["Keyword"]
                logFirebaseEvent("search", source, additionalParams)
                trackAdjustEvent("x2pgpw")
            }
            // The backend property codes pass the params as super properties: 2000 overwrites
            // existing values, while 2001 keeps them.
            2000 -> queueBackendEvent(eventParams, false)
            2001 -> queueBackendEvent(eventParams, true)
            3001 -> trackMixpanelEvent("Feedback sent", source, eventParams)
            3100 -> {
                trackMixpanelEvent("AdCollection clicked", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["ad_collection"] = eventParams["Name"]
                additionalParams["ad_collection_id"] = eventParams["Advertorial ID"]
                additionalParams["advertiser"] = eventParams["Advertiser name"]
                additionalParams["advertiser_id"] = eventParams["Advertiser ID"]
                additionalParams["command_type"] = eventParams["Command type"]
                // command_target takes the first non-null command id or value, in the order the
                // click method adds them.
                additionalParams["command_target"] = eventParams["Command Leaflet Flight ID"]
                    ?: eventParams["Command Leaflet ID"]
                    ?: eventParams["Command offer ID"]
                    ?: eventParams["Command search terms"]
                    ?: eventParams["Command URL"]
                    ?: eventParams["Command cashback ID"]
                val commandPageIndex = eventParams["Command page index"]
                // The extra target is the page index when present, otherwise the link type.
                additionalParams["command_target_ext"] = if (commandPageIndex == null) eventParams["Command link type"] else commandPageIndex
                logFirebaseEvent("ad_collection_clicked", source, additionalParams)
                trackAdjustEvent("i51o1u")
                sendExternalTrackingUrl(trackingEvent.externalUrl)
            }
            4020 -> trackMixpanelEvent("User satisfaction prompt", source, eventParams)
            4021 -> trackMixpanelEvent("User satisfaction app like answered", source, eventParams)
            4022 -> trackMixpanelEvent("User satisfaction feedback answered", source, eventParams)
            4023 -> trackMixpanelEvent("User satisfaction rating answered", source, eventParams)
            5000 -> trackMixpanelEvent("Maintenance page shown", null, eventParams)
            5001 -> trackMixpanelEvent("Maintenance page link clicked", null, eventParams)
            6000 -> trackMixpanelEvent("Local notification", source, eventParams)
            6001 -> trackMixpanelEvent("Notification Settings Change", source, eventParams)
            // The landing page source doubles as the screen name for the Firebase screen view.
            7000 -> {
                trackScreenView(source, null)
                trackMixpanelEvent("Landing page shown", source, eventParams)
            }
            7002 -> {
                trackMixpanelEvent("Account created", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["auth_method"] = eventParams["Authentication method"]
                logFirebaseEvent("account_created", source, additionalParams)
                trackAdjustEvent("pl24sx")
            }
            // Sign-in goes only to Firebase, through trackEventWithDefaults with no source.
            7003 -> {
                val additionalParams = HashMap<String, Any?>()
                additionalParams["auth_method"] = eventParams["Authentication method"]
                trackEventWithDefaults("account_signed_in", additionalParams)
            }
            7004 -> {
                trackMixpanelEvent("Account removal scheduled", source, eventParams)
                val additionalParams = HashMap<String, Any?>()
                additionalParams["action"] = eventParams["Action"]
                additionalParams["auth_method"] = eventParams["Authentication method"]
                additionalParams["support_id"] = eventParams["Support key"]
                logFirebaseEvent("account_removal_scheduled", source, additionalParams)
            }
            8000 -> trackMixpanelEvent("SERP offer sorting changed", null, eventParams)
            // A visit is sent to Mixpanel and as a Firebase event with only the shared defaults.
            9100 -> {
                trackMixpanelEvent("Visit", null, eventParams)
                trackEventWithDefaults("visit")
            }
            9101 -> trackMixpanelEvent("First Startup", null, eventParams)
            9102 -> trackMixpanelEvent("Installation Attribution", null, eventParams)
            // End of visit: launch details are added to the event's params for Mixpanel. Firebase
            // gets a camelCase launch source, the URL and the duration. Then the launch fields are
            // reset so the next visit starts from "User".
            9200 -> {
                eventParams["Launch source"] = launchSource
                if (!TextUtils.isEmpty(launchSourceTitle)) {
                    eventParams["Launch source title"] = launchSourceTitle!!
                }
                if (!TextUtils.isEmpty(launchSourceMessage)) {
                    eventParams["Launch source message"] = launchSourceMessage!!
                }
                if (!TextUtils.isEmpty(launchSourceCampaignId)) {
                    eventParams["Launch source campaign ID"] = launchSourceCampaignId!!
                }
                if (!TextUtils.isEmpty(launchSourceUrl)) {
                    eventParams["Launch source URL"] = launchSourceUrl!!
                }
                trackMixpanelEvent("End of Visit", null, eventParams)
                val additionalParams = HashMap<String, Any?>()
                // Known labels map to camelCase; any other label is sent unchanged.
                additionalParams["launch_source"] = when (launchSource) {
                    "Local notification" -> "localNotification"
                    "Deep link" -> "deepLink"
                    "User" -> "user"
                    "Push notification with deep link" -> "pushNotificationDeepLink"
                    "Push notification" -> "pushNotification"
                    "Deferred deep link" -> "deferredDeepLink"
                    else -> launchSource
                }
                val sourceUrl = launchSourceUrl
                if (sourceUrl != null && sourceUrl.length > 0) {
                    additionalParams["launch_source_url"] = launchSourceUrl
                }
                additionalParams["duration"] = eventParams["Duration"]
                trackEventWithDefaults("end_of_visit", additionalParams)
                launchSource = "User"
                launchSourceTitle = null
                launchSourceMessage = null
                launchSourceCampaignId = null
                launchSourceUrl = null
            }
            // The source is the screen name here and must be non-null, because the !! throws on
            // null.
            9300 -> {
                trackScreenView(source, trackingEvent.className)
                mapOf("Name" to source!!)
            }
            else -> {
            }
        }
    }

    /**
     * Logs a Firebase flight thumbnail impression only when the flight id, advertiser name,
     * advertiser id and source are all present and the strings non-empty.
     */
    fun trackFlightThumbnailImpression(flightId: Int?, advertiserName: String?, advertiserId: Int?, source: String?) {
        if (flightId != null && advertiserName != null && advertiserName.length != 0 && advertiserId != null &&
            source != null && source.length != 0
        ) {
            AppLog.debug()
            val properties = HashMap<String, Any?>()
            properties["advertiser"] = advertiserName
            properties["advertiser_id"] = advertiserId
            properties["flight_id"] = flightId

            logFirebaseEvent("flight_thumbnail_impression", source, properties)
        }
    }

    /**
     * A tap on a leaflet (flight); logged only when every argument is present, like the
     * thumbnail impression.
     */
    fun trackLeafletClick(flightId: Int?, advertiserName: String?, advertiserId: Int?, source: String?) {
        if (flightId != null && advertiserName != null && advertiserName.length != 0 && advertiserId != null &&
            source != null && source.length != 0
        ) {
            val properties = HashMap<String, Any?>()
            properties["advertiser"] = advertiserName
            properties["advertiser_id"] = advertiserId
            properties["flight_id"] = flightId

            logFirebaseEvent("flight_click", source, properties)
        }
    }

    /**
     * Compares each stored notification toggle (default true) with the current system setting. On
     * a mismatch, it adds the current value as a parameter and stores it. A 6001 event is
     * dispatched only if at least one toggle changed.
     */
    fun trackNotificationSettings() {
        val notificationChecker = NotificationPermissionChecker(context)
        val withParam = AppTrackingEvent(6001)
        val generalPrefs = globalPrefs
        // For example, a stored true with notifications now disabled adds "Push notifications
        // enabled" = false and stores false, so the next call finds no difference.
        if (generalPrefs.prefs.getBoolean("general_alerts_enabled", true) !=
            NotificationPermissionChecker(generalPrefs.context).areNotificationsEnabled()
        ) {
            withParam.withParam("Push notifications enabled", notificationChecker.areNotificationsEnabled())
            globalPrefs.prefs.putBoolean("general_alerts_enabled", notificationChecker.areNotificationsEnabled())
        }
        val favoritePrefs = globalPrefs
        if (favoritePrefs.prefs.getBoolean("favorite_alerts_enabled", true) !=
            NotificationPermissionChecker(favoritePrefs.context).isChannelEnabled("com.velvalix.android.3.favorites")
        ) {
            withParam.withParam("Favorites enabled", notificationChecker.isChannelEnabled("com.velvalix.android.3.favorites"))
            globalPrefs.prefs.putBoolean("favorite_alerts_enabled", notificationChecker.isChannelEnabled("com.velvalix.android.3.favorites"))
        }
        val shoppingListPrefs = globalPrefs
        if (shoppingListPrefs.prefs.getBoolean("shopping_list_alerts_enabled", true) !=
            NotificationPermissionChecker(shoppingListPrefs.context).isChannelEnabled("com.velvalix.android.2.reminder.list")
        ) {
            withParam.withParam("Shopping list enabled", notificationChecker.isChannelEnabled("com.velvalix.android.2.reminder.list"))
            globalPrefs.prefs.putBoolean("shopping_list_alerts_enabled", notificationChecker.isChannelEnabled("com.velvalix.android.2.reminder.list"))
        }
        val accountInfoPrefs = globalPrefs
        if (accountInfoPrefs.prefs.getBoolean("account_info_alerts_enabled", true) !=
            NotificationPermissionChecker(accountInfoPrefs.context).isChannelEnabled("com.velvalix.android.1.account")
        ) {
            withParam.withParam("Account info enabled", notificationChecker.isChannelEnabled("com.velvalix.android.1.account"))
            globalPrefs.prefs.putBoolean("account_info_alerts_enabled", notificationChecker.isChannelEnabled("com.velvalix.android.1.account"))
        }
        val promoPrefs = globalPrefs
        if (promoPrefs.prefs.getBoolean("promo_alerts_enabled", true) !=
            NotificationPermissionChecker(promoPrefs.context).isChannelEnabled("com.velvalix.android.4.promo")
        ) {
            withParam.withParam("Promotion enabled", notificationChecker.isChannelEnabled("com.velvalix.android.4.promo"))
            globalPrefs.prefs.putBoolean("promo_alerts_enabled", notificationChecker.isChannelEnabled("com.velvalix.android.4.promo"))
        }
        // An event with no changed toggles is not sent.
        val params = withParam.params
        if (params != null && !params.isEmpty()) {
            dispatchTrackingEvent(withParam)
        }
    }

    /**
     * Records device and app settings as tracking states at start-up: notification channels,
     * languages, installer, signature check, push provider, Bluetooth, location and permissions.
     * The states wait in pendingStates until the next flush.
     */
    fun trackAppStartState() {
        val context1 = context
        var locationEnabled = true

        // If the channel check throws, the stored promo toggle is used instead.
        val notificationsEnabled: Boolean = try {
            NotificationPermissionChecker(context1).isChannelEnabled("com.velvalix.android.4.promo")
        } catch (e0: Exception) {
            globalPrefs.prefs.getBoolean("promo_alerts_enabled", true)
        }
        updateTrackingState(
            AppTrackingState("Marketing notifications enabled")
                .withBooleanValue(notificationsEnabled)
                .asAbsolute()
        )

        try {
            trackNotificationSettings()
        } catch (e0: Exception) {
            AppLog.error()
        }

        updateTrackingState(AppTrackingState("System language").withStringValue(AppUtils.getSystemLanguage()).asAbsolute())
        updateTrackingState(AppTrackingState("App language").withStringValue(AppUtils.getAppLanguage()).asAbsolute())
        updateTrackingState(AppTrackingState("Android Installer").withStringValue(AppUtils.getInstallerPackage(context1)))

        // A failing signature check is swallowed, so the rest of the start-up states are still
        // recorded.
        try {
            val appSignature = LocalConfig.APP_SIGNATURE
            val appSignatureValid = isAppSignatureValid(context1, appSignature, false)
            if (!appSignatureValid) {
                mRemoteErrorLogging.addHeaders(HashMap())
                AppLog.warn(appSignature)
            }
            updateTrackingState(AppTrackingState("Android App Signature Valid").withBooleanValue(appSignatureValid))
        } catch (e0: Exception) {
        }

        // Provider codes 0 and 2 are both recorded as HMS and 1 as GMS; any other value records no
        // state.
        when (RefreshConfig.pushProvider) {
            0 -> updateTrackingState(AppTrackingState("Android Selected DSA").withStringValue("HMS"))
            1 -> updateTrackingState(AppTrackingState("Android Selected DSA").withStringValue("GMS"))
            2 -> updateTrackingState(AppTrackingState("Android Selected DSA").withStringValue("HMS"))
        }

        val bluetoothState = AppTrackingState("Bluetooth enabled")
        // No adapter or an exception counts as Bluetooth off.
        val bluetoothEnabled: Boolean = try {
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            if (defaultAdapter != null) defaultAdapter.isEnabled else false
        } catch (e: Exception) {
            false
        }
        updateTrackingState(bluetoothState.withBooleanValue(bluetoothEnabled))

        val locationState = AppTrackingState("Location services enabled")
        val locMger = context1.getSystemService("location") as LocationManager
        // From API 28 on, LocationManagerCompat decides. Before that, location counts as off only when
        // both the network and gps providers are off.
        if (Build.VERSION.SDK_INT >= 28) {
            locationEnabled = LocationManagerCompat.isLocationEnabled(locMger)
        } else if (!locMger.isProviderEnabled("network") && !locMger.isProviderEnabled("gps")) {
            locationEnabled = false
        }
        updateTrackingState(locationState.withBooleanValue(locationEnabled))
        updateTrackingState(
            AppTrackingState("Location permission")
                .withBooleanValue(AppUtils.isPermissionGranted(context1, "android.permission.ACCESS_FINE_LOCATION"))
        )

        updateTrackingState(AppTrackingState("Push notifications").withBooleanValue(NotificationPermissionChecker(context1).areNotificationsEnabled()))
    }

    /**
     * Unlike the flight impression, the retailer feed id may be null; advertiser name, advertiser
     * id and source are still required.
     */
    fun trackRetailerFeedThumbnailImpression(retailerFeedId: Int?, advertiserName: String?, advertiserId: Int?, source: String?) {
        if (advertiserName != null && advertiserName.length != 0 && advertiserId != null && source != null && source.length != 0) {
            AppLog.debug()
            val properties = HashMap<String, Any?>()
            properties["advertiser"] = advertiserName
            properties["advertiser_id"] = advertiserId
            properties["retailer_feed_id"] = retailerFeedId

            logFirebaseEvent("retailer_feed_thumbnail_impression", source, properties)
        }
    }

    /**
     * Adds a state to pendingStates. Absolute states replace the pending value. Incremental
     * integer and double states add to the pending value, or to the stored preference (default 0).
     * Incremental string lists move the value to the front. States marked neither way are ignored.
     */
    @Synchronized
    fun updateTrackingState(state: AppTrackingState?) {
        if (state == null) {
            return
        }

        if (state.isAbsolute()) {
            pendingStates[state.stateType] = TaggedValue(state.valueType!!, state.objectValue)
        }

        if (state.isIncremental()) {
            if (state.valueType == 100 || state.valueType == 101) {
                // For example, a stored total of 4 and an increment of 1 give 5 pending. A second
                // increment before the flush reads that pending 5 and gives 6.
                val finalInt: Int = if (pendingStates.containsKey(state.stateType)) {
                    pendingStates[state.stateType]!!.value as Int
                } else {
                    trackingPrefs.getInt(state.stateTypeSHA1, 0)
                }

                val finalValue = finalInt + state.integerValue!!

                pendingStates[state.stateType] = TaggedValue(state.valueType!!, finalValue)
            }

            // Doubles are read back from their raw long bits, as flushPendingStates writes them.
            if (state.valueType == 300) {
                val currentValue: Double = if (pendingStates.containsKey(state.stateType)) {
                    pendingStates[state.stateType]!!.value as Double
                } else {
                    Double.fromBits(trackingPrefs.sharedPreferences.getLong(state.stateTypeSHA1, 0.0.toBits()))
                }

                val finalValue = currentValue + state.doubleValue!!
                pendingStates[state.stateType] = TaggedValue(state.valueType!!, finalValue)
            }

            // Integer and double states end here; only the two string-list codes go on, and an
            // empty value leaves the list unchanged.
            if (state.valueType != 500 && state.valueType != 501) return
            if (TextUtils.isEmpty(state.stringValue)) return

            var storedValue: String? = if (pendingStates.containsKey(state.stateType)) {
                pendingStates[state.stateType]!!.value as String
            } else {
                trackingPrefs.getString(state.stateTypeSHA1, null)
            }
            // Without a pending or stored list, an empty JSON list is the starting point.
            if (storedValue == null) storedValue = gson.toJson(ArrayList<Any>())
            var anArray: MutableList<String> = ArrayList()
            // Unparseable stored text is logged and replaced by a new list, so the result holds
            // only the new value.
            try {
                anArray = gson.fromJson(storedValue, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                AppLog.verbose(e.toString())
            }

            // Move the value to the front, without duplicates
            var positionToRemove = -1
            // The match ignores case. For example, ["b","a"] plus "A" becomes ["A","b"], and the
            // new spelling wins.
            for (arrayStringValue in anArray) {
                if (arrayStringValue.equals(state.stringValue!!, true)) {
                    positionToRemove = anArray.indexOf(arrayStringValue)
                    break
                }
            }
            if (positionToRemove != -1) {
                anArray.removeAt(positionToRemove)
            }

            anArray.add(0, state.stringValue!!)

            // Only code 500 is capped: entries past the 20th are dropped from the end, which
            // removes the oldest. Code 501 lists grow without limit.
            if (state.valueType == 500) {
                while (anArray.size > 20) {
                    anArray.removeAt(anArray.size - 1)
                }
            }

            // The list is kept as JSON text, which flushPendingStates parses back into an array.
            pendingStates[state.stateType] = TaggedValue(state.valueType!!, gson.toJson(anArray))
        }
    }

    /**
     * Sends an external tracking URL in the background. It adds session, zip code, tracking id and
     * consent string as system parameters, and skips sending unless every vendor in tcfVendorIds
     * is in the consented list.
     */
    fun sendExternalTrackingUrl(url: ExternalUrl?) {
        if (url == null) {
            return
        }

        // Only sent when all required TCF vendors are consented
        val consentedVendors = (consentVendorIds ?: "").split(",")
        if (!consentedVendors.containsAll((tcfVendorIds ?: "").split(","))) {
            return
        }
        // Null values are replaced by empty strings before they go into the URL.
        val session = sessionSource ?: ""
        val zip = zipCode ?: ""
        val trackingId = globalPrefs.trackingId() ?: ""
        val consent = consentString ?: ""
        url.withParams(url.getExternalUrlSystemParams(context, session, zip, trackingId, consent))
        val renderExternalUrl = url.renderExternalUrl()

        val apiClient = mApiClient as RestApiClient
        // The rendered URL is requested on the io scheduler and the result is observed on the main
        // thread. Both callbacks get the rendered URL, and the call returns before the request
        // finishes.
        val request = apiClient.newSingleRequest(0, true, ApiClientTask(renderExternalUrl, apiClient, 11)).subscribeOn(WorkSchedulers.io)
        val completion = ScheduledCompletion(request, MainThread.scheduler(), 1)
        val onComplete = IndexedAction(10, renderExternalUrl)
        val onError = FunctionConsumer(TrackingUrlFunction(renderExternalUrl, 3), 9)
        completion.subscribe(CompletionObserver(onError, 0, onComplete))
    }
}
