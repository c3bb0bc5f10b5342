/*
 * Turns tab data into card and group UI models, binds them to a view, and converts the user's
 * button choice into a consent response. render walks uiState.tabs and builds cards either through
 * getToggleModels or inline. Toggle models come from createCardItem and toggleMediator, whose
 * service and group toggle maps are shared state. After binding, render attaches a ToggleListener
 * to every ObservableToggle in those maps. sendResponse later reads the current states from the
 * same service map for the granular choice, saves them through the consent store (with an extra
 * TCF update in TCF mode), and passes each response to responder.
 */
package app.consent4

import Gc.D_2
import Gc.J_2
import Gc.O_2
import Gc.P_2
import Gc.Q_2
import Gc.S_2
import Gc.T_2
import Gc.W_2
import Gc.Z_2
import Gc.h_2
import Gc.i_2
import Gc.j
import Gc.k
import Gc.v_2
import app.integration.ServiceAdapter
import android.content.Context
import callbacks.ThumbnailBindCallback
import captions.LinkCaptions
import cards.CardContentLine
import cards.CardUIModel
import cards.ContentLine
import cards.ControllerIdSection
import cards.ItemUIModel
import app.consent3.UserChoice
import com.usercentrics.sdk.models.settings.PredefinedUISingleServiceCardContent
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.ui.PredefinedUIResponse
import consent.ConsentStore
import consent.DefaultConsentStore
import app.consent.settings.DelegateHolder
import app.consent.settings.LayerDisplayMode
import app.consent.settings.SecondLayerStyleSettings
import app.consent.settings.UiOptions
import details.ServiceDetailsMapper
import display.ExpansionMode
import entries.ToggleEntry
import enums.TextFormatter
import env.Environment
import events.CallbackImpl
import factory.ContentFactory
import app.preferences2.CopyControllerIdAction
import app.preferences2.PreferenceCenterFunctionAdapter
import app.holder.AvailableStoresBinding
import app.holder.FeatureFlagsBinding
import app.holder.FlightSelectionBinding
import links.LinkOpener
import listeners.ConsentControllerListener
import mediator.ConstraintBinding
import app.cache.delegate.DelegatingHolder
import scan.ScanController
import screen.ResultCallback
import styles.SectionStyle
import support.ListUtils
import app.support.ResultWrapper
import support.SelectionConverter
import tcf.TcfDecision
import tcfservice.TcfService
import texts.LabelTriple
import toggles.ObservableToggle
import toggles.ToggleListener
import toggles.ToggleModel

/**
 * Most constructor arguments are kept as read-only properties under new names; selectedPage, view,
 * uiState, bundle and autoAccept are the only mutable properties.
 */
class ConsentUiPresenter(
    context: Context,
    toggleMediator: ConstraintBinding,
    thumbnailBindCallback: ThumbnailBindCallback,
    delegateHolder: DelegateHolder,
    availableStoresBinding: AvailableStoresBinding,
    controllerId: String,
    secondLayerStyleSettings: SecondLayerStyleSettings,
    uiOptions: UiOptions,
    featureFlagsBinding: FeatureFlagsBinding,
    environment: Environment,
    tcfEnabled: Boolean,
    delegatingHolder: DelegatingHolder,
    linksSettings: LayerDisplayMode,
    integer: Int?
) {
    companion object {
        /** Records the page that the preference center shows. */
        @JvmStatic
        fun selectPage(presenter: ConsentUiPresenter, page: Int) {
            presenter.selectedPage = page
        }
    }

    /**
     * Starts at 0 and changes only through selectPage.
     */
    var selectedPage: Int = 0
    var view: ResultCallback? = null
    val context: Context = context
    val controllerData: DelegateHolder = delegateHolder
    /**
     * Holds two callable adapters for card content: one for LinkOpener.openUrl with the context,
     * and one for this presenter's showCookiesDialog. getToggleModels passes cardActions to each
     * ServiceDetailsMapper, so link and storage actions in cards go through these adapters.
     */
    val cardActions: ServiceAdapter = ServiceAdapter(
        PreferenceCenterFunctionAdapter(
            1, context, LinkOpener::class.java, "openUrl", "openUrl(Landroid/content/Context;Ljava/lang/String;)V", 1, 8
        ),
        PreferenceCenterFunctionAdapter(
            1, this, ConsentUiPresenter::class.java, "showCookiesDialog",
            "showCookiesDialog(Lcom/usercentrics/sdk/models/settings/PredefinedUIStorageInformationButtonInfo;)V", 0, 9
        )
    )
    /**
     * sendResponse uses this object for the deny-all and accept-all responses, the consent store,
     * the consent mode and the controller id.
     */
    val settingsHolder: ThumbnailBindCallback = thumbnailBindCallback
    /**
     * render reads tabs, sectionStyle and controller from this binding and casts each one when it
     * is used, so a value of another type fails during rendering.
     */
    var uiState: AvailableStoresBinding = availableStoresBinding
    val tcfEnabled: Boolean = tcfEnabled
    val settings: UiOptions = uiOptions
    val controllerId: String = controllerId
    /**
     * Read once at construction from the scan controller's started flag. Case 4 of sendResponse
     * uses it to choose accept-all (true) or deny-all (false). Changing the controller later does
     * not update it.
     */
    var autoAccept: Boolean = (availableStoresBinding.controller as ScanController).started
    val eventSink: Environment = environment
    /**
     * Supplies labels, controllerInfo and contentFactory when render and createControllerIdSection
     * run. Reassigning it before render changes the captions of the next models.
     */
    var bundle: FeatureFlagsBinding = featureFlagsBinding
    val listener: SecondLayerStyleSettings = secondLayerStyleSettings
    /**
     * Receives every response that sendResponse produces, wrapped in ResultWrapper, through
     * clearBindings.
     */
    val responder: DelegatingHolder = delegatingHolder
    val linksSettings: LayerDisplayMode = linksSettings
    /**
     * Shared toggle registry. createCardItem and the card builders obtain toggle models from it,
     * render attaches listeners to its maps, and sendResponse reads the states back from
     * serviceToggles.
     */
    val toggleMediator: ConstraintBinding = toggleMediator

    /**
     * Строит модели карточек сервисов, содержимое которых — подробное описание одного сервиса.
     */
    private fun getToggleModels(services: List<i_2>): List<CardUIModel> =
        services.map { service ->
            CardUIModel(
                    id           = service.a,
                    cardTitle    = service.b,
                    description  = service.c,
                    toggle       = service.d?.let { tabId -> ToggleEntry(tabId, createCardItem(service)) },
                    items        = (service.e as PredefinedUISingleServiceCardContent).a.let { card ->
                        val items2 = card.c
                        // One mapper per service card, built on cardActions. The branches below
                        // use it for linkAction and itemLine.
                        val items  = ServiceDetailsMapper(cardActions)
                        // When card.c is non-null, it alone supplies the lines: each entry's b
                        // type picks the line. T_2 gives ContentLine(a, text), D_2 gives a link
                        // line, and W_2 is delegated to itemLine. Any other type throws
                        // NoWhenBranchMatchedException, so a new subtype needs its own branch
                        // here.
                        if (items2 != null) {
                            // Используем items как основной источник данных
                            items2.map { contentItem ->
                                when (val itemContent = contentItem.b) {
                                    is T_2 -> {
                                        ContentLine(
                                            contentItem.a,
                                            itemContent.a
                                        )
                                    }
                                    is D_2 -> {
                                        // The same reference is both the shown link target and the
                                        // argument to linkAction, so the displayed URL and the
                                        // action stay paired.
                                        val reference = itemContent.a
                                        ContentLine(
                                            contentItem.a,
                                            articleLink = FlightSelectionBinding(reference, items.linkAction(reference))
                                        )
                                    }
                                    is W_2 -> items.itemLine(contentItem)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        } else {
                            // items отсутствуют — строим список из отдельных полей сервиса
                            val singleContentField = card.p
                            // Computed before the SHORT check but only placed in the full list
                            // near its end. In SHORT mode this line is not shown.
                            val textItem = singleContentField?.let { items.itemLine(it) }

                            // listOfNotNull drops every mapper line that returns null, so missing
                            // sections leave no gaps and the remaining lines keep this order.
                            if (card.q == ExpansionMode.SHORT) {
                                // SHORT — только строки, которые собирает ServiceDetailsMapper
                                listOfNotNull(
                                    ServiceDetailsMapper.headerLine(card, bundle),
                                    ServiceDetailsMapper.summaryLine(card, bundle),
                                    ServiceDetailsMapper.detailsLine(card, bundle),
                                    ServiceDetailsMapper.companyLine(card, bundle),
                                    ServiceDetailsMapper.sectionsLine(card, bundle),
                                    ServiceDetailsMapper.storageLine(card, bundle)
                                )
                            } else {
                                // The casts on labels and its members (FlightSelectionBinding,
                                // LabelTriple, LinkCaptions, String) throw ClassCastException
                                // during rendering if bundle holds other types.
                                val labels = bundle.labels as O_2
                                // List order is screen order: header, summary, details, card.l
                                // values, company, recipients, f.a text, k text, f.b, sections,
                                // the four card.m links (d, a, c, b), textItem, storage. Each
                                // optional line appears only when its source is non-null and
                                // non-blank or non-empty. For example, if only card.m.a is
                                // non-blank, exactly one of the four link lines appears.
                                listOfNotNull(
                                    ServiceDetailsMapper.headerLine(card, bundle),
                                    ServiceDetailsMapper.summaryLine(card, bundle),
                                    ServiceDetailsMapper.detailsLine(card, bundle),
                                    ListUtils.normalize(card.l)
                                        .takeIf { it.isNotEmpty() }
                                        ?.let { legalValues ->
                                            val label = labels.e as FlightSelectionBinding
                                            // Added only when ListUtils.normalize(card.l) is
                                            // non-empty. The line passes label.third first,
                                            // label.second second, and the normalized list as
                                            // values.
                                            ContentLine(
                                                label.third as String,
                                                label.second as String,
                                                values = legalValues)
                                        },
                                    ServiceDetailsMapper.companyLine(card, bundle),
                                    ListUtils.normalize(if (card.s) emptyList() else card.r)
                                        .takeIf { it.isNotEmpty() }
                                        ?.let { recipientValues ->
                                            val label = labels.d as FlightSelectionBinding
                                            // Reached only when card.s is false and card.r
                                            // normalizes to a non-empty list. When s is true, an
                                            // empty list is normalized instead, so this line is
                                            // left out whatever r holds.
                                            ContentLine(
                                                label.third as String,
                                                label.second as String,
                                                values = recipientValues)
                                        },
                                    card.f?.a
                                        ?.takeUnless { it.isBlank() }
                                        ?.let { rpText ->
                                            ContentLine(
                                                (labels.f as LabelTriple).first as String,
                                                rpText)
                                        },
                                    card.k
                                        .takeUnless { it.isBlank() }
                                        ?.let { revokedText ->
                                            ContentLine(
                                                labels.j as String,
                                                revokedText
                                            )
                                        },
                                    card.f?.b
                                        ?.takeUnless { it.isBlank() }
                                        ?.let { opts ->
                                            val label = labels.f as LabelTriple
                                            // Shares the labels.f triple with the f.a line, which
                                            // uses its first element; this line uses second and
                                            // third. The single string opts becomes a one-element
                                            // values list.
                                            ContentLine(
                                                label.second as String,
                                                label.third as String,
                                                values = listOf(opts))
                                        },
                                    ServiceDetailsMapper.sectionsLine(card, bundle),
                                    card.m?.d
                                        ?.takeUnless { it.isBlank() }
                                        ?.let { termsUrl ->
                                            ContentLine(
                                                (labels.k as LinkCaptions).fifth as String,
                                                articleLink = FlightSelectionBinding(
                                                    termsUrl,
                                                    items.linkAction(termsUrl)
                                                )
                                            )
                                        },
                                    card.m?.a
                                        ?.takeUnless { it.isBlank() }
                                        ?.let { privacyUrl ->
                                            ContentLine(
                                                (labels.k as LinkCaptions).second as String,
                                                articleLink = FlightSelectionBinding(
                                                    privacyUrl,
                                                    items.linkAction(privacyUrl)
                                                )
                                            )
                                        },
                                    card.m?.c
                                        ?.takeUnless { it.isBlank() }
                                        ?.let { dpaUrl ->
                                            ContentLine(
                                                (labels.k as LinkCaptions).fourth as String,
                                                articleLink = FlightSelectionBinding(
                                                    dpaUrl,
                                                    items.linkAction(dpaUrl)
                                                )
                                            )
                                        },
                                    card.m?.b
                                        ?.takeUnless { it.isBlank() }
                                        ?.let { infoUrl ->
                                            ContentLine(
                                                (labels.k as LinkCaptions).third as String,
                                                articleLink = FlightSelectionBinding(
                                                    infoUrl,
                                                    items.linkAction(infoUrl)
                                                )
                                            )
                                        },
                                    textItem,
                                    ServiceDetailsMapper.storageLine(card, bundle)
                                )
                            }
                        }
                    },
                    legalLinks   = service.f
                                        ?.map { linkedToggle ->
                                            linkedToggle to toggleMediator.toggleFor(service.a, linkedToggle)
                                        }
                                        ?.map { (linkedToggle, toggleModel) ->
                                            ToggleEntry(linkedToggle, toggleModel)
                                        }
                )
            }

    /**
     * Builds all group models first, binds them to the given view, and only then attaches toggle
     * listeners. The listener loops therefore see every entry the toggleFor and groupToggleFor
     * calls left in the maps while the models were built. The view argument is used only for this
     * bind call; the view property is not assigned here.
     */
    fun render(view: ResultCallback) {
        // Each tab's b type picks how its groups are built. Q_2 reuses getToggleModels, k builds
        // cards inline below, and any other type throws NoWhenBranchMatchedException.
        val newGroups = ServiceGroupList(
            (uiState.tabs as List<Z_2>).map { group ->
                when (val content = group.b) {
                    is Q_2 -> ServiceGroup(
                        group.a,
                        content.a.map { serviceGroup ->
                            GroupHeaderUI(
                                header  = serviceGroup.a,
                                items   = getToggleModels(serviceGroup.b),
                                action  = createControllerIdSection(serviceGroup)
                            )
                        }
                    )
                    is k -> ServiceGroup(
                        group.a,
                        content.a.map { serviceGroup ->
                            GroupHeaderUI(
                                header  = serviceGroup.a,
                                items   = serviceGroup.b.map { card ->
                                    val toggleModel = createCardItem(card)
                                    // A card gets a toggle only when d is non-null. toggleModel
                                    // itself may be null (see createCardItem).
                                    val toggle = card.d?.let { entry -> ToggleEntry(entry, toggleModel) }
                                    // Produces one ToggleEntry per element of card.f, each with
                                    // the model from toggleFor(card.a, element). A null f yields
                                    // null legalLinks, not an empty list.
                                    val legalLinks = card.f
                                        ?.map { consentRef ->
                                            consentRef to toggleMediator.toggleFor(card.a, consentRef)
                                        }
                                        ?.map { (consentRef, model) ->
                                            ToggleEntry(consentRef, model)
                                        }
                                    // The runtime type of card.e picks the lines. Unlike the tab
                                    // switch, an unknown type here gives an empty list instead of
                                    // throwing.
                                    val items: List<CardContentLine> = when (val itemContent = card.e) {
                                        is P_2 -> itemContent.a.map { textPair ->
                                            val textPairEntry = textPair.b
                                                ?.let { ToggleEntry(it, toggleMediator.toggleFor(textPair.a, it)) }
                                            // An item row gets a toggle only when textPair.b is
                                            // non-null. That toggle is keyed by textPair.a, not by
                                            // the card id.
                                            ItemUIModel(textPair.a, textPair.d, textPairEntry)
                                        }

                                        is S_2 -> ContentFactory.toLines(itemContent)
                                        is J_2 -> {
                                            // J_2 content is rendered like S_2 content from its a
                                            // part, and then one more line is added from its b
                                            // part.
                                            val firstItems = ContentFactory.toLines(itemContent.a)
                                            // Joins the two fields with ": ". For example, b.a =
                                            // "Duration" and b.b = "30 days" give the line
                                            // "Duration: 30 days".
                                            val extra = listOf(
                                                ContentLine(
                                                    itemContent.b.a + ": " + itemContent.b.b
                                                )
                                            )
                                            // The extra line always goes last, after every line
                                            // from toLines.
                                            firstItems + extra
                                        }
                                        else -> emptyList()
                                    }
                                    // Same card shape that getToggleModels produces, so both tab
                                    // kinds render through one card model.
                                    CardUIModel(
                                        id          = card.a,
                                        cardTitle   = card.b,
                                        description = card.c,
                                        toggle      = toggle,
                                        items       = items,
                                        legalLinks  = legalLinks
                                    )
                                },
                                action  = createControllerIdSection(serviceGroup)
                            )
                        }
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        )

        // Section-level events go to CallbackImpl, with this presenter as the handler for actions.
        val sectionEvents = CallbackImpl(
                note               = uiState.sectionStyle as SectionStyle,
                switchHandler      = linksSettings,
                actionEventHandler = this
            )
        // Decision buttons get the scan controller, the TCF flag, the content factory and
        // eventSink, with this presenter passed as the last argument.
        val decisionHandler =
            ConsentControllerListener(
                uiState.controller as ScanController,
                tcfEnabled,
                bundle.contentFactory as ContentFactory,
                eventSink,
                this
            )
        // Groups and both handlers are bound together in a single call.
        view.bind(newGroups, sectionEvents, decisionHandler)

        // Слушатели групповых тогглов
        (toggleMediator.groupToggles as LinkedHashMap<String, MutableMap<Any, ToggleModel>>)
            .entries.forEach { groupEntry ->
                groupEntry.value.entries.forEach { toggleEntry ->
                    val obs = toggleEntry.value as ObservableToggle
                    // Argument 0 marks group toggles; the service loop below passes 1. Each call
                    // of render assigns a new listener to each toggle, built from the current map
                    // entries.
                    obs.listener = ToggleListener(toggleMediator, groupEntry, toggleEntry, 0)
                }
            }

        // Слушатели тогглов сервисов
        (toggleMediator.serviceToggles as LinkedHashMap<String, MutableMap<Any, ToggleModel>>)
            .entries.forEach { groupEntry ->
                groupEntry.value.entries.forEach { toggleEntry ->
                    val obs = toggleEntry.value as ObservableToggle
                    // Same wiring as the group loop, but for every service toggle, with kind
                    // argument 1.
                    obs.listener = ToggleListener(toggleMediator, groupEntry, toggleEntry, 1)
                }
            }
    }

    /**
     * Returns null when the group has no c section. Otherwise it builds a section from c's a and
     * b, the controller id from bundle.controllerInfo (empty string when that id is null), and a
     * copy action that calls this presenter's onCopyControllerId.
     */
    fun createControllerIdSection(group: j): ControllerIdSection? {
        val section = group.c ?: return null
        val controllerIdValue = (bundle.controllerInfo as h_2).c ?: ""
        val copyAction = CopyControllerIdAction(
            0, this, ConsentUiPresenter::class.java, "onCopyControllerId", "onCopyControllerId()V", 0, 5
        )
        return ControllerIdSection(section.a, section.b, controllerIdValue, copyAction)
    }

    /**
     * Returns null when the card has no d. For a card with a non-empty g, toggleFor is called for
     * every member, keeping only each member's key a, and the keys are stored in groupMembers
     * under the card id. For example, card "x" with members a1 and a2 gives groupMembers["x"] =
     * [a1, a2], and the result is the group toggle from groupToggleFor. A card with a null or
     * empty g gets a plain toggleFor(a, d).
     */
    fun createCardItem(cardUI: i_2): ToggleModel? =
        toggleMediator.let { constraintBinding ->
            cardUI.d?.let { tabId ->
                val groupedServices = cardUI.g
                if (groupedServices != null && groupedServices.isNotEmpty()) {
                    // Создаем тумблер для группированного сервиса
                    val childKeys = groupedServices.map { linkedToggle ->
                        constraintBinding.toggleFor(linkedToggle.a, linkedToggle.b)
                        // The toggle model from toggleFor is discarded here; the lambda's value is
                        // only the member key.
                        linkedToggle.a
                    }
                    (constraintBinding.groupMembers as LinkedHashMap<String, List<String>>)[cardUI.a] = childKeys
                    // The group toggle is looked up or created in the groupToggles map for this
                    // card id and tab, after the members have been recorded.
                    ConstraintBinding.groupToggleFor(
                        constraintBinding.groupToggles as LinkedHashMap<String, MutableMap<Any, ToggleModel>>,
                        cardUI.a,
                        tabId
                    )
                } else {
                    // Обычный сервис
                    constraintBinding.toggleFor(cardUI.a, tabId)
                }
            }
        }

    /**
     * TextFormatter.ordinal maps type to a case. 0 sends deny-all, 1 sends accept-all, 2 saves the
     * toggles as a granular choice, and 4 sends accept-all or deny-all depending on autoAccept. 3
     * and any other value return without a response. Every response goes through
     * responder.clearBindings wrapped in ResultWrapper.
     */
    fun sendResponse(type: Int) {
        val callback = settingsHolder
        when (TextFormatter.ordinal(type)) {
            0 -> {
                responder.clearBindings(
                    ResultWrapper.of(callback.denyAllResponse())
                )
            }
            1 -> {
                responder.clearBindings(
                    ResultWrapper.of(callback.acceptAllResponse())
                )
            }
            2 -> {
                // Takes a snapshot of every service toggle's current state, one v_2 per category.
                // For example, {"ads": {s1 on, s2 off}} gives v_2("ads", {s1=true, s2=false}).
                val destination = toggleMediator.serviceToggles as LinkedHashMap<String, Map<Any, ToggleModel>>
                val toggleResults = destination.entries.map { (category, serviceToggles) ->
                    v_2(
                        category,
                        serviceToggles.entries.map { (service, toggle) ->
                            service to (toggle as ObservableToggle).currentState
                        }.toMap()
                    )
                }
                // результат не используется
                toggleResults.isEmpty()

                val wrapped = callback
                val consentStore = wrapped.consentStore as ConsentStore
                // Consent modes 0 and 1 both save GDPR decisions, mode 2 runs the TCF path, and
                // any other mode throws before anything is saved.
                val mode = TextFormatter.ordinal(wrapped.consentMode)
                // updatedToggles holds the value of the saveDecisions call that ends the chosen
                // branch, and that value is sent in the response.
                val updatedToggles = if (mode != 0) {
                    if (mode != 1) {
                        if (mode == 2) {
                            // TCF-режим
                            val tcfDecisions = ServicesIdStrategy.userDecisionsTCF(toggleResults)
                            // TCF and GDPR decisions come from the same snapshot, so both describe
                            // the same toggle states.
                            val userdata = ServicesIdStrategy.userDecisionsGDPR(toggleResults)
                            val store = consentStore as DefaultConsentStore
                            // When TCF is not enabled, an error is only logged. The GDPR decisions
                            // are still saved below.
                            if (store.isTcfEnabled()) {
                                val application = store.application
                                val tcf = store.tcfService() as TcfService
                                // Every failure in this block is logged through tcf.logger and is
                                // not rethrown. That includes a null settings() caught by !!.
                                // Vendor reporting and saving continue afterwards.
                                runCatching {
                                    // settings.A is read from this first snapshot, taken before
                                    // the updates. applySelection below calls settings() again to
                                    // get a fresh value.
                                    val settings = tcf.settings()!!
                                    val filtered = tcf.filterDecisions(tcfDecisions)
                                    // Purposes, special features and vendors are updated from the
                                    // filtered decisions before the selection is applied.
                                    tcf.updatePurposes(filtered.purposes as List<*>)
                                    tcf.updateSpecialFeatures(filtered.specialFeatures as List<*>)
                                    tcf.updateVendors(filtered.vendors as List<*>)
                                    tcf.applySelection(tcf.settings()!!, SelectionConverter.convert(tcf.selection()))
                                    // When A is set, vendor and purpose interest selections are
                                    // cleared after the selection is applied and before saving, so
                                    // the saved state has none.
                                    if (settings.A) {
                                        tcf.tcModel!!.vendorInterests.selections.clear()
                                        tcf.tcModel!!.purposeInterests.selections.clear()
                                    }
                                    // Persists the TCF state; an exception here is caught by the
                                    // surrounding runCatching.
                                    tcf.save(2)
                                }.exceptionOrNull()?.let { error ->
                                    tcf.logger.error("Something went wrong with TCF updateChoices method: $error", error)
                                }
                                // Runs even when the TCF block failed. Only the ids of ad tech
                                // provider decisions with consent set to true are reported.
                                if (application.tcfFeature.value.isEnabled()) {
                                    val consentedIds = (tcfDecisions.adTechProviders as Iterable<TcfDecision>)
                                        .mapNotNull { decision -> if (decision.consent) decision.id else null }
                                    application.vendorReporter.value.report(consentedIds)
                                }
                            } else {
                                store.application.logger().error(
                                    "You *must* have the TCF settings enabled to do this operation: " + "saveDecisionsForTCF",
                                    null
                                )
                            }
                            // Runs in both the TCF-enabled and the disabled path, so GDPR
                            // decisions are always saved in mode 2.
                            store.saveDecisions(userdata)
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        val userDecisionsGDPR = ServicesIdStrategy.userDecisionsGDPR(toggleResults)
                        consentStore.saveDecisions(userDecisionsGDPR)
                    }
                } else {
                    val gdprDecisions = ServicesIdStrategy.userDecisionsGDPR(toggleResults)
                    consentStore.saveDecisions(gdprDecisions)
                }
                // Reached after any save branch; an unknown consent mode throws before this line.
                consentStore.reportInteraction(7)

                // This path always reports a granular choice, whatever the individual toggle
                // states are.
                val userChoice = UserChoice.GRANULAR

                // The response carries the saved decisions and the controller id from callback,
                // cast to String.
                responder.clearBindings(
                    ResultWrapper.of(
                        PredefinedUIResponse(
                            userChoice,
                            updatedToggles,
                            wrapped.controllerId as String
                        )
                    )
                )
            }
            // Returns without calling responder, so no response is produced for this case.
            3 -> return
            // The choice comes from autoAccept, captured at construction, not from the current
            // toggle states.
            4 -> {
                responder.clearBindings(
                    ResultWrapper.of(
                        if (autoAccept) callback.acceptAllResponse() else callback.denyAllResponse()
                    )
                )
            }
            else -> return
        }
    }
}
