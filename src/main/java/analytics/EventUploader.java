/*
 * Sets up one of four unrelated roles, chosen by the constructor, and keeps them all in the same
 * seven untyped fields. One role is an HTTP client, a Gson instance and a collector URL template;
 * sendConsent uses these to send a GET-style request carrying event key-values and the consent
 * string. Another role is a migrated analytics database with a job dispatcher; scheduleUpload uses
 * these to queue a network upload job. A third role is a profile magic value chosen by SDK level,
 * and a fourth is a set of dispatch components that buildWorker uses. Each method casts the fields
 * to the types its own constructor stored, so calling it on an instance built another way throws
 * ClassCastException.
 */
package analytics;

import app.airship.config.ConfigProvider;
import app.airship.deeplink.PreferenceStore;
import app.airship.deeplink.TaskDispatcher;
import app.airship.setup.OfferFavoriteEvent;

import app.adevents.CashbackEvent;
import app.adevents.LeafletEvent;
import app.adevents.OfferEvent;
import app.adevents.VisitEvent;

import app.capture.BaseDispatch;
import app.capture.ComponentDispatch;

import app.checks.ContainerCheck;

import app.concurrent.ThreadPoolFactory;

import app.navigation.RefreshConfig;

import app.database.DatabaseFactory;
import app.database.QueryExecutor;

import app.dispatch2.ComponentContainer;

import app.events.AnalyticsEvent;

import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.HttpUrl;
import app.http.calls.AsyncCall;
import app.http.calls.RealCall;
import app.http.interceptors.RequestInterceptor;
import app.http.interceptors.UserAgentInterceptor;
import app.http.request.EventSink;
import app.http.support.Timeout;
import app.http.url.HttpUrlBuilder;

import app.integration.ServiceAdapter;

import app.job.JobDispatcher;
import app.job.JobInfo;
import app.job.JobInfoBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.persistence.DatabaseBuilder;

import app.profile.ProfileSource;
import app.profile.format.ProfileSchema;

import app.regex.Splitter;
import app.regex.StringUtils;

import app.request.RequestOptions;

import app.session.Router;
import app.session.Transport;

import app.storage.StorageDirs;

import app.tracking.AirshipAnalytics;

import app.traits.ActivityComponent;
import app.traits.FragmentComponent;
import app.traits.ServiceComponent;
import app.traits.ViewComponent;

import app.ui.DeferredAction;

import pairs.Pair2;

import app.work.Dispatcher;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.q_2;
import com.urbanairship.UALog;
import com.urbanairship.analytics.data.AnalyticsDatabase;
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class EventUploader {

    /**
     * Holds the customer id, a PreferenceStore, a ServiceAdapter or a Router, depending on the
     * constructor; scheduleUpload casts it to PreferenceStore and sendConsent to String.
     */
    public final Object ifa;
    public final Object client;
    /**
     * Holds the advertising id String in the HTTP constructor, which sendConsent sends as the ifa
     * parameter; holds the database binding or a Handler in other constructors.
     */
    public Object jobDispatcher;
    public final Object preferenceDataStore;
    /**
     * In scheduleUpload, true means an earlier upload time is stored and must be consulted;
     * sendConsent returns at once while it is false.
     */
    public boolean scheduled;
    /**
     * Holds the Gson serializer in the HTTP constructor, a lock-free placeholder Object in the
     * database constructor, and the fragments container in the dispatch constructor.
     */
    public Object authToken;
    /**
     * Holds the URL template in the HTTP constructor; in the database constructor it is a fresh
     * Object whose monitor serializes scheduleUpload.
     */
    public Object requestUrl;

    /**
     * Assigns each argument straight to a field in declaration order with no checks, so the
     * parameter names say nothing about the roles the fields then play.
     */
    public EventUploader(Long fallbackUploadInterval, Boolean initialLowPowerMode, String initialDeviceId, ConsentDisclosureObject initialBackgroundReportingEnabled, boolean cachedProperties, Boolean lowPowerMode, RequestOptions deviceId) {
        this.ifa = fallbackUploadInterval;
        this.client = initialLowPowerMode;
        this.jobDispatcher = initialDeviceId;
        this.preferenceDataStore = initialBackgroundReportingEnabled;
        this.scheduled = cachedProperties;
        this.authToken = lowPowerMode;
        this.requestUrl = deviceId;
    }

    public EventUploader(Context context, String customerId, String tagId, String advertisingId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.ifa = customerId;
        this.client = tagId;
        this.jobDispatcher = advertisingId;

        // The client has 60-second connect, read and write timeouts and no response cache;
        // sendConsent later creates its calls from it.
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        builder.writeTimeout(60L, timeUnit);
        builder.cache = null;
        builder.interceptors.add(new RequestInterceptor(0));
        builder.addInterceptor(new UserAgentInterceptor(RefreshConfig.userAgent));
        this.preferenceDataStore = new HttpClient(builder);

        // sendConsent uses this serializer to turn the custom variables into the kv query
        // parameter, keeping null values instead of dropping them.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.serializeNulls();
        this.authToken = gsonBuilder.create();

        // Locale.US keeps the formatting independent of the device locale; for example, customerId
        // "c1" and tagId "t9" give ".../collector/v1/ifa/c/c1/t/t9/request".
        this.requestUrl = String.format(Locale.US, "https://api.theadex.com/collector/v1/ifa/c/%s/t/%s/request", customerId, tagId);
    }

    public EventUploader(Application context, PreferenceStore preferenceStore, ConfigProvider automationEngine) {
        JobDispatcher dispatcher = JobDispatcher.getInstance(context);
        OfferFavoriteEvent.init(context);
        File dbFile = new File(StorageDirs.getDirectory(context), "com.urbanairship.databases");
        // The legacy database lives in the databases subdirectory under the name appKey +
        // "_ua_analytics.db", while the current one is appKey + "_analytics" directly in the
        // storage directory.
        String oldDbFilePath = automationEngine.getConfig().appKey + "_ua_analytics.db";
        File oldDbFile = new File(dbFile, oldDbFilePath);
        String dbFilePath = automationEngine.getConfig().appKey + "_analytics";
        File newDbFile = new File(StorageDirs.getDirectory(context), dbFilePath);
        // The rename happens only when the old file exists and the new one does not, so an
        // existing current database is never overwritten; a failed rename is only logged, and the
        // build continues at the new path.
        if (oldDbFile.exists() && !newDbFile.exists() && !oldDbFile.renameTo(newDbFile)) {
            UALog.w("Failed to move analytics db: %s -> %s", oldDbFile.getPath(), newDbFile.getPath());
        }
        String path = newDbFile.getAbsolutePath();
        QueryExecutor executor = new QueryExecutor(2, new ThreadPoolFactory(1));
        // The queries run on the supplied executor, main-thread queries are disallowed, and
        // invalidation is shared across processes; the migrations are applied in the order they
        // are given.
        DatabaseBuilder builder = DatabaseFactory.databaseBuilder(context, AnalyticsDatabase.class, path);
        builder.queryExecutor = executor;
        builder.addMigrations(AnalyticsDatabase.m, AnalyticsDatabase.n);
        builder.allowMainThreadQueries = false;
        builder.multiInstanceInvalidation = true;
        CashbackInfoBinding db = ((AnalyticsDatabase) builder.build()).r();

        // requestUrl must be a non-null object because scheduleUpload synchronizes on it.
        this.authToken = new Object();
        this.requestUrl = new Object();
        this.ifa = preferenceStore;
        this.client = dispatcher;
        this.jobDispatcher = db;
        this.preferenceDataStore = new Pair2(automationEngine, 5);
    }

    /**
     * Only the service adapter, string and file arguments are stored; scheduled starts false.
     */
    public EventUploader(AssetManager assetManager, ProfileSource profileSource, ServiceAdapter serviceAdapter, String str, File file) {
        this.scheduled = false;
        this.ifa = serviceAdapter;
        this.preferenceDataStore = str;
        this.jobDispatcher = file;
        byte[] magic2 = null;
        // A magic value is chosen only for SDK levels 27 to 33; for example, level 29 selects
        // MAGIC_V010_P, and any level outside 27 to 33 leaves client null.
        if (Build.VERSION.SDK_INT <= 33) {
            switch (Build.VERSION.SDK_INT) {
                case 27:
                    magic2 = ProfileSchema.MAGIC_V010_N;
                    break;
                case 28:
                case 29:
                case 30:
                    magic2 = ProfileSchema.MAGIC_V010_P;
                    break;
                case 31:
                case 32:
                case 33:
                    magic2 = ProfileSchema.MAGIC_V015_S;
                    break;
            }
        }
        this.client = magic2;
    }

    public EventUploader(ComponentContainer fragments, ComponentContainer components, CashbackInfoBinding dataFactory, Transport handler, Router job, Handler jobRunner) {
        this.ifa = job;
        this.client = handler;
        this.jobDispatcher = jobRunner;
        this.preferenceDataStore = dataFactory;
        this.authToken = fragments;
        this.requestUrl = components;

        boolean isActivity = components.contains(ActivityComponent.class);
        boolean isFragment = fragments.contains(FragmentComponent.class);
        boolean isView = fragments.contains(ViewComponent.class);

        // The component-aware path is taken when the components container holds an activity
        // component, when the fragments container holds a fragment or view component, or when
        // ContainerCheck reports true.
        if (isActivity || isFragment || isView || (new ContainerCheck(fragments).result)) {
            this.scheduled = true;
        } else {
            ServiceComponent serviceComponent = (ServiceComponent) components.get(ServiceComponent.class);
            this.scheduled = false;
        }
    }

    /**
     * Wraps either a ComponentDispatch, which also gets both containers, or a plain BaseDispatch;
     * note that the Transport and Router arguments are passed in a different order to the two
     * constructors.
     */
    public Dispatcher buildWorker() {
        BaseDispatch job;
        if (this.scheduled) {
            job = new ComponentDispatch((ComponentContainer) this.authToken, (ComponentContainer) this.requestUrl, (CashbackInfoBinding) this.preferenceDataStore, (Transport) this.client, (Router) this.ifa, (Handler) this.jobDispatcher);
        } else {
            job = new BaseDispatch((CashbackInfoBinding) this.preferenceDataStore, (Router) this.ifa, (Transport) this.client, (Handler) this.jobDispatcher);
        }

        return new Dispatcher(job);
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened as a file descriptor;
     * openFd fails for compressed assets, and that case is logged as a diagnostic, while other
     * IOExceptions propagate.
     */
    public FileInputStream openProfileStream(AssetManager assetManager, String profileStream) throws IOException {
        FileInputStream fis = null;
        try {
            AssetFileDescriptor fileDescriptor = assetManager.openFd(profileStream);
            fis = fileDescriptor.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
            }
        }
        return fis;
    }

    /**
     * Runs the deferred action immediately on the calling thread, passing this instance, the id
     * and the level.
     */
    public void runOnce(int runId, Serializable runLevel) {
        DeferredAction deferredAction = new DeferredAction(this, runId, runLevel);
        deferredAction.run();
    }

    /**
     * Requires the database constructor, because ifa must be a PreferenceStore, client a
     * JobDispatcher, and requestUrl a lock object.
     */
    public void scheduleUpload(long delay, TimeUnit timeUnit) {
        long backOffMillis = timeUnit.toMillis(delay);
        UALog.v("Requesting to schedule event upload with delay %s ms.", backOffMillis);
        // Holding the lock keeps the read of the stored send time, the job scheduling and the
        // write of the new time together across threads.
        synchronized (this.requestUrl) {
            int conflictStrategy = 0;
            // If an earlier upload time is sooner than the requested delay, that sooner delay wins
            // and conflict strategy 2 is used; for example, with 10,000 ms left and 30,000 ms
            // requested, the delay becomes 10,000. With 5,000 ms requested, 5,000 is kept with
            // strategy 0; a stored time already past gives minDelay 0.
            if (this.scheduled) {
                long scheduledTime = ((PreferenceStore) this.ifa).getLong("com.urbanairship.analytics.SCHEDULED_SEND_TIME", 0L);
                long currentTime = System.currentTimeMillis();
                long minDelay = Math.max(scheduledTime - currentTime, 0L);
                if (minDelay < backOffMillis) {
                    conflictStrategy = 2;
                    backOffMillis = minDelay;

                    UALog.v("Event upload already scheduled for an earlier time.");
                }
            }

            UALog.v("Scheduling upload in %s ms.", backOffMillis);

            // Schedule an event upload
            JobInfoBuilder jobInfoBuilder = JobInfo.newBuilder();
            jobInfoBuilder.action = "ACTION_SEND";
            jobInfoBuilder.networkAccessRequired = true;
            jobInfoBuilder.airshipComponent = AirshipAnalytics.class.getName();
            // Converting milliseconds to milliseconds is an identity, so the minimum delay equals
            // backOffMillis.
            jobInfoBuilder.minDelayMs = TimeUnit.MILLISECONDS.toMillis(backOffMillis);
            jobInfoBuilder.conflictStrategy = conflictStrategy;
            JobInfo jobInfo = jobInfoBuilder.build();

            ((JobDispatcher) this.client).schedule(jobInfo);
            ((PreferenceStore) this.ifa).put(System.currentTimeMillis() + backOffMillis, "com.urbanairship.analytics.SCHEDULED_SEND_TIME");

            // From now on, later calls compare their delay against the time just stored.
            this.scheduled = true;
        }
    }

    public void sendConsent(AnalyticsEvent event, String zipCode, String appSignalsData, String filteredProvideCookies) {
        // Nothing is sent unless scheduled is true, the advertising id is non-empty, and both the
        // customer id and the tag id are non-empty.
        if (!this.scheduled) return;
        if (this.jobDispatcher == null || StringUtils.isNullOrEmpty((String) this.jobDispatcher)) return;
        if (((String) this.ifa).length() == 0 || ((String) this.client).length() == 0) return;

        if (filteredProvideCookies == null) {
            filteredProvideCookies = "";
        }
        // The request is sent only when the comma-separated list contains the entry "44" exactly;
        // for example, "1,44" passes, while "144" or null (treated as "") does not.
        if (!Splitter.split(filteredProvideCookies, new String[]{","}, 0, 6).contains("44")) return;

        // CountryId is always set to "AT", and ZipCode is added only when it is non-empty.
        q_2 customVars = new q_2();
        customVars.n("CountryId", "AT");

        if (zipCode != null && !StringUtils.isNullOrEmpty(zipCode)) {
            customVars.n("ZipCode", zipCode);
        }

        // The type checks are independent ifs, and each matching type sets EventName; an event of
        // none of these types is sent without an EventName.
        if (event instanceof VisitEvent) {
            customVars.n("EventName", "Visit");
        }

        if (event instanceof LeafletEvent) {
            customVars.n("EventName", "Leaflet opened");

            LeafletEvent leafletEvent = (LeafletEvent) event;

            if (!StringUtils.isNullOrEmpty(leafletEvent.industryName)) {
                customVars.n("IndustryName", leafletEvent.industryName);
            }

            if (!StringUtils.isNullOrEmpty(leafletEvent.advertiserName)) {
                customVars.n("AdvertiserName", leafletEvent.advertiserName);
            }
        }

        if (event instanceof OfferEvent) {
            customVars.n("EventName", "Offer opened");

            OfferEvent offerEvent = (OfferEvent) event;

            if (!StringUtils.isNullOrEmpty(offerEvent.brandName)) {
                customVars.n("BrandName", offerEvent.brandName);
            }

            if (!StringUtils.isNullOrEmpty(offerEvent.advertiserName)) {
                customVars.n("AdvertiserName", offerEvent.advertiserName);
            }

            // Each category is added to a nested object, which is stored under CategoryMap only
            // when the list is non-null and non-empty.
            Collection categoryList = (Collection) offerEvent.categories;
            if (categoryList != null && !categoryList.isEmpty()) {
                q_2 categories = new q_2();

                for (String category : (List<String>) offerEvent.categories) {
                    categories.m(1, category);
                }

                customVars.a.put("CategoryMap", categories);
            }
        }

        if (event instanceof CashbackEvent) {
            customVars.n("EventName", "Cashback opened");

            CashbackEvent cashbackEvent = (CashbackEvent) event;

            if (!StringUtils.isNullOrEmpty(cashbackEvent.advertiserName)) {
                customVars.n("AdvertiserName", cashbackEvent.advertiserName);
            }
        }

        // Requires the HTTP constructor; if parsing throws IllegalArgumentException, httpUrl stays
        // null and checkNotNull then throws, so a malformed template stops the send here.
        String str = (String) this.requestUrl;
        Intrinsics.checkNotNullParameter(str, "<this>");
        HttpUrl httpUrl = null;
        try {
            HttpUrlBuilder httpUrlBuilder = new HttpUrlBuilder();
            httpUrlBuilder.parse(null, str);
            httpUrl = httpUrlBuilder.build();
        } catch (IllegalArgumentException ignored) {
        }
        Intrinsics.checkNotNull(httpUrl);
        HttpUrlBuilder urlBuilder = httpUrl.newBuilder();
        urlBuilder.addQueryParameter("ua", RefreshConfig.userAgent);
        urlBuilder.addQueryParameter("ifa", (String) this.jobDispatcher);
        urlBuilder.addQueryParameter("ifa_type", "aaid");
        urlBuilder.addQueryParameter("kv", ((Gson) this.authToken).toJson(customVars));
        // A null consent string becomes "", so the gdpr_consent parameter is always present.
        if (appSignalsData == null) {
            appSignalsData = "";
        }
        urlBuilder.addQueryParameter("gdpr_consent", appSignalsData);
        HttpUrl url = urlBuilder.build();

        // The request targets the final URL with an accept header asking for JSON.
        EventSink eventSink = new EventSink(12);
        eventSink.reset();
        eventSink.url = url;
        eventSink.header("accept", "application/json");
        app.http.request.HttpRequest request = eventSink.build();

        RealCall call = ((HttpClient) this.preferenceDataStore).newCall(request);
        ServiceAdapter callback = new ServiceAdapter(18, url);
        // The flag lets a call be enqueued only once; because the call is freshly created, this
        // check passes here.
        if (!call.executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        } else {
            Timeout none = Timeout.NONE;
            call.timeout = Timeout.NONE.withoutDeadline();
            TaskDispatcher dispatcher = call.client.dispatcher;
            AsyncCall asyncCall = new AsyncCall(call, callback);
            dispatcher.getClass();
            // Under the dispatcher lock, the new call joins the ready queue and reuses the
            // per-host counter of another call to the same host. Running calls are searched first,
            // then ready calls; the ready scan can match the new call itself, which just reassigns
            // its own counter.
            synchronized (dispatcher) {
                ((ArrayDeque) dispatcher.readyAsyncCalls).add(asyncCall);
                String host = ((HttpUrl) call.originalRequest.url).host;
                AsyncCall existingCall = null;

                // Share the per-host call counter with a call to the same host, running ones first
                for (AsyncCall runningCall : (ArrayDeque<AsyncCall>) dispatcher.runningAsyncCalls) {
                    if (Intrinsics.areEqual(((HttpUrl) runningCall.call.originalRequest.url).host, host)) {
                        existingCall = runningCall;
                        break;
                    }
                }

                if (existingCall == null) {
                    for (AsyncCall readyCall : (ArrayDeque<AsyncCall>) dispatcher.readyAsyncCalls) {
                        if (Intrinsics.areEqual(((HttpUrl) readyCall.call.originalRequest.url).host, host)) {
                            existingCall = readyCall;
                            break;
                        }
                    }
                }

                if (existingCall != null) {
                    asyncCall.callsPerHost = existingCall.callsPerHost;
                }
            }

            // Promotion runs outside the lock and starts ready calls as limits allow; the response
            // goes to the ServiceAdapter callback built with the URL.
            dispatcher.promoteAndExecute();
        }
    }
}
