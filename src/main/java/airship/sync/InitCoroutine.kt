/*
 * Runs one-time setup on the manager, then syncs for as long as the calling coroutine collects.
 * The first call emits an app-init request and, if config is enabled, stores the app token.
 */
package airship.sync

import airship.model.InitEvent
import com.urbanairship.UAirship
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class InitCoroutine(
    val manager: AirshipManager
) {
    suspend operator fun invoke() {
        // The initial request and token setup only happen once
        if (!manager.initialized) {
            manager.initialized = true

            manager.initRepository.emit(InitRequest(InitEvent.APP_INIT))

            if (manager.config.enabled) {
                manager.stateFlow.update { it.copy(appToken = UAirship.a().toString()) }
            }
        }

        // Settings are read only when the token or the source emits, so a change to settings alone
        // starts no sync.
        combine(
            manager.stateFlow.map { it.appToken },
            manager.repository.source
        ) { appToken, source -> Triple(appToken, source, manager.settings.flow.value) }
            .collect { (appToken, source, settings) ->
                manager.sync(appToken, source, settings)
            }
    }
}
