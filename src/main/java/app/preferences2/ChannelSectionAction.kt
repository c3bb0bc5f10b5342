package app.preferences2

import channels.ChannelPreference

/** A channel section, with the channel it concerns. */
class ChannelSectionAction(@JvmField val section: Any?, @JvmField val channel: ChannelPreference) : ScreenAction()
