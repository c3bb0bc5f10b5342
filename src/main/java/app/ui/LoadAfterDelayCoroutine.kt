package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoadAfterDelayCoroutine(
    private val fragment: ScanOfferDialogFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * After a one-second delay, hides the loading view and closes the dialog on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, DismissLoadingContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
