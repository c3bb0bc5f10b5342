// Stand-in for the consent SDK's consent store (SDK not served): decisions are not kept; nothing is reported.
package consent

import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsServiceConsent

open class ConsentStore {
    open fun saveDecisions(decisions: List<UserDecision>): List<UsercentricsServiceConsent> = emptyList()
    fun reportInteraction(kind: Int) {}
}
