// Stands for kotlinx.coroutines.channels.ChannelKt (R8 short name j4.g4_2): a is Channel(capacity, onBufferOverflow by ordinal) with defaults, giving an Lf.h_2.
package j4

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object g4_2 {
    /** Channel(capacity, onBufferOverflow) with no undelivered-element handler; mask is the Kotlin default-argument mask. */
    @JvmStatic
    fun a(capacity: Int, overflowOrdinal: Int, @Suppress("UNUSED_PARAMETER") mask: Int): Lf.h_2 =
        Lf.h_2(Channel(if (capacity == Int.MAX_VALUE) Channel.UNLIMITED else capacity, BufferOverflow.entries[overflowOrdinal]))
}
