// Stand-in for Urban Airship's preference center screen model (R8 short name q_2; Airship is not served and never takes off):
// e applies a change, f finds a preference center by id (none here), g and h fetch the screen's state (they fail: no
// Airship), n the flow of requests (e sends one without waiting).
package com.urbanairship.preferencecenter.ui

import app.preferences2.PreferenceAction
import config.PreferenceCenter
import kotlinx.coroutines.flow.MutableSharedFlow

class q_2 {
    @JvmField val f: ConfigSource = ConfigSource()
    @JvmField val g: StateSource = StateSource()
    @JvmField val h: StateSource = StateSource()
    @JvmField val n: ActionFlow = ActionFlow()
    @JvmField val applied: MutableList<PreferenceAction> = ArrayList()

    fun e(action: PreferenceAction) {
        applied.add(action)
    }

    class ConfigSource {
        fun getConfig(id: String): PreferenceCenter? = null
    }

    class StateSource {
        fun fetchState(): Result<Any?> = Result.failure(IllegalStateException("Airship is not available"))
        fun g(): Result<Any?> = fetchState()
    }

    class ActionFlow(private val flow: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)) :
        MutableSharedFlow<Any?> by flow {
        fun e(value: Any?): Boolean = flow.tryEmit(value)
    }
}
