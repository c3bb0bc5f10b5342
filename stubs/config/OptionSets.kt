// Stand-in for CameraX's OptionsBundle.from (CameraX is stood in): copyOf takes a read-only copy of the options.
package config

object OptionSets {
    @JvmStatic
    fun copyOf(options: MutableOptionSet): OptionSet = OptionSet(LinkedHashMap(options.entries()))
}
