// Stand-in for the consent SDK's TCF service of the second layer (SDK not served): no settings, no selection, nothing saved.
package tcfservice

import app.consent.core.SdkLogger
import com.usercentrics.sdk.v2.settings.data.TCF2Settings

class FilteredDecisions(val purposes: Any? = emptyList<Any>(), val specialFeatures: Any? = emptyList<Any>(), val vendors: Any? = emptyList<Any>())

class Selections {
    val selections: MutableList<Any?> = mutableListOf()
}

class TcModel {
    val vendorInterests = Selections()
    val purposeInterests = Selections()
}

class TcfService {
    val tcModel: TcModel? = null
    val logger: SdkLogger = SdkLogger()
    fun settings(): TCF2Settings? = null
    fun filterDecisions(decisions: Any?): FilteredDecisions = FilteredDecisions()
    fun updatePurposes(purposes: List<*>) {}
    fun updateSpecialFeatures(features: List<*>) {}
    fun updateVendors(vendors: List<*>) {}
    fun selection(): Any? = null
    fun applySelection(settings: TCF2Settings, selection: Any?) {}
    fun save(fromLayer: Int) {}
}
