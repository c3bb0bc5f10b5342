// Stands for kotlinx.coroutines.flow.internal.AbortFlowException (R8 short name Nf.a_2): thrown by a collector to end the collection early; owner is the collector that threw it.
package Nf

import java.util.concurrent.CancellationException

class a_2(@JvmField @Transient val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable { stackTrace = emptyArray(); return this }
}
