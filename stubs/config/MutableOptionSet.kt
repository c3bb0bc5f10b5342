// Stand-in for CameraX's MutableOptionsBundle (CameraX is stood in): an option set that insert adds to or replaces in.
package config

class MutableOptionSet : OptionSet() {
    fun insert(option: Any, value: Any?) {
        values[option] = value
    }

    fun entries(): Map<Any, Any?> = values
}
