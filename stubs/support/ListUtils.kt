// Stand-in for the consent SDK's list helper (SDK not served): drops blank values and trims the rest.
package support

object ListUtils {
    @JvmStatic
    fun normalize(values: List<String>?): List<String> =
        values.orEmpty().map { it.trim() }.filter { it.isNotEmpty() }
}
