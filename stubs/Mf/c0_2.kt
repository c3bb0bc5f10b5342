// Stands for kotlinx.coroutines.flow.FlowKt (R8 short name Mf.c0_2): e buffer, f channelFlow, i debounce, j distinctUntilChanged, l first, r merge, s a channel or mutable flow as a read-only flow.
@file:OptIn(kotlinx.coroutines.FlowPreview::class)
@file:Suppress("UNCHECKED_CAST")

package Mf

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

object c0_2 {
    @JvmStatic fun e(flow: Flow<Any?>, capacity: Int): Flow<Any?> = flow.buffer(capacity)

    /** block is a suspend (ProducerScope) -> Unit lambda object. */
    @JvmStatic fun f(block: Any): Flow<Any?> = channelFlow(block as suspend ProducerScope<Any?>.() -> Unit)

    @JvmStatic fun i(flow: Flow<Any?>, timeoutMillis: Long): Flow<Any?> = flow.debounce(timeoutMillis)

    @JvmStatic fun j(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    @JvmStatic suspend fun l(flow: Flow<Any?>): Any? = flow.first()

    @JvmStatic fun r(vararg flows: Flow<Any?>): Flow<Any?> = merge(*flows)

    @JvmStatic fun s(source: Any): Flow<Any?> = when (source) {
        is ReceiveChannel<*> -> (source as ReceiveChannel<Any?>).receiveAsFlow()
        is MutableStateFlow<*> -> (source as MutableStateFlow<Any?>).asStateFlow()
        is MutableSharedFlow<*> -> (source as MutableSharedFlow<Any?>).asSharedFlow()
        else -> source as Flow<Any?>
    }
}
