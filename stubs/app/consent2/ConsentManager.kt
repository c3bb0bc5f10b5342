// Stand-in for the consent SDK's TCF manager (SDK not served): no TCF state, vendors or settings; consent counts as rejected.
package app.consent2

import app.consent.core.SdkLogger
import app.consent.tcf.TcfController
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.v2.settings.data.TCF2Settings

class TcfIdVector {
    val values: MutableList<Int> = mutableListOf()
    val rejected: MutableList<Int> = mutableListOf()
    fun setValuesWithValidation(ids: List<Int>) { values.clear(); values.addAll(ids) }
    fun setRejectedValues(ids: List<Int>) { rejected.clear(); rejected.addAll(ids) }
}

class TcfState {
    val vendorConsents = TcfIdVector()
    val vendorLegitimateInterests = TcfIdVector()
    val purposeConsents = TcfIdVector()
    val purposeLegitimateInterests = TcfIdVector()
    val specialFeatureOptIns = TcfIdVector()
}

class UpdateCounter {
    @JvmField var count: Int = 0
}

class ConsentManager : TcfController() {
    var state: TcfState? = null
    @JvmField val logger: SdkLogger = SdkLogger()
    @JvmField val eventDispatcher: Any = dispatch.DefaultEventDispatcher()
    @JvmField val updateCounter: UpdateCounter = UpdateCounter()
    fun getTCFVendorList(): List<TCFVendor> = emptyList()
    fun getSettings(): TCF2Settings? = null
    fun synchronizeTCFOrAC(settings: TCF2Settings, vendors: List<TCFVendor>) {}
    fun getSpecialFeatureIDs(): List<Int> = emptyList()
    fun saveConsents(fromLayer: Int) {}
    fun isConsentRejected(): Boolean = true
    // The storage, vendor list loader and decoded TC string of the TCF service; load fetches no
    // vendor list here.
    @JvmField val storage: Any = keyvalue.StorageCache()
    @JvmField val loader: tcfloader.TcfLoader = tcfloader.TcfLoader()
    @JvmField var tcfData: tcf.TcfController? = null
    fun load(language: String, onLoaded: Any?, forwarder: Any?) {}
    // The TCF model (none is built here); stored vendors are not applied and changed purposes are not marked.
    @JvmField var tcfModel: tcfcore.TcfModel? = null
    fun applyStoredVendors(settings: TCF2Settings, storedVendors: Map<*, *>) {}
    // Ad privacy services (none here), the settings' TCF2 part, and the purpose/vendor choices
    // and last choice that a reset clears.
    @JvmField var privacyServices: app.privacy.PrivacyServices? = null
    fun tcf2Settings(): TCF2Settings = getSettings() ?: TCF2Settings()
    @JvmField val purposeChoices: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField val vendorChoices: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField var lastChoice: Any? = null

    companion object {
        @JvmStatic fun markChangedPurposes(manager: ConsentManager, purposeIds: List<Int>, kind: Int) {}
    }
}
