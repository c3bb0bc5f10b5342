// Stands for the flow that kotlinx.coroutines' onStart builds (R8 short name Mf.u_2): runs start, a suspend (FlowCollector) -> Unit lambda object, then the upstream.
@file:Suppress("UNCHECKED_CAST")

package Mf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

class u_2(start: Any, upstream: Flow<Any?>) : Flow<Any?> by upstream.onStart(start as suspend FlowCollector<Any?>.() -> Unit)
