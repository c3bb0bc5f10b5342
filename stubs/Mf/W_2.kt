// Stands for kotlinx.coroutines.flow.ReadonlyStateFlow, what asStateFlow() returns (R8 short name Mf.W_2): a read-only view of a state flow; a is the flow it reads, whose b(collector) collects it.
@file:Suppress("UNCHECKED_CAST")

package Mf

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class W_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow {
    @JvmField val a: Source = Source(flow)

    class Source(private val flow: StateFlow<Any?>) {
        /** collect: collector is a FlowCollector. */
        suspend fun b(collector: Any?) { flow.collect(collector as FlowCollector<Any?>) }
    }
}
