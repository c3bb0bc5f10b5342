package app.preferences2

import channels.ChannelPreference

/** A contact section, with the channel it concerns. */
class ContactSectionAction(@JvmField val section: Any?, @JvmField val channel: ChannelPreference) : ScreenAction()
