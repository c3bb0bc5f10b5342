/*
 * Presents a modal dialog for one shopping list item and turns the user's taps on it into
 * navigation and tracking. attachView and showLoading both lead to bindItem, which reads the item
 * and its list context from the dialog fragment's arguments into this presenter's fields. It then
 * shows or hides dialog sections and fills the header for whichever of the item type strings
 * "offer", "leaflet", "leafletCampaign", "freeText" and "cashbackCampaign" matches, subscribes to
 * location updates and sends the opening tracking events. navigateToTarget and trackModalOpened
 * read those fields later; for offers, navigateToTarget reorders the list's offers by the list's
 * sort type before opening offer details. The presenter registers with EventBus in onInit and
 * attachView and unregisters in detachView, and sticky AdvertiserList events replace the
 * advertisers on cashback and free text items.
 */
package app.presenter2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.ItemComparator
import app.presenter3.LoadingPresenter
import com.velvalix.app.LocalConfig
import com.velvalix.app.api.APIClient
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.SearchResultsOffersFiltersSet
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemData
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer
import com.velvalix.app.provider.OffersProvider
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt.urlForCashbackOpened
import com.velvalix.app.provider.ExternalTrackingUrlProviderKt.urlForOfferOpened
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.repository.model.ExternalUrl
import app.cache.delegate.DelegatingHolder
import app.holder.MultiRoleHolder
import com.velvalix.app.ui.AdvertiserLogoPartView
import com.velvalix.app.ui.CashbackAvailabilityBarPartView
import pairs.Pair2
import androidx.core.content.ContextCompat
import app.dispatch.DispatchingCallback
import filter.FilterState
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import app.dispatch2.TaskDispatcher
import app.logging.LoggerHolder
import app.navigation.Navigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.shopping.TrackingRepository
import app.shopping.AppPreferences
import app.shopping.LocationRepository
import app.shopping.ShoppingListManager
import app.ui.AdvertiserList
import app.ui.ItemClickListener
import app.ui.ShoppingListItemDialogFragment
import app.ui.ShoppingListItemHandler
import app.ui.ErrorDialogHelper2
import app.ui.ShoppingListItemDeleteDialogListener
import presentation.StatefulView
import image.transform.GreyScaleOrNoOpTransformation
import app.presenter.dpToPx
import app.presenter.formatPrice

/**
 * The view is typed as Any by the base class and is cast to ShoppingListItemDialogFragment
 * wherever it is used, so any other view type fails at those casts.
 */
class ShoppingListItemModalPresenter : LoadingPresenter<Any>() {

    @Inject
    lateinit var navigationManager: Navigator

    @Inject
    lateinit var shoppingListRepository: ShoppingListManager

    @Inject
    lateinit var mLocationRepository: LocationRepository

    @Inject
    lateinit var trackingRepository: TrackingRepository

    @Inject
    lateinit var mGlobalPrefsRepository: AppPreferences

    /**
     * Set near the end of bindItem and disposed in detachView, so location updates stop once the
     * dialog is detached.
     */
    var locationSubscription: Disposable? = null

    /**
     * Read from the fragment arguments on each bind that gets past the hasData check, then used by
     * trackModalOpened, navigateToTarget and onEvent; a null item makes those methods fall into
     * their else branches.
     */
    var shoppingListItem: ShoppingListItem? = null
    /**
     * Only read by detachView: while false, detaching dismisses the loading dialog helper and
     * closes the dialog.
     */
    var contentLoaded: Boolean = false
    /**
     * Id of the list whose items navigateToTarget loads for offers; Bundle.getInt gives 0 when
     * arguments exist but the key is missing, and this stays null only when there are no
     * arguments.
     */
    var targetItemId: Int? = null
    var targetListName: String? = null
    /**
     * Chooses the ordering branch in navigateToTarget; a value matching none of its cases leaves
     * the items in the order the repository returned them.
     */
    var targetSortOrderType: String? = null

    /**
     * Locale-aware string comparison shared by nameComparator and retailerComparator, so sorting
     * follows the default locale's alphabet rather than raw character codes.
     */
    val collator: Collator = Collator.getInstance(LocalConfig.DEFAULT_LOCALE)

    /**
     * Newest first, using lastModifiedOn and falling back to createdOn; an item with neither date
     * compares as smallest and so sorts last in this descending order.
     */
    val dateComparator = compareByDescending<ShoppingListItem> {
        it.data.lastModifiedOn ?: it.data.createdOn
    }

    /**
     * Compares items by display name: the offer's full name, a leaflet's header or its
     * advertiser's name, the cashback's feed title, or the header for the other types, lowercased
     * with Locale.ROOT before collating. For example "Milk" and "apples" become "milk" and
     * "apples", so apples sorts first. Null items or null data throw because of the non-null
     * assertions.
     */
    val nameComparator = Comparator<ShoppingListItem?> { shoppingListItem1, shoppingListItem2 ->
        val item1 = when (val item1Data = shoppingListItem1!!.data!!) {
            is ShoppingListItemOffer -> item1Data.offer!!.getDisplayFullName(false) ?: ""
            is ShoppingListItemLeaflet -> item1Data.header ?: item1Data.leaflet!!.advertiser!!.name ?: ""
            is ShoppingListItemFreeText -> item1Data.header ?: ""
            is ShoppingListItemCashback -> item1Data.cashback!!.feedTitle ?: ""
            is ShoppingListItemLeafletCampaign -> item1Data.header ?: ""
            else -> ""
        }.lowercase(Locale.ROOT)

        // Same name extraction for the second item, so both sides are reduced to the same kind of
        // key before comparing.
        val item2 = when (val item2Data = shoppingListItem2!!.data!!) {
            is ShoppingListItemOffer -> item2Data.offer!!.getDisplayFullName(false) ?: ""
            is ShoppingListItemLeaflet -> item2Data.header ?: item2Data.leaflet!!.advertiser!!.name ?: ""
            is ShoppingListItemFreeText -> item2Data.header ?: ""
            is ShoppingListItemCashback -> item2Data.cashback!!.feedTitle ?: ""
            is ShoppingListItemLeafletCampaign -> item2Data.header ?: ""
            else -> ""
        }.lowercase(Locale.ROOT)

        collator.compare(item1, item2)
    }

    /**
     * Compares items by the lowercased name of their advertiser; cashback and free text items use
     * the first entry of their advertisers list. An empty list, or a null advertiser or name,
     * throws, so callers pass only items that have an advertiser, as the retailerAsc branch does
     * by moving those without one aside first.
     */
    val retailerComparator = Comparator<ShoppingListItem?> { shoppingListItem1, shoppingListItem2 ->
        val item1 = when (val item1Data = shoppingListItem1!!.data!!) {
            is ShoppingListItemOffer -> item1Data.offer!!.advertiser!!.name
            is ShoppingListItemLeaflet -> item1Data.leaflet!!.advertiser!!.name
            is ShoppingListItemLeafletCampaign -> item1Data.advertiser!!.name
            is ShoppingListItemCashback -> item1Data.advertisers!![0].name
            is ShoppingListItemFreeText -> item1Data.advertisers!![0].name
            else -> ""
        }!!.lowercase(Locale.ROOT)

        val item2 = when (val item2Data = shoppingListItem2!!.data!!) {
            is ShoppingListItemOffer -> item2Data.offer!!.advertiser!!.name
            is ShoppingListItemLeaflet -> item2Data.leaflet!!.advertiser!!.name
            is ShoppingListItemLeafletCampaign -> item2Data.advertiser!!.name
            is ShoppingListItemCashback -> item2Data.advertisers!![0].name
            is ShoppingListItemFreeText -> item2Data.advertisers!![0].name
            else -> ""
        }!!.lowercase(Locale.ROOT)

        collator.compare(item1, item2)
    }

    /**
     * Ascending by itemValidity, used only on the items with validity 3 or 1 in the validityAsc
     * ordering.
     */
    val validityComparator = compareBy<ShoppingListItem> { it.itemValidity }

    /**
     * Latest validTo first, taken from the expiryDate extension; items without a date compare as
     * smallest and come last.
     */
    val expiryComparator = compareByDescending<ShoppingListItem> { it.data?.expiryDate }

    /**
     * Injection has to come first because the fields it fills are used by bindItem and the
     * EventBus handler that registration enables.
     */
    override fun onInit() {
        VelvalixApp.inject(this)
        EventBus.getDefault().register(this)
    }

    /**
     * Undoes what attach set up: it closes an incompletely loaded dialog, stops EventBus delivery
     * and stops location updates.
     */
    override fun detachView() {
        // If content never finished loading, the loading dialog is dismissed and a
        // still-attached dialog is closed rather than left open without content.
        if (!contentLoaded) {
            (view as ShoppingListItemDialogFragment?)?.let { dialog ->
                (dialog.lazyValue.value as ErrorDialogHelper2).dismissDialog()
                if (dialog.isAdded || dialog.isVisible) {
                    dialog.dismiss()
                }
            }
        }

        // The check lets detachView run when the presenter is already unregistered; attachView
        // registers again on the next attach.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // Disposing stops further SearchResponseCallback calls for location updates after the
        // dialog is gone.
        locationSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Registration is repeated here because detachView unregisters, and onInit's registration does
     * not happen again on a later attach.
     */
    override fun attachView(content: Any?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bindItem(content as ShoppingListItemDialogFragment?)
    }

    /**
     * Routed to bindItem, which calls the base showLoading itself before binding.
     */
    override fun showLoading(content: StatefulView?) {
        bindItem(content as ShoppingListItemDialogFragment?)
    }

    /**
     * The item arrives through the fragment arguments read in bindItem, so there is nothing to
     * fetch here.
     */
    override fun loadData() {
        // Do nothing
    }

    /**
     * Empty or null terms are skipped. Otherwise it requests 32 results from offset 0 with empty
     * retailer, brand and category filters, runs the request on the IO scheduler and delivers the
     * results on the main thread to SearchResponseCallback with mode 0. The empty error lambda
     * makes failures end quietly instead of reaching RxJava's global error handler.
     */
    fun searchOffers(searchTerm: String) {
        if (!TextUtils.isEmpty(searchTerm)) {
            val sortOption = SearchResultsOffersFiltersSet()
            sortOption.retailers = ArrayList()
            sortOption.brands = ArrayList()
            sortOption.categories = ArrayList()

            (apiClient as APIClient)
                .searchOffers(32, 0, searchTerm, sortOption)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ offers ->
                    SearchResponseCallback(this, 0).invoke(offers)
                }, {
                })
        }
    }

    /**
     * Fills the whole dialog from its fragment arguments, then starts location observation and
     * sends the opening tracking events.
     */
    fun bindItem(view: ShoppingListItemDialogFragment?) {
        // The base loading state is entered before anything is bound. attachView and
        // showLoading both come through here.
        super.showLoading(view)

        // A null view stops after the loading state, before any arguments are read.
        view ?: return
        val args = view.arguments

        // A dialog that already has data only switches to its content state; this return also
        // skips the location subscription and the tracking events at the end of the method.
        if (view.hasData) {
            view.setStateContent()
            return
        }

        // Missing arguments, or a missing item key, leave shoppingListItem null. The binding block
        // below is then skipped, but the location subscription and trackModalOpened still run.
        shoppingListItem = args?.getParcelable("target_shopping_list_item")
        targetItemId = args?.getInt("target_item_id")
        targetListName = args?.getString("target_shopping_list_name")
        targetSortOrderType = args?.getString("target_shopping_list_sort_order_type")

        shoppingListItem?.let { shoppingListItem ->
            val picasso = (apiClient as APIClient).assetsImageLoader

            // The dialog gets the same item instance this presenter holds, so changes made through
            // either side apply to one object.
            view.shoppingListItem = shoppingListItem

            // First pass: picks which dialog sections are visible and the action button label for
            // each type; a type matching no branch keeps the layout's default visibilities.
            when (shoppingListItem.type) {
                "offer" -> {
                    // Offers show quantity controls and the action row but hide the comment input,
                    // unlike leaflet and free text items.
                    view.binding!!.apply {
                        quantityPartView.visibility = View.VISIBLE
                        thirdDivider.visibility = View.VISIBLE
                        inputLayout.visibility = View.GONE

                        bottomLayout.visibility = View.VISIBLE
                        actionButton.text = view.getString(2132018157)
                    }
                }

                "leafletCampaign" -> {
                    // The cast assumes the type string matches the data class; a mismatch throws
                    // ClassCastException.
                    val leafletCampaignData = shoppingListItem.data as ShoppingListItemLeafletCampaign

                    view.binding!!.apply {
                        bottomLayout.visibility = View.VISIBLE

                        actionButton.text = view.getString(2132018154)
                    }

                    val adCollection = leafletCampaignData.adCollection
                    val advertiser = leafletCampaignData.advertiser

                    val container = view.binding!!.leadingImage
                    val malformedImage = view.binding!!.middleImage
                    val textView = view.binding!!.middleText

                    // With no advertiser, the middleImage view is shown in place of the advertiser
                    // name and leading image; the leaflet, free text and cashback branches below
                    // use the same three-view switch.
                    if (advertiser == null) {
                        malformedImage.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                        container.visibility = View.GONE
                    } else {
                        textView.text = leafletCampaignData.advertiser?.name
                        malformedImage.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                        container.visibility = View.VISIBLE
                    }

                    // When the header's campaign image finishes loading, a DispatchingCallback
                    // with code 26 carrying the campaign data is completed on the dialog.
                    view.binding!!.headerPartView.setCampaignImageLoadedCallback(
                        FilterState { DispatchingCallback(view, 26, leafletCampaignData).onComplete() }
                    )
                }

                "leaflet" -> {
                    // Leaflet items show every input section, and an existing price is prefilled
                    // as its Double text, for example a price of 2.5 becomes "2.5".
                    val leafletData = shoppingListItem.data as ShoppingListItemLeaflet

                    view.binding!!.apply {
                        topLayout.visibility = View.VISIBLE
                        quantityPartView.visibility = View.VISIBLE
                        thirdDivider.visibility = View.VISIBLE
                        inputLayout.visibility = View.VISIBLE
                        secondDivider.visibility = View.VISIBLE

                        bottomLayout.visibility = View.VISIBLE
                        actionButton.text = view.getString(2132018156)

                        topText.text = leafletData.header

                        leafletData.price?.toDouble()?.let {
                            commentInput.setText(it.toString())
                        }
                    }

                    view.observeSearchText()

                    val advertiser = leafletData.leaflet?.advertiser

                    val container = view.binding!!.leadingImage
                    val malformedImage = view.binding!!.middleImage
                    val textView = view.binding!!.middleText

                    if (advertiser == null) {
                        malformedImage.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                        container.visibility = View.GONE
                    } else {
                        malformedImage.visibility = View.GONE
                        textView.text = leafletData.leaflet?.advertiser?.name
                        textView.visibility = View.VISIBLE
                        container.visibility = View.VISIBLE
                    }

                    // Same image-loaded hook as for campaigns, but with code 27 and the leaflet
                    // data.
                    view.binding!!.headerPartView.setLeafletImageLoadedCallback(
                        FilterState { DispatchingCallback(view, 27, leafletData).onComplete() }
                    )
                }

                "freeText" -> {
                    // Free text items start an offer search for their header at once; the results
                    // arrive asynchronously while the rest of the dialog is bound.
                    val freeTextData = shoppingListItem.data as ShoppingListItemFreeText

                    (view.presenterDelegate.getPresenter() as ShoppingListItemModalPresenter)
                        .searchOffers(freeTextData.header)

                    view.binding!!.apply {
                        topLayout.visibility = View.VISIBLE
                        quantityPartView.visibility = View.VISIBLE
                        thirdDivider.visibility = View.VISIBLE
                        inputLayout.visibility = View.VISIBLE
                        secondDivider.visibility = View.VISIBLE
                        middleLayout.visibility = View.VISIBLE
                        firstDivider.visibility = View.VISIBLE
                        bottomLayout.visibility = View.VISIBLE

                        topText.text = freeTextData.header

                        // The price goes through Double, String and BigDecimal so that small
                        // values are not shown in scientific notation: 1.0E-7 becomes "0.00000010"
                        // and 2.5 stays "2.5".
                        if (shoppingListItem.data?.price != null) {
                            shoppingListItem.data?.price?.toDouble()?.toString()?.let {
                                val bd = BigDecimal(it)
                                commentInput.setText(bd.toPlainString())
                            }
                        }
                    }

                    view.observeSearchText()

                    val advertisers = freeTextData.advertisers

                    val container = view.binding!!.leadingImage
                    val malformedImage = view.binding!!.middleImage
                    val textView = view.binding!!.middleText

                    // A null or empty advertiser list shows the middleImage view; otherwise the
                    // advertiser names are joined with ", ", for example two advertisers named A
                    // and B give "A, B".
                    if (advertisers.isNullOrEmpty()) {
                        malformedImage.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                        container.visibility = View.GONE
                    } else {
                        val names = freeTextData.advertisers?.map { it.name }?.joinToString(", ")

                        textView.text = names
                        malformedImage.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                        container.visibility = View.VISIBLE
                    }
                }

                "cashbackCampaign" -> {
                    // Cashback items show the middle section and quantity controls but no comment
                    // input.
                    val cashbackData = shoppingListItem.data as ShoppingListItemCashback

                    view.binding!!.apply {
                        quantityPartView.visibility = View.VISIBLE
                        thirdDivider.visibility = View.VISIBLE
                        middleLayout.visibility = View.VISIBLE
                        inputLayout.visibility = View.GONE
                        firstDivider.visibility = View.VISIBLE

                        bottomLayout.visibility = View.VISIBLE

                        actionButton.text = view.getString(2132018155)
                    }

                    val advertisers = cashbackData.advertisers

                    val container = view.binding!!.leadingImage
                    val malformedImage = view.binding!!.middleImage
                    val textView = view.binding!!.middleText

                    if (advertisers.isNullOrEmpty()) {
                        malformedImage.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                        container.visibility = View.GONE
                    } else {
                        val names = cashbackData.advertisers?.map { it.name }?.joinToString(", ")

                        textView.text = names
                        malformedImage.visibility = View.GONE
                        textView.visibility = View.VISIBLE
                        container.visibility = View.VISIBLE
                    }
                }
            }

            // Runs after the type-specific sections are set, so the comment display is refreshed
            // against the final layout.
            view.refreshComment()

            val dialogBinding = view.binding!!

            // A missing quantity counts as 1; the item data itself has to be non-null here.
            val quantity = shoppingListItem.data!!.quantity ?: 1
            val quantityPartView = dialogBinding.quantityPartView
            quantityPartView.quantity = quantity
            (quantityPartView.binding.primary as TextView).text = quantity.toString()
            quantityPartView.updateButtonIcons()
            // The change listener and amount callback both get the item so quantity edits and
            // deletion act on this same instance.
            quantityPartView.changeListener = TaskDispatcher(shoppingListItem, view, dialogBinding, 10)
            quantityPartView.amountCallback = ShoppingListItemDeleteDialogListener(view, shoppingListItem)

            val headerPartView = dialogBinding.headerPartView
            headerPartView.item = shoppingListItem

            // Chooses the argument of the greyscale transformation for the offer, leaflet and
            // campaign images; cashback images use isUnavailable instead.
            val expired = shoppingListItem.isExpired
            val header = headerPartView.binding

            // Second pass: fills the header part view's labels, price, validity and images for
            // each type.
            when (shoppingListItem.type) {
                "freeText" -> {
                    val freeTextData = shoppingListItem.data as ShoppingListItemFreeText

                    ((header.validityRow as Pair2<*, *>).first as View).visibility = View.GONE
                    header.logoView.visibility = View.GONE
                    header.cashbackBarView.visibility = View.GONE
                    header.secondLabel.visibility = View.GONE
                    header.firstLabel.visibility = View.GONE
                    header.imageView.visibility = View.GONE
                    header.discountLabel.visibility = View.GONE
                    header.initialsLabel.visibility = View.VISIBLE
                    header.detailLabel.visibility = View.GONE

                    (header.initialsLabel as TextView).text =
                        shoppingListItem.data!!.header!!.substring(0, 1).uppercase()

                    headerPartView.setTitle(shoppingListItem.data!!.header)

                    // The total is the price times the quantity (default 1), for example 1.5 × 3 =
                    // 4.5 before formatting; with no price, a fallback string resource is shown.
                    val priceString: String? =
                        if (freeTextData.price != null) {
                            (freeTextData.price?.times((freeTextData.quantity ?: 1)))!!.formatPrice(true)
                        } else {
                            headerPartView.context.getString(2132018150)
                        }

                    ((header.priceRow as MultiRoleHolder).secondary as TextView).text = priceString
                }

                "leafletCampaign" -> {
                    val leafletCampaignData = shoppingListItem.data as ShoppingListItemLeafletCampaign

                    ((header.validityRow as Pair2<*, *>).first as View).visibility = View.VISIBLE
                    header.advertiserLabel.visibility = View.VISIBLE
                    header.logoView.visibility = View.VISIBLE

                    // updateValidity takes the end date first and the start date second; the
                    // leaflet and offer branches pass them in the same order.
                    headerPartView.updateValidity(
                        leafletCampaignData.adCollection?.validTo,
                        leafletCampaignData.adCollection?.validFrom
                    )

                    (header.advertiserLabel as TextView).text = leafletCampaignData.advertiser?.name

                    header.cashbackBarView.visibility = View.GONE
                    header.secondLabel.visibility = View.GONE
                    header.firstLabel.visibility = View.GONE
                    ((header.priceRow as MultiRoleHolder).secondary as TextView).visibility = View.GONE
                    header.initialsLabel.visibility = View.GONE
                    header.discountLabel.visibility = View.GONE
                    header.thirdLabel.visibility = View.VISIBLE
                    header.detailLabel.visibility = View.GONE

                    (header.thirdLabel as TextView).text = leafletCampaignData.adCollection?.description
                    headerPartView.setTitle(shoppingListItem.data!!.header)

                    // The campaign must have a front image URL; the "xxlarge" variant is requested
                    // for the header image.
                    val campaignImageUrl = leafletCampaignData.adCollection?.frontImageURL!!

                    val request = picasso.load(campaignImageUrl.getUrl("xxlarge"))
                    request.placeholder(ContextCompat.getDrawable(headerPartView.context, 2131231779)!!)
                    request.transform(
                        if (expired) GreyScaleOrNoOpTransformation(0) else GreyScaleOrNoOpTransformation(1)
                    )
                    // This load and the leaflet load pass a DelegatingHolder with code 19 as the
                    // completion callback; the offer and cashback loads pass none.
                    request.into(header.imageView as ImageView, DelegatingHolder(19, headerPartView))

                    // The logo is loaded only when both the advertiser and its logo URL exist;
                    // otherwise the logo view is hidden.
                    if (leafletCampaignData.advertiser == null || leafletCampaignData.advertiser?.logoURL == null) {
                        header.logoView.visibility = View.GONE
                    } else {
                        (header.logoView as AdvertiserLogoPartView).loadLogo(
                            picasso,
                            leafletCampaignData.advertiser?.logoURL!!.getUrl("small"),
                            60.0f,
                            100.0f,
                            false
                        )
                        header.logoView.visibility = View.VISIBLE
                    }
                }

                "leaflet" -> {
                    val leafletData = shoppingListItem.data as ShoppingListItemLeaflet

                    header.advertiserLabel.visibility = View.GONE
                    header.cashbackBarView.visibility = View.GONE
                    header.secondLabel.visibility = View.GONE
                    header.firstLabel.visibility = View.GONE
                    ((header.priceRow as MultiRoleHolder).secondary as TextView).visibility = View.VISIBLE
                    header.initialsLabel.visibility = View.GONE
                    ((header.validityRow as Pair2<*, *>).first as View).visibility = View.VISIBLE
                    header.detailLabel.visibility = View.GONE

                    // The validity range comes from the leaflet itself, not from the item data.
                    headerPartView.updateValidity(leafletData.leaflet?.validTo, leafletData.leaflet?.validFrom)
                    headerPartView.setTitle(shoppingListItem.data!!.header)

                    header.discountLabel.visibility = View.GONE

                    // Same price rule as free text, for example 2.0 × 2 = 4.0 before formatting,
                    // with the fallback string when no price is set.
                    val priceString: String? =
                        if (leafletData.price != null) {
                            (leafletData.price?.times(leafletData.quantity ?: 1))!!.formatPrice(true)
                        } else {
                            headerPartView.context.getString(2132018150)
                        }

                    ((header.priceRow as MultiRoleHolder).secondary as TextView).text = priceString

                    // The header shows the item's specific leaflet page image at the "xlarge" size
                    // rather than a cover image.
                    val leafletImageUrl = leafletData.targetLeafletPageImageURL

                    val request = picasso.load(leafletImageUrl?.getUrl("xlarge"))
                    request.placeholder(ContextCompat.getDrawable(headerPartView.context, 2131231780)!!)
                    request.transform(
                        if (expired) GreyScaleOrNoOpTransformation(0) else GreyScaleOrNoOpTransformation(1)
                    )
                    request.into(header.imageView as ImageView, DelegatingHolder(19, headerPartView))

                    val advertiser = leafletData.leaflet?.advertiser

                    // The advertiser check runs first so the non-null assertion on the advertiser
                    // is reached only when it exists.
                    if (advertiser == null || leafletData.leaflet?.advertiser!!.logoURL == null) {
                        header.logoView.visibility = View.GONE
                    } else {
                        (header.logoView as AdvertiserLogoPartView).loadLogo(
                            picasso,
                            leafletData.leaflet?.advertiser!!.logoURL!!.getUrl("small"),
                            60.0f,
                            100.0f,
                            false
                        )
                        header.logoView.visibility = View.VISIBLE
                    }
                }

                "offer" -> {
                    // Offer headers show validity, advertiser, current and old price, discount,
                    // reference price and a rounded image.
                    val offerData = shoppingListItem.data as ShoppingListItemOffer
                    val offer = offerData.offer

                    ((header.validityRow as Pair2<*, *>).first as View).visibility = View.VISIBLE
                    header.advertiserLabel.visibility = View.VISIBLE

                    headerPartView.updateValidity(offer?.validTo, offer?.validFrom)

                    val advertisers = offerData.advertisers
                    // The advertiser label uses the first advertiser whose actualType is 1, or an
                    // empty string when there is none.
                    val advertiserName = advertisers?.firstOrNull { it.actualType == 1 }?.name ?: ""
                    (header.advertiserLabel as TextView).text = advertiserName

                    header.cashbackBarView.visibility = View.GONE
                    header.secondLabel.visibility = View.GONE
                    header.firstLabel.visibility = View.GONE
                    header.initialsLabel.visibility = View.GONE

                    // The offer's full display name is preferred, falling back to the item header
                    // when the offer or its name is missing.
                    headerPartView.setTitle(offer?.getDisplayFullName(false) ?: offerData.header)

                    // The current price times the quantity, for example 1.99 × 3, formatted; with
                    // no price the label text becomes null.
                    val priceString: String? =
                        offerData.price?.toDouble()?.times(offerData.quantity ?: 1)?.formatPrice(true)

                    ((header.priceRow as MultiRoleHolder).secondary as TextView).text = priceString

                    val previousPrice = ((header.priceRow as MultiRoleHolder).primary as TextView)

                    // The previous-price view is shown only when the offer has an old price.
                    previousPrice.visibility =
                        when (offer?.oldPrice) {
                            null -> View.GONE
                            else -> View.VISIBLE
                        }

                    val oldPriceString: String? =
                        offer?.oldPrice?.toDouble()?.times(shoppingListItem.data?.quantity ?: 1)?.formatPrice(true)

                    previousPrice.text = oldPriceString

                    // The plain old-price text set above is replaced by the same text with a
                    // strikethrough over its full length.
                    if (offer?.oldPrice != null) {
                        val strikedPriceString: String? =
                            offer.oldPrice?.toDouble()?.times(shoppingListItem.data?.quantity ?: 1)?.formatPrice(true)
                        val spannableString = SpannableStringBuilder(strikedPriceString)
                        spannableString.setSpan(
                            StrikethroughSpan(),
                            0,
                            spannableString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        previousPrice.text = spannableString
                    }

                    // The discount is 100 minus the rounded price-to-old-price percentage: price
                    // 1.50 and old price 2.00 give 100 − 75 = 25, shown as " -25%". A missing old
                    // price, an old price of 0 (which would divide by zero) or a missing price
                    // gives 0.
                    val percentage: Int =
                        when {
                            offer?.oldPrice == null -> 0
                            offer?.oldPrice == 0.0 -> 0
                            offer?.price == null -> 0
                            else ->
                                100 - ((offer?.price!! * 100.0) / offer?.oldPrice!!).roundToInt()
                        }

                    (header.discountLabel as TextView).text =
                        String.format(LocalConfig.DEFAULT_LOCALE, " -%s%%", percentage)
                    // Only a positive discount is shown; a price above the old price, such as 2.20
                    // against 2.00, gives 100 − 110 = −10 and hides the label.
                    header.discountLabel.visibility =
                        when {
                            percentage > 0 -> View.VISIBLE
                            else -> View.GONE
                        }

                    val referencePrice = offerData.referencePrice
                    // The reference-price line needs both a reference price and a unit; it fills a
                    // format string resource with the formatted price and the unit's short name.
                    if (referencePrice != null && offerData.unit != null) {
                        header.detailLabel.visibility = View.VISIBLE
                        (header.detailLabel as TextView).text =
                            String.format(
                                headerPartView.context.getString(2132017898),
                                offerData.referencePrice!!.formatPrice(true),
                                offerData.unit?.shortName
                            )
                    } else {
                        header.detailLabel.visibility = View.GONE
                    }

                    // Offers use the "qxlarge" image variant, and no completion callback is passed
                    // to into.
                    val offerImageUrl = offer?.frontImageURL?.getUrl("qxlarge")

                    val request = picasso.load(offerImageUrl)
                    request.placeholder(ContextCompat.getDrawable(headerPartView.context, 2131231780)!!)
                    request.transform(
                        if (expired) GreyScaleOrNoOpTransformation(0) else GreyScaleOrNoOpTransformation(1)
                    )
                    // A 3.0 corner radius transformation is added after the greyscale one.
                    val cornersConfig = RoundedTransformationBuilder()
                    cornersConfig.cornerRadius(3.0f)
                    request.transform(cornersConfig.build())
                    request.into(header.imageView as ImageView, null)

                    val advertiser = offer?.advertiser

                    if (advertiser == null || offer?.advertiser!!.logoURL == null) {
                        header.logoView.visibility = View.GONE
                    } else {
                        (header.logoView as AdvertiserLogoPartView).loadLogo(
                            picasso,
                            offer?.advertiser!!.logoURL!!.getUrl("small"),
                            60.0f,
                            100.0f,
                            false
                        )
                        header.logoView.visibility = View.VISIBLE
                    }
                }

                "cashbackCampaign" -> {
                    // Everything in this branch depends on a cashback being present; without one
                    // the header keeps its prior state.
                    val cashbackData = shoppingListItem.data as ShoppingListItemCashback

                    if (cashbackData.cashback != null) {
                        ((header.priceRow as MultiRoleHolder).secondary as TextView).text =
                            cashbackData.cashback?.getCashbackAmount(headerPartView.context)

                        header.advertiserLabel.visibility = View.GONE
                        header.logoView.visibility = View.GONE
                        header.discountLabel.visibility = View.GONE
                        header.detailLabel.visibility = View.GONE

                        val cashback = cashbackData.cashback
                        // A cashback counts as unavailable when its redeem limit is missing or at
                        // most 0, or its workflow state equals WS_OFFLINE ignoring case; for
                        // example a limit of 0 makes it unavailable.
                        val isUnavailable =
                            if (cashback != null) {
                                (cashback.userRedeemLimit ?: 0) <= 0 ||
                                    cashback.workflowState.equals(Cashback.WS_OFFLINE, ignoreCase = true)
                            } else {
                                false
                            }

                        when {
                            // Unavailable cashbacks replace the availability bar with the validity
                            // row, which shows a fixed string resource.
                            isUnavailable -> {
                                header.cashbackBarView.visibility = View.GONE
                                header.secondLabel.visibility = View.GONE
                                header.firstLabel.visibility = View.GONE
                                ((header.validityRow as Pair2<*, *>).first as View).visibility = View.VISIBLE
                                ((header.validityRow as Pair2<*, *>).dateText as TextView).text = headerPartView.context.getString(2132018529)
                            }
                            else -> {
                                ((header.validityRow as Pair2<*, *>).first as View).visibility = View.GONE
                                // Available cashbacks show the bar and a percent label, for
                                // example availability 40 gives "40%"; a missing value gives "0%".
                                header.cashbackBarView.visibility = View.VISIBLE
                                (header.firstLabel as TextView).text =
                                    (cashbackData.cashback?.campaignAvailability ?: 0).toString() + "%"
                                (header.cashbackBarView as CashbackAvailabilityBarPartView).setAvailabilityPercentage(
                                    (cashbackData.cashback?.campaignAvailability ?: 0)
                                )

                                header.secondLabel.visibility = View.VISIBLE
                                header.firstLabel.visibility = View.VISIBLE
                            }
                        }

                        header.initialsLabel.visibility = View.GONE
                        headerPartView.setTitle(shoppingListItem.data!!.header)

                        // Only the first image URL of the cashback is loaded, at the "xlarge"
                        // size.
                        val cashbackImage = cashbackData.cashback?.getCashbackImageURLs()

                        if (null != cashbackImage) {
                            val singleImage = cashbackImage.firstOrNull()
                            if (null != singleImage) {
                                val request = picasso.load(singleImage.getUrl("xlarge"))
                                request.placeholder(ContextCompat.getDrawable(headerPartView.context, 2131231780)!!)
                                // Greyscale here follows availability rather than the item's
                                // expiry.
                                request.transform(
                                    if (isUnavailable) GreyScaleOrNoOpTransformation(0)
                                    else GreyScaleOrNoOpTransformation(1)
                                )
                                request.into(header.imageView as ImageView, null)
                            }
                        }

                        val cashbackRate = ((header.priceRow as MultiRoleHolder).secondary as TextView)

                        // Loyalty campaigns get a leading icon with 10 dp padding next to the
                        // cashback amount; other campaigns have their compound drawables cleared
                        // so no icon remains.
                        if (cashbackData.cashback?.isLoyaltyCampaign == true) {
                            cashbackRate.setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(headerPartView.context, 2131231112),
                                null,
                                null,
                                null
                            )

                            cashbackRate.compoundDrawablePadding = dpToPx(headerPartView.context, 10.0f)
                            headerPartView.setTitle(shoppingListItem.data!!.header)
                        } else {
                            cashbackRate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        }

                        ((header.priceRow as MultiRoleHolder).primary as TextView).visibility = View.VISIBLE
                        ((header.priceRow as MultiRoleHolder).primary as TextView).text =
                            headerPartView.context.getString(2132017319)
                    }
                }
            }

            // Shared by all types once the type-specific header is set.
            headerPartView.quantityView = ShoppingListItemHandler(view, 1)

            // Each ItemClickListener gets the dialog and a distinct index for the area it is
            // attached to.
            dialogBinding.actionButton.setOnClickListener(ItemClickListener(view, 0))
            dialogBinding.bottomLayout.setOnClickListener(ItemClickListener(view, 1))
            dialogBinding.middleLayout.setOnClickListener(ItemClickListener(view, 2))
            dialogBinding.topLayout.setOnClickListener(ItemClickListener(view, 3))

            // Show content
            view.setStateContent()
        }

        // This needs the attached dialog and its context. The subscription is kept so detachView can
        // dispose it, and each update goes to whichever dialog is attached when it arrives.
        val location = mLocationRepository.observeLocation((this.view as ShoppingListItemDialogFragment?)!!.context!!)

        // No scheduler is set, so each update is handled on whichever thread observeLocation emits
        // on.
        locationSubscription = location
            .subscribe { userLocation ->
                SearchResponseCallback(this, 1).invoke(userLocation)
            }

        // Runs on every bind that passes the hasData check, even when no item was found in the
        // arguments.
        trackModalOpened()
    }

    /**
     * Sends a type-specific event (1100 for offers, 1150 for cashbacks) when its data exists, then
     * always sends event 1180 with the fields collected in the when below.
     */
    fun trackModalOpened() {
        var advertisorialType = ""
        var advertiserId: String? = null
        var advertiserName: String? = null
        var subSource: String? = null
        var leafletPageIndex: Number? = null

        // Advertiser id and name stay null for free text and unknown types, so event 1180 leaves
        // out those parameters for them.
        when (shoppingListItem?.type) {
            "offer" -> {
                val offerData = shoppingListItem?.data as ShoppingListItemOffer
                val offer = offerData.offer

                advertiserId = offer?.advertiser?.id
                advertiserName = offer?.advertiser?.name
                subSource = "Shopping list offer modal area"

                // The offer event is sent only when the item has an offer; advertiserId,
                // advertiserName and subSource are set from it either way.
                offer?.let {
                    // Same discount rule as the header: price 3.00 and old price 4.00 give 100 −
                    // 75 = 25, and missing or zero values give 0.
                    val discount: Int =
                        if (offer.oldPrice != null && offer.oldPrice != 0.0 && offer.price != null) {
                            100 - ((offer.price!! * 100.0) / offer.oldPrice!!).roundToInt()
                        } else {
                            0
                        }

                    // shouldBeFired is null when the offer has no external click tracking; only an
                    // explicit false stops the external URL from being built.
                    val shouldBeFired =
                        offer.clickExternalTracking?.shouldBeFired(mGlobalPrefsRepository.getLocalUserGroupId())
                    val urlProvider: ExternalUrl? =
                        if (shouldBeFired != false) urlForOfferOpened(offer) else null

                    trackingRepository.dispatchTrackingEvent(
                        AppTrackingEvent(1100)
                            .withParam("Offer ID", offer.id)
                            .withParam("Advertiser name", offer.advertiser?.name)
                            .withParam("Advertiser ID", offer.advertiser?.nativeId)
                            .withParam("Product name", offer.product?.name)
                            .withParam("Advertorial name", offer.trackingFullName)
                            .withParam("Categories", offer.categories?.mapNotNull { it.name } ?: ArrayList<String>())
                            .withParam("Leaflet Flight ID", offer.leafletFlightId)
                            .withParamFinancial("Offerprice", offer.price)
                            .withParamFinancial("Recommended retail price", offer.oldPrice)
                            .withParam("Discount", discount)
                            .withParam("Type", offer.type)
                            .withParam("Loyalty membership required", offer.requiresLoyalityMembership)
                            .withParam("Interaction", "tap")
                            .withParam("Tracked externally", shouldBeFired)
                            .withExternalTrackingUrl(urlProvider)
                            .withParam("Presentation source", "Shopping list offer modal area")
                            .withSource("Shopping list page")
                            .run {
                                // The brand name is added only when it is non-null and non-empty;
                                // otherwise the builder is passed on unchanged.
                                if (null != offer.brand?.name && offer.brand!!.name!!.isNotEmpty()) {
                                    withParam("Brand name", offer.brand!!.name)
                                } else {
                                    this
                                }
                            },
                    )
                }

                advertisorialType = "offer"
            }

            "leaflet" -> {
                val leafletData = shoppingListItem?.data as ShoppingListItemLeaflet
                val leaflet = leafletData.leaflet

                // Leaflet and campaign items default to empty strings, so their advertiser
                // parameters are always sent, while an offer without an advertiser leaves them
                // out.
                advertiserId = leaflet?.advertiser?.id ?: ""
                advertiserName = leaflet?.advertiser?.name ?: ""
                // Only leaflet items set a page index, so only they send advertorial_page_index.
                leafletPageIndex = (shoppingListItem?.data as ShoppingListItemLeaflet).leafletPageIndex
                subSource = "Shopping list leaflet page modal area"
                advertisorialType = "leafletpage"
            }

            "leafletCampaign" -> {
                val leafletCampaignData = shoppingListItem?.data as ShoppingListItemLeafletCampaign
                val advertiser = leafletCampaignData.advertiser

                advertiserId = advertiser?.id ?: ""
                advertiserName = leafletCampaignData.advertiser?.name ?: ""
                subSource = "Shopping list campaign modal area"
                advertisorialType = "leafletcampaign"
            }

            "freeText" -> {
                advertisorialType = "freetext"
                subSource = "Shopping list free text modal area"
            }

            "cashbackCampaign" -> {
                val cashbackData = shoppingListItem?.data as ShoppingListItemCashback
                val cashback = cashbackData.cashback

                // The numeric advertiser id is turned into a string so it fits advertiserId's
                // String type.
                advertiserId = cashback?.advertiserId?.let { advertiserId -> "$advertiserId" }
                advertiserName = cashback?.advertiserName ?: ""

                // The cashback event is sent only when cashback data exists.
                cashback?.let {
                    trackingRepository.dispatchTrackingEvent(
                        AppTrackingEvent(1150)
                            .withParam("Name", cashback.feedTitle)
                            .withParam("Cashback ID", cashback.id)
                            .withParam("User redeem limit", cashback.userRedeemLimit)
                            .withParam("Advertiser name", cashback.advertiserName)
                            .withParam("Advertiser ID", cashback.advertiserId)
                            .withParam("Presentation source", "Shopping list cashback modal area")
                            .withExternalTrackingUrl(urlForCashbackOpened(cashback))
                            .withSource("Shopping list page")
                    )
                }

                subSource = "Shopping list cashback modal area"
                advertisorialType = "cashback"
            }

            else -> {
                // Do nothing
            }
        }

        // The common open event; parameters below are added only when they apply.
        val event = AppTrackingEvent(1180)
            .withParam("shopping_list_name", targetListName)
            .withParam("title", shoppingListItem?.data?.header)
            .withParam("advertorial_type", advertisorialType)
            .withParam("sub_source", subSource)
            .withSource("Shopping list page")

        // Free text items have no advertorial id to report, so the parameter is left out for them.
        if (shoppingListItem?.type != "freeText") {
            event.withParam("advertorial_id", shoppingListItem?.data?.id)
        }

        // Null values are left out instead of being sent as empty parameters.
        advertiserId?.let {
            event.withParam("advertiser_id", advertiserId)
        }

        advertiserName?.let {
            event.withParam("advertiser", advertiserName)
        }

        // The page index is truncated to an Int, for example 3.0 becomes 3.
        leafletPageIndex?.let {
            event.withParam(
                "advertorial_page_index",
                leafletPageIndex.toInt(),
            )
        }

        trackingRepository.dispatchTrackingEvent(event)
    }

    /**
     * Opens the screen that matches the item type; unknown or missing types do nothing.
     */
    fun navigateToTarget() {
        when (shoppingListItem?.type) {
            "freeText" -> {
                // Free text opens a search for the item's header.
                Navigator.openSearchWithDescription(
                    navigationManager,
                    view,
                    shoppingListItem?.data?.header,
                    "Shopping list free text modal area",
                    null, 8
                )
            }

            "leafletCampaign" -> {
                val leafletCampaignData = shoppingListItem?.data as ShoppingListItemLeafletCampaign

                // Campaigns open the first referenced leaflet; its leaflet id is asserted non-null
                // and the references list must have at least one entry.
                Navigator.openLeafletPage(
                    view,
                    leafletCampaignData.adCollection?.references?.get(0)?.leafletId!!,
                    leafletCampaignData.adCollection?.references?.get(0)?.pageIndex,
                    null,
                    "Shopping list campaign modal area"
                )
            }

            "leaflet" -> {
                // Leaflet items use the item data's id as the leaflet id, together with the stored
                // page index.
                Navigator.openLeafletPage(
                    view,
                    shoppingListItem?.data?.id!!,
                    (shoppingListItem?.data as ShoppingListItemLeaflet).leafletPageIndex,
                    null,
                    "Shopping list leaflet page modal area",
                )
            }

            "offer" -> {
                // Loads this list's items of the same type so offer details can page through them
                // in the order rebuilt below; a null result opens nothing.
                val items = shoppingListRepository.getItemsOfType(targetItemId!!, shoppingListItem?.type!!) as ArrayList<ShoppingListItem>?

                if (items != null) {
                    val data = items.toMutableList()

                    // Done items are taken out before sorting and appended after it, so every
                    // ordering applies only to open items: [A done, B, C] sorts [B, C] and then
                    // adds A at the end.
                    val doneItems = data.filter { it.state == "done" }
                    if (doneItems.isNotEmpty()) {
                        data.removeAll(doneItems)
                    }

                    when (targetSortOrderType) {
                        "customDesc" -> {
                            // The custom ordering runs only when there is more than one item.
                            if (data.size > 1)
                                data.sortWith(ItemComparator(18))
                        }

                        "retailerAsc" -> {
                            // Sorting by date first means that, because sortWith is stable, items
                            // of the same retailer stay newest first after the retailer sort
                            // below.
                            data.sortWith(dateComparator)

                            // Add header items to the beginning of list
                            val headerData =
                                data
                                    .filter {
                                        // An item has no advertiser when its offer, leaflet or
                                        // campaign advertiser is null, or its advertisers list is
                                        // null or empty.
                                        when (it.data) {
                                            is ShoppingListItemOffer ->
                                                (it.data as ShoppingListItemOffer).offer?.advertiser == null

                                            is ShoppingListItemLeaflet ->
                                                (it.data as ShoppingListItemLeaflet).leaflet?.advertiser == null

                                            is ShoppingListItemLeafletCampaign ->
                                                (it.data as ShoppingListItemLeafletCampaign).advertiser == null

                                            is ShoppingListItemCashback ->
                                                (it.data as ShoppingListItemCashback).advertisers.isNullOrEmpty()

                                            is ShoppingListItemFreeText ->
                                                (it.data as ShoppingListItemFreeText).advertisers.isNullOrEmpty()

                                            else -> false
                                        }
                                    }

                            // Items without an advertiser are removed so retailerComparator never
                            // sees them, and are put back at the front afterwards, still in date
                            // order.
                            data.removeAll(headerData)

                            data.sortWith(retailerComparator)

                            data.addAll(0, headerData)
                        }

                        "validityAsc" -> {
                            // Builds the order: cashbacks with availability 1–25, items with
                            // validity 3 or 1 by ascending validity, cashbacks with availability
                            // 26–100, items with validity 2 or 4 by latest expiry, items with
                            // validity −1, then expired items.
                            val modData = mutableListOf<ShoppingListItem>()

                            // cashback items with campaign availability between 1 and 25
                            data
                                .filter {
                                    // For example availability 20 falls in this bucket, 60 in the
                                    // later one, and 0 or null in neither.
                                    it.data is ShoppingListItemCashback &&
                                        (it.data as ShoppingListItemCashback).cashback?.campaignAvailability?.let { it1 ->
                                            IntRange(1, 25).contains(it1)
                                        } == true
                                }
                                .also { items ->
                                    if (items.isNotEmpty()) {
                                        modData.addAll(items)
                                        // Removing each cashback bucket from data keeps those
                                        // items out of the filters that come after it.
                                        data.removeAll(items)
                                    }
                                }

                            data
                                .filter { it.itemValidity == 3 || it.itemValidity == 1 }
                                .sortedWith(validityComparator)
                                .also {
                                    modData.addAll(it)
                                }

                            // cashback items with campaign availability between 26 and 100
                            data
                                .filter {
                                    it.data is ShoppingListItemCashback &&
                                        (it.data as ShoppingListItemCashback).cashback?.campaignAvailability?.let { it1 ->
                                            IntRange(26, 100).contains(it1)
                                        } == true
                                }
                                .also { items ->
                                    if (items.isNotEmpty()) {
                                        modData.addAll(items)
                                        data.removeAll(items)
                                    }
                                }

                            data
                                .filter { it.itemValidity == 2 || it.itemValidity == 4 }
                                .also {
                                    if (it.isNotEmpty()) {
                                        // sortedWith returns a new list, and that sorted copy is
                                        // what gets added.
                                        it.sortedWith(expiryComparator).also { items ->
                                            modData.addAll(items)
                                        }
                                    }
                                }

                            data
                                .filter { it.itemValidity == -1 }
                                .also {
                                    modData.addAll(it)
                                }

                            // items that are expired
                            data
                                .filter { it.isExpired }
                                .also {
                                    modData.addAll(it)
                                }

                            // data now holds the rebuilt order, and the done items are appended
                            // after it.
                            data.clear()
                            data.addAll(modData)
                        }

                        "nameAsc" ->
                            data.sortWith(nameComparator)

                        "dateDesc" ->
                            data.sortWith(dateComparator)
                    }

                    if (doneItems.isNotEmpty()) {
                        data.addAll(doneItems)
                    }

                    // Every item must carry offer data with a non-null offer, which the offer-type
                    // query above is relied on to give; the provider is marked final and starts at
                    // the current item's id.
                    val provider = OffersProvider(4)
                        .withSeedData(data.map { (it.data as ShoppingListItemOffer).offer!! }, 0)
                        .withDataFinal(true)
                        .withInitTargetOfferId(shoppingListItem?.data?.id)

                    Navigator.openOfferDetails(
                        view,
                        provider,
                        "Shopping list offer modal area"
                    )
                }
            }

            "cashbackCampaign" -> {
                // Opens cashback details by the item data's id, which must be non-null.
                Navigator.openCashbackDetails(
                    shoppingListItem?.data?.id!!,
                    view,
                    null,
                    "Shopping list cashback modal area",
                )
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Sticky delivery on the main thread lets an advertiser list posted before registration still
     * reach this presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(advertiserList: AdvertiserList) {
        // Logs only the number of advertisers received.
        LoggerHolder.debug("${advertiserList.advertisers.size}")

        var item: ShoppingListItemData? = null

        // Only cashback and free text items take the list; for other types the event is removed
        // without changes.
        if (shoppingListItem?.type == "cashbackCampaign") {
            item = shoppingListItem?.data as ShoppingListItemCashback

            if (advertiserList.advertisers.isNotEmpty()) {
                // The first advertiser's native id and name are copied into the cashback, with a
                // null name becoming an empty string; an empty list leaves those fields as they
                // were.
                item.cashback?.advertiserId = advertiserList.advertisers[0].nativeId
                item.cashback?.advertiserName = advertiserList.advertisers[0].name ?: ""
            }

            item.advertisers = advertiserList.advertisers
        } else if (shoppingListItem?.type == "freeText") {
            item = shoppingListItem?.data as ShoppingListItemFreeText
            // Free text items store the list both on the nested free text and on the item data.
            item.freeText?.advertisers = advertiserList.advertisers
            item.advertisers = advertiserList.advertisers
        }

        item?.let {
            shoppingListItem?.data = item
        }

        // Removing the sticky event stops it from being delivered again when attachView registers
        // this presenter again.
        EventBus.getDefault().removeStickyEvent(advertiserList)
    }
}

/**
 * The end of the item's validity period: the offer's, leaflet's or campaign's validTo. Other data
 * types have none.
 */
private val ShoppingListItemData.expiryDate: java.util.Date?
    get() = when (this) {
        is ShoppingListItemOffer -> offer?.validTo
        is ShoppingListItemLeaflet -> leaflet?.validTo
        is ShoppingListItemLeafletCampaign -> adCollection?.validTo
        else -> null
    }
