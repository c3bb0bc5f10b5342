// Stand-in for the Usercentrics consent SDK (its decisions mapper; the SDK is not served): turns the saved toggle states into decisions.
package com.usercentrics.sdk.models.settings

import Gc.v_2
import com.usercentrics.sdk.UserDecision

class TcfUserDecisions(val adTechProviders: Any? = emptyList<Any>())

object ServicesIdStrategy {
    @JvmStatic
    fun userDecisionsTCF(toggles: List<v_2>): TcfUserDecisions = TcfUserDecisions()

    @JvmStatic
    fun userDecisionsGDPR(toggles: List<v_2>): List<UserDecision> =
        toggles.flatMap { group -> group.b.entries.map { (id, on) -> UserDecision(id.toString(), on == true) } }
}
