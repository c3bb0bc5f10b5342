/*
 * Binds the home screen's sections into a RecyclerView. The type of each SectionItem in items
 * picks both the view built in onCreateViewHolder and the branch in onBindViewHolder that casts
 * and shows its payload and state. Clicks, page changes and show-all taps go to relays built from
 * this adapter plus an int code. The branches that show images or track impressions dereference
 * picasso and impressionTracker with !!, so both must be set before those sections bind. Card
 * sizes are derived from containerWidth, itemSizeRatio and itemWidth, so those values shape every
 * offer card that binds after they change.
 */
package app.leaflet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.presenter.dpToPx
import app.presenter.getScreenWidth
import app.presenter.setViewMargins
import app.support.DateFormatter
import app.support.StatusComputer
import app.ui.CardLayout
import app.ui.HomeItemClickHandler
import app.ui.ListenerDispatcher
import app.ui.MultiSortComparator
import app.ui.decor.PaddingItemDecoration
import app.ui.helpers.ClickHandler
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0
import com.velvalix.app.R
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.model.RetailerFeed
import com.velvalix.app.model.StackedFlightNew
import com.velvalix.app.model.manip.FlightsForIndustry
import com.velvalix.app.ui.HomeLeafletByIndustryPartView
import com.velvalix.app.ui.InviteFriendsPromptPartView
import com.velvalix.app.ui.`LeafletsFilterPartView$HomeFilterLayoutManager` as HomeFilterLayoutManager
import com.velvalix.app.ui.NotificationsPromptPartView
import com.velvalix.app.ui.SatisfactionPromptPartView
import com.velvalix.app.ui.TapCashbackPartViewNew
import com.velvalix.app.ui.TapTeaserPartView
import com.velvalix.app.ui.TapWorldsOfPartViewNew
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView
import compat.ColorResources
import compat.DrawableResources
import databinding.FilterLayoutBinding
import image.ThumbnailLoadCallback
import image.transform.BlurTransformation
import ya.x_2 as ImageLoader
import recycler.BaseListAdapter
import app.leaflet.BaseViewHolder
import pools.SharedRecycledViewPool
import section.SectionItem
import androidx.lifecycle.LifecycleOwner as ImpressionOwner
import androidx.viewbinding.ViewBindings

class HomeFeedAdapter2(
    val context: Context,
) : BaseListAdapter() {
    /**
     * Sections to show, one per row. getItemCount forces this non-null, so it must be assigned
     * before the RecyclerView asks for a count.
     */
    var items: ArrayList<SectionItem>? = null
    /**
     * Read when a filter card is created, for its padding, and on each bind, for filter state,
     * logo sizes and teaser layout.
     */
    var compactMode = false
    @JvmField var teaserClickListener: HomeItemClickHandler? = null
    @JvmField var adCollectionClickListener: HomeItemClickHandler? = null
    @JvmField var itemClickListener: HomeItemClickHandler? = null
    @JvmField var cashbackClickListener: HomeItemClickHandler? = null
    @JvmField var industryListener: HomeItemClickHandler? = null
    @JvmField var worldsListener: HomeItemClickHandler? = null
    @JvmField var validSoonClickListener: HomeItemClickHandler? = null
    @JvmField var filterClickListener: HomeItemClickHandler? = null
    /** The teaser page last selected (HomeEventRelay). */
    @JvmField var selectedIndex: Int? = null
    /**
     * Image loader for every section that shows images and for loadThumbnail; each use forces it
     * non-null, so a null value throws on those binds.
     */
    var picasso: ImageLoader? = null
    /**
     * Passed to the theme-world, teaser and industry sections; also forced non-null there.
     */
    var impressionTracker: ImpressionOwner? = null
    
    /**
     * The same instance goes to every industry section on bind, through
     * withLeafletByIndustrySharedPool.
     */
    val sharedPool = SharedRecycledViewPool()
    /**
     * Only the teaser section reads this, through bindData.
     */
    var columnCount: Int = 0
    /**
     * Multiplier that turns containerWidth into a card height. For example, a containerWidth of
     * 250 gives 360.
     */
    val itemSizeRatio = 1.44f
    /**
     * Base width for the offer-card minimum sizes and for the blurred image height. It stays 0
     * until set.
     */
    var containerWidth = 0f
    /**
     * When set, the heights of the stacked covers are computed during bind. When null, an
     * ImageSizeRunnable posted on the row does the sizing after layout.
     */
    @JvmField var itemWidth: Int? = null

    /**
     * A null items list throws here instead of reporting 0.
     */
    override fun getItemCount(): Int = items?.size!!

    /**
     * Falls back to 11 when items is null, the position is outside it, or the element is null. For
     * example, position 5 with 3 items gives 11. No case in onCreateViewHolder handles 11, so such
     * rows get a bare View.
     */
    override fun getItemViewType(position: Int): Int {
        val sectionItems = items
        if (sectionItems == null || position < 0 || position >= sectionItems.size) {
            return 11
        }
        // The bounds check above keeps this get in range; the elvis only covers a null element.
        return items?.get(position)?.type ?: 11
    }

    /** The view type at a position, as the show-all relays and the visibility listeners ask for it. */
    override fun g(position: Int): Int = getItemViewType(position)

    /**
     * Same result as getItemViewType, under a plain name.
     */
    fun viewTypeAt(position: Int): Int = getItemViewType(position)

    /**
     * Types 1, 14 and 15 get their own holder classes around inflated layouts. Every other type is
     * wrapped in a RootViewHolder. Unknown types become an empty View, so each holder that returns
     * is a RootViewHolder and onBindViewHolder's cast holds.
     */
    override fun onCreateViewHolder(
        i: Int,
        parent: ViewGroup,
    ): BaseViewHolder {
        val holder: RootViewHolder =
            when (i) {
                1 -> {
                    // The inflated view is forced non-null before it is wrapped, so a null result
                    // throws here.
                    o0.e(parent, R.layout.offer_card, parent, false)!!.let(::OfferCardViewHolder)
                }
                14 -> {
                    o0.e(parent, R.layout.offer_card_2, parent, false)!!.let(::OfferViewHolder2)
                }
                15 -> {
                    // Unlike the other two card holders, the switch holder also receives this
                    // adapter.
                    o0.e(parent, R.layout.bookmark_list_item, parent, false)!!.let { SwitchViewHolder(this, it) }
                }
                else -> {
                    val view: View =
                        when (i) {
                            // Builds the filter card by hand: a CardLayout holding filter_layout,
                            // with its binding built from the root and the inner RecyclerView.
                            // onBindViewHolder later reads that binding through vb.
                            12 -> {
                                val compact = compactMode
                                val filterView = CardLayout(context)
                                // Only the value at creation decides the decoration padding below,
                                // even though onBindViewHolder resets active.
                                filterView.active = compact
                                val filterRoot = LayoutInflater.from(filterView.context).inflate(R.layout.filter_layout, filterView, false)
                                filterView.addView(filterRoot)
                                // If filter_layout lacks this child, creation throws a
                                // NullPointerException naming the missing resource id.
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(filterRoot, R.id.recyclerView)
                                if (recyclerView == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: " + filterRoot.resources.getResourceName(R.id.recyclerView),
                                    )
                                }
                                filterView.vb = FilterLayoutBinding(filterRoot as LinearLayout, recyclerView)
                                val manager = HomeFilterLayoutManager(0)
                                filterView.vb.recyclerView.layoutManager = manager
                                filterView.vb.recyclerView.setHasFixedSize(true)
                                val decorationContext = filterView.context!!
                                // The fourth padding is 32 when the card is compact and 0
                                // otherwise; the other three are always 16.
                                val compactPadding: Float? = if (filterView.active) 32f else 0f
                                val decorationColor = filterView.context?.let { ColorResources.getColor(it, R.color.filter_divider) }
                                // An index of -1 appends the decoration after any already present.
                                filterView.vb.recyclerView.addItemDecoration(
                                    PaddingItemDecoration(decorationContext, 16f, 16f, 16f, compactPadding, decorationColor),
                                    -1,
                                )
                                // Removing the animator means swapping in a new chip adapter on
                                // every bind redraws without change animations.
                                filterView.vb.recyclerView.itemAnimator = null
                                filterView
                            }
                            0 -> {
                                TapTeaserPartView(context)
                            }
                            2020 -> {
                                InviteFriendsPromptPartView(context)
                            }
                            2010 -> {
                                SatisfactionPromptPartView(context)
                            }
                            2030 -> {
                                NotificationsPromptPartView(context)
                            }
                            3 -> {
                                TapCashbackPartViewNew(context)
                            }
                            2 -> {
                                HomeLeafletByIndustryPartView(context)
                            }
                            9 -> {
                                TapWorldsOfPartViewNew(context)
                            }
                            else -> View(parent.context)
                        }
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so part views fill the row
                    // width and size their own height.
                    view.also { it.layoutParams = ViewGroup.LayoutParams(-1, -2) }.let(::RootViewHolder)
                }
            }
        return holder
    }

    /**
     * Each type has its own if-block, and the blocks never overlap. Types with no block, such as
     * the prompt views, 11 or unknown values, are left as created. Payload and state are cast
     * without checks, so a payload of the wrong class throws ClassCastException.
     */
    override fun onBindViewHolder(
        genericHolder: BaseViewHolder,
        i: Int,
    ) {
        val holder = genericHolder as RootViewHolder
        // An index outside items throws here. A null items list makes type and payload null, so no
        // branch runs.
        val sectionItem = items?.get(i)
        var type = sectionItem?.type
        val payload = sectionItem?.payload
        // Filter rows must carry an Int selection in state; a null state throws on the cast. A
        // null or empty filter list skips rebinding entirely.
        if (type == 12) {
            // The cast is unchecked. A null or empty list skips the block below, but the state
            // cast on the next line runs first.
            val leaflets = payload as List<com.velvalix.app.model.FilterItem>?
            val selected = sectionItem?.state as Int
            if (!leaflets.isNullOrEmpty()) {
                val view = holder.rootView as CardLayout
                view.active = compactMode
                // A new chip adapter is built on each bind from the selected index and list; its
                // listener relays back to the card view.
                with(FilterChipAdapter(selected, leaflets, true)) {
                    listener = ListenerDispatcher(0, view)
                    view.vb.recyclerView.adapter = this
                }
                // The card's own listener goes through a relay that holds this adapter.
                view.listener = HomeEventRelay(this, 1)
            }
        }
        // The payload cast is non-null, so a missing payload throws. The show-all relay carries
        // this row's position and code 0.
        if (type == 9) {
            val worlds = payload as List<AdCollection>
            val v = holder.rootView as TapWorldsOfPartViewNew
            v.withPicasso(picasso!!)
                .withOnAdCollectionClick(HomeEventRelay(this, 5))
                .withTapTitle(context.getString(R.string.expanded_theme_worlds_tap_star))
                .withShowAllButtonVisible(true)
                .withAllButtonText(context.getString(R.string.themeworlds_see_all))
                .withShowAllClick(ItemActionRelay(this, i, 0))
                .withData(worlds)
                .withImpressionTracking(impressionTracker!!, "Home page theme world area")
        }

        // Set up like the theme-world block, but with show-all code 1 and no impression tracking.
        if (type == 3) {
            val cashbacks = payload as List<Cashback>
            val v = holder.rootView as TapCashbackPartViewNew
            v.withPicasso(picasso!!)
                .withOnCashbackClick(HomeEventRelay(this, 4))
                .withAllButtonText(context.getString(R.string.themeworlds_see_all))
                .withShowAllClick(ItemActionRelay(this, i, 1))
                .withShowAllButtonVisible(true)
                .withData(cashbacks)
        }
        // Stacked card: two or three leaflet covers fanned out over the advertiser logo and name.
        if (type == 14) {
            val flight = payload as StackedFlightNew
            val cardHolder = holder as OfferViewHolder2
            
            // For an OfferViewHolder2 this only sets minimum sizes on contentContainer.
            applyItemSize(holder)
            
            val imageLoader = picasso!!
            // The advertiser is forced non-null, and a missing logo URL passes null on. The two
            // size values are 42 and 92 in compact mode, and 36 and 80 otherwise.
            cardHolder.advertiserLogo
                .loadLogo(
                    imageLoader,
                    flight.advertiser!!.logoURL
                        ?.getUrl("small"),
                    if (compactMode) 42f else 36f,
                    if (compactMode) 92f else 80f,
                )
            
            // Tap and long-press both carry the whole flight, with codes 23 and 2.
            cardHolder.footerLayout.setOnClickListener(ClickHandler(this, 23, flight))
            cardHolder.footerLayout.setOnLongClickListener(LongClickListener(cardHolder, 2, flight))
            
            cardHolder.titleText.text = flight.advertiser?.name ?: ""
            val leaflets = flight.leafletList
            val count = leaflets.size
            
            val row = cardHolder.thumbnailRow
            val cent = cardHolder.thumbnailCenter
            val right = cardHolder.thumbnailRight
            val left = cardHolder.thumbnailLeft
            
            // Any count except 2 takes the three-cover layout. subList(0, 3) then needs at least
            // three leaflets, and with fewer it throws IndexOutOfBoundsException.
            if (count != 2) {
                if (itemWidth != null) {
                    // Side covers get 65% and the centre 70% of itemWidth. For example, a
                    // itemWidth of 400 gives 260, 280 and 260.
                    val leftHeight = itemWidth!!.times(0.65).toInt()
                    val centHeight = itemWidth!!.times(0.7).toInt()
                    val rightHeight = itemWidth!!.times(0.65).toInt()
                    
                    val leftLayoutParams = left.layoutParams
                    leftLayoutParams.height = leftHeight
                    left.layoutParams = leftLayoutParams
                    val rightLayoutParams = right.layoutParams
                    rightLayoutParams.height = rightHeight
                    right.layoutParams = rightLayoutParams
                    val centLayoutParams = cent.layoutParams
                    centLayoutParams.height = centHeight
                    cent.layoutParams = centLayoutParams
                } else {
                    // Without a known itemWidth, sizing waits until the row has been laid out.
                    row.post(ImageSizeRunnable(this, cardHolder))
                }
                
                // Takes the first three leaflets, sorts them with comparator 6, drops equal
                // entries and re-sorts with comparator 5. The result decides which cover goes
                // left, centre and right. If distinct leaves fewer than three, the indexing below
                // throws.
                val leaflets = leaflets.subList(0, 3)
                    .sortedWith(MultiSortComparator(6))
                    .distinct()
                    .sortedWith(MultiSortComparator(5))
                
                // A RetailerFeed uses the "xlarge" profile, and any other leaflet uses its own
                // rightThumbnailProfile. A null frontPageImageURL throws on the !!.
                var leftImage = if (leaflets[0] is RetailerFeed) (leaflets[0] as RetailerFeed).frontPageImageURL!!.getUrl("xlarge") else leaflets[0].frontPageImageURL!!.getUrl(leaflets[0].frontPageImageURL!!.rightThumbnailProfile)
                loadThumbnail(left, leftImage, i)
                
                // The covers are tilted −15, 0 and +15 degrees. The outer covers get an outside
                // margin of 9% of their layout width, passed through dpToPx; for example, a width
                // of 200 gives dpToPx(18).
                left.rotation = -15f
                setViewMargins(left.context.dpToPx(.09f * left.layoutParams.width), 0, 0, left)
                
                var centImage = if (leaflets[1] is RetailerFeed) (leaflets[1] as RetailerFeed).frontPageImageURL!!.getUrl("xlarge") else leaflets[1].frontPageImageURL!!.getUrl(leaflets[1].frontPageImageURL!!.rightThumbnailProfile)
                loadThumbnail(cent, centImage, i)
                
                cent.rotation = 0f
                
                var rightImage = if (leaflets[2] is RetailerFeed) (leaflets[2] as RetailerFeed).frontPageImageURL!!.getUrl("xlarge") else leaflets[2].frontPageImageURL!!.getUrl(leaflets[2].frontPageImageURL!!.rightThumbnailProfile)
                loadThumbnail(right, rightImage, i)
                
                right.rotation = 15f
                setViewMargins(0, 0, right.context.dpToPx(.09f * right.layoutParams.width), right)
                // Set visible on every bind, because a recycled holder may still have the centre
                // GONE from the two-cover layout.
                cent.visibility = View.VISIBLE
            } else {
                if (itemWidth != null) {
                    // Both covers get 75% of itemWidth. For example, 400 gives 300.
                    val leftHeight = itemWidth!!.times(0.75).toInt()
                    val rightHeight = itemWidth!!.times(0.75).toInt()
                    
                    val leftLayoutParams = left.layoutParams
                    leftLayoutParams.height = leftHeight
                    left.layoutParams = leftLayoutParams
                    val rightLayoutParams = right.layoutParams
                    rightLayoutParams.height = rightHeight
                    right.layoutParams = rightLayoutParams
                } else {
                    // Like the three-cover case, sizing is deferred until the row is laid out.
                    row.post(ImageSizeRunnable(cardHolder, this))
                }
                
                // Same ordering as the three-cover case, over the first two leaflets. distinct can
                // leave one entry, and then leaflets[1] throws.
                val leaflets = leaflets.subList(0, 2)
                    .sortedWith(MultiSortComparator(6))
                    .distinct()
                    .sortedWith(MultiSortComparator(5))
                
                var leftImage = if (leaflets[0] is RetailerFeed) (leaflets[0] as RetailerFeed).frontPageImageURL!!.getUrl("xlarge") else leaflets[0].frontPageImageURL!!.getUrl(leaflets[0].frontPageImageURL!!.rightThumbnailProfile)
                loadThumbnail(left, leftImage, i)
                
                // A milder fan: ±7 degrees, with margins of 10% of the layout width.
                left.rotation = -7f
                setViewMargins(left.context.dpToPx(.1f * left.layoutParams.width), 0, 0, left)
                
                var rightImage = if (leaflets[1] is RetailerFeed) (leaflets[1] as RetailerFeed).frontPageImageURL!!.getUrl("xlarge") else leaflets[1].frontPageImageURL!!.getUrl(leaflets[1].frontPageImageURL!!.rightThumbnailProfile)
                loadThumbnail(right, rightImage, i)
                
                right.rotation = 7f
                setViewMargins(0, 0, right.context.dpToPx(.1f * right.layoutParams.width), right)
                // The centre cover is hidden so only two covers show; the three-cover path makes
                // it visible again.
                cent.visibility = View.GONE
            }
            // Shows the total number of leaflets, not the number of covers drawn. For example, 5
            // leaflets shows "5" above three covers.
            cardHolder.priceText.text = flight.leafletList.size.toString()
        }

        // A null state counts as unchecked. A non-Boolean state throws on the cast.
        if (type == 15) {
            val enabled = sectionItem?.state as Boolean? ?: false
            val unsubscribed = holder as SwitchViewHolder
            val item = enabled
            unsubscribed.toggle.isChecked = item
        }

        // Single offer card built from the flight's first leaflet. An empty leafletList gives a
        // null leaflet, which the click handlers receive as is and the labels below tolerate.
        if (type == 1) {
            val flight = payload as StackedFlightNew
            val cardHolder = holder as OfferCardViewHolder
            val leaflet: LeafletRepresentation? = flight.leafletList.firstOrNull()
            
            // The whole card handles taps with code 24, and only the body handles long-presses,
            // with code 3.
            cardHolder.itemView.setOnClickListener(ClickHandler(this, 24, leaflet))

            cardHolder.bodyLayout.setOnLongClickListener(LongClickListener(cardHolder, 3, leaflet))
            applyItemSize(holder)

            val titleText = cardHolder.dateText
            val subtitle = cardHolder.subtitleText

            titleText.text = flight.advertiser?.name ?: ""

            // Only when a range is produced are the label set and the subtitle hidden; otherwise
            // both keep what the recycled holder last showed.
            val fromTo = DateFormatter.formatDateRange("dd.MM.", leaflet?.validFrom, leaflet?.validTo)
            val dateLabel = cardHolder.priceLabel
            if (fromTo != null) {
                dateLabel.text = fromTo
                subtitle.visibility = View.GONE
            }
            
            
            // A RetailerFeed uses urlForRetailerFeed, and any other leaflet uses its
            // rightThumbnailProfile URL. The result falls back to "" when none exists.
            var imageURL = when (leaflet) {
                is RetailerFeed -> leaflet.frontPageImageURL?.urlForRetailerFeed
                else -> leaflet?.frontPageImageURL?.let {
                    it.getUrl(it.rightThumbnailProfile)
                }
            } ?: ""
            
            // Card height minus two 5dp and two 4dp insets. For example, a containerWidth of 250
            // gives 360 minus 2·dpToPx(5) and 2·dpToPx(4).
            val imageWidth = containerWidth.times(itemSizeRatio).minus(context.dpToPx(5f).times(2))
                .minus(context.dpToPx(4f).times(2))
            
            // The same URL loads twice. This request fills iconView with a blurred copy, resized
            // with width 0 and height imageWidth, and the next request fills thumbnail with the
            // sharp image and an impression callback for this position.
            val blurredRequest = picasso!!.load(imageURL)
            blurredRequest.resize(0, imageWidth.toInt())
            blurredRequest.placeholder(DrawableResources.getDrawable(cardHolder.itemView.context, R.drawable.thumb_empty_logo)!!)
            blurredRequest.transform(BlurTransformation())
            blurredRequest.into(cardHolder.iconView, null)
            
            picasso!!.load(imageURL).into(
                cardHolder.thumbnail,
                ThumbnailLoadCallback(i, 8, cardHolder.thumbnail),
            )
            
            // Only the exact string "unstackedHighlighted" highlights the card; a null leaflet
            // counts as not highlighted.
            val isHighlighted = leaflet?.leafletFlightStackingBehavior == "unstackedHighlighted"
            val cardBackground = cardHolder.contentLayout
            
            // Both branches set the background, text colours and label visibility, so a recycled
            // holder never keeps the other branch's styling.
            if (isHighlighted) {
                cardBackground.background = DrawableResources.getDrawable(cardHolder.itemView.context, R.drawable.bg_card)
                titleText.setTextColor(ColorResources.getColor(cardHolder.itemView.context, R.color.white))
                dateLabel.setTextColor(ColorResources.getColor(cardHolder.itemView.context, R.color.white))
                
                val label = leaflet?.highlightText
                val labelText = cardHolder.titleText
                if (label != null && label.isNotEmpty()) {
                    labelText.visibility = View.VISIBLE
                    labelText.text = label
                } else {
                    labelText.visibility = View.GONE
                }
            } else {
                cardBackground.background = null
                cardHolder.titleText.visibility = View.GONE
                titleText.setTextColor(ColorResources.getColor(cardHolder.itemView.context, R.color.black))
                dateLabel.setTextColor(ColorResources.getColor(cardHolder.itemView.context, R.color.black))
            }
            
            // Shows the count only for spread leaflets with more than one page. For example, a
            // leafletCount of 3 shows "3" and makes the subtitle visible again.
            if (leaflet != null && leaflet.spreadLeaflet == true && leaflet.leafletCount != null && (leaflet.leafletCount ?: 0) > 1) {
                subtitle.visibility = View.VISIBLE
                subtitle.text = (leaflet.leafletCount ?: 0).toString()
            }
            
            // True when getTimeWindowStatus returns 3 or 4. An INVISIBLE subtitle then collapses
            // to GONE.
            val futureTransparent =
                DateFormatter.getTimeWindowStatus(leaflet?.validFrom, leaflet?.validTo).let {
                    it == 3 || it == 4
                }
            if (futureTransparent && subtitle.visibility == View.INVISIBLE) {
                subtitle.visibility = View.GONE
            }
            
            // If either date is missing, the marker is hidden.
            if (leaflet != null && leaflet.validFrom != null && leaflet.validTo != null){
                // Levels 0 to 2 show and style the marker with that level; any other level hides
                // it.
                val level = StatusComputer.computeStatusDefault(leaflet.validFrom, leaflet.validTo)
                val marker = cardHolder.urgencyMarker
                
                if (level == 0 || level == 1 || level == 2) {
                    marker.setVisibility(true)
                    marker.setUrgencyLevel(level)
                    marker.styleText()
                } else {
                    marker.setVisibility(false)
                }
            } else {
                cardHolder.urgencyMarker.setVisibility(false)
            }
        }
        
        // The teaser receives the screen width, compactMode and columnCount. Its clicks, page
        // changes and page selections go out through relays with codes 0, 2 and 3.
        if (type == 0) {
            val cards = payload as List<AdCollection>
            val v = holder.rootView as TapTeaserPartView
            v.setPicasso(picasso!!)
            v.onAdCollectionClick = HomeEventRelay(this, 0)
            v.pageChangeListener = HomeEventRelay(this, 2)
            v.bindData(cards, context.getScreenWidth(), compactMode, columnCount)
            v.bindLifecycleOwner(impressionTracker!!)
            v.pageSelectedListener = HomeEventRelay(this, 3)
            v.setBackground(R.color.teaser_background)
        }

        // Each industry section receives the adapter-wide sharedPool and impression tracking under
        // a fixed area name.
        if (type == 2) {
            val industries = payload as List<FlightsForIndustry>
            val v = holder.rootView as HomeLeafletByIndustryPartView
            v.withPicasso(picasso!!)
                .withLeafletThumbnailImpressionTracking(impressionTracker!!, "Home page leaflets area")
                .withLeafletByIndustrySharedPool(sharedPool)
                .withData(industries)
        }
    }
    
    /**
     * Loads a cover with the empty-logo placeholder and an impression callback keyed by the row
     * index. A null url is passed to the loader unchanged.
     */
    fun loadThumbnail(view: ThumbnailImpressionImageView, url: String?, index: Int) {
        val request = picasso!!.load(url)
        val placeholder = DrawableResources.getDrawable(view.context, R.drawable.thumb_empty_logo)!!
        request.placeholder(placeholder)
        request.into(view, ThumbnailLoadCallback(index, 8, view))
    }

    /**
     * cardHeight is containerWidth × 1.44, and contentHeight subtracts two 5dp insets and one 4dp
     * inset. For example, 250 gives 360 before the insets. Minimum widths run containerWidth
     * through dpToPx, while heights use the product directly. Holders other than the two card
     * types are left untouched.
     */
    fun applyItemSize(root: RootViewHolder) {
        val cardHeight = containerWidth * itemSizeRatio
        val contentHeight = cardHeight - context.dpToPx(5F) * 2 - context.dpToPx(4F)
        // The single-offer card gets minimum sizes on its card, footer, blurred icon and
        // thumbnail, so both images share one height.
        if (root is OfferCardViewHolder) {
            val cardView = root.card
            val content = root.footerLayout
            val flight = root.iconView
            val thumbnail = root.thumbnail
            content.minimumWidth = context.dpToPx(containerWidth)
            content.minimumHeight = contentHeight.toInt()
            cardView.minimumWidth = context.dpToPx(containerWidth)
            cardView.minimumHeight = contentHeight.toInt()
            flight.minimumHeight = contentHeight.toInt()
            thumbnail.minimumHeight = contentHeight.toInt()
        } else if (root is OfferViewHolder2) {
            val content = root.contentContainer
            content.minimumWidth = context.dpToPx(containerWidth)
            content.minimumHeight = contentHeight.toInt()
        }
    }
}
