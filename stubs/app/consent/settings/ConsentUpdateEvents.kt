// Stand-in for the consent SDK's consent-update event bus (SDK not served): no listener, nothing is delivered.
package app.consent.settings

import com.usercentrics.sdk.UpdatedConsentPayload

object ConsentUpdateEvents {
    fun emit(payload: UpdatedConsentPayload) {}
}
