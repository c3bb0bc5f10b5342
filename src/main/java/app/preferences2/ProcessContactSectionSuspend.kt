/*
 * Emits a ContactSectionAction that pairs the given item's section with the channel preference,
 * through the view model's j_2.
 */
package app.preferences2

import channels.ChannelPreference
import com.urbanairship.preferencecenter.ui.a_2
import items.PreferenceSection

suspend fun processContactSectionSuspend(viewModel: a_2, contacts: PreferenceSection, channel: ChannelPreference) {
    viewModel.j_2.emit(ContactSectionAction(contacts.section, channel))
}
