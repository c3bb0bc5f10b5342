// Stand-in for CameraX's Config (CameraX is stood in): options by key; retrieve throws IllegalArgumentException for an absent one.
package config

open class OptionSet(@JvmField protected val values: MutableMap<Any, Any?> = LinkedHashMap()) {
    fun retrieve(option: Any): Any? {
        if (!values.containsKey(option)) {
            throw IllegalArgumentException("Option does not exist: $option")
        }
        return values[option]
    }

    fun contains(option: Any): Boolean = values.containsKey(option)
}
