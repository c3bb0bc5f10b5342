/*
 * Flattens a list of categories into rows: each category row comes first, followed by one row per
 * offer in that category, and a single footer row ends the list. getItemCount, getItemViewType and
 * getItem all walk the same nested order, so position n means the same row in each of them.
 * onCreateViewHolder inflates one layout per view type (1 category, 2 offer, 3 footer) and wraps
 * the child views it finds in a binding; onBindViewHolder then fills those views from the item and
 * from the public configuration fields. Callers set those fields before rows are bound, and the
 * context field is taken from the first parent seen in onCreateViewHolder.
 */
package app.leaflet

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintBinding
import app.bindings.IntroDialogBinding
import recycler.BaseListAdapter
import app.leaflet.BaseViewHolder
import app.dispatch.DispatchingCallback
import ya.x_2 as ImageLoader
import app.presenter.dpToPx
import app.presenter.formatPrice
import app.presenter.formatPriceWithoutAsterisk
import app.presenter.getScreenWidth
import app.ui.RetailerFeedCallbacks
import app.util2.MultiPurposeHolder
import com.google.android.material.card.MaterialCardView
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import com.velvalix.app.model.RetailerFeedOffer
import com.velvalix.app.model.RetailerFeedOffersForCategory
import com.velvalix.app.model.ThemingOption
import com.velvalix.app.ui.RetailerFeedActivity
import kotlin.math.roundToInt
import scan.DisplayOptions
import scan.ScanController
import ui.ThrottleGate

class RetailerFeedAdapter constructor(
    private val mPicasso: ImageLoader,
    private val retailerFeedOffers: ArrayList<RetailerFeedOffersForCategory>
) : BaseListAdapter() {

    /**
     * Set from the parent the first time onCreateViewHolder runs while it is null. Category
     * binding dereferences it with !! when limitImageWidth is true, so it must be set before such
     * a bind.
     */
    var context: Context? = null
    /**
     * Hex color string for the price, strike, reference and shipping text of every offer row; null
     * leaves those colors as the layout or theming sets them.
     */
    var textColor: String? = null
    /**
     * Footer text; null or empty hides the footer text view, and any other value shows it.
     */
    var label: String? = null
    /**
     * Null is read as false when an offer is bound, which hides the favorite button.
     */
    var favoriteEnabled: Boolean? = null
    var spacing: DispatchingCallback? = null
    var listener: RetailerFeedCallbacks? = null
    val throttleHelper = ThrottleGate()
    /**
     * When true, offer rows never show the shipping icon and show the additional-charges text
     * instead of free delivery.
     */
    var hideShipping: Boolean = false
    /**
     * Replaces the top badge text; null falls back to R.string.new_text on every bind.
     */
    var bubbleText: String? = null
    /**
     * Hex color for the top badge text; a "BubbleText" theming option is applied later in the same
     * bind and wins over it.
     */
    var bubbleTextColor: String? = null
    /**
     * 1 gives the offer image container a 16:9 ratio; every other value gives 1:1.
     */
    var layoutMode: Int = 1
    /**
     * When true, category images are capped at 1024 dp wide if the screen minus twice a dimension
     * resource is wider than that.
     */
    var limitImageWidth: Boolean = false
    /**
     * Option name/value pairs. Category titles read only "LabelBackground" and "LabelText"; offer
     * rows apply the card keys in list order, so a later entry touching the same view overrides an
     * earlier one.
     */
    var themingOptions: List<ThemingOption>? = null

    /**
     * Counts one row per category, one per offer and one footer. Example: categories holding 3 and
     * 0 offers give 2 + 3 + 0 + 1 = 6 rows, positions 0 to 5, with 5 the footer; an empty list
     * still gives 1, the footer alone.
     */
    override fun getItemCount(): Int {
        return retailerFeedOffers?.let {
            var count = it.size
            for (category in it) {
                count += category.retailerFeedOffers.size
            }
            count + 1/*footer*/
        } ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer test must come first because getItem finds nothing at the last position.
            // In the 3-and-0 example, positions 1 to 3 are offers, 0 and 4 are categories, and 5
            // is the footer.
            position == itemCount - 1 -> 3 /*footer*/
            getItem(position) is RetailerFeedOffer -> 2 /*offer*/
            getItem(position) is RetailerFeedOffersForCategory -> 1 /*category*/
            else -> 0
        }
    }

    /**
     * Casts to BaseViewHolder3 and dispatches on the concrete holder type; each branch casts
     * getItem(position) to the item class its view type guarantees.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder as BaseViewHolder3
        when (holder) {
            is ConstraintViewHolder2 -> {
                val categoryData = getItem(position) as RetailerFeedOffersForCategory
                val category = categoryData.category
                with(holder.binding) {
                    title.run {
                        text = category.category
                        // With no theming options the title keeps its layout background and color;
                        // with options, missing keys default to a white background and "#202427"
                        // text.
                        themingOptions?.let { options ->
                            val labelBackground = options.find { it.option == "LabelBackground" }?.value ?: "#ffffff"
                            val labelTextColor = options.find { it.option == "LabelText" }?.value ?: "#202427"
                            // mutate() gives this view its own drawable state, so the tint does
                            // not spread to other views using the same resource.
                            ContextCompat.getDrawable(context, R.drawable.rounded_background)!!.mutate().let {
                                DrawableCompat.setTint(it, Color.parseColor(labelBackground))
                                background = it
                                setTextColor(Color.parseColor(labelTextColor))
                            }
                        }
                    }
                    image.run {
                        val url = category.imageId
                        if (url != null) {
                            visibility = View.VISIBLE
                            // Example: a 1080 px screen with no aspect ratio metadata gives a
                            // height of 1080 / 1.78 = 606.7, truncated to 606 px.
                            var screenWidth = getScreenWidth(context)
                            if (limitImageWidth) {
                                // Only when the space left after both side insets exceeds 1024 dp
                                // is the width replaced, and then by the 1024 dp value rather than
                                // by availableWidth.
                                val availableWidth = screenWidth - context.resources.getDimensionPixelSize(2131166265) * 2
                                if (availableWidth > dpToPx(this@RetailerFeedAdapter.context!!, 1024f)) {
                                    screenWidth = dpToPx(this@RetailerFeedAdapter.context!!, 1024f)
                                }
                            }
                            // Uses the aspect ratio of the first metadata entry; any null along
                            // the chain falls back to 1.78.
                            val aspectRatio = category.metadata?.metadata?.get(0)?.aspectRatio ?: 1.78
                            val height = (screenWidth / aspectRatio).toInt()
                            // frontPageImageURL is asserted non-null here even though only imageId
                            // was checked. The "xlarge" URL is resized to the width and height
                            // computed above and given corners of radius 8.
                            mPicasso.load(category.frontPageImageURL!!.getUrl("xlarge"))
                                .resize(screenWidth, height)
                                .transform(ScanController(DisplayOptions(0).apply { cornerRadius(8f) }))
                                .placeholder(R.drawable.img_loading)
                                .into(this)
                            // Clears any listener a recycled holder kept from an earlier category;
                            // only a non-empty clickUrl sets a new one, with code 2 and this
                            // category.
                            setOnClickListener(null)
                            isClickable = false
                            category.clickUrl?.let {
                                if (it.isNotEmpty()) {
                                    setOnClickListener(DispatchingClickListener(this@RetailerFeedAdapter, 2, category))
                                }
                            }
                        } else {
                            // GONE takes the image out of the layout, so a category without
                            // imageId shows only its title.
                            visibility = View.GONE
                        }
                    }
                }
            }
            is LayoutViewHolder -> {
                val offerData = getItem(position) as RetailerFeedOffer
                holder.itemView.run {
                    holder.binding.let {
                        val context = this.context
                        // Local copy read once per bind, with null treated as false.
                        val favoriteEnabled = this@RetailerFeedAdapter.favoriteEnabled ?: false
                        when (layoutMode) {
                            // The container's layoutParams must be ConstraintLayout.LayoutParams,
                            // or the cast throws.
                            1 -> (it.imageContainer.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "16:9"
                            else -> (it.imageContainer.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "1:1"
                        }
                        it.title.text = offerData.title
                        // A salePrice of exactly 0.0 means no sale, and the regular price is
                        // shown; any other value is shown as the current price.
                        val price = formatPriceWithoutAsterisk(if (offerData.salePrice == 0.0) offerData.price else offerData.salePrice)
                        it.price.text = price
                        // The reference price is shown only in the compact grid, and only when
                        // there is a sale.
                        it.referencePrice.visibility = if (offerData.salePrice != 0.0 && RetailerFeedActivity.compactGrid) View.VISIBLE else View.GONE
                        // INVISIBLE, not GONE, keeps the base price slot's space when there is no
                        // unit.
                        it.basePrice.visibility = if (offerData.baseUnit.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                        // Strike price and divider share one rule: they are shown only outside the
                        // compact grid, and only when there is a base unit or a sale.
                        it.strikePrice.visibility = if (!offerData.baseUnit.isNullOrEmpty() || offerData.salePrice != 0.0) if (!RetailerFeedActivity.compactGrid) View.VISIBLE else View.GONE else View.GONE
                        it.divider.visibility = if (!offerData.baseUnit.isNullOrEmpty() || offerData.salePrice != 0.0) if (!RetailerFeedActivity.compactGrid) View.VISIBLE else View.GONE else View.GONE
                        // The base price text is set only when both unit and price exist;
                        // basePrice is formatted with formatPrice(…, true).
                        if (!offerData.baseUnit.isNullOrEmpty() && offerData.basePrice != null) {
                            val basePrice = formatPrice(offerData.basePrice!!, true)
                            it.basePrice.text = "$basePrice / ${offerData.baseUnit}"
                        }
                        // Reference and strike text both show the regular price, the reference one
                        // wrapped in R.string.from_param; with no sale both are empty.
                        val reference = if (offerData.salePrice == 0.0) "" else String.format(context.getString(R.string.from_param), formatPrice(offerData.price, true))
                        val sale = if (offerData.salePrice == 0.0) "" else formatPrice(offerData.price, true)
                        // Example: price 20.0 and salePrice 15.0 give 15 * 100 / 20 = 75, so
                        // discount is 100 - 75 = 25 and the badge reads "- 25%".
                        val discount = if (offerData.salePrice == 0.0) 0 else 100 - (offerData.salePrice * 100.0 / offerData.price).roundToInt()
                        val discountFormatted = String.format(LocalConfig.DEFAULT_LOCALE, "- %s%%", discount)

                        it.referencePrice.text = reference
                        it.strikePrice.text = sale
                        // OR-ing the flag keeps the other paint flags and leaves the result
                        // unchanged when a recycled view is bound again.
                        it.strikePrice.paintFlags = it.strikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        it.discountBadge.text = discountFormatted
                        // The badge is hidden whenever the rounded discount is 0, including a sale
                        // that rounds to the full price, e.g. 9.97 of 10.0.
                        it.discountBadge.visibility = if (discount != 0) View.VISIBLE else View.GONE

                        it.image.run {
                            // Passes the "large" URL, or null when the offer has no front-page
                            // image, with the loading placeholder.
                            mPicasso.load(offerData.frontPageImageURL?.getUrl("large"))
                                .placeholder(R.drawable.img_loading)
                                .into(this)
                        }

                        it.energyImage.run {
                            // Shown only with an energy image URL; that URL's "small" size is
                            // requested at 28 dp tall.
                            visibility = if (offerData.energyImageURL != null) View.VISIBLE else View.GONE
                            if (offerData.energyImageURL != null) {
                                mPicasso.load(offerData.energyImageURL!!.getUrl("small"))
                                    .resize(0, dpToPx(this.context, 28f))
                                    .into(this)
                            }
                        }

                        it.shippingIcon.visibility = if (hideShipping) View.GONE else View.VISIBLE
                        // A non-zero shipping price, hideShipping or compact grid all lead to the
                        // additional-charges text with no icon. Only zero shipping without either
                        // flag shows the icon and the free delivery text. The compact grid hides
                        // the text in both cases.
                        if (offerData.shippingPrice != 0.0 || hideShipping || RetailerFeedActivity.compactGrid) {
                            it.shippingIcon.visibility = View.GONE
                            it.shippingText.visibility = if (RetailerFeedActivity.compactGrid) View.GONE else View.VISIBLE
                            it.shippingText.text = context.getString(R.string.additional_charges)
                        } else {
                            it.shippingIcon.visibility = View.VISIBLE
                            it.shippingText.visibility = if (RetailerFeedActivity.compactGrid) View.GONE else View.VISIBLE
                            it.shippingText.text = context.getString(R.string.free_delivery)
                        }

                        // Row and favorite clicks share OfferClickListener2 with codes 0 and 1; a
                        // long press uses LongClickListener with code 8, each carrying this offer.
                        setOnClickListener(OfferClickListener2(this@RetailerFeedAdapter, offerData, 0))
                        setOnLongClickListener(LongClickListener(this@RetailerFeedAdapter, 8, offerData))
                        // Only topPrice == true shows the badge; false and null hide it.
                        it.topBadge.visibility = if (offerData.topPrice == true) View.VISIBLE else View.GONE
                        it.favoriteButton.run {
                            visibility = if (favoriteEnabled) View.VISIBLE else View.GONE
                            setOnClickListener(OfferClickListener2(this@RetailerFeedAdapter, offerData, 1))
                        }
                        // Applied before the theming loop, so "CardText" and "PriceBubbleText"
                        // options override this color on the views they share.
                        textColor?.let {
                            val color = Color.parseColor(it)
                            holder.binding.price.setTextColor(color)
                            holder.binding.strikePrice.setTextColor(color)
                            holder.binding.referencePrice.setTextColor(color)
                            holder.binding.shippingText.setTextColor(color)
                        }
                        bubbleTextColor?.let {
                            holder.binding.topBadge.setTextColor(Color.parseColor(it))
                        }
                        // Set on every bind so a recycled row never keeps an earlier label.
                        holder.binding.topBadge.text = bubbleText ?: context.getString(R.string.new_text)

                        // Options with a null name, and names not listed below, are skipped.
                        themingOptions?.forEach { option ->
                            option.option?.run {
                                when (this) {
                                    "CardText" -> {
                                        val color = Color.parseColor(option.value)
                                        holder.binding.title.setTextColor(color)
                                        holder.binding.basePrice.setTextColor(Color.parseColor(option.value))
                                        holder.binding.referencePrice.setTextColor(Color.parseColor(option.value))
                                        holder.binding.shippingText.setTextColor(Color.parseColor(option.value))
                                    }
                                    "CardBackground" -> {
                                        // Tints the card background. A white value, matched
                                        // case-insensitively, gets the outlined heart, and any
                                        // other color gets the dark outlined heart.
                                        ContextCompat.getDrawable(context, R.drawable.cash_status_card_background)!!.let {
                                            DrawableCompat.setTint(it, Color.parseColor(option.value))
                                            holder.binding.cardLayout.background = it
                                            holder.binding.run {
                                                if (option.value.equals("#ffffff", true)) {
                                                    favoriteButton.setImageResource(R.drawable.ic_heart_outlined)
                                                } else {
                                                    favoriteButton.setImageResource(R.drawable.ic_heart_outlined_basic_dark)
                                                }
                                            }
                                        }
                                    }
                                    "PriceBubbleBackground" -> {
                                        // Tints the price background with this option's color.
                                        ContextCompat.getDrawable(context, R.drawable.rounded_discount_badge)!!.let {
                                            DrawableCompat.setTint(it, Color.parseColor(option.value))
                                            holder.binding.price.background = it
                                        }
                                    }
                                    "OldPriceBubbleBackground" -> {
                                        // Mutated like the category title drawable, then tinted
                                        // and set as the divider's background.
                                        ContextCompat.getDrawable(context, R.drawable.rounded_background)!!.mutate().let {
                                            DrawableCompat.setTint(it, Color.parseColor(option.value))
                                            holder.binding.divider.background = it
                                        }
                                    }
                                    "PriceBubbleText" -> {
                                        holder.binding.price.setTextColor(Color.parseColor(option.value))
                                        holder.binding.strikePrice.setTextColor(Color.parseColor(option.value))
                                    }
                                    "BubbleText" -> {
                                        holder.binding.topBadge.setTextColor(Color.parseColor(option.value))
                                    }
                                    "BubbleColor" -> {
                                        ContextCompat.getDrawable(context, R.drawable.rounded_corner_background)!!.let {
                                            // A null value falls back to "#ffed2d" for the top
                                            // badge background.
                                            DrawableCompat.setTint(it, Color.parseColor(option.value ?: "#ffed2d"))
                                            holder.binding.topBadge.background = it
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is MaterialCardViewHolder -> {
                (holder.binding.secondary as TextView).apply {
                    // Both branches still assign text, so a hidden footer holds the null or empty
                    // label.
                    if (label.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                    text = label
                }
            }
        }
    }

    /**
     * Besides building holders, this stores the first parent's context in the shared context field
     * used by category binding.
     */
    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        if (context == null) {
            context = parent.context
        }
        val inflater = LayoutInflater.from(parent.context)
        // Each view type inflates its own layout and looks up the children its binding needs by
        // id.
        when (viewType) {
            1 -> {
                val view = inflater.inflate(2131558652, parent, false)
                // id of the first child view that could not be found
                var missingId = 2131362100
                // Each child found moves missingId on to the next id, so the exception names the
                // first child that is absent.
                val categoryImage = ViewBindings.findChildViewById<ImageView>(view, 2131362100)
                if (categoryImage != null) {
                    missingId = 2131362101
                    val categoryTitle = ViewBindings.findChildViewById<TextView>(view, 2131362101)
                    if (categoryTitle != null) {
                        return ConstraintViewHolder2(ConstraintBinding(view as ConstraintLayout, categoryImage, categoryTitle, 6, false))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = inflater.inflate(2131558653, parent, false)
                // id of the first child view that could not be found
                var missingId = 2131362258
                val firstImage = ViewBindings.findChildViewById<ImageView>(view, 2131362258)
                if (firstImage != null) {
                    missingId = 2131362269
                    val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362269)
                    if (firstText != null) {
                        missingId = 2131362344
                        val secondImage = ViewBindings.findChildViewById<ImageView>(view, 2131362344)
                        if (secondImage != null) {
                            missingId = 2131362545
                            val imageContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362545)
                            if (imageContainer != null) {
                                missingId = 2131362573
                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362573)
                                if (secondText != null) {
                                    // The root view is cast to ConstraintLayout and passed twice,
                                    // as the binding root and as cardLayout.
                                    val cardLayout = view as ConstraintLayout
                                    missingId = 2131363012
                                    val thirdImage = ViewBindings.findChildViewById<ImageView>(view, 2131363012)
                                    if (thirdImage != null) {
                                        missingId = 2131363015
                                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363015)
                                        if (thirdText != null) {
                                            missingId = 2131363028
                                            val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131363028)
                                            if (fourthText != null) {
                                                missingId = 2131363029
                                                val divider = ViewBindings.findChildViewById<View>(view, 2131363029)
                                                if (divider != null) {
                                                    missingId = 2131363030
                                                    val fifthText = ViewBindings.findChildViewById<TextView>(view, 2131363030)
                                                    if (fifthText != null) {
                                                        missingId = 2131363143
                                                        val sixthText = ViewBindings.findChildViewById<TextView>(view, 2131363143)
                                                        if (sixthText != null) {
                                                            missingId = 2131363147
                                                            val seventhText = ViewBindings.findChildViewById<TextView>(view, 2131363147)
                                                            if (seventhText != null) {
                                                                missingId = 2131363380
                                                                val fourthImage = ViewBindings.findChildViewById<ImageView>(view, 2131363380)
                                                                if (fourthImage != null) {
                                                                    missingId = 2131363618
                                                                    val eighthText = ViewBindings.findChildViewById<TextView>(view, 2131363618)
                                                                    if (eighthText != null) {
                                                                        // Arguments follow the IntroDialogBinding
                                                                        // constructor order; the offer branch of
                                                                        // onBindViewHolder reaches these views through its
                                                                        // named properties.
                                                                        return LayoutViewHolder(
                                                                            IntroDialogBinding(
                                                                                cardLayout, firstImage, firstText, secondImage,
                                                                                imageContainer, secondText, cardLayout, thirdImage,
                                                                                thirdText, fourthText, divider, fifthText,
                                                                                sixthText, seventhText, fourthImage, eighthText
                                                                            )
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                // The footer layout's root must be a MaterialCardView, and its text child must
                // exist or a NullPointerException names its id.
                val view = inflater.inflate(2131558651, parent, false)
                val card = view as MaterialCardView
                val footerText = ViewBindings.findChildViewById<TextView>(view, 2131362450)
                if (footerText == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362450))
                }
                return MaterialCardViewHolder(MultiPurposeHolder(card, footerText, false, 9))
            }
        }
        // Any view type other than 1, 2 or 3 ends here, where null!! throws a
        // NullPointerException.
        return null!!
    }

    /**
     * Walks categories and their offers in the order getItemCount counts them, adding one to index
     * per row and returning when it equals position. Each call takes time in proportion to
     * position. With categories of 3 and 0 offers, position 4 returns the second category, and
     * position 5 (the footer) or any out-of-range position returns null.
     */
    fun getItem(position: Int): Any? {
        var index = -1
        retailerFeedOffers.iterator().forEach {
            index++
            if (index == position) return it
            it.retailerFeedOffers.iterator().forEach { offer ->
                index++
                if (index == position) return offer
            }
        }
        return null
    }
}
