// Stand-in for the consent SDK's controller base type (SDK not served): the members its controller overrides, and the SDK's
// public calls under their short names (e getCMPData, g getTCFData, c changeLanguage, b acceptAll), answered as the SDK does
// for a device with no consent yet: a configured service's settings, no TCF vendors, the answer kept in the SDK's preferences.
package app.consent.settings

import app.consent.errors.ConsentError
import app.support.y4_2
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData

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

    private val cmpData = y4_2.CmpData()

    /** getCMPData(): the configured service's settings (y4_2.CmpData). */
    fun e(): y4_2.CmpData = cmpData

    /** getTCFData(callback): no vendors and an empty TC string. */
    @Suppress("UNCHECKED_CAST")
    fun g(callback: Any) {
        (callback as (Any?) -> Any?).invoke(TCFData(emptyList(), "", 0))
    }

    /** changeLanguage(language, onSuccess, onFailure): not available here. */
    @Suppress("UNCHECKED_CAST")
    fun c(language: String, onSuccess: Any, onFailure: Any) {
        (onFailure as (Any?) -> Any?).invoke(rc.e_2("Usercentrics is not available", null))
    }

    /** acceptAll(consentType): the user's answer is stored; the controller accepts its services (none here). */
    fun b(consentType: Int): List<UsercentricsServiceConsent> {
        y4_2.storage().edit().putBoolean("consent_given", true).apply()
        return acceptAllServices()
    }
}
