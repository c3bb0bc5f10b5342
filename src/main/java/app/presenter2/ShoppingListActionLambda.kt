/*
 * Provides one callback whose behaviour the type number selects, and each branch casts the
 * incoming value and the captured owner, first, second and third to what that branch expects. Type
 * 0 adds a leaflet page to a shopping list, and type 1 stores loaded favorites and announces the
 * change. Type 2 turns a geocoded address into LocationData, types 3 to 5 replace a list's details
 * after an item is added, and type 6 tracks removed items. Any other type pushes a back-stack
 * entry. The two secondary constructors reorder their arguments into the primary slots, so a
 * caller's argument order differs from the field order.
 */
package app.presenter2

import android.location.Address
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView

import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.FavoriteItem
import com.velvalix.app.model.Offer
import com.velvalix.app.model.ShoppingList
import com.velvalix.app.model.ShoppingListDetails
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashbackCampaign
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer
import com.velvalix.app.repository.model.AppTrackingState
import com.velvalix.app.repository.model.LocationData

import app.callbacks.ItemComparator
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavDestination as Destination
import app.navhost.NavigationController
import app.navigation.FavoritesChangedEvent
import app.navigation.ShoppingListChangedEvent
import app.shopping.FavoritesManager
import app.shopping.LocationRepository
import app.shopping.ShoppingListIdMatcher
import app.shopping.ShoppingListManager
import app.ui.NotificationReminderSheet as AddToShoppingListSheet
import app.ui.OfferActionsSheet as LeafletPageFlipFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

import java.util.Collections

/**
 * Shared result callback; [type] selects which of the captured values are used and how.
 */
class ShoppingListActionLambda(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val type: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Stores the text in first, the emitter in second and the value in third, which is the layout
     * that branches 4 and 6 read.
     */
    constructor(
        manager: ShoppingListManager?,
        emitter: CompletableEmitter?,
        value: Any?,
        text: String?,
        type: Int
    ) : this(manager, text, emitter, value, type)

    /**
     * Stores the text in first, the item in second and the emitter in third, which is the layout
     * branches 3 and 5 read: the Cashback or Offer comes from second and third is completed.
     */
    constructor(
        manager: ShoppingListManager?,
        item: Parcelable?,
        text: String?,
        emitter: CompletableEmitter?,
        type: Int
    ) : this(manager, text, item, emitter, type)

    /**
     * The value is the upstream result, and if the type and the captured values do not match the
     * branch, its casts throw ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (this.type) {
            // The value holds the user's shopping lists, first holds the page title, third holds
            // the comment, and second names a list to create if none exist.
            0 -> {
                val shoppingLists = value as List<ShoppingList>
                val size = shoppingLists.size
                val presenter = owner as LeafletPageFlipPresenter
                val comment = third as String?
                val title = first as String?
                if (size != 0) {
                    // The branch follows the list count: with 3 lists the sheet opens, with 1 list
                    // the page is added directly, and with 0 lists a list is created first.
                    if (size != 1) {
                        // Several shopping lists exist, so the user picks one in the sheet.
                        val fragment = presenter.view as LeafletPageFlipFragment?
                        if (fragment != null) {
                            // The presenter's leaflet must be set on every path, because !! throws
                            // otherwise.
                            val leaflet = presenter.leaflet!!
                            val pageIndex = presenter.mPageIndex
                            val binding = fragment._binding!!
                            // The sheet gets the comment currently typed in the fragment, not the
                            // comment captured in third.
                            val currentComment = (binding.commentText as TextView).text.toString()
                            val sheet = AddToShoppingListSheet()
                            val bundle = Bundle()
                            bundle.putParcelable("target_shopping_list_item", leaflet)
                            bundle.putInt("target_item_type", 1)
                            bundle.putInt("target_page_index", pageIndex)
                            bundle.putString("target_item_title", title)
                            bundle.putString("target_item_comment", currentComment)
                            bundle.putString("common_source", "Leaflet pageflip page")
                            sheet.arguments = bundle
                            // The sheet is shown through the fragment's child fragment manager, so
                            // it is tied to that fragment.
                            sheet.show(fragment.childFragmentManager, sheet.tag)
                        }
                    } else {
                        // Only one shopping list exists, so the page is added to it directly.
                        val id = shoppingLists[0].id
                        val leaflet = presenter.leaflet!!
                        LeafletPageFlipPresenter.addPageToShoppingList(
                            presenter, id, leaflet, presenter.mPageIndex, title, comment
                        )
                    }
                } else {
                    // No shopping list exists yet, so one is created before the page is added.
                    val leaflet = presenter.leaflet!!
                    // The page index is read now, so the later add uses the page that was shown
                    // when this callback ran.
                    val pageIndex = presenter.mPageIndex
                    // Once the list is created, AddPageToNewListAction adds the page through
                    // ActionConsumer mode 25, and any creation error goes to ErrorConsumer(11).
                    presenter.shoppingListRepository.createShoppingList(second as String?)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ActionConsumer(AddPageToNewListAction(presenter, leaflet, pageIndex, title, comment), 25),
                            ErrorConsumer(11)
                        )
                }
            }
            1 -> {
                // A null result does nothing, and the emitter in third is not completed in that
                // case.
                val loadedFavorites = value as List<FavoriteItem>?
                if (loadedFavorites != null) {
                    // The loaded list is copied, and the manager keeps the copy, so the sort on
                    // the next lines changes the stored favorites but not the caller's list.
                    val favorites = ArrayList(loadedFavorites)
                    val favoritesManager = owner as FavoritesManager
                    favoritesManager.favorites = favorites
                    Collections.sort(favorites, ItemComparator(22))
                    // first holds the newly favorited items, and each one updates the
                    // last-favorited tracking state and turns on notifications for its advertiser.
                    for (item in first as ArrayList<FavoriteItem>) {
                        val trackingRepository = favoritesManager.trackingRepository
                        val state = AppTrackingState("Last favorited advertiser")
                        val name = item.referencedEntity?.name ?: ""
                        trackingRepository.updateTrackingState(state.withStringValue(name).asAbsolute())
                        favoritesManager.setFavoriteNotifications(item.advertiserCompositeId, true)
                    }
                    FavoritesManager.trackFavorites(favoritesManager)
                    (second as ArrayList<*>).size
                    // Listeners get FavoritesChangedEvent before the caller's completable
                    // completes.
                    EventBus.getDefault().post(FavoritesChangedEvent())
                    (third as CompletableEmitter).onComplete()
                }
            }
            2 -> {
                val addresses = value as List<Address>
                // An empty geocoder result emits nothing and does not complete the emitter.
                if (!addresses.isEmpty()) {
                    // Only the first address is used.
                    val address = addresses[0]
                    val locationRepository = owner as LocationRepository
                    // For an invalid address, the cached location is applied and emitted, or the
                    // default location if none is cached, and then the stream completes.
                    if (!LocationRepository.isValidAddress(address)) {
                        // Fall back to the cached location, or the default one if none is cached.
                        val cachedLocation = locationRepository.cachedLocation
                        val emitter = third as ObservableEmitter<LocationData>
                        if (cachedLocation != null) {
                            locationRepository.applyLocation(cachedLocation)
                            emitter.onNext(locationRepository.cachedLocation!!)
                        } else {
                            val defaultLocation = locationRepository.defaultLocation
                            locationRepository.applyLocation(defaultLocation)
                            emitter.onNext(defaultLocation)
                        }
                        emitter.onComplete()
                    } else {
                        // For a valid address, second supplies the Location and the address adds
                        // the postal code and locality, but this path calls onNext without
                        // onComplete.
                        val postalCode = address.postalCode
                        val cityName: String? = address.locality
                        val locationData = LocationData(second as Location, postalCode, cityName)
                        locationRepository.applyLocation(locationData)
                        (third as ObservableEmitter<LocationData>).onNext(locationData)
                    }
                }
            }
            3 -> {
                // Branches 3 to 5 share one pattern: mark the lists as not loaded, drop the stored
                // details the matcher accepts, append the new details, track the added item,
                // reload, and complete.
                val details = value as ShoppingListDetails
                val shoppingListManager = owner as ShoppingListManager
                shoppingListManager.listsLoaded = false
                // Because removeAll runs before add, the updated details end up at the end of the
                // stored list.
                shoppingListManager.shoppingListDetails?.removeAll(ShoppingListIdMatcher(details, 0) as (ShoppingListDetails) -> Boolean)
                shoppingListManager.shoppingListDetails?.add(details)
                ShoppingListManager.refreshWorkManager(shoppingListManager)
                shoppingListManager.trackCashbackItem(details.name, "added", second as Cashback, first as String?)
                shoppingListManager.loadShoppingLists()
                (third as CompletableEmitter).onComplete()
            }
            4 -> {
                val details = value as ShoppingListDetails
                val emitter = second as CompletableEmitter
                val shoppingListManager = owner as ShoppingListManager
                shoppingListManager.listsLoaded = false
                // In branch 4 a failing reload goes to the emitter and ends the branch, so nothing
                // is replaced or tracked.
                try {
                    shoppingListManager.loadShoppingLists()
                } catch (e: Exception) {
                    emitter.onError(e)
                    return
                }
                shoppingListManager.shoppingListDetails?.removeAll(ShoppingListIdMatcher(details, 2) as (ShoppingListDetails) -> Boolean)
                shoppingListManager.shoppingListDetails?.add(details)
                ShoppingListManager.refreshWorkManager(shoppingListManager)
                // No advertiser is passed for the campaign item here, and first supplies the
                // source.
                shoppingListManager.trackLeafletCampaignItem(details.name, "added", third as AdCollection, null, first as String?)
                emitter.onComplete()
            }
            5 -> {
                val details = value as ShoppingListDetails
                val shoppingListManager = owner as ShoppingListManager
                shoppingListManager.listsLoaded = false
                shoppingListManager.shoppingListDetails?.removeAll(ShoppingListIdMatcher(details, 4) as (ShoppingListDetails) -> Boolean)
                shoppingListManager.shoppingListDetails?.add(details)
                // This branch posts ShoppingListChangedEvent itself instead of calling
                // refreshWorkManager.
                shoppingListManager.trackOfferItem(details.name, "added", second as Offer, first as String?)
                // The change event is posted before the lists reload.
                EventBus.getDefault().post(ShoppingListChangedEvent())
                shoppingListManager.loadShoppingLists()
                (third as CompletableEmitter).onComplete()
            }
            6 -> {
                // The value is only cast, so a non-Boolean result throws before any work is done.
                value as Boolean?
                (owner as ShoppingListManager).listsLoaded = false
                (second as CompletableEmitter).onComplete()

                // Completion is signalled before this loop, and each removed item is tracked
                // according to its data subclass, while any other kind of item is not tracked.
                for (shoppingListItem in third as List<ShoppingListItem>) {
                    val data = shoppingListItem.data
                    val shoppingListName = first as String?
                    val shoppingListManager = owner as ShoppingListManager
                    if (data is ShoppingListItemOffer) {
                        val offer = data.offer!!
                        shoppingListManager.trackOfferItem(shoppingListName, "removed", offer, "Shopping list page")
                    } else if (data is ShoppingListItemLeaflet) {
                        shoppingListManager.trackLeafletPageItem(
                            shoppingListName, "removed", data.leaflet!!, "Shopping list page",
                            data.leafletPageIndex, shoppingListItem.data.header
                        )
                    } else if (data is ShoppingListItemLeafletCampaign) {
                        shoppingListManager.trackLeafletCampaignItem(
                            shoppingListName, "removed", data.adCollection!!, data.advertiser, "Shopping list page"
                        )
                    } else if (data is ShoppingListItemCashbackCampaign) {
                        shoppingListManager.trackCashbackItem(shoppingListName, "removed", data.cashback!!, "Shopping list page")
                    } else if (data is ShoppingListItemFreeText) {
                        ShoppingListManager.trackFreetextItem(
                            shoppingListManager, shoppingListName, "removed", shoppingListItem.data.header, "Shopping list page"
                        )
                    }
                }
            }
            else -> {
                // This runs for any type other than 0 to 6, and the flag shared through owner is
                // set to true before the destination, with its arguments and no extra entries, is
                // added to the back stack.
                val entry = value as BackStackEntry
                (owner as Ref.BooleanRef).element = true
                val extraEntries = emptyList<BackStackEntry>()
                val destination = second as Destination
                val arguments = third as Bundle?
                (first as NavigationController).addEntryToBackStack(destination, arguments, entry, extraEntries)
            }
        }
    }
}
