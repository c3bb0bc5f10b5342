// Stand-in for the consent SDK's enum-ordinal helper (SDK not served): the ordinal of an enum value, an Int as it is.
package enums

object TextFormatter {
    @JvmStatic
    fun ordinal(value: Any?): Int = when (value) {
        is Enum<*> -> value.ordinal
        is Int -> value
        else -> -1
    }
}
