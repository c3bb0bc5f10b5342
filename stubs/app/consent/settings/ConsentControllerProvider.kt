// Stand-in for the consent SDK's holder of the shared controller (SDK not served): none is started, so it stays null.
package app.consent.settings

object ConsentControllerProvider {
    @JvmField
    var controller: ConsentController? = null
}
