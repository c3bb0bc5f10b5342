// Stand-in for the consent SDK's default consent store (SDK not served): TCF off, nothing saved or reported.
package consent

import app.consent.core.SdkLogger

class ConsentFeature {
    fun isEnabled(): Boolean = false
}

class VendorReporter {
    fun report(ids: List<Any?>) {}
}

class ConsentApplication {
    val tcfFeature: Lazy<ConsentFeature> = lazyOf(ConsentFeature())
    val vendorReporter: Lazy<VendorReporter> = lazyOf(VendorReporter())
    private val logger = SdkLogger()
    fun logger(): SdkLogger = logger
}

class DefaultConsentStore : ConsentStore() {
    val application: ConsentApplication = ConsentApplication()
    fun isTcfEnabled(): Boolean = false
    fun tcfService(): Any? = null
}
