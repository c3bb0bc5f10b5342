// Stand-in for the consent SDK's toggle mediator (SDK not served): keeps one toggle per group and service key.
package mediator

import toggles.ObservableToggle
import toggles.ToggleModel

class ConstraintBinding {
    val groupToggles: Any = LinkedHashMap<String, MutableMap<Any, ToggleModel>>()
    val serviceToggles: Any = LinkedHashMap<String, MutableMap<Any, ToggleModel>>()
    val groupMembers: Any = LinkedHashMap<String, List<String>>()

    @Suppress("UNCHECKED_CAST")
    fun toggleFor(key: String, id: Any?): ToggleModel =
        (serviceToggles as LinkedHashMap<String, MutableMap<Any, ToggleModel>>)
            .getOrPut(key) { LinkedHashMap() }
            .getOrPut(id ?: key) { ObservableToggle() }

    companion object {
        @JvmStatic
        fun groupToggleFor(groupToggles: LinkedHashMap<String, MutableMap<Any, ToggleModel>>, key: String, id: Any): ToggleModel =
            groupToggles.getOrPut(key) { LinkedHashMap() }.getOrPut(id) { ObservableToggle() }
    }
}
