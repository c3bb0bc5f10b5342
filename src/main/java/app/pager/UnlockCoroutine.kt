package app.pager

import flow.FavoritesPresenter2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The unlock job that PagerLockController.beginUnlock launches: it waits out the display interval
 * (the controller's long field in this role), then turns UNLOCKING into UNLOCKED. A lock that came
 * in between stays, since only UNLOCKING is replaced.
 */
class UnlockCoroutine(
    private val controller: PagerLockController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { unlockAfterInterval() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun unlockAfterInterval() {
        delay(controller.selectedPageId)
        (controller.lockState as FavoritesPresenter2).compareAndSet(LockState.UNLOCKING, LockState.UNLOCKED)
    }
}
