// Stands for kotlinx.coroutines.channels.BufferedChannel (R8 short name Lf.h_2), with the shipped short names of the calls made on it: h closes it (or cancels it when cancel is true) with a cause, j takes an element now (an Lf.n_2 when none can be taken), l sends without suspending.
package Lf

import kotlinx.coroutines.channels.Channel

class h_2(private val channel: Channel<Any?>) : Channel<Any?> by channel {
    fun h(cause: Throwable?, cancel: Boolean): Boolean {
        if (!cancel) return channel.close(cause)
        channel.cancel(cause as? java.util.concurrent.CancellationException ?: java.util.concurrent.CancellationException(cause?.message).also { it.initCause(cause) })
        return true
    }

    fun j(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else n_2(result.exceptionOrNull())
    }

    fun l(element: Any?): Boolean = channel.trySend(element).isSuccess
}
