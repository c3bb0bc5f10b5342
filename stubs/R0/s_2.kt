// Stands for the suspend block that androidx.lifecycle's LifecycleCoroutineScope.launchWhenCreated launches (R8 short name R0.s_2): it runs block in the scope once its lifecycle is at least CREATED and waits for it.
@file:Suppress("DEPRECATION")

package R0

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class s_2(
    private val scope: LifecycleCoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        scope.launchWhenCreated(block).join()
    }
}
