// Stand-in for the consent SDK's service-details mapper (SDK not served): no details without the SDK, so no extra lines.
package details

import cards.ContentLine

/** Made from the card actions (link opener, cookie-storage dialog) it would use. */
class ServiceDetailsMapper(val cardActions: Any? = null) {
    fun linkAction(url: String): Any? = null
    fun itemLine(item: Any): ContentLine = ContentLine(item.toString())

    companion object {
        @JvmStatic fun headerLine(card: Any?, labels: Any?): ContentLine? = null
        @JvmStatic fun summaryLine(card: Any?, labels: Any?): ContentLine? = null
        @JvmStatic fun detailsLine(card: Any?, labels: Any?): ContentLine? = null
        @JvmStatic fun companyLine(card: Any?, labels: Any?): ContentLine? = null
        @JvmStatic fun sectionsLine(card: Any?, labels: Any?): ContentLine? = null
        @JvmStatic fun storageLine(card: Any?, labels: Any?): ContentLine? = null
    }
}
