package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoadAfterDelayCoroutine(
    private val fragment: ScanOfferDialogFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * After a one-second delay, runs the fallback receiver on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        withContext(Dispatchers.Main, FallbackOfferExchangeReceiver(fragment))
    }
}
