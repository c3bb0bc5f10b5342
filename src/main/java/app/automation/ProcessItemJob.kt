/*
 * Collects the presenter's main state into a StatefulCollector, which also receives the given
 * coroutine scope as its item.
 */
package app.automation

import app.preferences.StatefulCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun processItemJob(item: CoroutineScope, presenter: StoreTransactionScope) {
    presenter.mainState.state.collect(StatefulCollector(presenter, 2, item))
}
