/*
 * Emits a SectionSelectedAction built from the given item's section through the view model's j_2.
 */
package app.preferences2

import com.urbanairship.preferencecenter.ui.a_2
import items.PreferenceSection

suspend fun loadSectionSuspend(viewModel: a_2, section: PreferenceSection) {
    viewModel.j_2.emit(SectionSelectedAction(section.section))
}
