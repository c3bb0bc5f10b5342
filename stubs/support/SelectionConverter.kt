// Stand-in for the consent SDK's TCF selection converter (SDK not served): hands the selection on as it is.
package support

object SelectionConverter {
    @JvmStatic
    fun convert(selection: Any?): Any? = selection
}
