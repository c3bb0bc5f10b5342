// Stand-in for the consent SDK's TCF constants (SDK not served): no vendor is ignored.
package app.consent.tcf

object Settings {
    @JvmField
    val TCF_IGNORE_LIST: List<Int> = emptyList()
}
