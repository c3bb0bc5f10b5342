// Stand-in for the consent SDK's consent models (SDK not served): actions, types, statuses, services and the (empty) consent list.
package app.consent.models

import com.usercentrics.sdk.v2.settings.data.CCPASettings

enum class ConsentAction { ACCEPT_ALL_SERVICES, DENY_ALL_SERVICES, UPDATE_SERVICES }

enum class ConsentType { EXPLICIT, IMPLICIT }

class ConsentHistoryEntry(val status: Boolean, val type: ConsentType, val timestampInMillis: Long)

class ConsentStatus(val history: List<ConsentHistoryEntry>, val status: Boolean)

data class ConsentService(
    val templateId: String = "",
    val consent: ConsentStatus = ConsentStatus(emptyList(), false),
    val isEssential: Boolean = false,
    val dataProcessor: String = "",
    val version: String = ""
)

class LanguageSettings(val languages: Any = LanguageOptions(emptyList()))

class Language(val code: String)

class LanguageOptions(val available: List<Language>)

/** No settings loaded: no services, no CCPA, TCF off. */
class ConsentList {
    val allServices: List<ConsentService> = emptyList()
    val ccpa: CCPASettings? = null
    val controllerId: String = ""
    val tcfEnabled: Boolean = false
    val extendedSettings: LanguageSettings? = null
    val legacySettings: LanguageSettings? = null
}
