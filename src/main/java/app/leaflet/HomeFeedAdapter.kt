/*
 * Builds the home feed from the entries in items, then adds one footer after the last entry. Each
 * entry holds a view-type code (a), a payload (b) and a section index (c). e gives the row count
 * including the footer, and g maps a position to a type code. o creates the part view for that
 * code, sized full width and wrap content. m casts the payload to the class its code implies, then
 * wires the view's click, scroll and impression hooks to callback objects; these take this
 * adapter, an index or position, and an action code. The shared expanded flag changes how much
 * each section shows and which show-all text it uses.
 */
package app.leaflet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.presenter.getScreenWidth
import app.presenter.pxToDp
import app.shopping.CampaignTask
import app.shopping.ShoppingCallback
import app.ui.CallbackAdapter
import app.ui.HomeSectionListener
import com.velvalix.app.ui.TapCashbackPartView
import com.velvalix.app.R
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.AdvertiserFlightCollection
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.FavoriteItem
import com.velvalix.app.model.Flight
import com.velvalix.app.model.Offer
import com.velvalix.app.model.manip.FlightsForIndustry
import com.velvalix.app.ui.AdvertiserSushiPartView
import com.velvalix.app.ui.ExtendedDataFooterPartView
import com.velvalix.app.ui.InviteFriendsPromptPartView
import com.velvalix.app.ui.LeafletStackedSushiPartView
import com.velvalix.app.ui.LeafletSushiPartView
import com.velvalix.app.ui.NotificationsPromptPartView
import com.velvalix.app.ui.OfferGridPartView
import com.velvalix.app.ui.SatisfactionPromptPartView
import com.velvalix.app.ui.TapCampaignPartView
import com.velvalix.app.ui.TapTeaserPartView
import com.velvalix.app.ui.TapWorldsOfPartView
import fa.d_2
import g1.L_2
import g1.j0_2
import lf.m_2

/**
 * Every non-footer row is bound from the items entry at the same position. The entry order is
 * therefore the on-screen order, and the footer always sits at position items.size.
 */
class HomeFeedAdapter(val context: Context) : L_2() {
    /**
     * In each entry, a is a view-type code from the companion and b is the payload, whose class
     * depends on that code (a List<Offer> for codes 4 and 5). c is the section index handed to
     * item-click callbacks and used to choose titles. Must be non-null before e is called.
     */
    var items: ArrayList<m_2<Int, Any?, Int>>? = null
    /**
     * Read on every bind. It switches the show-all text to its hide variant and changes item
     * counts: two teasers instead of one, larger leaflet previews, and one offer row of
     * screen-width/180 columns instead of two rows of two.
     */
    var expanded: Boolean = false
    var sectionCallback: d_2? = null

    var onLeafletClickListener: HomeSectionListener? = null
    var onOfferClickListener: HomeSectionListener? = null
    var onCashbackClickListener: HomeSectionListener? = null
    var onTeaserClickListener: HomeSectionListener? = null
    var onAdvertiserClickListener: HomeSectionListener? = null
    var onFlightClickListener: HomeSectionListener? = null

    var onSectionClickListener: HomeSectionListener? = null
    var onFavouriteClickListener: HomeSectionListener? = null

    /**
     * The three footer listeners are dereferenced with !! when the footer is bound, so each must
     * be set before the footer position is bound.
     */
    var onAllCashbacksClickListener: HomeSectionListener? = null
    var onAllOffersClickListener: HomeSectionListener? = null
    var onAllLeafletsClickListener: HomeSectionListener? = null

    var onShowAllClickListener: HomeSectionListener? = null
    var onMegaDealClickListener: HomeSectionListener? = null
    var onCampaignClickListener: HomeSectionListener? = null
    var onRecommendationClickListener: HomeSectionListener? = null
    var onWorldsOfClickListener: HomeSectionListener? = null
    var onAdCollectionClickListener: HomeSectionListener? = null

    /** Told when an offer of an offers grid row is clicked (offer, composite id, index). */
    @JvmField
    var offerCallback: app.listener.TriConsumer? = null

    /**
     * Dereferenced with !! by the tap teaser, campaign, worlds-of, offer-grid and cashback
     * bindings, so it must be set before any of those rows is bound.
     */
    var picasso: ya.x_2? = null

    /**
     * Only read for the advertiser rows' favourite star. When it is null, every star is left
     * unchecked.
     */
    var favoriteItems: List<FavoriteItem>? = null

    /**
     * Passed with !! to the teaser, campaign, worlds-of, leaflet and advertiser bindings for
     * impression tracking. It must be set before those rows are bound.
     */
    var impressionTracker: androidx.lifecycle.LifecycleOwner? = null

    /**
     * Passed only to the tap teaser's bindData, together with the screen width and expanded.
     */
    var pageIndex: Int = 0

    /**
     * The count is one more than the entry count. Five entries give 6 rows, with the footer at
     * position 5. Throws if items has not been assigned yet.
     */
    override fun e(): Int {
        return items!!.size + 1 // because of footer
    }

    /** The view type at a position, as SushiVisibilityListener asks for it. */
    fun viewTypeAt(position: Int): Int = g(position)

    /**
     * Any position outside 0..items.size, and any call made before items is set, gives P_EMPTY. o
     * turns P_EMPTY into a blank View.
     */
    override fun g(position: Int): Int {
        if (items == null) {
            return P_EMPTY
        }
        return when {
            position == items!!.size -> {
                P_EXTENDED_DATA_FOOTER
            }
            // items.size was handled by the branch above, so this case only matches positions 0
            // through size - 1.
            position in 0..items!!.size -> {
                // A null entry falls back to P_EMPTY instead of throwing.
                items?.get(position)?.a ?: P_EMPTY
            }

            else -> P_EMPTY
        }
    }

    /**
     * Picks the view class from the type code alone; binding happens later in m. Unknown codes,
     * including P_EMPTY, get a bare View that m never binds.
     */
    override fun o(
        viewType: Int,
        parent: ViewGroup
    ): j0_2 {
        // Some codes share a view class: both advertiser codes use AdvertiserSushiPartView, and
        // both offer codes use OfferGridPartView. m tells the pair apart by calling g again.
        val view: View = when (viewType) {
            P_EXTENDED_DATA_FOOTER -> ExtendedDataFooterPartView(context)
            P_LEAFLET_GRID -> LeafletStackedSushiPartView(context)
            P_LEAFLET_ROW -> LeafletSushiPartView(context)
            P_ADVERTISER_ROW, P_ADVERTISER_ROW_B -> AdvertiserSushiPartView(context)
            P_TAPDS -> TapTeaserPartView(context)
            P_TAPDS_SMALL -> TapCampaignPartView(context)
            // Only the cashback view has inflateViews called on creation; every other view is
            // returned straight from its constructor.
            P_CASHBACKS -> TapCashbackPartView(context)
                .apply { inflateViews() }
            P_SMALL_OFFERS, P_BIG_OFFERS -> OfferGridPartView(context)
            P_TAPWORLDSOF -> TapWorldsOfPartView(context)
            P_PROMPT_SATISFACTION -> SatisfactionPromptPartView(context)
            P_PROMPT_INVITE_FRIENDS -> InviteFriendsPromptPartView(context)
            P_PROMPT_NOTIFICATION -> NotificationsPromptPartView(context)
            else -> View(parent.context)
        }

        // Each row takes the full parent width and sizes its height to its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return PlainHolder(view)
    }

    /**
     * Binding must be kept in step with o: each branch casts itemView to the class o created for
     * the same code, so a mismatch throws ClassCastException.
     */
    override fun m(holder: j0_2, position: Int) {
        holder as PlainHolder

        // type decides only between the footer and entry rows. Entry rows then switch on data.a,
        // which for valid positions equals type.
        val type = g(position)

        when (type) {
            // The footer has no entry in items and takes only the three show-all listeners.
            P_EXTENDED_DATA_FOOTER -> {
                (holder.itemView as ExtendedDataFooterPartView)
                    .withOnAllCashbacksClickListener(onAllCashbacksClickListener!!)
                    .withOnAllLeafletsClickListener(onAllLeafletsClickListener!!)
                    .withOnAllOffersClickListener(onAllOffersClickListener!!)
            }

            else -> {
                // Entry rows are only reached for positions below items.size, so this get stays in
                // range.
                val data = items?.get(position)

                // Only the codes handled below are bound. P_EMPTY and the three prompt codes match
                // no branch, so their views keep the state their constructors gave them.
                when (data?.a) {
                    // Tap teasers: item clicks carry the section index with TAP_TEASER_CLICK.
                    // Page-change and page-selected events go to StackedFlightCallbacks, which
                    // receive only an action code and no index.
                    P_TAPDS -> {
                        val payload = data.b as List<AdCollection>
                        val index = data.c

                        (holder.itemView as TapTeaserPartView).apply {
                            this.picasso = this@HomeFeedAdapter.picasso!!
                            this.onAdCollectionClick = HomeCallbacks(
                                this@HomeFeedAdapter,
                                index,
                                TAP_TEASER_CLICK
                            )

                            this.pageChangeListener = StackedFlightCallbacks(
                                this@HomeFeedAdapter,
                                FLIGHT_LIST_PAGE_CHANGE_INDEX
                            )

                            // The data is bound before pageSelectedListener is set, and this order
                            // is kept as written.
                            this.bindData(payload, getScreenWidth(context), expanded, pageIndex)
                            this.bindLifecycleOwner(impressionTracker!!)
                            this.pageSelectedListener = StackedFlightCallbacks(
                                this@HomeFeedAdapter,
                                PC_SEL_TAP_TEASER_INDEX
                            )
                        }
                    }

                    // Campaign section: item clicks carry the section index, while the show-all
                    // click carries the adapter position.
                    P_TAPDS_SMALL -> {
                        val payload = data.b as List<AdCollection>
                        val index = data.c

                        // The button shows whenever index > 0, or when there are more items than
                        // fit. For index 0, collapsed with 2 items, it shows (1 visible, 1
                        // hidden); expanded with 2 items, it is hidden (both visible); expanded
                        // with 3 items, it shows.
                        val showButton = index > 0 || if (expanded) payload.size > 2 else payload.size > 1

                        (holder.itemView as TapCampaignPartView).apply {
                            withPicasso(this@HomeFeedAdapter.picasso!!)
                                .withOnAdCollectionClick(
                                    HomeCallbacks(
                                        this@HomeFeedAdapter,
                                        index,
                                        TAP_CAMPAIGN_CLICK
                                    )
                                )
                                .withAllButtonText(context.getString(
                                    if (expanded) R.string.show_all_button_hide else R.string.show_all_button
                                ))
                                .withShowAllClick(
                                    HomeCallbacks(
                                        this@HomeFeedAdapter,
                                        position,
                                        TAP_CAMPAIGN_SHOW_ALL
                                    )
                                )
                                .withData(
                                    if (expanded) {
                                        // Expanded shows at most two items, falling back to one
                                        // when the list is shorter. An empty payload throws here,
                                        // so the list must hold at least one item.
                                        if (payload.size >= 2) payload.subList(0, 2) else payload.subList(0, 1)
                                    } else {
                                        // Collapsed always shows just the first item, which also
                                        // needs a non-empty payload.
                                        payload.subList(0, 1)
                                    }
                                )
                                .withShowAllButtonVisible(showButton)

                            // The subtitle condition index > 0 && showButton equals index > 0,
                            // since showButton is already true whenever index > 0.
                            withLeafletThumbnailImpressionTracking(
                                impressionTracker!!,
                                "Home page"
                            )
                                .withSubtitleVisibility(index > 0 && showButton)
                        }
                    }

                    // Worlds-of section: same showing rule and slicing as the campaign section,
                    // but with CAMPAIGN_CLICK and SHOW_ALL as its action codes and the tap teaser
                    // headline as its title.
                    P_TAPWORLDSOF -> {
                        val payload = data.b as List<AdCollection>
                        val index = data.c

                        // Example: index 0, collapsed, 1 item gives false; index 2 gives true
                        // regardless of size.
                        val showButton =
                            index > 0 || if (expanded) payload.size > 2 else payload.size > 1

                        (holder.itemView as TapWorldsOfPartView)
                            .withPicasso(picasso!!)
                            .withOnAdCollectionClick(
                                HomeCallbacks(
                                    this@HomeFeedAdapter,
                                    index,
                                    CAMPAIGN_CLICK
                                )
                            )
                            .withTapTitle(context.getString(R.string.tap_teaser_headline))
                            .withShowAllButtonVisible(showButton)
                            .withAllButtonText(context.getString(
                                if (expanded) R.string.show_all_button_hide else R.string.show_all_button
                            ))
                            .withShowAllClick(
                                HomeCallbacks(
                                    this@HomeFeedAdapter,
                                    position,
                                    SHOW_ALL
                                )
                            )
                            .withData(
                                if (expanded) {
                                    // As with campaigns, an empty payload throws at subList.
                                    if (payload.size >= 2) payload.subList(0, 2) else payload.subList(0, 1)
                                } else {
                                    payload.subList(0, 1)
                                }, getScreenWidth(context)
                            )
                            .withImpressionTracking(impressionTracker!!, "Home page")
                    }

                    // Industry leaflet row: the industry name and flightsProvider.flightList are
                    // both dereferenced with !!, so both must be present. The flight list is
                    // copied into a new ArrayList before it is handed to the view.
                    P_LEAFLET_ROW -> {
                        val industryData = data.b as FlightsForIndustry
                        val index = data.c

                        (holder.itemView as LeafletSushiPartView)
                            .withSushiTitle(industryData.industry?.name!!)
                            .withSubtitleVisibility(true)
                            .withAllButtonText(context.getString(
                                if (expanded) R.string.show_all_button_hide else R.string.show_all_button
                            ))
                            .withLargeLeafletPreview(expanded)
                            .withOnHorizontalScrollListener(LazyFactory.SECOND_FACTORY)
                            .withOnShowAllClickListener(
                                HomeCallbacks(
                                    this@HomeFeedAdapter,
                                    position,
                                    LEAFLET_ROW_SHOW_ALL
                                )
                            )
                            .withOnLeafletClickListener(
                                HomeCallbacks(
                                    this@HomeFeedAdapter,
                                    index,
                                    PLC_SELECTED_INDEX
                                )
                            )
                            .withFinalData(ArrayList(industryData.flightsProvider?.flightList!!))
                            .withLeafletThumbnailImpressionTracking(
                                impressionTracker!!,
                                "Home page leaflets area"
                            )
                    }

                    // Advertiser rows: "A" rows come from P_ADVERTISER_ROW and "B" rows from
                    // P_ADVERTISER_ROW_B. The kind letter and the section index are passed to both
                    // CampaignTask callbacks, so those callbacks can tell rows apart.
                    P_ADVERTISER_ROW, P_ADVERTISER_ROW_B -> {
                        val advertiserData = data.b as AdvertiserFlightCollection
                        val index = data.c
                        // g(position) here returns the same code as data.a.
                        val kindAdv = if (g(position) == P_ADVERTISER_ROW) "A" else "B"
                        (holder.itemView as AdvertiserSushiPartView).apply {
                            // For index 3 in an A row, the tag is "advertiser_A3".
                            tag = "advertiser_$kindAdv$index"
                            // The advertiser name is required non-null. The star is checked only
                            // when the advertiser id is non-null and some favourite has the same
                            // advertiserCompositeId. Show-all passes the whole advertiserData,
                            // while the star listener receives this view instead of the data.
                            withSushiTitle(advertiserData.flight.advertiser?.name!!)
                                .withSubtitleVisibility(true)
                                .withAllButtonText(context.getString(
                                    if (expanded) R.string.show_all_button_hide else R.string.show_all_button
                                ))
                                .withLargeLeafletPreview(false)
                                .withOnShowAllClickListener(
                                    CallbackAdapter(
                                        this@HomeFeedAdapter,
                                        CLICK_OPEN_ALL_FLIGHTS,
                                        advertiserData
                                    )
                                )
                                .withOnLeafletClickListener(
                                    HomeCallbacks(
                                        this@HomeFeedAdapter,
                                        index,
                                        CR_SELECTED_INDEX_ADVERTISER
                                    )
                                )
                                .withOnOfferClickListener(CampaignTask(this@HomeFeedAdapter,advertiserData, kindAdv, index, CLICK_LEAFLET))
                                .withFavoriteStarChecked(advertiserData.flight.advertiser?.id?.let { id -> favoriteItems?.any { it.advertiserCompositeId == id } } ?: false)
                                .withOnFavouriteStarChangeListener(CampaignTask(this@HomeFeedAdapter,this, kindAdv, index, FAVORITE_ICON_CLICKED))
                                .withSeedData(advertiserData)
                                .withLeafletThumbnailImpressionTracking(impressionTracker!!)
                        }
                    }

                    // Front-page leaflet grid: leaflet clicks carry the section index with
                    // FLC_FRONT_PAGE_INDEX. Stack clicks go to StackedFlightCallbacks with only an
                    // action code.
                    P_LEAFLET_GRID -> {
                        val flights = data.b as List<Flight>
                        val index = data.c
                        (holder.itemView as LeafletStackedSushiPartView)
                            .withSushiTitle(context.getString(R.string.leaflet_sushi_title_text))
                            .withAllButtonText(context.getString(
                                if (expanded) R.string.show_all_button_hide else R.string.show_all_button
                            ))
                            .withLargeLeafletPreview(expanded)
                            .withOnHorizontalScrollListener(LazyFactory.THIRD_FACTORY)
                            .withOnShowAllClickListener(
                                HomeCallbacks(
                                    this@HomeFeedAdapter,
                                    position,
                                    LEAFLET_GRID_SHOW_ALL
                                )
                            )
                            .withOnLeafletClickListener(
                                HomeCallbacks(
                                    this@HomeFeedAdapter,
                                    index,
                                    FLC_FRONT_PAGE_INDEX
                                )
                            )
                            .withOnFlightStackClickListener(
                                StackedFlightCallbacks(
                                    this@HomeFeedAdapter,
                                    FLIGHT_STACK_CLICKED_INDEX
                                )
                            )
                            .withFinalData(flights)
                            .withLeafletThumbnailImpressionTracking(
                                impressionTracker!!,
                                "Home page"
                            )
                    }

                    // Offer grids: the two codes share the view and differ only in title, in the
                    // kind letter "A"/"B" passed to ShoppingCallback, and in nothing else.
                    P_SMALL_OFFERS, P_BIG_OFFERS -> {
                        val payload = data.b as List<Offer>
                        val index = data.c
                        // When expanded, the column count is the screen width in dp divided by
                        // 180: 360 dp gives 2 columns and 540 dp gives 3. When collapsed, the grid
                        // is always 2 columns wide.
                        val rowSize = if (expanded) pxToDp(
                            getScreenWidth(context),
                            context
                        ) / 180 else 2
                        val dataType = g(position)

                        // Titles are chosen by the pair (index, code). Indices 0 and 1 each have
                        // one title per code, and any other index uses the type-2 blue title for
                        // both codes.
                        val title = when {
                            index == 0 && dataType == P_SMALL_OFFERS -> {
                                context.getString(R.string.small_offers_grid_type_0_in_blue)
                            }

                            index == 0 && dataType == P_BIG_OFFERS -> {
                                context.getString(R.string.small_offers_grid_type_0_in_discounted_price)
                            }

                            index == 1 && dataType == P_SMALL_OFFERS -> {
                                context.getString(R.string.small_offers_grid_type_1_in_blue)
                            }

                            index == 1 && dataType == P_BIG_OFFERS -> {
                                context.getString(R.string.small_offers_grid_type_1_in_discounted_price)
                            }

                            else -> {
                                context.getString(R.string.small_offers_grid_type_2_in_blue)
                            }
                        }

                        // Grids sharing a section index are told apart in click reports by this
                        // letter.
                        val kind = if (dataType == P_SMALL_OFFERS) "A" else "B"

                        (holder.itemView as OfferGridPartView).apply {
                            // The grid receives the picasso property of the adapter's picasso
                            // field, not the field itself, so that field must be set.
                            this.picasso = this@HomeFeedAdapter.picasso!!.picasso
                            setTitle(title)
                            this.columnsCount = rowSize
                            // Expanded gives one row with screen-width/180 columns; collapsed
                            // gives 2 rows × 2 columns.
                            this.rowsCount =
                                if (expanded) 1 else 2
                            // The show-all click reports the adapter position, while offer clicks
                            // report the section index.
                            this.onShowAllClickListener =
                                HomeCallbacks(
                                    this@HomeFeedAdapter,
                                    position,
                                    HORIZONTAL_CLICK
                                )

                            onOfferClickListener =
                                ShoppingCallback(
                                    this@HomeFeedAdapter,
                                    kind,
                                    index,
                                    HOME_OFFERS_GRID_LIST_CLICK
                                )

                            // The offers are set last, after the layout counts and listeners are
                            // in place.
                            setOffersData(payload)

                        }
                    }

                    // Cashback section: only the first cashback is shown, through
                    // setData(cbList[0]), so an empty list throws. The remaining items only affect
                    // whether the button is visible.
                    P_CASHBACKS -> {
                        val cbList = data.b as List<Cashback>
                        val index = data.c
                        // Index 0 and index 1 have their own titles; every other index shares the
                        // type-2 title.
                        val cbTitle =
                            context.getString(
                                when (index) {
                                    0 -> R.string.tapds_title_teasers_type_0
                                    1 -> R.string.tapds_title_teasers_type_1
                                    else -> R.string.tapds_title_teasers_type_2
                                }
                            )

                        // Same rule as the campaign section. For index 0, collapsed with 2
                        // cashbacks, the button shows even though only one is ever displayed.
                        val showAllButton = index > 0 || if (expanded) cbList.size > 2 else cbList.size > 1
                        (holder.itemView as TapCashbackPartView).apply {
                            setPicasso(this@HomeFeedAdapter.picasso!!.picasso)
                            setOnCashbackClick(HomeCallbacks(
                                this@HomeFeedAdapter,
                                index,
                                CBC_SELECTED_INDEX
                            ))
                            setAllButtonText(context.getString(
                                if (expanded) R.string.show_all_button_hide else R.string.show_all_button
                            ))
                            setShowAllClick(
                                HomeCallbacks(this@HomeFeedAdapter, position, CASHBACKS_SHOW_ALL))
                            setShowAllButtonVisible(showAllButton)
                            setTapTitle(cbTitle)
                            setData(cbList[0])
                            // The view is made visible on every bind, whatever visibility it held
                            // before.
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * View-type codes 0–11 are for entries, the footer and empty rows. The prompt views use the
     * separate codes 2010, 2020 and 2030, which items must hold in its a field to reach them.
     */
    companion object {
        private const val P_TAPDS = 0
        private const val P_LEAFLET_GRID = 1
        private const val P_LEAFLET_ROW = 2
        private const val P_CASHBACKS = 3
        private const val P_SMALL_OFFERS = 4
        private const val P_BIG_OFFERS = 5
        private const val P_TAPDS_SMALL = 6
        private const val P_ADVERTISER_ROW = 7
        private const val P_ADVERTISER_ROW_B = 8
        private const val P_TAPWORLDSOF = 9
        private const val P_EXTENDED_DATA_FOOTER = 10
        private const val P_EMPTY = 11
        private const val P_PROMPT_SATISFACTION = 2010
        private const val P_PROMPT_INVITE_FRIENDS = 2020
        private const val P_PROMPT_NOTIFICATION = 2030

        /**
         * Action codes repeat across the list, but within each receiving class they are distinct.
         * HomeCallbacks gets 0–12, StackedFlightCallbacks gets 0–2, CampaignTask gets 4 and 5,
         * CallbackAdapter gets 6, and ShoppingCallback gets 7. A code therefore only identifies an
         * action together with the callback class it is passed to.
         */
        private const val CASHBACKS_SHOW_ALL = 2
        private const val HORIZONTAL_CLICK = 9
        private const val LEAFLET_GRID_SHOW_ALL = 10
        private const val LEAFLET_ROW_SHOW_ALL = 12
        private const val CLICK_OPEN_ALL_FLIGHTS = 6
        private const val SHOW_ALL = 7
        private const val CLICK_LEAFLET = 4
        private const val CBC_SELECTED_INDEX = 1
        private const val HOME_OFFERS_GRID_LIST_CLICK = 7
        private const val TAP_TEASER_CLICK = 3
        private const val TAP_CAMPAIGN_CLICK = 4
        private const val TAP_CAMPAIGN_SHOW_ALL = 5
        private const val CAMPAIGN_CLICK = 6
        private const val FLC_FRONT_PAGE_INDEX = 11
        private const val CR_SELECTED_INDEX_ADVERTISER = 8
        private const val FAVORITE_ICON_CLICKED = 5
        private const val PLC_SELECTED_INDEX = 0
        private const val FLIGHT_STACK_CLICKED_INDEX = 2
        private const val PC_SEL_TAP_TEASER_INDEX = 1
        private const val FLIGHT_LIST_PAGE_CHANGE_INDEX = 0
    }
}
