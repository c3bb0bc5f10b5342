// Stands for the consent SDK's dependency container (the SDK is not served): its status is ready (code 1) once the SDK
// is initialized (app.support.y4_2), else initializing (0); its device storage is the controller's; it holds no settings
// and no decisions, and sends nothing.
package di;

import consentstate.ControllerDataRepository;
import decisions.LocalDecisionsRepository;
import dispatch.Dispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import log.Logger;
import mediation.MediationSupport;
import settingsholder.SettingsHolder;
import status.InitStatus;
import storage.SettingsStorage;
import storage.SettingsStorageImpl;
import ui.UiLabels;

public class ConsentContainer {
    private final Logger logger = new Logger();
    private final SettingsHolder settings = new SettingsHolder();
    private final Dispatcher dispatcher = new Dispatcher();

    public final Lazy<MediationSupport> mediationSupport = LazyKt.lazyOf(new MediationSupport());
    public final Lazy<SettingsStorage> settingsStorage = LazyKt.lazyOf(new SettingsStorageImpl());
    public final Lazy<InitStatus> initStatus = LazyKt.lazy(() -> {
        InitStatus status = new InitStatus();
        status.code = app.support.y4_2.isInitialized() ? 1 : 0;
        return status;
    });
    public final Lazy<ControllerDataRepository> controllerData = LazyKt.lazyOf(new ControllerDataRepository());
    public final Lazy<UiLabels> uiLabels = LazyKt.lazyOf(new UiLabels());
    public final Lazy<LocalDecisionsRepository> localDecisions = LazyKt.lazyOf(new LocalDecisionsRepository());
    public final Lazy<Object> deviceStorage;

    public ConsentContainer(Lazy<Object> deviceStorage) {
        this.deviceStorage = deviceStorage;
    }

    public SettingsHolder settings() {
        return settings;
    }

    public Logger logger() {
        return logger;
    }

    /** The SDK's JSON parser: none here. */
    public Object json() {
        return null;
    }

    public Dispatcher dispatcher() {
        return dispatcher;
    }
}
