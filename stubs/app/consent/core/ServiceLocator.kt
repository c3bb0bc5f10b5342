// Stand-in for the consent SDK's service locator (SDK not served): holds the SDK's state; no session, no settings, nothing sent.
package app.consent.core

import android.content.Context
import android.util.Log
import app.consent.errors.ConsentException
import app.consent.models.ConsentAction
import app.consent.models.ConsentList
import app.consent.models.ConsentService
import app.consent.models.ConsentType
import app.consent.session.SessionIdentifiers
import app.consent.storage.DeviceStorage
import app.consent.storage.StoragePreferences
import app.consent.tcf.TcfController
import app.consent2.ConsentManager
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsServiceConsent

class SdkLogger {
    fun error(message: String, cause: Throwable?) {
        Log.e("Consent", message, cause)
    }
}

/** The outcome of a dispatched block; failures reach onFailure as ConsentException. */
class TaskResult<T>(private val value: T?, private val error: ConsentException?) {
    fun onSuccess(block: (T) -> Unit): TaskResult<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) block(value as T)
        return this
    }

    fun onFailure(block: (ConsentException) -> Unit): TaskResult<T> {
        if (error != null) block(error)
        return this
    }
}

/** Runs each block at once, on the calling thread. */
class Dispatcher {
    /**
     * Runs the block at once on the calling thread and wraps any throwable that is not already a
     * ConsentException in one carrying its message; the SDK runs such work through its own
     * dispatcher.
     */
    fun <T> dispatch(block: () -> T): TaskResult<T> = try {
        TaskResult(block(), null)
    } catch (e: ConsentException) {
        TaskResult(null, e)
    } catch (e: Throwable) {
        TaskResult(null, ConsentException(e.message, e))
    }

    fun post(block: () -> Unit) {
        block()
    }
}

class EventForwarder {
    fun programmedConsentUpdate(controllerId: String, services: List<ConsentService>, action: ConsentAction, type: ConsentType) {}
}

class ConsentListState {
    var consentList: ConsentList = ConsentList()
    /**
     * Always false in this stub, so settings never count as loaded, unlike a started SDK once it
     * has fetched them.
     */
    fun isSettingsLoaded(): Boolean = false
}

class TcfSaver {
    fun saveOrThrow() {}
}

class SettingsModel(val locator: ServiceLocator) {
    var language: String = ""
    var settingsId: String = ""
    var version: String = ""

    fun initialize(options: UsercentricsOptions) {
        settingsId = options.a ?: ""
        language = options.b ?: ""
        version = options.c ?: ""
    }

    /**
     * Always calls onFailure here and never onSuccess, whereas the SDK loads the new language's
     * settings and then calls onSuccess.
     */
    fun changeLanguage(controllerId: String, language: String, onSuccess: () -> Unit, onFailure: (ConsentException) -> Unit) {
        onFailure(ConsentException("The consent service is not available", null))
    }

    fun applySettings(controllerId: String, onSuccess: () -> Unit, onFailure: (ConsentException) -> Unit) {
        onFailure(ConsentException("The consent service is not available", null))
    }
}

class CcpaStore {
    fun updateCcpaConsent(data: CCPAData) {}
}

class CcpaHolder(val storage: Any) {
    val agreement: Boolean? = false
    val consentStore: CcpaStore = CcpaStore()
    fun getCcpaData(): CCPAData = CCPAData(1, false, false, false)
}

class AppTrackingEvents {
    val dispatcher: Dispatcher = Dispatcher()
    fun trackEvent(event: Int, settingsId: String, variant: String?) {}
}

class SettingsData(val settings: Any?, val services: Any?)

class SettingsHolder {
    val data: SettingsData? = null
}

class LegalBasisState {
    val localization: Any? = null
}

class FeaturesState {
    val variant: Int? = null
}

class GeolocationState {
    val location: Any? = null
}

class ConsentApplier {
    fun applyConsent(services: List<UsercentricsServiceConsent>) {}
}

class RequestState {
    var forceInit: Boolean = false
}

class SettingsLoader {
    val dispatcher: Dispatcher = Dispatcher()
    /**
     * Always throws here, since no settings are served; the SDK fetches the settings for this id
     * and version from its backend.
     */
    fun loadSettings(settingsId: String, version: String, defaultLanguage: String) {
        throw ConsentException("The consent service is not available: no settings", null)
    }
}

class ServiceLocator(context: Context) : module.ConsentModule() {
    private val logger = SdkLogger()
    private val dispatcher = Dispatcher()
    private val eventForwarder = EventForwarder()
    private val consentApplier = ConsentApplier()
    private val settings = SettingsHolder()

    val sessionIdsState: Lazy<SessionIdentifiers> = lazyOf(SessionIdentifiers())
    val storageState: Lazy<Any> = lazy {
        DeviceStorage(StoragePreferences(context.getSharedPreferences("consent_storage", Context.MODE_PRIVATE)))
    }
    val consentListState: Lazy<ConsentListState> = lazyOf(ConsentListState())
    val tcfSaveLambda: Lazy<TcfSaver> = lazyOf(TcfSaver())
    val settingsModelState: Lazy<SettingsModel> = lazy { SettingsModel(this) }
    val consentCcpaHolder: Lazy<CcpaHolder> = lazy { CcpaHolder(storageState.value) }
    val appTrackingEvents: Lazy<AppTrackingEvents> = lazyOf(AppTrackingEvents())
    val langBasisLocalizationState: Lazy<LegalBasisState> = lazyOf(LegalBasisState())
    val consentFeaturesState: Lazy<FeaturesState> = lazyOf(FeaturesState())
    val geolocationState: Lazy<GeolocationState> = lazyOf(GeolocationState())
    val tcfControllerState: Lazy<TcfController> = lazyOf(ConsentManager())
    val requestState: Lazy<RequestState> = lazyOf(RequestState())
    val settingsLoaderState: Lazy<SettingsLoader> = lazyOf(SettingsLoader())

    fun logger(): SdkLogger = logger
    fun dispatcher(): Dispatcher = dispatcher
    fun eventForwarder(): EventForwarder = eventForwarder
    fun consentApplier(): ConsentApplier = consentApplier
    fun getSettings(): SettingsHolder = settings
}
