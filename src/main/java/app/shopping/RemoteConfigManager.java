/*
 * Loads the remote configuration and keeps its experiments and feature flags; the configuration
 * either arrives with a RemoteConfigurationEvent or is fetched through the API client.
 * loadConfiguration matches each experiment name, ignoring case, against the experimentName of
 * every ReceiptPresenter entry. It reports the matching variant names to TrackingRepository both
 * as app variants and in event 2000. isWithinLimit compares a value with the stored local user
 * group id, and createSingle wraps a FeatureFlag in a DispatchingCallback inside an Le.b_2.
 */
package app.shopping;

import logging.AppLog;
import app.logging.LoggerHolder;
import app.navigation.RemoteConfigurationEvent;
import app.presenter.FeatureFlag;
import network.ApiClient;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.RemoteConfiguration;
import com.velvalix.app.model.RemoteExperiment;
import com.velvalix.app.repository.model.AppTrackingEvent;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the latest remote experiments and feature flags and reports to tracking which experiment
 * variants apply. The injected fields stay null until VelvalixApp.inject runs in the constructor.
 */
public final class RemoteConfigManager {
    @Inject
    public ApiClient apiClient;

    @Inject
    public AppPreferences globalPrefs;

    @Inject
    public TrackingRepository trackingRepository;
    /**
     * This stays false until loadConfiguration has stored experiments and featureFlags.
     */
    public boolean configLoaded;
    /**
     * This is null until loadConfiguration runs. It then holds whatever getExperiments returned;
     * if that is null, the matching loop is skipped.
     */
    public List experiments;
    public List featureFlags;
    public final l6.c_2 remoteConfig;

    public RemoteConfigManager() {
        l6.c_2 remoteConfigInstance = ((l6.k) t5.f_2.d().b(l6.k.class)).a();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remoteConfigInstance, "getInstance()");
        this.remoteConfig = remoteConfigInstance;

        VelvalixApp.inject(this);
    }

    /**
     * The returned Le.b_2 holds a DispatchingCallback built from this manager, the code 15 and the
     * flag.
     */
    public final Le.b_2 createSingle(FeatureFlag featureFlag) {
        app.dispatch.DispatchingCallback singleCreationCallback = new app.dispatch.DispatchingCallback(this, 15, featureFlag);
        Le.b_2 singleObservable = new Le.b_2(0, singleCreationCallback);
        return singleObservable;
    }

    /**
     * A null configuration is read from the a() result of executeRequest(2, false,
     * ApiRequestTask(client, 11)). experiments and featureFlags are then replaced even when the
     * new lists are null.
     */
    public final void loadConfiguration(RemoteConfiguration remoteConfiguration) {
        if (remoteConfiguration == null) {
            ApiClient apiClient = this.apiClient;
            if (apiClient == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiClient");
                throw null;
            }
            APIClient client = (APIClient) apiClient;
            remoteConfiguration = (RemoteConfiguration) client.executeRequest(
                    2, false, new ApiRequestTask(client, 11)).a();
        }
        this.experiments = remoteConfiguration.getExperiments();
        this.featureFlags = remoteConfiguration.getFeatureFlags();
        this.configLoaded = true;
        // Example: an experiment named "Checkout" with variant "B" and a ReceiptPresenter entry
        // whose experimentName is "checkout" adds "B". An experiment that matches no entry adds
        // nothing, and one that matches two entries adds its variant twice.
        ArrayList enabledExperiments = new ArrayList();
        List experiments = this.experiments;
        if (experiments != null) {
            Iterator it = experiments.iterator();
            while (it.hasNext()) {
                RemoteExperiment config = (RemoteExperiment) it.next();
                sf.a_2 companion = ReceiptPresenter.entries;
                companion.getClass();
                V.n_2 variant = new V.n_2(7, companion);

                // A new V.n_2 over ReceiptPresenter.entries is created for each experiment, so
                // every experiment is checked against all entries.
                while (variant.hasNext()) {
                    if (((ReceiptPresenter) variant.next()).getExperimentName().equalsIgnoreCase(config.getName())) {
                        enabledExperiments.add(config.getVariantName());
                    }
                }
            }
        }

        TrackingRepository trackingRepository = this.trackingRepository;
        if (trackingRepository == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }

        // setAppVariants receives the list even when it is empty.
        trackingRepository.setAppVariants(enabledExperiments);
        // Event 2000 is sent in both branches; when nothing matched, its Variants parameter is a
        // new empty list.
        if (!enabledExperiments.isEmpty()) {
            trackingRepository.dispatchTrackingEvent(
                    new AppTrackingEvent(2000).withParam("Variants", enabledExperiments)
            );
            LoggerHolder logger = AppLog.logger;
            // the message text is not forwarded to the logger
            "Experiment variants active: ".concat(mf.j.B(enabledExperiments, ", ", null, null, null, 62));
            Object[] args = new Object[0];
            logger.getClass();
            LoggerHolder.d(args);
        } else {
            trackingRepository.dispatchTrackingEvent(
                    new AppTrackingEvent(2000).withParam("Variants", new ArrayList())
            );

            LoggerHolder logger = AppLog.logger;
            Object[] args = new Object[0];
            logger.getClass();
            LoggerHolder.d(args);
        }
    }

    /**
     * A value of 0.0 returns false without reading preferences. Otherwise the result is true when
     * the local user group id is at most value. Example: a group id of 3 gives true for value 5
     * and false for value 2. NaN also gives false, because any comparison with NaN is false.
     */
    public final boolean isWithinLimit(double value) {
        boolean withinLimit = value != 0.0;
        if (withinLimit) {
            AppPreferences globalPrefs = this.globalPrefs;
            if (globalPrefs == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("globalPrefs");
                throw null;
            }
            withinLimit = globalPrefs.getLocalUserGroupId() <= value;
        }
        return withinLimit;
    }

    /**
     * EventBus calls this on the main thread. If the event's configuration is null,
     * loadConfiguration fetches one through the API client.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(RemoteConfigurationEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        loadConfiguration(event.configuration);
    }

}
