package app.inappmessage

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the events of [owner] and hands each one back to it through an [ActionDispatcher].
 */
class ObserveOwnerLambda(
    val owner: EventProcessor,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while owner.events keeps emitting, sending each event back to owner.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.events.collect(
            ActionDispatcher(kind = 0, target = owner),
        )
    }
}
