/*
 * Routes one single-argument callback to one of many unrelated behaviours, chosen by the branch
 * number fixed at construction; each branch casts the argument and the captured object to the
 * types it expects. Most branches handle screen events: picking a file source, filtering a list as
 * text changes, recording thumbnail impressions for a scrolled-to index, opening tapped links,
 * enabling inputs and updating prices. Branches 21, 24 and the fallback hand a built or received
 * value on to another MultiCallback or function held as the capture. Branches 19, 20, 22 and 25
 * return a computed value; every other branch returns Unit, so callers of those ignore the result.
 * A value or capture of the wrong type fails with a ClassCastException.
 */
package app.ui

import section.SectionItem
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.events.TextChangeEvent
import app.presenter2.AdvertisersSelectionPresenter
import app.presenter2.FileUploadArgs
import app.presenter2.FilterPresenter
import app.presenter2.HomeCampaignsPresenter
import app.ui.IndustryCampaignsFragment as HomeCollectionsFragment
import app.presenter2.InviteFriendsPresenter
import app.navigation.Navigator
import app.presenter2.LeafletDetailPresenter
import app.presenter2.LeafletHomePresenter
import app.presenter2.AdvertiserFavoritesPresenter as LeafletListPresenterState
import app.presenter2.LeafletPagePresenter as LeafletPageViewPresenter
import app.presenter2.LeafletSelectionPresenter
import app.presenter2.LocationSetZipPresenter
import app.presenter2.NotificationSettingsPresenter
import app.presenter2.SearchObserver
import app.presenter2.SearchPresenter2
import app.presenter2.UserSignInPresenter
import ha.Tooltip as TutorialTooltip
import com.velvalix.app.api.ApiCall
import com.velvalix.app.api.APIClient as ApiRepository
import com.velvalix.app.api.ApiCall2
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.FilterItem
import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.model.RetailerFeed
import com.velvalix.app.model.StackedFlightNew
import com.velvalix.app.model.SuggestionItem
import com.velvalix.app.ui.InviteFriendsActivity
import com.velvalix.app.ui.LeafletPageViewActivity
import com.velvalix.app.ui.LeafletSelectionActivity
import com.velvalix.app.ui.LocationSetZipActivity
import com.velvalix.app.ui.NotificationSettingsActivity
import com.velvalix.app.ui.PromoCodeRedeemActivity
import com.velvalix.app.ui.SearchActivity
import com.velvalix.app.ui.ShoppingListItemHeaderPartView
import com.velvalix.app.ui.ShoppingListQuantityPartView
import com.velvalix.app.ui.TapTeaserPartView
import com.velvalix.app.ui.UserSignInActivity
import com.urbanairship.json.JsonValue
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * Single-argument callback shared by several screens; [branch] selects the behaviour
 * and [capture] holds the object the callback was created for.
 */
class MultiCallback(
    @JvmField val branch: Int,
    @JvmField val capture: Any?,
) : (Any?) -> Any? {

    /**
     * The branch number is not range-checked, so any number other than 0 to 28 reaches the else
     * branch, which expects an rc.f_2 value and a Kd.b_2 capture.
     */
    @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RemoveExplicitTypeArguments")
    override fun invoke(value: Any?): Any? = when (branch) {
        // Branch 0 receives the index of the chosen source. Index 0 starts photo capture in the
        // fragment's lifecycle scope, so that coroutine is tied to the fragment's lifecycle; any
        // other index opens the document picker instead.
        0 -> {
            val which = (value as Number).toInt()
            val recv = capture as FileSourcePickerFragment
            if (which == 0) {
                val scope = recv.lifecycleScope
                val block: suspend CoroutineScope.() -> Unit = PhotoCaptureContinuation(recv, null) as suspend CoroutineScope.() -> Unit
                scope.launch(block = R0.s_2(scope, block, null))
            } else {
                val it0 = recv.presenter as FileUploadArgs
                val launcher = recv.pickFileLauncher
                // The picker is given MIME types: only JPEG and PNG when the presenter's upload
                // args allow images only, otherwise PDF as well.
                launcher.launch(
                    if (it0.onlyImageAllowed) arrayOf("image/jpeg", "image/png")
                    else arrayOf("image/jpeg", "image/png", "application/pdf")
                )
            }
            Unit
        }

        // Branch 1 filters the presenter's items by a case-insensitive substring match against the
        // trimmed text, so "  app " keeps both "Apple" and "Pineapple"; the presenter's own list
        // is never changed, only a new list is built.
        1 -> {
            val s = value as CharSequence
            val recv = capture as FilterSheetFragment
            val presenter = recv.presenter as FilterPresenter
            val filterText = s.trim().toString()
            // Nothing is filtered while the presenter has no view attached, so text changes
            // arriving after detachment are dropped.
            val filterView = presenter.view as FilterSheetFragment?
            if (filterView != null) {
                val title = presenter.filterType!!
                val filterlist = presenter.filterItems as List<FilterItem>?
                val filteredList = if (filterlist != null) {
                    ArrayList<FilterItem>().also {
                        for (filterItem in filterlist) {
                            val name = filterItem.getName()
                            if (name.contains(filterText, ignoreCase = true)) it.add(filterItem)
                        }
                    }
                } else null
                // The sheet receives the presenter's filter type together with the matching items.
                filterView.applyFilter(title, filteredList!!)
            }
            Unit
        }

        // Branch 2 is given a list position; an impression is sent only when the leaflet at that
        // position exists and is flagged for impression tracking, tagged with the presenter's
        // target source.
        2 -> {
            val index = (value as Number).toInt()
            val recv = capture as OffersListFragment
            val d2 = recv.presenter as LeafletListPresenterState
            val representation = recv.leaflets?.get(index) as LeafletRepresentation?
            if (representation != null && representation.trackFlightImpression) {
                d2.trackingRepository.trackFlightThumbnailImpression(
                    representation.id,
                    representation.advertiser?.name,
                    representation.advertiser?.nativeId,
                    d2.targetSource
                )
            }
            Unit
        }

        // Branch 3 looks up the adapter item at the position; only AdCollection items are
        // considered, and their flight id comes from the collection's command.
        3 -> {
            val index = (value as Number).toInt()
            val recv = capture as HomeCollectionsFragment
            val i2 = recv.adapter?.itemAt(index)
            if (i2 is AdCollection) {
                val param = recv.presenter as HomeCampaignsPresenter
                if (i2.trackFlightImpression) {
                    param.trackingRepository.trackFlightThumbnailImpression(
                        i2.command?.getLeafletFlightId(),
                        i2.getAdvertiser()?.name,
                        i2.getAdvertiser()?.nativeId,
                        param.commonSource
                    )
                }
            }
            Unit
        }

        // Branch 4 handles section entries whose type is 1 or 14; their payload is cast to a
        // stacked flight and its leaflets are tracked. Other types and positions past the end of
        // the list do nothing.
        4 -> {
            val index = (value as Number).toInt()
            val recv = capture as HomeLeafletsTabFragment
            val items = recv.items
            val entry = items.getOrNull(index) as SectionItem?
            val isStack = (entry != null && entry.type == 1) ||
                (items.getOrNull(index) as SectionItem?)?.let { it.type == 14 } == true
            if (isStack) {
                val stackedFlight = (items.getOrNull(index) as SectionItem?)?.payload as StackedFlightNew
                // Only the first four leaflets of a stack count; with a stack of two, i = 2 and 3
                // fail the size check and are skipped.
                for (i in 0 until 4) {
                    if (i < stackedFlight.leafletList.size) {
                        val presenter = recv.presenter as LeafletHomePresenter
                        val leafletRepresentation = stackedFlight.leafletList[i] as LeafletRepresentation
                        if (leafletRepresentation.trackFlightImpression) {
                            // Retailer feeds and ordinary leaflets use different tracking calls
                            // but the same source label.
                            if (leafletRepresentation is RetailerFeed) {
                                presenter.mTrackingRepository.trackRetailerFeedThumbnailImpression(
                                    leafletRepresentation.id,
                                    leafletRepresentation.advertiser?.name,
                                    leafletRepresentation.advertiser?.nativeId,
                                    "Home page leaflets area"
                                )
                            } else {
                                presenter.mTrackingRepository.trackFlightThumbnailImpression(
                                    leafletRepresentation.id,
                                    leafletRepresentation.advertiser?.name,
                                    leafletRepresentation.advertiser?.nativeId,
                                    "Home page leaflets area"
                                )
                            }
                        }
                    }
                }
            }
            Unit
        }

        // Branch 5 reacts only to the invite-conditions deep link, compared ignoring case; any
        // other tapped link string is ignored.
        5 -> {
            val s = value as String
            val recv = capture as InviteFriendsActivity
            if (s.equals("shopapp://invite-friends-conditions", ignoreCase = true)) {
                val presenter = recv.presenter as InviteFriendsPresenter
                val context = presenter.view
                Navigator.openExternalUrl(context, "https://info.shopapp.example/freunde-einladen")
            }
            Unit
        }

        // Branch 6 tracks a suggested leaflet at the given position; the item's type string picks
        // the retailer-feed call, and the two calls carry different source labels.
        6 -> {
            val i = (value as Number).toInt()
            val n0Var = capture as GridListFragment
            val param = n0Var.presenter as LeafletDetailPresenter
            val suggestedLeafletList = n0Var.items
            val a = suggestedLeafletList?.get(i) as SuggestionItem?
            if (a != null && a.getData().trackFlightImpression) {
                if (a.getType() == "retailerFeed") {
                    param.trackingRepository.trackRetailerFeedThumbnailImpression(
                        a.getData().id,
                        a.getData().advertiser?.name,
                        a.getData().advertiser?.nativeId,
                        "Pageflip suggested leaflets area"
                    )
                } else {
                    param.trackingRepository.trackFlightThumbnailImpression(
                        a.getData().id,
                        a.getData().advertiser?.name,
                        a.getData().advertiser?.nativeId,
                        "Leaflet pageflip page"
                    )
                }
            }
            Unit
        }

        // Branch 7 ignores its value and records in the tutorial preferences that the
        // add-to-favourites action was used; the flag is only ever set to true here.
        7 -> {
            val recv = capture as LeafletPageViewActivity
            val presenter = recv.presenter as LeafletPageViewPresenter
            presenter.inAppTutorialsRepository.preferences.putBoolean("add_to_favorites_used", true)
            Unit
        }

        // Branch 8 skips work while the list is empty; otherwise an event is sent when the
        // presenter has no flight or its flight is flagged for impression tracking.
        8 -> {
            val index = (value as Number).toInt()
            val recv = capture as LeafletSelectionActivity
            if (recv.items.isNotEmpty()) {
                val presenter = recv.presenter as LeafletSelectionPresenter
                val leaflet = recv.items[index] as Leaflet?
                if (leaflet != null) {
                    val flight = presenter.flight
                    if (flight == null || flight.trackFlightImpression) {
                        val trackingRepository = presenter.trackingRepository
                        val leafletId = leaflet.id
                        val leafletFlightId = leaflet.leafletFlightId
                        val advertiserName = leaflet.advertiser?.name
                        val advertiserId = leaflet.advertiser?.nativeId
                        // The event needs a flight id, a non-empty advertiser name and an
                        // advertiser id; if any is missing, nothing is sent.
                        if (leafletFlightId != null && advertiserName != null && advertiserName.length != 0 && advertiserId != null) {
                            d2.d_2.c(arrayOf<Any?>())
                            // These four keys form the event's properties; the leaflet id is the
                            // only one allowed to be null.
                            val params = HashMap<String, Any?>()
                            params["advertiser"] = advertiserName
                            params["advertiser_id"] = advertiserId
                            params["flight_id"] = leafletFlightId
                            params["leaflet_id"] = leafletId
                            trackingRepository.trackMixpanelEvent("leaflet_thumbnail_impression", "Leaflet selection page", params)
                        }
                    }
                }
            }
            Unit
        }

        9 -> {
            val event = value as TextChangeEvent
            val site = event.text
            // Characters up to ' ' are stripped from both ends, as String.trim does. Blank input
            // empties the result list instead of searching.
            val s3 = site.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(s3)) {
                val param = (capture as LocationSetZipActivity).presenter as LocationSetZipPresenter
                // The zip code must be stored before fetchZipPage runs, because the search reads
                // it from the presenter.
                param.zipQuery = s3
                param.fetchZipPage(true)
            } else {
                (capture as LocationSetZipActivity).showResults()
            }
            Unit
        }

        // Branch 10 opens whatever link string it receives, unlike branches 5 and 17, which match
        // specific deep links first.
        10 -> {
            val wallet = value as String
            val param1 = capture as NotificationSettingsActivity
            val param = param1.presenter as NotificationSettingsPresenter
            Navigator.openExternalUrl(param.view, wallet)
            Unit
        }

        // Branch 11 keeps the recommended-advertisers list in step with the favourite flag: a
        // checked advertiser is added and an unchecked one removed.
        11 -> {
            val value = value as Advertiser
            val fragment = capture as RecommendedAdvertisersFragment
            val favouriteCheckedChange = (fragment.presenter as AdvertisersSelectionPresenter)
            val advertiserList = favouriteCheckedChange.recommendedAdvertisers
            if (value.isFavorite) {
                advertiserList.add(value)
            } else {
                advertiserList.remove(value)
            }
            Unit
        }

        // Branch 12 ignores its value and posts a cancelled result under the permissions request
        // key, so any listener registered for that key receives CANCELED.
        12 -> {
            val permissionList = capture as PermissionRequestFragment
            permissionList.setFragmentResult(
                "permissions_request_key",
                bundleOf("permissions_result_key" to PermissionResult.CANCELED)
            )
            Unit
        }

        // Branch 13 enables the action button only when the trimmed text is non-empty; input of
        // only spaces leaves it disabled.
        13 -> {
            val text = (value as TextChangeEvent).text.toString()
            val promoCodeRedeemActivity = capture as PromoCodeRedeemActivity
            val inputComponent = promoCodeRedeemActivity.binding
            val inputButtonEnabled = !TextUtils.isEmpty(text.trim { it <= ' ' })
            (inputComponent.actionButton as AppCompatButton).setEnabled(inputButtonEnabled)
            val inputComponent2 = promoCodeRedeemActivity.binding
            // The input's text colour is reset on every change, whatever the text contains.
            val textColorFor = ContextCompat.getColor(promoCodeRedeemActivity, 2131100576)
            (inputComponent2.codeInput as EditText).setTextColor(textColorFor)
            Unit
        }

        // Branch 14 reacts to each change of the search query.
        14 -> {
            val query = (value as TextChangeEvent).text.toString()
            val activity = capture as SearchActivity
            val binding = activity.vb
            // The clear button is shown for any non-empty query, including one of a single
            // character.
            binding.clearButton.visibility = if (query.length > 0) View.VISIBLE else View.GONE
            (activity.presenter as SearchPresenter2).cancelSearch()
            val presenter = activity.presenter as SearchPresenter2
            if (presenter.view != null) {
                // Queries of three or more characters, such as "mil", request suggestions; shorter
                // ones, such as "mi", show the search history and favourite keywords instead.
                if (query.length >= 3) {
                    (presenter.view as SearchActivity?)?.showState(101)
                    val repository = presenter.apiClient as ApiRepository
                    // The request is subscribed on the IO scheduler and observed on the main
                    // thread, so the observers can touch views.
                    val request = repository.createRequest(2, false, ApiCall2(repository, query, 6))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    // Result and error use the same observer class with different mode numbers;
                    // the subscription is stored on the presenter so the next change can cancel
                    // it.
                    val resultListener = SearchObserver(presenter, query, 2)
                    val errorListener = SearchObserver(presenter, query, 3)
                    presenter.suggestionSubscription = xe.r_2.of(request).d({ resultListener(it) }, { errorListener(it) })
                } else {
                    (presenter.view as SearchActivity?)?.showHistory(presenter.mSearchHistoryRepository.searches, presenter.favoriteKeywords)
                }
            }
            Unit
        }

        15 -> {
            val text = (value as TextChangeEvent).text.toString()
            val n = capture as ShoppingListItemDialogFragment
            val parsed = text.toDoubleOrNull()
            if (parsed != null) {
                // Text that parses as a Double sets the price. The header
                // shows unit price times quantity, so 1.5 with quantity 3 shows 4.5.
                n.shoppingListItem?.data?.setPrice(parsed)
                val binding = n.binding!!
                val price = parsed * (n.binding!!.quantityPartView as ShoppingListQuantityPartView).getQuantity()
                (binding.headerPartView as ShoppingListItemHeaderPartView).setPrice(price)
            } else {
                // Empty or unparsable text clears both the stored price and the header price.
                n.shoppingListItem?.data?.setPrice(null)
                val binding = n.binding!!
                (binding.headerPartView as ShoppingListItemHeaderPartView).setPrice(null)
            }
            Unit
        }

        // Branch 16 maps a carousel position to its ad collection; a missing list or an
        // out-of-range position yields null and nothing happens.
        16 -> {
            val what = (value as Number).toInt()
            val viewsCarousel = capture as TapTeaserPartView
            val adCollections = viewsCarousel.adCollections
            if (adCollections != null) {
                val collection = adCollections.getOrNull(what) as AdCollection?
                if (collection != null) {
                    (viewsCarousel.pageChangeListener as? callbacks.ClickListener)?.onClick(collection)
                }
            }
            Unit
        }

        // Branch 17 checks the two legal deep links separately, each ignoring case, and opens the
        // matching legal content; other strings do nothing.
        17 -> {
            val wallet = value as String
            val p2 = capture as UserSignInActivity
            if (wallet.equals("shopapp://legal/tac", ignoreCase = true)) {
                val purchase = p2.presenter as UserSignInPresenter
                Navigator.openLegalContent(102, purchase.view)
            }
            if (wallet.equals("shopapp://legal/pp", ignoreCase = true)) {
                val purchase = p2.presenter as UserSignInPresenter
                Navigator.openLegalContent(100, purchase.view)
            }
            Unit
        }

        // Branch 18 passes the last element of recv.a as a String, together with the JSON element,
        // to M; last() throws NoSuchElementException if that list is empty.
        18 -> {
            val node = value as JsonElement
            val recv = capture as ag.m_2
            recv.M(recv.a.last() as String, node)
            Unit
        }

        // Branch 19 is a predicate over map entries: it is true when the entry's view has a
        // transition name contained in the captured names.
        19 -> {
            val e = value as Map.Entry<*, *>
            val names = capture as Iterable<Any?>
            val view = e.value as View
            names.contains(ViewCompat.getTransitionName(view))
        }

        // Branch 20 is a predicate that matches advertisers by native id alone, so two distinct
        // objects with the same id count as equal.
        20 -> {
            val campaignDetailKey = value as Advertiser
            val fragmentKey = capture as Advertiser
            campaignDetailKey.nativeId == fragmentKey.nativeId
        }

        // Branch 21 wraps the throwable with a fixed message and passes the wrapped value to the
        // captured callback.
        21 -> {
            val th = value as Throwable
            val recv = capture as MultiCallback
            recv.invoke(rc.f_2("Something went wrong while fetching the TCF data.", th))
            Unit
        }

        // Branch 22 returns the value built by cc.A_2 from the captured Uri's string form and the
        // id; a null Uri becomes the string "null".
        22 -> {
            val id = value as String?
            val purchaseUri = (capture as Uri?).toString()
            cc.A_2(purchaseUri, id, cc.L_2.APP, null)
        }

        // Branch 23 passes the received list together with the captured object to dd.e_2.m.
        23 -> {
            val disclosures = value as List<*>
            dd.e_2.m(capture as dd.e_2, disclosures)
            Unit
        }

        // Branch 24 forwards the list unchanged to the captured callback.
        24 -> {
            val list = value as List<*>
            (capture as MultiCallback).invoke(list)
            Unit
        }

        // Branch 25 returns the Wa.k built from the value and the captured JsonValue; when its k
        // field is a Wa.h_2, the nested c is set to REMOTE_DATA before it is returned.
        25 -> {
            val c = value as Wa.k
            val m2 = capture as JsonValue?
            val recv = Wa.k.a(c, null, m2, 3)
            val state = recv.k
            if (state is Wa.h_2) {
                state.a.c = sb.d_2.REMOTE_DATA
            }
            recv
        }

        // Branch 26 runs after both offline and online consent SDK setup have failed: it logs the
        // offline error if a logger exists, then reports the online failure.
        26 -> {
            val recv = value as rc.f_2
            val logger = app.consent.settings.A_2.c()
            if (logger != null) {
                val logger = logger.e()
                logger?.a(
                    "Usercentrics SDK was not able to initialize offline, cannot initialize, please make sure the internet connection is fine and retry",
                    recv
                )
            }
            val initializeOnlineError = capture as rc.f_2
            // Four known setup messages map to two reasons, wrong configuration or poor network;
            // any other message, including one that differs only in wording, gets the generic
            // reason.
            val errorMessage = when (initializeOnlineError.a) {
                "Unable to find available languages, please make sure your settingsID and version are correct." ->
                    "Unable to initialise due to wrong configuration, please make sure your settingsID/ruleSetID is correct."
                "Something went wrong while fetching the Rule Set." ->
                    "Unable to initialise due to poor or no network connection."
                "Something went wrong while fetching the available languages." ->
                    "Unable to initialise due to poor or no network connection."
                "Unable to find the Rule Set, please make sure your ruleSetID is correct." ->
                    "Unable to initialise due to wrong configuration, please make sure your settingsID/ruleSetID is correct."
                else -> "Something went wrong during the initialisation."
            }
            app.consent.settings.A_2.b(l4.x4_2.a(rc.c_2("Usercentrics initialization failed: $errorMessage", null)))
            Unit
        }

        27 -> {
            val v3Var = value as MediationResultPayload
            val eVar = capture as app.consent.settings.L_2
            // Branch 27 wraps the mediation payload in a DeferredFactory with branch 29 and hands
            // it on through eVar.a.b().
            eVar.a.b().b(DeferredFactory(29, v3Var))
            Unit
        }

        28 -> {
            val jVar = capture as TutorialTooltip
            // Branch 28 removes the tooltip from the window first and only then runs its dismissal
            // handling.
            jVar.removeFromWindow()
            jVar.onDismissed()
            Unit
        }

        else -> {
            // The fallback branch prefixes the received message with a fixed phrase, builds a new
            // value from that text and the original, and passes it to the captured function.
            val f = value as rc.f_2
            val discriminator = "Unable to fetch language declarations: "
            val l = discriminator + f.a
            val m = le.a_2(l, f)
            (capture as Kd.b_2).invoke(m)
            Unit
        }
    }
}
