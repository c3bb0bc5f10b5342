/*
 * Turns consent requests into updated service consent lists. Accept-all, deny-all, per-service
 * decisions, CCPA opt-out and TCF accept-all each build modified copies of the services in
 * locator.consentListState, pass them to the event forwarder as a programmed consent update, and
 * then call syncConsents. syncConsents reads the services back through serviceConsents, may also
 * apply them on the dispatcher, and posts an UpdatedConsentPayload; when the feature variant is 3
 * it first waits for a settings fetch. initialize has to run first: it restores controllerId from
 * the stored session, initializes the settings model, clears storage that belongs to other
 * settings and loads the settings. controllerId is shared state that the updates and payloads
 * read.
 */
package app.consent.settings

import app.consent.core.ServiceLocator
import app.consent.errors.ConfigurationException
import app.consent.errors.ConsentError
import app.consent.errors.ConsentException
import app.consent.models.ConsentAction
import app.consent.models.ConsentList
import app.consent.models.ConsentStatus
import app.consent.models.ConsentType
import app.consent.models.LanguageOptions
import app.consent.storage.DeviceStorage
import app.consent2.ConsentManager
import app.consent.tcf.Settings
import app.consent.tcf.TcfController
import app.consent.time.PrivacyTimestamp
import app.consent.util.toVendorSnapshot

import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.UpdatedConsentPayload
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsConsentHistoryEntry
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.v2.settings.data.CCPASettings
import com.usercentrics.sdk.v2.settings.data.TCF2Settings

/**
 * Holds no consent data itself besides controllerId, uiState and container; every other read goes
 * to the locator's state holders, so each call sees the state as it is at that moment.
 */
class ConsentController(
    val locator: ServiceLocator,
    val options: UsercentricsOptions
) : ConsentControllerBase() {

    /**
     * Stays empty until initialize finds a non-blank controller id in the stored session; while it
     * is blank, postConsentUpdate uses the consent list's controllerId instead.
     */
    var controllerId = ""

    companion object {
        /**
         * Preferences key read by getAbTestingVariant; when the entry is missing the variant is
         * null.
         */
        private const val AB_TESTING_VARIANT_KEY = "ab_testing_variant"
    }

    /**
     * Sets every service's status to true and keeps each service's history.
     */
    override fun acceptAllServices(): ArrayList<UsercentricsServiceConsent> {
        val modifiedServices = locator.consentListState.value
            .consentList.allServices.map {
                it.copy(consent = ConsentStatus(it.consent.history, true))
            }
        // The forwarder receives the modified copies, but the list returned below is read back
        // from the consent list state by syncConsents, not taken from modifiedServices.
        locator.eventForwarder().programmedConsentUpdate(
            controllerId,
            modifiedServices,
            ConsentAction.ACCEPT_ALL_SERVICES,
            ConsentType.EXPLICIT
        )
        return syncConsents()
    }

    /**
     * Writes TCF consent values from the vendor list into the controller's state and saves them
     * for fromLayer. It then falls through to acceptAllServices whether TCF is disabled, succeeds
     * or throws inside the try.
     */
    override fun acceptAllForTCF(fromLayer: Int): ArrayList<UsercentricsServiceConsent> {
        if (isTcfEnabled()) {
            val tcfController = getTcfController() as ConsentManager
            try {
                // If state is null, the !! throws inside the try, so the error is logged and the
                // rest of the TCF step is skipped.
                val state = tcfController.state!!
                val vendorIDsWithConsent: MutableSet<Int> = mutableSetOf()
                val idsWithConsentToSync: MutableList<Int> = mutableListOf()
                val transferredIDsWithConsentToSync: MutableList<Int> = mutableListOf()
                val transferredIDsWithoutConsentToSync: MutableList<Int> = mutableListOf()
                val purposeIDs: MutableSet<Int> = mutableSetOf()
                val tcfVendors = tcfController.getTCFVendorList()
                val ignoredVendorIds = Settings.TCF_IGNORE_LIST
                // Vendors in Settings.TCF_IGNORE_LIST are skipped. Example: d=5 with i holding
                // a=1,2, and d=7 with an empty i and f holding a=3, give idsWithConsentToSync [5],
                // transferredIDsWithConsentToSync [7], transferredIDsWithoutConsentToSync [5,7],
                // vendorIDsWithConsent {1,2} and purposeIDs {3}.
                tcfVendors.forEach { vendor ->
                    val vendorId = vendor.d
                    val legIntPurposes = vendor.i
                    if (ignoredVendorIds.contains(vendorId)) return@forEach
                    if (legIntPurposes.isNotEmpty()) {
                        idsWithConsentToSync.add(vendor.d)
                        vendorIDsWithConsent.addAll(legIntPurposes.map { it.a })
                    } else {
                        transferredIDsWithConsentToSync.add(vendor.d)
                    }
                    transferredIDsWithoutConsentToSync.add(vendor.d)
                    purposeIDs.addAll(vendor.f.map { it.a })
                }

                val settings: TCF2Settings = tcfController.getSettings()!!
                // Synchronizes with a snapshot of the vendor list before any state values are
                // written below.
                tcfController.synchronizeTCFOrAC(settings, tcfVendors.toVendorSnapshot())

                // Vendors collected in idsWithConsentToSync become consent values and the rest
                // become rejected ones. Every vendor that is not ignored becomes a
                // legitimate-interest value, with an empty rejected list.
                state.vendorConsents.setValuesWithValidation(idsWithConsentToSync)
                state.vendorConsents.setRejectedValues(transferredIDsWithConsentToSync)
                state.vendorLegitimateInterests.setValuesWithValidation(transferredIDsWithoutConsentToSync)
                state.vendorLegitimateInterests.setRejectedValues(ArrayList())
                // The sets have already removed duplicates, and sorting passes the IDs in
                // ascending order.
                state.purposeConsents.setValuesWithValidation(vendorIDsWithConsent.sorted())
                state.purposeLegitimateInterests.setValuesWithValidation(purposeIDs.sorted())

                // Settings are read again here instead of reusing settings. When A is true, both
                // legitimate-interest value lists set just above are emptied again.
                val newSettings = tcfController.getSettings()
                if (newSettings!!.A) {
                    state.vendorLegitimateInterests.values.clear()
                    state.purposeLegitimateInterests.values.clear()
                }

                state.specialFeatureOptIns.setValuesWithValidation(tcfController.getSpecialFeatureIDs())
                // Runs only after every state value is written, so the saved consents include all
                // of them.
                tcfController.saveConsents(fromLayer)
            } catch (e: Throwable)  {
                tcfController.logger.error("Something went wrong with TCF acceptAllDisclosed method: $e", e)
            }
            // Sits outside the try, so it runs even when the TCF step failed, but only once the
            // consent list reports its settings as loaded.
            if (locator.consentListState.value.isSettingsLoaded()) {
                locator.tcfSaveLambda.value.saveOrThrow()
            }
        } else {
            // Only logs; the services are still all accepted below.
            locator.logger().error("You *must* have the TCF settings enabled to do this operation: acceptAllForTCF", null)
        }
        return acceptAllServices()
    }

    /**
     * Calls onSuccess at once when the language is already current. Otherwise it checks the code
     * against the configured languages: an unsupported code goes to onError as a
     * ConfigurationException, and a supported one is changed by the settings model.
     */
    override fun changeLanguage(language: String, onSuccess: () -> Unit, onError: (ConsentError) -> Unit) {
        val settingsModel = locator.settingsModelState.value
        if (language == settingsModel.language) {
            onSuccess()
            return
        }
        val consentList = settingsModel.locator.consentListState.value.consentList
        val extendedSettings = consentList.extendedSettings
        // Extended settings take precedence over legacy settings. With neither, the list is empty,
        // so every language except the current one is rejected.
        val supportedLanguages: List<String> = if (extendedSettings != null) {
            (extendedSettings.languages as LanguageOptions).available.map { it.code }
        } else {
            val legacySettings = consentList.legacySettings
            if (legacySettings != null) {
                (legacySettings.languages as LanguageOptions).available.map { it.code }
            } else {
                emptyList()
            }
        }
        if (!supportedLanguages.contains(language)) {
            val errorMessage =
                "Cannot change the language to '$language' as it is not supported by your configuration. " +
                "Please add it to your configuration at: Configuration Section > Setup Tab > Language Settings"
            onError(ConsentError(ConfigurationException(errorMessage, null)))
            return
        }
        // Wraps the model's ConsentException in a ConsentError, so both error paths give the
        // caller the same type.
        val onFailure: (ConsentException) -> Unit = { error -> onError(ConsentError(error)) }
        val onLanguageChanged: () -> Unit = { onSuccess() }
        settingsModel.changeLanguage(controllerId, language, { onLanguageChanged() }, onFailure)
    }

    /**
     * Builds a new list on every read and maps each service with its whole history. The reported
     * type is taken from the first history entry, or is null when the history is empty.
     */
    override val serviceConsents: ArrayList<UsercentricsServiceConsent>
        get() {
            val consentServices = locator.consentListState.value.consentList.allServices
            val mappedConsentServices = arrayListOf<UsercentricsServiceConsent>()
            consentServices.forEach { consentService ->
                val consent = consentService.consent
                val history = consent.history.map {
                    UsercentricsConsentHistoryEntry(it.status, it.type, it.timestampInMillis)
                }
                val firstOrNull = consent.history.firstOrNull()
                val type = firstOrNull?.type
                mappedConsentServices.add(
                    UsercentricsServiceConsent(
                        consentService.templateId,
                        consent.status,
                        history,
                        type,
                        consentService.dataProcessor,
                        consentService.version,
                        consentService.isEssential
                    )
                )
            }
            return mappedConsentServices
        }

    override fun fetchSettings(
        onResult: (SettingsSnapshot) -> Unit
    ) {
        // The snapshot is built on the dispatcher and onResult is called only on success; no
        // failure handler is attached here.
        locator.dispatcher().dispatch { settingsSnapshot }.onSuccess { onResult(it) }
    }

    /**
     * Sets each status to the service's isEssential flag, so essential services stay consented and
     * all the others are denied, with their history kept.
     */
    override fun denyAllServices(): ArrayList<UsercentricsServiceConsent> {
        val modifiedServices = locator.consentListState.value
            .consentList.allServices.map {
                it.copy(consent = ConsentStatus(it.consent.history, it.isEssential))
            }
        locator.eventForwarder().programmedConsentUpdate(
            controllerId,
            modifiedServices,
            ConsentAction.DENY_ALL_SERVICES,
            ConsentType.EXPLICIT
        )
        return syncConsents()
    }

    /**
     * Applies per-service decisions, matching each decision's a to a service's templateId. When
     * TCF is enabled, decisions is empty and V is true, every service gets the same status
     * instead: the inverse of isConsentRejected.
     */
    override fun updateServiceDecisions(decisions: List<UserDecision>): ArrayList<UsercentricsServiceConsent> {
        val services = locator.consentListState.value.consentList.allServices
        val settings: TCF2Settings? = (getTcfController() as ConsentManager).getSettings()
        val noFunctionalConsentNeeded = settings?.V ?: false
        val consentMap =
            if (isTcfEnabled()
                && decisions.isEmpty()
                && noFunctionalConsentNeeded
            ) {
                val status = !(getTcfController() as ConsentManager).isConsentRejected()
                // associateBy keys on a and maps to b; if a value of a repeats, the last b wins.
                services.map { service ->
                    UserDecision(service.templateId, status)
                }.associateBy (UserDecision::a, UserDecision::b)
            } else {
                // If a value of a repeats, toMap keeps the last decision.
                decisions.map { decision ->
                    decision.a to decision.b
                }.toMap()
            }
        // Services with no entry in consentMap are left out, and essential services are forced to
        // true whatever the decision. Example: decisions (x,false) and (y,false), where y is
        // essential, give x false and y true.
        val modifiedServices = services
            .filter { service -> consentMap.containsKey(service.templateId) }
            .map { service ->
                val consent = if (service.isEssential) true
                else consentMap[service.templateId] ?: service.consent.status
                service.copy(consent = ConsentStatus(service.consent.history, consent))
            }

        // When no service matches, nothing is forwarded, but the consents are still synced.
        if (modifiedServices.isNotEmpty()) {
            locator.eventForwarder().programmedConsentUpdate(
                controllerId,
                modifiedServices,
                ConsentAction.UPDATE_SERVICES,
                ConsentType.EXPLICIT
            )
        }

        return syncConsents()
    }

    override fun applyCcpaOptOut(isOptedOut: Boolean): ArrayList<UsercentricsServiceConsent> {
        val ccpaSettings: CCPASettings? = locator.consentListState.value.consentList.ccpa

        // Also taken when the CCPA settings are null: the opt-out then falls back to deny-all or
        // accept-all after logging.
        if (ccpaSettings?.h != true) {
            locator.logger().error("CCPA was not configured", null)
            return if (isOptedOut) {
                denyAllServices()
            } else {
                acceptAllServices()
            }
        }

        val ccpaHolder = locator.consentCcpaHolder.value
        val now = PrivacyTimestamp().timestampMillis()
        val storage = ccpaHolder.storage as DeviceStorage
        storage.prefs.putString("ccpa_timestamp_millis", now.toString())

        // The opt-out flag is stored with the holder's agreement before the service statuses are
        // updated.
        val customCcpaData = CCPAData(1, true, isOptedOut, ccpaHolder.agreement)
        ccpaHolder.consentStore.updateCcpaConsent(customCcpaData)

        val action = if (isOptedOut) ConsentAction.DENY_ALL_SERVICES else ConsentAction.ACCEPT_ALL_SERVICES
        // Essential services stay consented. Other services follow the flag: opting out denies
        // them and opting in accepts them.
        val modifiedServices = locator.consentListState.value.consentList.allServices.map { service ->
            service.copy(
                consent = ConsentStatus(service.consent.history, service.isEssential || !isOptedOut)
            )
        }

        locator.eventForwarder().programmedConsentUpdate(
            controllerId,
            modifiedServices,
            action,
            ConsentType.EXPLICIT
        )
        return syncConsents()
    }

    /**
     * Tracks the event on the tracker's dispatcher with the current settings id and A/B variant;
     * the empty handler discards failures.
     */
    override fun sendTrackingEvent(event: Int) {
        val settingsId = locator.settingsModelState.value.settingsId
        val tracker = locator.appTrackingEvents.value
        val variant = getAbTestingVariant()
        tracker.dispatcher
            .dispatch { tracker.trackEvent(event, settingsId, variant) }
            .onFailure { }
    }

    /**
     * Rebuilt from the current state on every read. The !! throws NullPointerException if the
     * settings data or the localization is not loaded yet. Settings and services come from two
     * separate getSettings reads.
     */
    override val settingsSnapshot: SettingsSnapshot
        get() {
            val settingsData = locator.getSettings().data!!
            val servicesData = locator.getSettings().data!!
            val legalBasis = locator.langBasisLocalizationState.value.localization!!
            val variant = locator.consentFeaturesState.value.variant
            val location = locator.geolocationState.value.location
            return SettingsSnapshot(settingsData.settings, servicesData.services, legalBasis, variant, location)
        }

    fun postConsentUpdate(
        action: String,
        legalBasisLanguage: String,
        services: ArrayList<UsercentricsServiceConsent>
    ) {
        // controllerId wins over the consent list's id whenever it is not blank.
        val settingsId = if (controllerId.isBlank()) locator.consentListState.value.consentList.controllerId else controllerId
        val ccpaReq: CCPASettings? = locator.consentListState.value.consentList.ccpa
        val ccpaString =
            if (ccpaReq?.h == true) locator.consentCcpaHolder.value.getCcpaData().a() else ""
        val payload = UpdatedConsentPayload(services, settingsId, action, ccpaString, legalBasisLanguage)
        // The payload is emitted through ConsentUpdateEvents from the dispatcher, not on the
        // calling thread.
        locator.dispatcher().post { ConsentUpdateEvents.emit(payload) }
    }

    /**
     * Casts the storage to DeviceStorage before reading the preferences, so any other storage type
     * throws ClassCastException.
     */
    fun getAbTestingVariant(): String? = (locator.storageState.value as DeviceStorage)
        .prefs.sharedPreferences.getString(AB_TESTING_VARIANT_KEY, null)

    /**
     * The SDK's container that the consent UI reads its state from, on this controller's storage.
     */
    @JvmField
    val container = di.ConsentContainer(locator.storageState)

    /** 0 while no consent UI is shown, 1 once one has been queued. */
    var uiState = 0

    /**
     * Makes sure the storage is created before the stored A/B variant is read. The variant is read
     * from the preferences on each call, so nothing else is cached.
     */
    fun refresh() {
        locator.storageState.value
    }

    /** The UI configuration the consent dialog is built with: the defaults. */
    fun uiConfig(): uiconfig.UiConfig = uiconfig.UiConfig()

    fun updateState(state: Int) {
        uiState = state
    }

    /**
     * Returns the services as read before the dispatch. When options.g is true, the same list is
     * also passed to the consent applier on the dispatcher, and a failure there does not affect
     * the return.
     */
    fun persistServiceConsents(): ArrayList<UsercentricsServiceConsent> {
        val services = serviceConsents
        if (options.g) {
            locator.dispatcher()
                .dispatch { locator.consentApplier().applyConsent(services) }
                .onSuccess { }
        }
        return services
    }

    /**
     * When the variant is 3, the payload is posted only once fetchSettings succeeds; otherwise it
     * is posted at once. Both paths send empty action and language strings.
     */
    fun syncConsents(): ArrayList<UsercentricsServiceConsent> {
        val services = persistServiceConsents()
        val variant = locator.consentFeaturesState.value.variant
        if (variant != 3) {
            postConsentUpdate("", "", services)
        } else {
            fetchSettings {
                postConsentUpdate("", "", services)
            }
        }
        return services
    }

    fun getTcfController(): TcfController = locator.tcfControllerState.value

    /**
     * controllerId is restored and forceInit is set before the model initializes. A
     * ConsentException from settingsModel.initialize goes to onFailure and ends the call before
     * any loading.
     */
    suspend fun initialize(
        forceInit: Boolean,
        onSuccess: () -> Unit,
        onFailure: (ConsentException) -> Unit
    ) {
        val storedControllerId = (locator.storageState.value as DeviceStorage).readSession().controllerId
        if (!storedControllerId.isBlank()) {
            controllerId = storedControllerId
        }
        locator.requestState.value.forceInit = forceInit
        val settingsModel = locator.settingsModelState.value
        try {
            settingsModel.initialize(options)
        } catch (e: ConsentException) {
            onFailure(e)
            return
        }

        // Captured now, so applySettings gets the id as it was at this point even if controllerId
        // changes while the settings load.
        val currentControllerId = controllerId
        val onSettingsLoaded: () -> Unit = { onSuccess() }
        val settingsId = settingsModel.settingsId
        val modelLocator = settingsModel.locator
        val storedSettingsId = (modelLocator.storageState.value as DeviceStorage).readSession().settingsId
        // Stored data belongs to other settings: drop it before loading
        if (!storedSettingsId.isBlank() && settingsId != storedSettingsId) {
            (modelLocator.storageState.value as DeviceStorage).clear()
            modelLocator.consentListState.value.consentList = ConsentList()
        }
        val settingsLoader = modelLocator.settingsLoaderState.value
        val version = settingsModel.version
        val defaultLanguage = settingsModel.language
        val onLoaded: () -> Unit = {
            settingsModel.applySettings(currentControllerId, onSettingsLoaded, onFailure)
        }
        // Loading runs on the loader's dispatcher. On success, applySettings runs with the
        // captured id and the caller's callbacks; on failure, onFailure receives the loader's
        // error.
        val task = settingsLoader.dispatcher.dispatch {
            settingsLoader.loadSettings(settingsId, version, defaultLanguage)
        }
        task.onFailure { onFailure(it) }
        task.onSuccess { onLoaded() }
    }

    fun isTcfEnabled(): Boolean = locator.consentListState.value.consentList.tcfEnabled
}
