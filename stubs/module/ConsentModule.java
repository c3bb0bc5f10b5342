// Stands for the Usercentrics SDK's service module (the SDK is not served; no settings are ever loaded): its settings service, view state, storage, CCPA state and TCF controller.
package module;

import app.consent2.ConsentManager;
import app.consent.ConsentViewState;
import ccpastate.CcpaState;
import keyvalue.StorageCache;
import kotlin.Lazy;
import kotlin.LazyKt;
import servicesettings.ServiceSettings;

public class ConsentModule {
    /** The settings service: current gives the settings last fetched (none here). */
    public static class SettingsService {
        private final ServiceSettings current = new ServiceSettings();

        public ServiceSettings current() {
            return current;
        }
    }

    private final SettingsService settingsService = new SettingsService();
    public final Lazy viewState = LazyKt.lazyOf(new ConsentViewState());
    public final Lazy storage = LazyKt.lazyOf(new StorageCache());
    public final Lazy ccpaState = LazyKt.lazyOf(new CcpaState());
    public final Lazy tcfController = LazyKt.lazy(ConsentManager::new);

    public SettingsService settingsService() {
        return settingsService;
    }
}
