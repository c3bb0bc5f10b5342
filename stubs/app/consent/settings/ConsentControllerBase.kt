// Stand-in for the consent SDK's controller base type (SDK not served): the members its controller overrides.
package app.consent.settings

import app.consent.errors.ConsentError
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsServiceConsent

abstract class ConsentControllerBase {
    abstract fun acceptAllServices(): ArrayList<UsercentricsServiceConsent>
    abstract fun acceptAllForTCF(fromLayer: Int): ArrayList<UsercentricsServiceConsent>
    abstract fun changeLanguage(language: String, onSuccess: () -> Unit, onError: (ConsentError) -> Unit)
    abstract val serviceConsents: ArrayList<UsercentricsServiceConsent>
    abstract fun fetchSettings(onResult: (SettingsSnapshot) -> Unit)
    abstract fun denyAllServices(): ArrayList<UsercentricsServiceConsent>
    abstract fun updateServiceDecisions(decisions: List<UserDecision>): ArrayList<UsercentricsServiceConsent>
    abstract fun applyCcpaOptOut(isOptedOut: Boolean): ArrayList<UsercentricsServiceConsent>
    abstract fun sendTrackingEvent(event: Int)
    abstract val settingsSnapshot: SettingsSnapshot
}
