// Stands for kotlinx.coroutines.channels.ChannelResult.Failed / Closed (R8 short name Lf.n_2): what a channel's tryReceive gives when nothing can be taken; a the close cause (null while the channel is only empty or closed normally).
package Lf

open class n_2(@JvmField val a: Throwable?) {
    override fun toString(): String = if (a == null) "Failed" else "Closed($a)"
}
