/*
 * Manages the Usercentrics consent SDK for the app. initSdk starts it lazily and only when a
 * network is available, and every later query depends on it succeeding. The services list and
 * consentState are shared state. ConsentStatusMapper fills services and hasConsent reads it;
 * updateConsentState fills consentState and publishConsents turns it into a ConsentsChangedEvent.
 * Loading goes through ConsentSource kind 0.
 */
package app.shopping;

import android.content.Context;

import com.huawei.hms.framework.common.NetworkUtil;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.ApiCallTask;
import com.velvalix.app.di.VelvalixApp;
import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.consent.ConsentCallbacks;
import app.consent.ConsentInitCallback;
import app.navigation.ConsentsChangedEvent;
import app.presenter.AppUtilsKt;
import app.util.TextFormatter;
import app.support.y4_2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class ConsentManager {
    /**
     * Written only by initSdk. Once it is true, initSdk returns immediately without checking the
     * network or touching the SDK.
     */
    public boolean initialized;
    /**
     * The last value passed to updateConsentState. It may be null, and publishConsents then
     * reports "Accept all".
     */
    public gc.n_2 consentState;
    /**
     * Service consents from the last ready status, stored by ConsentStatusMapper. While it is
     * null, hasConsent answers false.
     */
    public List services;
    public final Context context;
    /** Callbacks registered for consent status results. */
    public final List statusCallbacks = new ArrayList();

    /**
     * A failed start here, for example with no network, only leaves initialized false, so
     * initialize, hasConsent and ConsentSource try again later.
     */
    public ConsentManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        VelvalixApp.inject(this);
        initSdk();
    }

    /**
     * Resets the state of the manager.
     */
    public static void resetState() {
        // Teardown runs in a fixed order. The mc.i_2 session gets g(true), and a failure there is
        // wrapped in a Result and ignored. Then the instance and its static are nulled, the gc.p_2
        // lists and A_2 state are cleared, and A_2.b becomes false, so a later start goes through
        // A_2.a again.
        try {
            J3.h_2 sdkState = app.consent.settings.A_2.a;
            mc.i_2 instance = mc.i_2.f;
            if (instance != null) {
                try {
                    mc.f_2 session = instance.a;
                    if (session != null) {
                        session.g(true);
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                instance.a = null;
            }
            mc.i_2.f = null;
            ((ArrayList) gc.p_2.a.a).clear();
            ((ArrayList) gc.p_2.b.a).clear();
            J3.h_2 currentState = app.consent.settings.A_2.a;
            ((ArrayList) currentState.b).clear();
            currentState.a = null;
            app.consent.settings.A_2.d = null;
            app.consent.settings.A_2.b = false;
            app.consent.settings.A_2.c = null;
        } catch (Exception unused) {
            // An exception only gets logged here, and the steps after the failing one are skipped.
            d2.d_2.v(new Object[0]);
        }
    }

    /**
     * Publishes the current consent state to the event bus.
     */
    public final void publishConsents() {
        EventBus eventBus = EventBus.getDefault();
        gc.n_2 state = this.consentState;
        List acceptedConsents;
        if (state != null) {
            // Type 0 becomes -1. Any other type is looked up by its TextFormatter ordinal in
            // ConsentTypeMap, where ordinal 2 gives 1, ordinal 0 gives 2 and the rest give 0.
            int type = state.a;
            int mappedType;
            if (type == 0) {
                mappedType = -1;
            } else {
                mappedType = ConsentTypeMap.switchMap[TextFormatter.ordinal(type)];
            }
            // Case 2 reports "Accept all". Any value other than 1 or 2, including -1 and 0, posts
            // a null list.
            if (mappedType != 1) {
                acceptedConsents = mappedType != 2 ? null : CollectionsKt.listOf("Accept all");
            } else {
                // In case 1, "Accept all" is reported only when every consent has b set to true.
                // Otherwise the list holds the e values of the granted consents. Example:
                // A(b=true) and B(b=false) give denied=[B], so the event carries [A.e].
                List consents = state.b;
                ArrayList denied = new ArrayList();
                for (Object element : consents) {
                    if (!((UsercentricsServiceConsent) element).b) {
                        denied.add(element);
                    }
                }
                if (denied.isEmpty()) {
                    acceptedConsents = CollectionsKt.listOf("Accept all");
                } else {
                    ArrayList granted = new ArrayList();
                    for (Object element : consents) {
                        if (((UsercentricsServiceConsent) element).b) {
                            granted.add(element);
                        }
                    }
                    ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(granted, 10));
                    for (Object element : granted) {
                        items.add(((UsercentricsServiceConsent) element).e);
                    }
                    acceptedConsents = items;
                }
            }
        } else {
            acceptedConsents = CollectionsKt.listOf("Accept all");
        }
        eventBus.post(new ConsentsChangedEvent(acceptedConsents));
        y4_2.a().g(ConsentCallbacks.INSTANCE);
    }

    /**
     * Initializes the Usercentrics SDK.
     *
     * @param callback The callback to be called when the initialization is complete.
     */
    public final void initialize(ConsentInitCallback callback) {
        // If the SDK cannot start, the callback fires at once so the caller does not wait.
        // Otherwise y4_2.b gets a ready handler (kind 1) and an error handler (kind 2), both of
        // which report back to the callback.
        if (!initSdk()) {
            callback.onFinished();
            d2.d_2.s(new Object[0]);
            return;
        }
        y4_2.b(new ConsentReadyHandler(callback, 1), new ConsentReadyHandler(callback, 2));
    }

    /**
     * Registers a callback for consent status results and hands it the current status.
     */
    public final void addStatusCallback(kotlin.jvm.functions.Function1 callback) {
        // The callback is only handed to loadConsents as its consumer, so it gets one result, and
        // statusCallbacks is not changed.
        loadConsents(callback::invoke);
    }

    /**
     * Creates an observable that emits the current consent state.
     *
     * @return The observable.
     */
    public final Le.b_2 createConsentObservable() {
        // The source is ConsentSource kind 0. It checks the network and the SDK, then emits a
        // UCStatus through ConsentStatusMapper.
        ConsentSource consentSource = new ConsentSource(this, 0);
        return new Le.b_2(0, consentSource);
    }

    /**
     * Loads the consent state on the io scheduler and hands it to the consumer on the main thread.
     * A failure goes to the default error consumer.
     */
    public final void loadConsents(Ce.c_2 consumer) {
        Le.d_2 single = new Le.d_2(createConsentObservable().g(if_.f_2.b), 2, ze.b_2.a());
        single.e(new Ge.b_2(consumer, 1, Ee.d_2.d));
    }

    /**
     * Stores the new consent state and publishes the consents for state types 1 and 3.
     *
     * @param newConsents The new consent state.
     */
    public final void updateConsentState(gc.n_2 newConsents) {
        boolean shouldPublish;
        // A null state counts as type 0. Example: type 2 is stored without publishing, while type
        // 1 or 3 is stored and then published. The field is assigned before publishing because
        // publishConsents reads it.
        int type = newConsents != null ? newConsents.a : 0;
        if (type != 1 && type != 3) {
            shouldPublish = false;
        } else {
            shouldPublish = true;
        }
        this.consentState = newConsents;
        if (shouldPublish) {
            publishConsents();
        }
    }

    /**
     * Initializes the Usercentrics SDK.
     *
     * @return True if the SDK was initialized successfully, false otherwise.
     */
    public final boolean initSdk() {
        if (this.initialized) {
            return true;
        }
        Context context = this.context;
        // Without a network the SDK is not touched and initialized stays false, so the next call
        // tries again.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        boolean started = false;
        if (isNetworkAvailable) {
            try {
                String str = LocalConfig.USER_CENTRICS_SETTINGS_ID;
                Intrinsics.checkNotNullExpressionValue(str, "USER_CENTRICS_SETTINGS_ID");
                UsercentricsOptions usercentricsOptions = new UsercentricsOptions(str, AppUtilsKt.getLanguageTag(), "latest", 10000L, Cc.b_2.DEBUG, "", false);
                Intrinsics.checkNotNullParameter(context, "context");
                J3.h_2 sdkState = app.consent.settings.A_2.a;
                Context appContext = context.getApplicationContext();
                // The first start goes through A_2.a. When A_2.b is already set, the options are
                // only stored as a new ApiCallTask in A_2.c.
                if (!app.consent.settings.A_2.b) {
                    app.consent.settings.A_2.a(usercentricsOptions, appContext);
                } else {
                    app.consent.settings.A_2.c = new ApiCallTask(usercentricsOptions, 12, appContext);
                }
                started = true;
            } catch (Exception unused) {
                started = false;
            }
        }
        this.initialized = started;
        return started;
    }

    /**
     * Checks if the user has given consent to a specific service.
     *
     * @param serviceName The service to look up.
     * @return True if the user has given consent, false otherwise.
     */
    public final boolean hasConsent(String serviceName) {
        // Finds the first service whose a equals serviceName, using a null-safe comparison, and
        // returns its b. No match throws NoSuchElementException inside the loop, which the catch
        // turns into false; a null services list also gives false.
        boolean granted = false;
        try {
            if (!initSdk()) {
                return false;
            }
            List list = this.services;
            if (list != null) {
                Iterator iterator = list.iterator();
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    next = iterator.next();
                } while (!Intrinsics.areEqual(((UsercentricsServiceConsent) next).a, serviceName));
                UsercentricsServiceConsent consent = (UsercentricsServiceConsent) next;
                if (consent != null) {
                    granted = consent.b;
                }
            }
        } catch (Exception unused) {
        }
        return granted;
    }
}
