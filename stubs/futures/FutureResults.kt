// Stands for CameraX's Futures.immediateFuture: a future that is already done with the value.
package futures

import androidx.concurrent.futures.ResolvableFuture
import concurrent.PendingValue

object FutureResults {
    @JvmStatic
    fun immediate(value: Any?): PendingValue {
        val future = ResolvableFuture.create<Any?>()
        future.set(value)
        return future
    }
}
