/*
 * Turns a list of shopping-list categories into one flat scrolling list, where each category
 * header is followed by its items, and fills the views for each row. e() counts the rows.
 * getItemAt maps a flat position back to a category or an item by walking the same order, and g()
 * uses that result to pick view type 1 for headers or 2 for items. o() builds the matching holder
 * and m() fills it, branching on the concrete type of item.data to set price, advertiser,
 * validity, discount and thumbnail, then applying selection state from selectionMode and
 * selectedItems. The companion helpers bindValidity and applyItemTextStyle are shared by several
 * of those branches.
 */
package app.leaflet

import app.cache.delegate.TaggedWrapper
import app.presenter.dpToPx
import app.presenter.formatPrice
import app.support.DateFormatter
import app.ui.ShoppingListDetailsListener
import app.ui.SwitchingClickListener
import image.ThumbnailLoadCallback
import image.transform.DrawableBlendTransformation
import image.transform.GreyScaleOrNoOpTransformation as GrayScaleOrNoOpTransformation
import scan.DisplayOptions
import scan.RoundedCornerTransformation
import selection.SelectionCheckedChangeListener
import ui.ThrottleGate
import itemview.ProfilePartAltLayoutBinding
import pairs.Pair2
import pricing.PriceLineBinding
import g1.L_2
import com.google.android.gms.internal.measurement.H1_2
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import com.velvalix.app.model.ShoppingListCategory
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer
import com.velvalix.app.ui.CashbackAvailabilityBarPartView
import com.velvalix.app.ui.UrgencyMarkerPartView
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView
import android.graphics.Typeface
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Keeps its data and callbacks in mutable public fields that must be assigned before rows are
 * bound. In particular, categories is read with !! by getItemAt.
 */
class ShoppingListAdapter : L_2() {

    /**
     * Source of every row, in list order: each category, then its items. A null list makes e()
     * report zero rows.
     */
    var categories: ArrayList<ShoppingListCategory>? = null
    /**
     * When true, item rows show a selection toggle and highlight, and selectedItems must be
     * non-null because m() reads it with !!.
     */
    var selectionMode : Boolean = false
    var isReadOnly: Boolean = false
    /**
     * Fallback for items without an advertiser of their own: true shows the advertiser_own string,
     * false hides the advertiser view.
     */
    var showDefaultAdvertiser = false
    var isExpanded: Boolean = false
    /**
     * Items currently selected. Membership is tested with contains, so it depends on the items'
     * equals.
     */
    var selectedItems : ArrayList<ShoppingListItem>? = null
    /**
     * When null, offer and leaflet thumbnails are skipped, while the campaign and cashback
     * branches dereference it with !!.
     */
    var imageLoader: ya.x_2? = null
    var onItemClickListener: ShoppingListDetailsListener? = null
    var onItemCheckListener: ShoppingListDetailsListener? = null
    var onItemDeleteListener: ShoppingListDetailsListener? = null
    var onItemLongPressListener: ShoppingListDetailsListener? = null
    var onAddItemListener: ShoppingListDetailsListener? = null
    var onCategoryClickListener: ShoppingListDetailsListener? = null
    var onSelectionListener: ShoppingListDetailsListener? = null
    var stickyHeaderDecoration: ThrottleGate? = null
    var vibrator: Vibrator? = null
    var emptyStateBinding: TaggedWrapper? = null

    // Categories and their items are shown as one flat list
    override fun e(): Int {
        val c = categories ?: return 0
        // Example: two categories with 3 and 0 items give 2 + 3 = 5 rows. A category whose items
        // list is null counts as having none.
        return c.size + c.sumOf { it.items.orEmpty().size }
    }

    override fun g(position: Int): Int {
        // Any position not resolved to a category gets type 2, including one past the end where
        // getItemAt returns null. These two values are the cases o() handles.
        if (getItemAt(position) is ShoppingListCategory) return 1
        return 2
    }

    /**
     * Header and item holders are told apart by their class, which o() chose from the view type
     * g() returned for this position.
     */
    override fun m(holder: g1.j0_2, position: Int) {
        when(holder) {
            is TextViewHolder -> {
                val category = getItemAt(position) as ShoppingListCategory
                (holder.binding.b as TextView).apply {
                    // An empty category name collapses the header to zero height, yet the text is
                    // still set to the no-category title below. requestLayout makes the new height
                    // take effect.
                    layoutParams.height = if (category.category.isEmpty()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                    requestLayout()
                    text = category.category.ifEmpty { context.getString(R.string.shopping_list_with_categories_no_category_title) }
                }
            }
            is ConstraintViewHolder -> {
                // A null lookup result ends the bind without touching any view.
                val item = getItemAt(position) as ShoppingListItem? ?: return
                val itemView = holder.a
                // The background colour is set on every full bind. n() restores the same colour
                // for payload 1000.
                itemView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(itemView.context, R.color.backgroundColor))
                holder.binding.apply {
                    // Any state other than exactly "open" shows the box as checked.
                    stateCheckBox.isChecked = item.state != "open"
                    commentIcon.visibility = if (item.data.comment.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // Each of the three tappable views gets its own listener carrying the item and
                    // a distinct integer, 0, 1 or 2. The whole row gets 3 further down when not in
                    // selection mode.
                    stateCheckBox.setOnClickListener(ShoppingListClickListener(this@ShoppingListAdapter, item, 0))
                    thumbnail.setOnClickListener(ShoppingListClickListener(this@ShoppingListAdapter, item, 1))
                    initials.setOnClickListener(ShoppingListClickListener(this@ShoppingListAdapter, item, 2))
                    // Hidden up front on every bind; only the offer and cashback branches show it
                    // again. This keeps other item types from showing primary text left by an
                    // earlier bind of this binding.
                    priceLine.primary.visibility = View.GONE
                    val data = item.data
                    // At most one flag is true. Data of none of these types falls into the empty
                    // else branch, which leaves the type-specific views as they were.
                    val isOffer = data is ShoppingListItemOffer
                    val isLeaflet = data is ShoppingListItemLeaflet
                    val isLeafletCampaign = data is ShoppingListItemLeafletCampaign
                    val isCashback = data is ShoppingListItemCashback
                    val isFreeText = data is ShoppingListItemFreeText

                    when {
                        isOffer -> {
                            val shoppingListItemOffer = item.data as ShoppingListItemOffer
                            val offer = shoppingListItemOffer.offer
                            val itemValidity = item.itemValidity
                            // Validity code 0 marks the item as outdated. That disables the
                            // discount badge and passes 0 to the thumbnail transformation.
                            val isOutdated = itemValidity == 0

                            thumbnail.visibility = View.VISIBLE
                            initials.visibility = View.GONE

                            // Price
                            val hasPrice = offer?.price != null
                            (priceLine.primary.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                // With no price the primary line gets no start margin; with a
                                // price it gets the pricing_offset_start dimension.
                                marginStart = if (hasPrice) {
                                    root.context.resources.getDimensionPixelSize(R.dimen.pricing_offset_start)
                                } else {
                                    0
                                }
                                priceLine.primary.layoutParams = this
                            }
                            priceLine.secondary.visibility = if (hasPrice) View.VISIBLE else View.GONE
                            // Price is multiplied by quantity, with a null quantity treated as 1.
                            // For example, 2.50 with quantity 3 is formatted from 7.50.
                            priceLine.secondary.text = offer?.price?.let { formatPrice(it * (item.data.quantity ?: 1), true) }
                            // Clears any start icon the cashback branch may have set on this same
                            // view in an earlier bind.
                            priceLine.secondary.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                            // Old Price
                            priceLine.primary.visibility = if (offer?.oldPrice != null) View.VISIBLE else View.GONE
                            // The old price is also multiplied by quantity, then struck through
                            // over its whole length.
                            if (offer?.oldPrice != null) {
                                offer.oldPrice?.let { formatPrice(it * (item.data.quantity ?: 1), true) }
                                    .let {
                                        SpannableStringBuilder(it).apply {
                                            setSpan(
                                                StrikethroughSpan(),
                                                0,
                                                length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )

                                            priceLine.primary.text = this
                                        }
                                    }
                            }

                            // Advertiser
                            if (offer?.advertiser != null) {
                                // The offer's own advertiser takes precedence; the default string
                                // is used only when it is absent and showDefaultAdvertiser is
                                // true.
                                advertiser.visibility = View.VISIBLE
                                advertiser.text = offer.advertiser?.name
                            } else {
                                if (showDefaultAdvertiser) {
                                    advertiser.visibility = View.VISIBLE
                                    advertiser.text = advertiser.context.getString(R.string.advertiser_own)
                                } else {
                                    advertiser.visibility = View.GONE
                                }
                            }

                            // Validity
                            priceBlock.first.visibility = View.VISIBLE
                            // Shows either relative validity text or the urgency marker, based on
                            // the offer's date window. bindValidity shows how itemValidity picks
                            // the date.
                            bindValidity(
                                this, itemValidity,
                                offer?.validTo,
                                offer?.validFrom
                            )
                            applyItemTextStyle(title, item)
                            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
                            // Each branch sets this margin explicitly, because the free-text
                            // branch may have left 35dp on the same binding.
                            layoutParams.topMargin = dpToPx(title.context, 10F)

                            // Discount in percent, derived from the old and the current price
                            val discountPercent =
                                if (offer?.oldPrice != null && offer.oldPrice != 0.0 && offer.price != null) {
                                    // Example: a price of 1.49 against an old price of 1.99 gives
                                    // 149 / 1.99 = 74.87, which rounds to 75, so the badge reads
                                    // -25%. A price at or above the old price yields zero or less
                                    // and the badge is hidden. A zero or missing old price yields
                                    // 0.
                                    100 - (offer.price!! * 100.0 / offer.oldPrice!!).roundToInt()
                                } else {
                                    0
                                }
                            val hasDiscount = discountPercent > 0
                            // The text is set even when the badge is hidden, and it is formatted
                            // with the locale from LocalConfig rather than the device's.
                            discount.text = String.format(LocalConfig.DEFAULT_LOCALE, " -%s%%", discountPercent)
                            discount.visibility = if (hasDiscount) View.VISIBLE else View.GONE
                            // An outdated offer still shows its discount, but the badge is
                            // disabled.
                            discount.isEnabled = !isOutdated && hasDiscount
                            cashback.visibility = View.GONE
                            if (offer?.frontImageURL != null) {
                                // A thumbnail is requested only when both an image URL and a
                                // loader exist. Three objects are passed to h in order (the
                                // validity-dependent transformation, the blend with
                                // map_background, then rounded corners), and d is called with the
                                // thumbnail last.
                                imageLoader?.let { loader ->
                                    val request = loader.d(offer.frontImageURL!!.getUrl("qmedium"))
                                    request.h(
                                        if (isOutdated) GrayScaleOrNoOpTransformation(0) else GrayScaleOrNoOpTransformation(
                                            1
                                        )
                                    )
                                    request.h(
                                        DrawableBlendTransformation(
                                            thumbnail.context,
                                            androidx.core.content.ContextCompat.getDrawable(thumbnail.context, R.drawable.map_background)!!
                                        )
                                    )
                                    // Rounded corners use a radius of 3f.
                                    val options = DisplayOptions(0)
                                    options.setCornerRadius(3f)
                                    request.h(RoundedCornerTransformation(options))
                                    request.d(thumbnail, null)
                                }
                            }
                        }

                        isLeaflet -> {
                            val shoppingListItemLeaflet = item.data as ShoppingListItemLeaflet
                            val leaflet = shoppingListItemLeaflet.leaflet
                            val itemValidity = item.itemValidity
                            val isOutdated = itemValidity == 0

                            thumbnail.visibility = View.VISIBLE
                            initials.visibility = View.GONE

                            // Price
                            if (item.data.price != null) {
                                priceLine.secondary.visibility = View.VISIBLE
                                priceLine.secondary.text = formatPrice(item.data.price!! * (item.data.quantity ?: 1), true)
                                priceLine.secondary.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            } else {
                                priceLine.secondary.visibility = View.GONE
                            }

                            // Advertiser
                            if (leaflet?.advertiser != null) {
                                advertiser.visibility = View.VISIBLE
                                advertiser.text = leaflet.advertiser?.name
                            } else {
                                if (showDefaultAdvertiser) {
                                    advertiser.visibility = View.VISIBLE
                                    advertiser.text = advertiser.context.getString(R.string.advertiser_own)
                                } else {
                                    advertiser.visibility = View.GONE
                                }
                            }

                            // Validity
                            priceBlock.first.visibility = View.VISIBLE
                            bindValidity(
                                this, itemValidity,
                                leaflet?.validTo,
                                leaflet?.validFrom
                            )
                            applyItemTextStyle(title, item)
                            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = dpToPx(title.context, 10F)

                            // Leaflet rows never show the cashback bar or the discount badge.
                            cashback.visibility = View.GONE
                            discount.visibility = View.GONE

                            (item.data as ShoppingListItemLeaflet).targetLeafletPageImageURL?.let {
                                val loader = imageLoader ?: return@let
                                val request = loader.d(it.getUrl(it.rightThumbnailProfile))
                                request.h(if (isOutdated) GrayScaleOrNoOpTransformation(0) else GrayScaleOrNoOpTransformation(1))
                                request.d(thumbnail, ThumbnailLoadCallback(position, 8, thumbnail))
                            }
                        }

                        isLeafletCampaign -> {
                            val shoppingListItemLeafletCampaign = item.data as ShoppingListItemLeafletCampaign
                            val adCollection = shoppingListItemLeafletCampaign.adCollection
                            val itemValidity = item.itemValidity
                            val isOutdated = itemValidity == 0

                            thumbnail.visibility = View.VISIBLE
                            initials.visibility = View.GONE

                            // Price
                            priceLine.secondary.visibility = View.GONE

                            // Advertiser
                            if (shoppingListItemLeafletCampaign.advertiser != null) {
                                advertiser.visibility = View.VISIBLE
                                advertiser.text = shoppingListItemLeafletCampaign.advertiser?.name
                            } else {
                                if (showDefaultAdvertiser) {
                                    advertiser.visibility = View.VISIBLE
                                    advertiser.text = advertiser.context.getString(R.string.advertiser_own)
                                } else {
                                    advertiser.visibility = View.GONE
                                }
                            }

                            // Validity
                            priceBlock.first.visibility = View.VISIBLE
                            bindValidity(
                                this, itemValidity,
                                adCollection?.validTo,
                                adCollection?.validFrom
                            )
                            applyItemTextStyle(title, item)
                            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = dpToPx(title.context, 10F)

                            cashback.visibility = View.GONE
                            discount.visibility = View.GONE

                            // The campaign background drawable is passed to g before the
                            // validity-dependent transformation is passed to h.
                            adCollection?.frontImageURL?.let {
                                val request = imageLoader!!.d(it.getUrl("xlarge"))
                                val drawable = androidx.core.content.ContextCompat.getDrawable(thumbnail.context, R.drawable.leaflet_campaign_background_img)!!
                                request.g(drawable)
                                request.h(if (isOutdated) GrayScaleOrNoOpTransformation(0) else GrayScaleOrNoOpTransformation(1))
                                request.d(thumbnail, ThumbnailLoadCallback(position, 8, thumbnail))
                            }
                        }

                        isCashback -> {
                            val shoppingListItemCashback = item.data as ShoppingListItemCashback
                            val cashback = shoppingListItemCashback.cashback
                            // Expiry comes from item.isExpired rather than itemValidity.
                            // bindValidity is not called here, so the urgency marker is hidden
                            // directly.
                            val isCashbackExpired = item.isExpired

                            urgencyMarker.setVisibility(false)
                            thumbnail.visibility = View.VISIBLE
                            initials.visibility = View.GONE

                            priceLine.primary.visibility = View.VISIBLE
                            val cashbackAmount = cashback?.getCashbackAmount(itemView.context)
                            // An amount text exactly equal to the no-category title string is
                            // treated as blank: no start margin, and the secondary line hidden.
                            val blank = cashbackAmount.equals(
                                itemView.context.getString(R.string.shopping_list_category_no_category_title),
                                ignoreCase = false
                            )

                            (priceLine.primary.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                marginStart = if (blank) {
                                    0
                                } else {
                                    root.context.resources.getDimensionPixelSize(R.dimen.pricing_offset_start)
                                }
                                priceLine.primary.layoutParams = this
                            }
                            priceLine.secondary.visibility = if (blank) View.GONE else View.VISIBLE
                            priceLine.secondary.text = cashbackAmount
                            title.maxLines = 1

                            // Hidden here; only the inactive path further down shows it again,
                            // with the redeemed text.
                            priceBlock.first.visibility = View.GONE

                            // Advertiser
                            if (shoppingListItemCashback.advertisers != null && shoppingListItemCashback.advertisers!!.isNotEmpty()) {
                                advertiser.visibility = View.VISIBLE
                                advertiser.text =
                                    shoppingListItemCashback.advertisers?.joinToString(", ") { it.name.orEmpty() }
                            } else {
                                if (showDefaultAdvertiser) {
                                    advertiser.visibility = View.VISIBLE
                                    advertiser.text = advertiser.context.getString(R.string.advertiser_own)
                                } else {
                                    advertiser.visibility = View.GONE
                                }
                            }

                            applyItemTextStyle(title, item)
                            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = dpToPx(title.context, 10F)

                            this.cashback.visibility = View.VISIBLE
                            discount.visibility = View.GONE
                            if (cashback != null) {
                                // Availability is only set when a cashback object exists.
                                // Otherwise the bar keeps whatever percentage it had.
                                this.cashback.setAvailabilityPercentage(cashback.campaignAvailability)
                            }

                            // Only the first image URL is used; with none, no thumbnail is
                            // requested.
                            val cashbackImageURL = cashback?.getCashbackImageURLs()?.firstOrNull()

                            if (cashbackImageURL != null) {
                                val request = imageLoader!!.d(cashbackImageURL.getUrl("medium"))
                                val drawable = androidx.core.content.ContextCompat.getDrawable(thumbnail.context, R.drawable.cashback_background_img)!!
                                request.g(drawable)
                                // Uses the same active test as the label logic below: not expired
                                // and a redeem limit above zero, where a null limit counts as 0.
                                // Active cashback passes 1, anything else passes 0.
                                request.h(if (!isCashbackExpired && (cashback?.userRedeemLimit ?: 0) > 0) GrayScaleOrNoOpTransformation(1) else GrayScaleOrNoOpTransformation(0))
                                request.d(thumbnail, null)
                            }

                            // Loyalty campaigns put the bp icon with 10dp padding before the
                            // amount and hide the primary line that was shown earlier in this
                            // branch. Other campaigns show the available-cashback text there.
                            if (cashback != null && cashback.isLoyaltyCampaign) {
                                priceLine.secondary.setCompoundDrawablesWithIntrinsicBounds(
                                    androidx.core.content.ContextCompat.getDrawable(priceLine.secondary.context, R.drawable.bp),
                                    null, null, null
                                )
                                with (priceLine.secondary) {
                                    compoundDrawablePadding = dpToPx(this.context, 10F)
                                }

                                priceLine.primary.visibility = View.GONE
                            } else {
                                priceLine.primary.text = priceLine.primary.context.getString(R.string.available_shopping_list_cashback_text)
                                priceLine.primary.visibility = View.VISIBLE
                            }

                            // Inactive cashback swaps the availability bar for the redeemed text
                            // in the price block and shows the expired label.
                            if (!isCashbackExpired && (cashback?.userRedeemLimit ?: 0) > 0) {
                                expiredLabel.visibility = View.GONE
                            } else {
                                this.cashback.visibility = View.GONE
                                priceBlock.first.visibility = View.VISIBLE
                                priceBlock.second.text =
                                    itemView.context?.getString(R.string.shopping_list_cashback_redeemed)
                                expiredLabel.visibility = View.VISIBLE
                            }
                        }

                        isFreeText -> {
                            urgencyMarker.setVisibility(false)

                            thumbnail.visibility = View.GONE
                            initials.visibility = View.VISIBLE
                            // Uses the first character of the header, upper-cased with the root
                            // locale so the result does not depend on the device language.
                            initials.text = item.data.header.substring(0, 1).uppercase(Locale.ROOT)

                            // Advertiser
                            if (item.data is ShoppingListItemFreeText && (item.data as ShoppingListItemFreeText).advertisers != null && (item.data as ShoppingListItemFreeText).advertisers?.isNotEmpty() == true) {
                                advertiser.visibility = View.VISIBLE
                                advertiser.text =
                                    (item.data as ShoppingListItemFreeText).advertisers?.joinToString(
                                        ", ") { it.name.orEmpty() }
                            } else {
                                if (showDefaultAdvertiser) {
                                    advertiser.visibility = View.VISIBLE
                                    advertiser.text = advertiser.context.getString(R.string.advertiser_own)
                                } else {
                                    advertiser.visibility = View.GONE
                                }
                            }

                            cashback.visibility = View.GONE

                            priceBlock.first.visibility = View.GONE
                            expiredLabel.visibility = View.GONE

                            if (item.data.price != null) {
                                priceLine.secondary.text = formatPrice(item.data.price!! * (item.data.quantity ?: 1), true)
                                priceLine.secondary.visibility = View.VISIBLE
                            } else {
                                priceLine.secondary.visibility = View.GONE
                            }

                            val params = title.layoutParams as ConstraintLayout.LayoutParams
                            // The title sits 10dp from the top when a price line is shown, and
                            // 35dp otherwise.
                            if (priceLine.secondary.visibility == View.VISIBLE) params.topMargin = dpToPx(title.context, 10F)
                            else params.topMargin = dpToPx(title.context, 35F)

                            applyItemTextStyle(title, item)

                            discount.visibility = View.GONE
                        }
                        else -> {

                        }
                    }

                    // A long press goes to a listener carrying the item, the holder and 4, in both
                    // selection and normal mode.
                    itemView.setOnLongClickListener(SelectionCheckedChangeListener(this@ShoppingListAdapter, item, holder, 4))

                    // Selection marker
                    if (selectionMode) {
                        // In selection mode the state checkbox cannot be toggled, and a tap on the
                        // row goes to SwitchingClickListener instead of the item listener.
                        stateCheckBox.isClickable = false
                        discount.elevation = 0.5F
                        selectionToggle.visibility = View.VISIBLE
                        highlight.visibility = View.VISIBLE
                        // The listener is removed before isChecked is set. Setting it fires any
                        // attached OnCheckedChangeListener, which would report a change just
                        // because the row was rebound.
                        selectionToggle.setOnCheckedChangeListener(null)
                        // Requires selectedItems to be set whenever selectionMode is true.
                        selectionToggle.isChecked = selectedItems!!.contains(item)
                        selectionToggle.setOnCheckedChangeListener(SelectionCheckedChangeListener(this@ShoppingListAdapter, 5, item))
                        itemView.setOnClickListener(SwitchingClickListener(25, this))
                    } else {
                        stateCheckBox.isClickable = true
                        discount.elevation = 1f
                        selectionToggle.visibility = View.GONE
                        // Outside selection mode a tap on the row uses tag 3, and the highlight is
                        // hidden again in case an earlier bind showed it.
                        itemView.setOnClickListener(ShoppingListClickListener(this@ShoppingListAdapter, item, 3))
                        highlight.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * With no payloads this does a full m(). Otherwise only the first payload is read, and only
     * the value 1000 has an effect; anything else leaves the row unchanged.
     */
    override fun n(holder: g1.j0_2, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            m(holder, position)
        } else {
            val p = payloads[0]
            if (p == 1000) {
                // Sets the same colour a full bind applies, without rebinding the rest of the row.
                holder.a.setBackgroundResource(R.color.backgroundColor)
            }
        }
    }

    /**
     * Creates holders for the two view types produced by g(). Any other type leaves holder null,
     * and the final !! throws.
     */
    override fun o(viewType: Int, parent: ViewGroup): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder: BaseViewHolder? = null
        when (viewType) {
            1 -> {
                val view = inflater.inflate(2131558662, parent, false)
                    ?: throw NullPointerException("rootView")
                // The inflated root itself is the header's TextView, passed as both view
                // arguments.
                val textView = view as TextView
                holder =
                    TextViewHolder(
                        H1_2(textView, textView, false, 10)
                    )
            }

            2 -> {
                val view = inflater.inflate(2131558661, parent, false)
                // Id of the first required child view that could not be found
                var missingId = 2131361960
                // Each lookup stores its id in missingId first. If a lookup fails and leaves the
                // block with return@bind, missingId names exactly the absent view.
                run bind@{
                    val cashbackBar = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361960) as CashbackAvailabilityBarPartView? ?: return@bind
                    missingId = 2131362030
                    val selectionToggle = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362030) as AppCompatCheckBox? ?: return@bind
                    missingId = 2131362046
                    val priceBlockView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362046) as View? ?: return@bind
                    // Nested bindings are built from their container views once those are found.
                    val priceBlock = Pair2.bind(priceBlockView)
                    missingId = 2131362116
                    val stateCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362116) as AppCompatCheckBox? ?: return@bind
                    missingId = 2131362161
                    val commentIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362161) as ImageView? ?: return@bind
                    missingId = 2131362268
                    val discount = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362268) as TextView? ?: return@bind
                    missingId = 2131362357
                    val expiredLabel = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362357) as TextView? ?: return@bind
                    missingId = 2131362464
                    val initials = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362464) as TextView? ?: return@bind
                    missingId = 2131362545
                    // Looked up only to require that it exists; the result is not kept.
                    androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362545) as ConstraintLayout? ?: return@bind
                    missingId = 2131362617
                    val title = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362617) as TextView? ?: return@bind
                    missingId = 2131363065
                    val highlight = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363065) as View? ?: return@bind
                    missingId = 2131363145
                    val priceLineView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363145) as View? ?: return@bind
                    val priceLine = PriceLineBinding.bind(priceLineView)
                    missingId = 2131363256
                    val advertiser = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363256) as TextView? ?: return@bind
                    missingId = 2131363591
                    val thumbnail = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363591) as ThumbnailImpressionImageView? ?: return@bind
                    missingId = 2131363753
                    val urgencyMarker = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363753) as UrgencyMarkerPartView? ?: return@bind
                    // Reached only when every required child exists. This returns directly out of
                    // o(), so the throw below is skipped.
                    return ConstraintViewHolder(
                        ProfilePartAltLayoutBinding(
                            view as ConstraintLayout,
                            cashbackBar, selectionToggle, priceBlock, stateCheckBox, commentIcon, discount,
                            expiredLabel, initials, title, highlight, priceLine, advertiser,
                            thumbnail, urgencyMarker
                        )
                    )
                }
                // Reached only after a return@bind. getResourceName turns the recorded id into a
                // readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

        return holder!!
    }

    /**
     * Walks the categories and their items in the same order e() counts them. Example: category A
     * with items a1 and a2, then category B, gives A=0, a1=1, a2=2, B=3, and position 4 or higher
     * returns null. Cost grows with the position, and categories must be non-null.
     */
    fun getItemAt(id: Int): Any? {
        var counter = -1

        for (cat in categories!!) {

            counter++
            if (counter == id)
                return cat

            for (i in cat.items.orEmpty()) {

                counter++
                if (counter == id)
                    return i
            }
        }

        return null
    }

    companion object {

        /**
         * Shared by the offer, leaflet and campaign branches. It fills the validity area from a
         * date window and the item's validity code.
         */
        fun bindValidity(
            binding: ProfilePartAltLayoutBinding,
            itemValidity: Int,
            validTo: Date?,
            validFrom: Date?
        ) {
            val context = binding.root.context
            val status = DateFormatter.getTimeWindowStatus(validFrom, validTo)
            val urgencyMarker = binding.urgencyMarker
            val priceBlock = binding.priceBlock
            val price = priceBlock.first
            // Status 3 shows the urgency marker instead of the validity text
            if (status == 3) {
                urgencyMarker.setVisibility(true)
                urgencyMarker.setUrgencyLevel(1)
                price.visibility = View.GONE
            } else {
                // Validity code 2 formats relative to validFrom with the first flag set. Any other
                // code uses validTo, and code 0 also sets the second flag.
                priceBlock.second.text = DateFormatter.formatRelativeTime(
                    context,
                    if (itemValidity == 2) validFrom else validTo,
                    itemValidity == 2,
                    itemValidity == 0
                )
                // In this branch the expired label is shown only for validity code 0.
                binding.expiredLabel.visibility =
                    if (itemValidity == 0) View.VISIBLE else View.GONE
                urgencyMarker.setVisibility(false)
                price.visibility = View.VISIBLE
            }
        }

        /**
         * Offers use the offer's full display name when one is available; everything else uses the
         * header. Quantity and the done state then change the styling.
         */
        fun applyItemTextStyle(textview: TextView, item: ShoppingListItem) {
            val text =
                if (item.data is ShoppingListItemOffer) {
                    (item.data as ShoppingListItemOffer).offer?.getDisplayFullName(false) ?: item.data.header
                } else {
                    item.data.header
                }

            val spannable: SpannableStringBuilder
            // Example: quantity 3 and text "Milk" give "3x Milk". The first "x" is at index 1, so
            // bold covers " Milk" from index 2 to 7 and the count stays regular.
            if (item.data.quantity != null && item.data.quantity!! > 1) {
                val prelude = "${item.data.quantity}x $text"
                spannable = SpannableStringBuilder(prelude)
                spannable.setSpan(StyleSpan(Typeface.BOLD), prelude.indexOf("x") + 1, prelude.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Done items with a quantity are struck through including the prefix, but keep the
                // important text colour.
                if (item.state == "done") {
                    spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                textview.setTextColor(androidx.core.content.ContextCompat.getColor(textview.context, R.color.textImportantColor))
            } else {
                spannable = SpannableStringBuilder(text)
                // With a quantity of 1 or null there is no prefix, and the whole text is bold.
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textview.setTextColor(androidx.core.content.ContextCompat.getColor(textview.context, R.color.textImportantColor))

                if (item.state == "done") {
                    spannable.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Done items here are struck through and set to the disabled colour, which
                    // overrides the colour set just above.
                    textview.setTextColor(androidx.core.content.ContextCompat.getColor(textview.context, R.color.textDisabledColor))
                }
            }

            textview.text = spannable
        }
    }
}
