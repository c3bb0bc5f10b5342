/*
 * Sends one ChannelSignal through the host's event-sink channel.
 */
package app.automation

import app.state.ChannelSignal
import app.util2.MultiPurposeHolder

internal suspend fun emitLoopJob(owner: PagingHolder) {
    // The cast throws ClassCastException unless the sink is a MultiPurposeHolder.
    val multi = owner.host.eventSink as MultiPurposeHolder
    multi.channel.send(ChannelSignal)
}
