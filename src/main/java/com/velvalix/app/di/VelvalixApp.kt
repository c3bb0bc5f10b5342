/*
 * Sets up the app process and turns foreground periods into tracked sessions. onCreate builds the
 * dependency component and injects the annotated fields into this object. It also chooses the
 * push, map and location providers and applies the saved language and night mode. The class
 * registers itself for activity lifecycle callbacks: the first activity started while backgrounded
 * calls onApplicationSessionStart, and a TRIM_MEMORY_UI_HIDDEN trim calls onApplicationSessionEnd.
 * Session start reloads persisted prompt statistics and viewed-item timestamps, wires up remote
 * config and sends analytics. Session end writes the statistics back, clears in-memory caches and
 * updates the usage totals. mApplicationIsInBackground and mSessionStartTime carry state between
 * the two calls.
 */
package com.velvalix.app.di

import com.evernote.android.job.JobManager
import com.velvalix.app.schedule.MgJobCreator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import camera.CameraXConfig
import camera.CameraXConfigProvider
import cameradefaults.CameraDefaults
import cameraoptions.CashbackListPresenter
import cameraoptions.ConfigOptions
import camerasetup.CameraConfigBuilder
import com.adjust.sdk.Adjust
import com.huawei.hms.api.HuaweiApiAvailability
import com.velvalix.app.api.APIClient
import com.velvalix.app.di.base.BaseApp
import com.velvalix.app.di.base.BaseAppComponent
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.repository.model.AppTrackingState
import configstore.ConfigContainer
import configstore.FetchHandler
import continuations.TaskContinuation
import app.navigation.LocationResetEvent
import app.navigation.RefreshConfig
import core.SessionStartEvent
import org.greenrobot.eventbus.EventBus as EventHub
import executors.DirectExecutor
import fetch.FetchContinuation
import hooks.ErrorHooks
import app.support.ThemeLanguageUtils
import localeutil.LocaleHelper
import logging.Logger
import network.ApiClient
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.zone.ZoneRulesInitializer
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import playservices.ServicesAvailability
import playservices.ServicesVersion
import app.prefs.PreferenceStore
import remoteconfig.FetchActivation
import remoteconfig.FirebaseSettingsBuilder
import app.shopping.ActionRunner
import app.shopping.AnalyticsTracker
import app.shopping.AppPreferences
import app.shopping.DialogClickListener
import app.shopping.FavoriteKeywordsRepository
import app.shopping.FavoritesManager
import app.shopping.InAppReviewListener
import app.shopping.LocationRepository
import app.shopping.OnboardingStore
import app.shopping.PromptScheduler
import app.shopping.RemoteConfigManager
import app.shopping.ShoppingListManager
import app.shopping.TaggedValue
import app.shopping.TrackingParams
import app.shopping.TutorialRepositoryHolder
import app.shopping.ViewedStatusStore
import app.presenter.AppUtils
import app.presenter.ComponentBuilder
import app.presenter.FeatureFlags
import tasks.RemoteConfigCall
import com.google.android.gms.tasks.Tasks as TaskRunner
import androidx.appcompat.app.AppCompatDelegate as ThemeModes
import work.WorkConfigBuilder
import work.WorkConfigProvider
import work.WorkConfiguration
import app.work.MgWorkManager
import zones.ZoneInitGuard
import zones.ZoneRulesLoader
import java.io.IOException
import java.lang.reflect.Method
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Besides being the Application, this object serves as its own lifecycle callback (registered in
 * onCreate) and as the provider of the CameraX and WorkManager configurations.
 */
open class VelvalixApp : Application(), BaseApp, Application.ActivityLifecycleCallbacks,
    CameraXConfigProvider,
    WorkConfigProvider {
    /**
     * Starts as true so the first onActivityStarted after launch opens a session. It is cleared
     * there and set again only by onTrimMemory, so switching between activities never starts a
     * second session.
     */
    private var mApplicationIsInBackground = true
    /**
     * SystemClock.elapsedRealtime() reading taken when the current session started. It stays 0
     * until the first session starts.
     */
    private var mSessionStartTime: Long = 0

    /**
     * The injected fields stay null until inject(this) runs in onCreate. Every use below
     * dereferences them with !!, so touching one before injection throws a NullPointerException.
     */
    @JvmField
    @Inject
    var mTrackingRepository: AnalyticsTracker? = null

    @JvmField
    @Inject
    var mGlobalPrefsRepository: AppPreferences? = null

    @JvmField
    @Inject
    var mOnboardingRepo: OnboardingStore? = null

    @JvmField
    @Inject
    var mRemoteConfigRepo: RemoteConfigManager? = null

    @JvmField
    @Inject
    var mAPIClient: ApiClient? = null

    @JvmField
    @Inject
    var mFavoriteAdvertisersRepo: FavoritesManager? = null

    @JvmField
    @Inject
    var mFavoriteKeywordsRepo: FavoriteKeywordsRepository? = null

    @JvmField
    @Inject
    var mShoppingListRepository: ShoppingListManager? = null

    @JvmField
    @Inject
    var mAppRemoteLoggingRepository: TrackingParams? = null

    @JvmField
    @Inject
    var mInContentPromptRepository: PromptScheduler? = null

    @JvmField
    @Inject
    var mLocationRepository: LocationRepository? = null

    @JvmField
    @Inject
    var mDataViewedStatusRepository: ViewedStatusStore? = null

    @JvmField
    @Inject
    var mInAppTutorialsRepository: TutorialRepositoryHolder? = null

    @JvmField
    @Inject
    var mMgWorkManager: MgWorkManager? = null

    /**
     * Uses the monotonic elapsed-realtime clock, so changing the wall clock during a session does
     * not distort the duration. Each read recomputes it from the current time.
     */
    private val sessionTotalTimeMS: Long
        get() = SystemClock.elapsedRealtime() - mSessionStartTime
    /**
     * Rounds the duration up to whole seconds. For example, 1500 ms gives 1.5, ceil gives 2.0 and
     * the result is 2; exactly 1000 ms gives 1; 0 ms gives 0.
     */
    private val sessionTotalTimeSec: Int
        get() = Math.round(Math.ceil((sessionTotalTimeMS / 1000.0))).toInt()

    /**
     * Returns the shared component held in the companion, which is null until initializeInjector
     * has run.
     */
    override fun getApplicationComponent(): BaseAppComponent? {
        return Companion.applicationComponent
    }

    private fun initializeInjector() {
        // Stores the built component in the companion. inject() reads both this field and
        // ComponentBuilder's method table, so this must run before any inject call.
        Companion.applicationComponent = ComponentBuilder.build(
            VelvalixAppComponent::class.java,
            VelvalixAppModule(this)
        ) as VelvalixAppComponent
    }

    override fun onCreate() {
        super.onCreate()
        // Global error hook
        ErrorHooks.errorHandler = DialogClickListener(23)

        // Create the FeatureFlags instance once
        val lock = FeatureFlags.lock
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops a second thread that waited on the lock from creating another
        // instance.
        if (FeatureFlags.instance == null) {
            synchronized(lock) {
                if (FeatureFlags.instance == null) {
                    FeatureFlags.instance = FeatureFlags(this)
                }
            }
        }

        // Check which push services are available
        val pushAvailable: Int
        // pushAvailable becomes 1 only when the availability check returns 0. Any other result, or
        // any exception from the check, gives 0.
        pushAvailable = try {
            if (ServicesAvailability.instance.checkAvailability(ServicesVersion.minimumVersion, this) == 0) 1 else 0
        } catch (e: Exception) {
            0
        }
        val huaweiAvailable: Boolean
        // Because && short-circuits, the Huawei check runs only when the first service check
        // failed. An exception from the Huawei API counts as not available.
        huaweiAvailable = pushAvailable != 1 && try {
            val availability: HuaweiApiAvailability =
                HuaweiApiAvailability.getInstance()
            availability.isHuaweiMobileServicesAvailable(this) == 0
        } catch (e: Exception) {
            // Huawei Services not available
            false
        }
        // The provider code is 1 for the first services, 2 for Huawei and 0 for neither. When both
        // are present the result is 1, because Huawei is never queried in that case.
        RefreshConfig.pushProvider = if (pushAvailable == 1) 1 else if (huaweiAvailable) 2 else 0
        // Maps come from the same services: Google's (1), Huawei's (2) or none (0); the location is
        // set on a map (1) only where a map service exists.
        RefreshConfig.mapProvider = RefreshConfig.pushProvider
        // Depends on mapProvider having been set on the line above.
        RefreshConfig.locationMode = if (RefreshConfig.mapProvider != 0) 1 else 0
        // getAndSet(true) lets only the first caller in the process install the zone rules loader.
        // The ThreeTen initializer can be set only once.
        if (!ZoneInitGuard.initialized.getAndSet(true)) {
            ZoneRulesInitializer.setInitializer(ZoneRulesLoader(this))
        }
        initializeInjector()
        // Fills every @Inject field of this object, using the component built on the line above.
        inject(this)
        // Registers the job creator right after injection and before any session begins.
        JobManager.create(this).addJobCreator(MgJobCreator())

        // From here on, activity starts can trigger onApplicationSessionStart, which needs the
        // injected fields, so this registration follows inject(this).
        registerActivityLifecycleCallbacks(this)

        // The work manager is reset before it is handed to the static register call.
        mMgWorkManager!!.reset()

        MgWorkManager.register(mMgWorkManager)
        // The stored value "system" is also the default, so a fresh install follows the device
        // locales.
        val languagePref: String = mGlobalPrefsRepository!!.prefs
            .getString("preferences_selected_language", "system")
        if (languagePref == "system") {
            // Passes the device's locale list as comma-separated language tags.
            ThemeLanguageUtils.setAppLanguage(LocaleHelper.defaultLocales.toLanguageTags())
        } else {
            ThemeLanguageUtils.setAppLanguage(languagePref)
        }
        val theme: Int = mGlobalPrefsRepository!!.prefs.getInt(
            "preferences_selected_color_mode",
            0
        )
        // Maps the stored choice onto AppCompat night modes: 1 to MODE_NIGHT_NO, 2 to
        // MODE_NIGHT_YES and 3 to MODE_NIGHT_FOLLOW_SYSTEM (-1). Any other value, including the
        // default 0, leaves the current default mode unchanged.
        when (theme) {
            1 -> ThemeModes.setDefaultNightMode(1)
            2 -> ThemeModes.setDefaultNightMode(2)
            3 -> ThemeModes.setDefaultNightMode(-1)
            else -> {}
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // User leaves the app or sends it to the background
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            mApplicationIsInBackground = true
            onApplicationSessionEnd()
        }
    }

    private fun onApplicationSessionStart() {
        // Resets the base for sessionTotalTimeMS. Session end measures from this moment.
        mSessionStartTime = SystemClock.elapsedRealtime()

        // Posted on the default EventBus, so subscribers hear of the new session before any of the
        // state below is restored.
        EventHub.getDefault().post(SessionStartEvent())

        // Restore the in-content prompt statistics
        val prefs: PreferenceStore = mInContentPromptRepository!!.preferences
        // These keys and defaults match what onApplicationSessionEnd writes back. A first run
        // therefore starts from 0 seconds, response code 200, both flags false and stage 0.
        mInContentPromptRepository!!.accumulatedSeconds = prefs.getInt("app_usage_seconds_total", 0)
        mInContentPromptRepository!!.lastResponseCode =
            prefs.getInt("prompt_satisfaction_state", 200)
        mInContentPromptRepository!!.contentViewed =
            prefs.getBoolean("leaflet_page_view_used", false)
        mInContentPromptRepository!!.listViewed =
            prefs.getBoolean("offer_details_used", false)
        mInContentPromptRepository!!.promptStage =
            prefs.getInt("prompt_invite_friends_dismissed_counter", 0)
        mInContentPromptRepository!!.promptStartSeconds =
            prefs.getInt("prompt_invite_friends_dismissed_last_app_ut", 0)
        // The prompt scheduler keeps its own session start on the same monotonic clock.
        // secondsSinceSession at session end is read from it.
        mInContentPromptRepository!!.sessionStart = SystemClock.elapsedRealtime()

        // Restore the viewed timestamps of leaflet flights
        val timestampFlights = mDataViewedStatusRepository!!.leafletFlightTimes
        // Clearing first makes the in-memory map mirror only the persisted entries, with nothing
        // carried over from an earlier session in the same process.
        timestampFlights.clear()

        val prefsFlights = mDataViewedStatusRepository!!.leafletPrefs
        val flightsCount = prefsFlights.getInt(
            "leaflet_flights_count",
            0
        )
        // The stored layout is a count plus paired keys _id_i and _timestamp_i for i from 0 to
        // count minus 1. An index whose id is missing (read as -1) is skipped. For example, with a
        // count of 2 and only index 0 present, one entry is loaded.
        for (i in 0 until flightsCount) {
            val id = prefsFlights.getInt(
                "leaflet_flight_id_$i",
                -1
            )
            val timestamp = prefsFlights.getLong(
                "leaflet_flight_timestamp_$i",
                0L
            )
            if (id != -1) {
                timestampFlights[id] = timestamp
            }
        }

        // Restore the viewed timestamps of offers
        val timestampOffers = mDataViewedStatusRepository!!.offerTimes
        // Same count-plus-index layout as the flights. At session end these offer entries are
        // rewritten densely, so indices run without gaps.
        timestampOffers.clear()
        val prefsOffers = mDataViewedStatusRepository!!.offersPrefs
        val offersCount = prefsOffers.getInt(
            "offers_count",
            0
        )
        for (i in 0 until offersCount) {
            val id = prefsOffers.getInt("offer_id_$i", -1)
            val timestamp =
                prefsOffers.getLong("offer_timestamp_$i", 0L)
            if (id != -1) {
                timestampOffers[id] = timestamp
            }
        }

        // Restore the viewed timestamps of cashbacks
        val timestampCashbacks = mDataViewedStatusRepository!!.cashbackTimes
        // Cashback timestamps are restored with the same indexed layout and skip rule.
        timestampCashbacks.clear()
        val prefsCashbacks = mDataViewedStatusRepository!!.cashbackPrefs
        val cashbacksCount =
            prefsCashbacks.getInt("cashbacks_count", 0)
        for (i in 0 until cashbacksCount) {
            val id = prefsCashbacks
                .getInt("cashback_id_$i", -1)
            val timestamp = prefsCashbacks
                .getLong("cashback_timestamp_$i", 0L)
            if (id != -1) {
                timestampCashbacks[id] = timestamp
            }
        }

        // Fetch the remote config
        val remoteConfigRepo = mRemoteConfigRepo!!
        val settingsBuilder = FirebaseSettingsBuilder()
        // A minimum fetch interval of 3600 seconds is copied into a fresh settings object, which
        // is passed to the task run on the remote config client's executor.
        settingsBuilder.minimumFetchIntervalSeconds = 3600L
        val settings = FirebaseSettingsBuilder()
        settings.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds
        val settingsClient = remoteConfigRepo.remoteConfig
        TaskRunner.call(settingsClient.executor, RemoteConfigCall(settingsClient, 3, settings))

        // Read the default values from the XML resource
        val defaultsClient = remoteConfigRepo.remoteConfig
        val context = defaultsClient.context
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // Reads a compiled XML resource laid out as entry elements, each holding a key
                // element and a value element.
                val xml = resources.getXml(2132213768)
                var eventType = xml.eventType
                var value: String? = null
                var key: String? = null
                var tag: String? = null
                // A small pull-parser state machine. A start tag records the current tag name, and
                // text under key or value fills that slot. An entry end tag stores the pair if
                // both slots are set. For example, entry, key a, value b yields defaults["a"] =
                // "b".
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Clearing both slots after each entry keeps a key or value from one
                            // entry leaking into the next entry if that entry lacks one.
                            value = null
                            key = null
                        }
                        // Any end tag clears the current tag, so whitespace text between elements
                        // is not taken as a key or value.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // After a parse or I/O error, the pairs collected so far remain in defaults and are
            // still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // The map is wrapped in a JSONObject for the container. If that fails, the result is null
        // and no defaults are stored.
        val defaultsContainer = try {
            val containerBuilder = ConfigContainer.newBuilder()
            containerBuilder.configs = JSONObject(defaults)
            containerBuilder.build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            TaskRunner.forResult(null)
            null
        }
        if (defaultsContainer != null) {
            // The defaults are stored only when the container was built, followed by a
            // continuation run directly on the completing thread.
            defaultsClient.defaultsStore.put(defaultsContainer)
                .onSuccessTask(DirectExecutor.INSTANCE, TaskContinuation(3))
        }

        // Fetch and activate the remote values
        val fetchClient = remoteConfigRepo.remoteConfig
        val fetchHandler = fetchClient.fetchHandler
        // Uses the stored minimum fetch interval, falling back to the handler's default when none
        // has been saved.
        val minimumFetchInterval = fetchHandler.metadata.prefs.getLong(
            "minimum_fetch_interval_in_seconds",
            FetchHandler.defaultMinimumFetchInterval
        )
        // Copies the handler's custom headers so the added fetch-type header goes only into this
        // request's map.
        val headers = HashMap(fetchHandler.customHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        // The chain runs in this order: wait for the activated configs, fetch on the handler's
        // executor, run continuation 4, activate on the client's executor, then notify the
        // completion listener whether the chain succeeded or failed.
        val activatedTask = fetchHandler.activatedConfigs.get()
        val fetchContinuation = FetchContinuation(fetchHandler, minimumFetchInterval, headers)
        val fetchTask = activatedTask.continueWithTask(fetchHandler.executor, fetchContinuation)
            .onSuccessTask(DirectExecutor.INSTANCE, TaskContinuation(4))
        fetchTask.onSuccessTask(fetchClient.executor, FetchActivation(fetchClient))
            .addOnCompleteListener(InAppReviewListener(remoteConfigRepo, 0))

        // Listen for realtime config updates
        val realtimeClient = remoteConfigRepo.remoteConfig
        val updateListener = ActionRunner(0, remoteConfigRepo)
        val realtimeHandler = realtimeClient.realtimeHandler
        // Adding the listener and calling update share one lock on the handler, so another thread
        // using the same handler cannot see the listener list change halfway through.
        synchronized(realtimeHandler) {
            realtimeHandler.listeners.add(updateListener)
            realtimeHandler.update()
        }

        // Send general events to analytics
        mTrackingRepository!!.dispatchTrackingEvent(
            AppTrackingEvent(2001)
                .withParam("First visit", Date())
        )
        // Event 2000 is sent several times in this method, each with a different single parameter.
        mTrackingRepository!!.dispatchTrackingEvent(
            AppTrackingEvent(2000)
                .withParam("Last seen", Date())
        )
        mTrackingRepository!!.dispatchTrackingEvent(
            AppTrackingEvent(
                9100
            )
                .withParam(
                    "Android Installer",
                    AppUtils.getInstallerPackage(
                        mTrackingRepository!!.context
                    )
                )
        )
        // Increments the visit counter. The code below reads the value back from the repository's
        // pending states.
        mTrackingRepository!!.updateTrackingState(
            AppTrackingState("Total Visits").asIncremental()
        )
        val pendingStates: ConcurrentHashMap<String, TaggedValue> =
            mTrackingRepository!!.pendingStates
        var totalVisits: Any? = null
        // If "Total Visits" is not among the pending states, totalVisits stays null and no
        // visit-count event is sent. A count of 0 or less is not sent either.
        if (pendingStates.containsKey("Total Visits")) {
            val value = pendingStates["Total Visits"]
            totalVisits = value!!.value
        }
        val totalVisitsValue = totalVisits as Int?
        if (totalVisitsValue != null && totalVisitsValue > 0) {
            mTrackingRepository!!.dispatchTrackingEvent(
                AppTrackingEvent(2000)
                    .withParam("Total visits", totalVisitsValue)
            )
        }
        mTrackingRepository!!.dispatchTrackingEvent(
            AppTrackingEvent(2000)
                .withParam(
                    "Local user group id",
                    mTrackingRepository!!.localUserGroupId
                )
        )

        mTrackingRepository!!.trackAppStartState()

        mTrackingRepository!!.initAirship()

        val firstVisitDate = mGlobalPrefsRepository!!.prefs
            .getLong("first_visit_date", 0L)
        // consentGiven is true only during the first session after install, when no first visit
        // date has been saved yet. Session end uses it and then clears it.
        mGlobalPrefsRepository!!.consentGiven = firstVisitDate == 0L
        if (firstVisitDate == 0L) {
            // First app visit
            val firstVisit = Date()
            val firstVisitTimestamp = firstVisit.time
            // Saving the timestamp here sends every later session to the else branch.
            mGlobalPrefsRepository!!.prefs
                .putLong(
                    "first_visit_date",
                    firstVisitTimestamp
                )

            // Reset the total of days with the app installed
            mInContentPromptRepository!!.lastSessionId = 0
            // The first-visit state is set absolutely to the current date, so later calls do not
            // add to it.
            mTrackingRepository!!.updateTrackingState(
                AppTrackingState("First Visit").withDateValueNow()
                    .asAbsolute()
            )
            mTrackingRepository!!.dispatchTrackingEvent(
                AppTrackingEvent(9101)
                    .withParam("Date", AppUtils.localDateToDate(LocalDate.now()))
            )

            // Register onboarding flow as active
            mOnboardingRepo!!.prefs.putBoolean("is_new_user", true)

            // Register new user
            mGlobalPrefsRepository!!.prefs
                .putBoolean("new_user", true)
        } else {
            // Calculate the total days with the app installed
            val ldt: LocalDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(
                    firstVisitDate
                ), ZoneId.systemDefault()
            )
            // Converts the stored epoch milliseconds to a local date in the device's current time
            // zone.
            val d: LocalDate = ldt.toLocalDate()
            // Counts whole calendar days between the install date and today. An install dated
            // three calendar days before today gives 3, even if fewer than 72 hours have passed.
            val daysSinceInstall: Int = ChronoUnit.DAYS.between(d, LocalDate.now()).toInt()
            // lastSessionId holds the days since install: 0 on the first visit, the computed day
            // count otherwise.
            mInContentPromptRepository!!.lastSessionId = daysSinceInstall
            mTrackingRepository!!.updateTrackingState(
                AppTrackingState("Total of days since install").withIntegerValue(
                    daysSinceInstall
                ).asAbsolute()
            )
        }

        Logger.log()
    }

    private fun onApplicationSessionEnd() {
        // Posted before any session state is saved or cleared.
        EventHub.getDefault().post(LocationResetEvent())

        // The user just closed the app, so the current session ends
        val sessionTotalTimeMS = sessionTotalTimeMS
        val sessionTotalTimeSec = sessionTotalTimeSec

        // Send app session details to analytics
        mTrackingRepository!!.dispatchTrackingEvent(
            AppTrackingEvent(9200)
                .withParamDuration("Duration", sessionTotalTimeMS)
        )
        // Adds this session's seconds to a running total stored as hours.
        mTrackingRepository!!.updateTrackingState(
            AppTrackingState("Total time in App (in hours)").withIntegerSecondsToHoursValue(
                sessionTotalTimeSec
            ).asIncremental()
        )
        mTrackingRepository!!.updateTrackingState(
            AppTrackingState("Last user activity").withDateValueNow()
                .asAbsolute()
        )

        // Send remaining tracking states
        mTrackingRepository!!.trackAppStartState()
        // Flushes after trackAppStartState, so the states queued by that call are sent too.
        mTrackingRepository!!.flushPendingStates()

        // Add the session time to the in-app tutorials time
        val sessionTimeMS = this.sessionTotalTimeMS
        // Keeps a separate lifetime total in milliseconds for the tutorials repository, adding
        // this session to the stored value.
        val elapsedTutorialTimeMS = mInAppTutorialsRepository!!.preferences.getLong(
            "total_time_in_app_ms", 0L
        ) + sessionTimeMS
        mInAppTutorialsRepository!!.preferences.putLong(
            "total_time_in_app_ms",
            elapsedTutorialTimeMS
        )

        // Save application statistics
        val promptScheduler = mInContentPromptRepository!!
        val usageSecondsTotal = promptScheduler.accumulatedSeconds
        // Adds this session's seconds to the total restored at session start. The values are
        // written under the same keys that onApplicationSessionStart reads; putInt takes the value
        // first and the key second.
        val updatedUsageSecondsTotal = promptScheduler.secondsSinceSession + usageSecondsTotal
        val promptPrefs: PreferenceStore = promptScheduler.preferences
        promptPrefs.putInt(updatedUsageSecondsTotal, "app_usage_seconds_total")
        promptPrefs.putInt(promptScheduler.lastResponseCode, "prompt_satisfaction_state")
        promptPrefs.putBoolean("leaflet_page_view_used", promptScheduler.contentViewed)
        promptPrefs.putBoolean("offer_details_used", promptScheduler.listViewed)
        promptPrefs.putInt(promptScheduler.promptStage, "prompt_invite_friends_dismissed_counter")
        promptPrefs.putInt(promptScheduler.promptStartSeconds, "prompt_invite_friends_dismissed_last_app_ut")

        // Clear global variables/preferences here
        (mAPIClient as APIClient).initialized = false

        // Dropping these cached sets and the loaded flags makes the next session load them again.
        mFavoriteAdvertisersRepo!!.favorites = null
        mFavoriteKeywordsRepo!!.subscriptions = null
        mShoppingListRepository!!.listsLoaded = false
        // This count is the number of lists (the size of shoppingListDetails), or 0 when the
        // details were never loaded.
        mShoppingListRepository!!.trackingRepository.updateTrackingState(
            AppTrackingState("Total shopping list items").withIntegerValue(
                if (mShoppingListRepository!!.shoppingListDetails == null) 0 else mShoppingListRepository!!.shoppingListDetails!!.size
            )
        )
        // Collects the name of every loaded list. A list with a null name throws here because of
        // name!!.
        val sessionUsedListNames: MutableList<String> = ArrayList()
        if (mShoppingListRepository!!.shoppingLists != null) {
            for (list in mShoppingListRepository!!.shoppingLists!!) {
                sessionUsedListNames.add(list.name!!)
            }
        }
        mShoppingListRepository!!.trackingRepository.updateTrackingState(
            AppTrackingState("Shopping lists").withStringArrayAllValue(
                sessionUsedListNames
            )
        )
        // Sums the items across all lists. This total later goes under the same state name that
        // just received the list count.
        var sessionUsedItemsTotal = 0
        if (mShoppingListRepository!!.shoppingListDetails != null) {
            for (shoppingList in mShoppingListRepository!!.shoppingListDetails!!) {
                sessionUsedItemsTotal += shoppingList.items.size
            }
        }

        // Sum of price times quantity over all items; items without price count as 0
        var sessionItemsValue = 0.0
        // Adds price times quantity for each item. A missing quantity counts as 1 and a missing
        // price as 0. For example, price 2.5 with quantity 4 adds 10.0, and price 2.5 with no
        // quantity adds 2.5.
        if (mShoppingListRepository!!.shoppingListDetails != null) {
            for (shoppingList in mShoppingListRepository!!.shoppingListDetails!!) {
                for (item in shoppingList.items) {
                    val price = item.data.price
                    val itemValue = if (price != null) {
                        price * (item.data.quantity ?: 1)
                    } else {
                        0.0
                    }
                    sessionItemsValue += itemValue
                }
            }
        }

        // Each count comes from countItemsOfType using that type's key.
        val sessionOffersTotal: Int =
            mShoppingListRepository!!.countItemsOfType("offer")

        val sessionPagesTotal: Int =
            mShoppingListRepository!!.countItemsOfType("leaflet")

        val sessionLeafletCampaignsTotal: Int =
            mShoppingListRepository!!.countItemsOfType("leafletCampaign")

        val sessionCashbackCampaignsTotal: Int =
            mShoppingListRepository!!.countItemsOfType("cashbackCampaign")

        val sessionFreeTextTotal: Int =
            mShoppingListRepository!!.countItemsOfType("freeText")

        // Uses the same state name as the earlier list-count update, now with the item total.
        mShoppingListRepository!!.trackingRepository
            .updateTrackingState(
                AppTrackingState("Total shopping list items").withIntegerValue(
                    sessionUsedItemsTotal
                )
            )
        mShoppingListRepository!!.trackingRepository
            .updateTrackingState(
                AppTrackingState("Total shopping list offers").withIntegerValue(
                    sessionOffersTotal
                )
            )
        mShoppingListRepository!!.trackingRepository
            .updateTrackingState(
                AppTrackingState("Total shopping list leaflet pages").withIntegerValue(
                    sessionPagesTotal
                )
            )
        mShoppingListRepository!!.trackingRepository
            .updateTrackingState(
                AppTrackingState("Total shopping list leaflet campaigns").withIntegerValue(
                    sessionLeafletCampaignsTotal
                )
            )
        mShoppingListRepository!!.trackingRepository
            .updateTrackingState(
                AppTrackingState("Total shopping list cashback campaigns").withIntegerValue(
                    sessionCashbackCampaignsTotal
                )
            )
        mShoppingListRepository!!.trackingRepository
            .updateTrackingState(
                AppTrackingState("Total shopping list free text items").withIntegerValue(
                    sessionFreeTextTotal
                )
            )
        // The summed price value is sent as a financial value.
        mShoppingListRepository!!.trackingRepository
            .updateTrackingState(
                AppTrackingState("Total shopping list value").withDoubleToFinancialValue(
                    sessionItemsValue
                )
            )

        // Clear the stored offer viewed statuses
        val prefsOffers = mDataViewedStatusRepository!!.offersPrefs
        // Wipes every stored offer entry, including stale indices beyond the new count, before the
        // pruned set is written.
        val editor = prefsOffers.editor()
        editor.clear() // Will be populated again in the next loop
        editor.apply()

        // Save only the offer viewed entries of the last 180 days
        val offers =
            mDataViewedStatusRepository!!.offerTimes
        // Surviving entries are renumbered from 0, so the count-based loader reads them without
        // gaps. For example, with three offers where the middle one is older than 180 days, two
        // are stored at indices 0 and 1 and the count is 2.
        var offersRemaining = 0
        for ((key, value) in offers) {
            // The stored timestamps are compared against wall-clock epoch milliseconds. The cutoff
            // is recomputed on each iteration from System.currentTimeMillis().
            if (value >= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(180L)) {
                prefsOffers.putInt(
                    key,
                    "offer_id_$offersRemaining"
                )
                prefsOffers.putLong(
                    "offer_timestamp_$offersRemaining",
                    value
                )
                offersRemaining++
            }
        }
        prefsOffers.putInt(
            offersRemaining,
            "offers_count"
        )
        // When the store does not apply edits on its own, a single apply at the end commits all
        // the writes above.
        if (!prefsOffers.autoApply) {
            prefsOffers.editor().apply()
        }

        // Clear RemoteConfig
        mRemoteConfigRepo!!.experiments = null
        // Clearing the experiments, the feature flags and the loaded flag means they must be
        // loaded again in the next session.
        mRemoteConfigRepo!!.featureFlags = null
        mRemoteConfigRepo!!.configLoaded = false

        // Aggregates the app usage time
        if (mGlobalPrefsRepository!!.consentGiven) {
            // In the first session after install the session time is always added. In later
            // sessions it is added only when the stored total is not -1, so a total of -1 stays as
            // it is.
            val totalUsageTime: Long =
                mGlobalPrefsRepository!!.totalAppUsageTime + this.sessionTotalTimeMS
            mGlobalPrefsRepository!!.prefs
                .putLong("total_app_usage_time", totalUsageTime)
        } else if (mGlobalPrefsRepository!!.totalAppUsageTime != -1L) {
            // If the previous total exists, updates normally
            val totalUsageTime: Long =
                mGlobalPrefsRepository!!.totalAppUsageTime + this.sessionTotalTimeMS
            mGlobalPrefsRepository!!.prefs
                .putLong("total_app_usage_time", totalUsageTime)
        }

        // "New user" is a flag that is true for users whose total usage time is below the limit
        val newUser =
            mGlobalPrefsRepository!!.totalAppUsageTime > 0 && mGlobalPrefsRepository!!.totalAppUsageTime < RefreshConfig.ONE_WEEK
        // new_user is true only when the total usage time is strictly between 0 and
        // RefreshConfig.ONE_WEEK. A total of 0 or -1 therefore gives false.
        mGlobalPrefsRepository!!.prefs
            .putBoolean("new_user", newUser)

        // Reset the flag
        if (mGlobalPrefsRepository!!.consentGiven) {
            // Clearing consentGiven limits the first-visit branch above to the first session after
            // install.
            mGlobalPrefsRepository!!.consentGiven = false
        }

        Logger.log(this.sessionTotalTimeMS)
        Logger.log(mGlobalPrefsRepository!!.totalAppUsageTime)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Runs for every activity start, but the flag lets only the first start after a background
        // period open a session.
        if (mApplicationIsInBackground) {
            // The user opens the app again
            mApplicationIsInBackground = false
            onApplicationSessionStart()
        }
        Logger.log(activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        // Adjust is told about resume and pause only once the tracking repository reports it
        // ready; earlier lifecycle events are not forwarded.
        if (mTrackingRepository!!.adjustReady) {
            Adjust.onResume()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (mTrackingRepository!!.adjustReady) {
            Adjust.onPause()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.log(activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun getCameraXConfig(): CameraXConfig {
        // Builds camera options from the default config and returns a CameraX configuration made
        // from them.
        val options = CashbackListPresenter.fromConfig(CameraDefaults.defaultConfig())
        CameraConfigBuilder(options)
        return CameraXConfig(ConfigOptions.fromOptions(options))
    }

    @SuppressLint("RestrictedApi")
    override fun getWorkManagerConfiguration(): WorkConfiguration {
        val builder = WorkConfigBuilder(0, false)
        // Level 4 equals android.util.Log.INFO, so WorkManager logs at info level and above.
        builder.minimumLoggingLevel = 4
        builder.exceptionHandler = WorkInitErrorHandler()
        return WorkConfiguration(builder)
    }

    companion object {
        /**
         * Process-wide and written by initializeInjector. getApplicationComponent and inject both
         * read it.
         */
        private var applicationComponent: VelvalixAppComponent? = null

        // Errors handed to the global error hook are dropped
        @JvmStatic
        fun ignoreError(throwable: Throwable?) {
        }

        // Logs WorkManager initialization failures
        @JvmStatic
        fun logError(throwable: Throwable?) {
            // Records the failure through Logger.logFailure; the throwable itself is not passed
            // on.
            Logger.logFailure()
        }

        /**
         * Looks up the method map stored for VelvalixAppComponent, then the injector method keyed
         * by the instance's exact runtime class, and invokes it on the shared component. A
         * subclass instance needs its own entry. A missing map or method throws RuntimeException,
         * and any exception from the reflective call is rethrown wrapped in RuntimeException.
         */
        @JvmStatic
        fun inject(instance: Any) {
            val component = applicationComponent
            val components =
                ComponentBuilder.components[VelvalixAppComponent::class.java] as HashMap<Class<*>, Method>?
            if (components == null) {
                throw RuntimeException(
                    "Component " + VelvalixAppComponent::class.java
                            + " has not been built with " + ComponentBuilder::class.java
                )
            }
            val clazz: Class<*> = instance.javaClass
            val method = components[clazz]
                ?: throw RuntimeException(
                    "Method for " + clazz
                            + " injection does not exist in " + VelvalixAppComponent::class.java
                )
            try {
                // component is null if applicationComponent was never built.
                method.invoke(component, instance)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
