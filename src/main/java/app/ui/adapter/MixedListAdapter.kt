/*
 * One adapter class serves several kinds of list, and the mode fixed at construction decides how
 * every overridden method behaves. Each method branches on mode and casts the untyped fields
 * items, source and extra, which hold different objects depending on the mode. The constructors
 * set the mode and fill some of those fields; other fields are assigned later through the public
 * fields or filled lazily with the parent's context when the first holder is created. e() gives
 * the row count, o() creates a holder for the mode, m() binds one position into it, g() returns a
 * per-item view type in mode 0, and s() empties mode 0 containers. Mode 0 also keeps one generated
 * view id per position in the host and one attach listener per item view.
 */
package app.ui.adapter

import app.automation.AutomationHost
import app.automation.AutomationItem
import app.callbacks.Consumer
import app.holder.FavoritesOverviewBinding
import app.items.ItemContext
import app.items.ItemViewHolder as AutomationViewHolder
import app.layout.view.ClickDispatcher
import app.leaflet.AdvertiserStoreViewHolder
import app.leaflet.ConstraintViewHolder3
import app.leaflet.DetailViewHolder
import app.leaflet.DetailViewHolder2
import app.leaflet.DispatchingClickListener
import app.leaflet.LabelIconViewHolder
import app.leaflet.LabelViewHolder
import app.leaflet.LazyFactory
import app.leaflet.OfferViewHolder3
import app.leaflet.PromotionViewHolder
import app.leaflet.ReceiptClickListener
import app.leaflet.ZoomableImageViewHolder
import app.lifecycle.AttachStateListener
import app.presenter.dpToPx
import app.presenter.getScreenWidth
import app.support.FilterIconMapper
import app.tasks2.TaskDispatcher
import image.ThumbnailLoadCallback
import app.ui.LongClickHandler
import app.ui.MultiCallback
import app.ui.ReceiptSelectListener
import app.ui.StatusRowView
import app.ui.ListenerDispatcher
import app.ui.helpers.ClickHandler
import ui.listeners.ItemClickListener
import H3.j
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import g1.L_2
import g1.j0_2
import ya.x_2
import image.transform.BlurTransformation
import image.transform.GreyScaleOrNoOpTransformation
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0
import com.davemorrissey.labs.subscaleview.ImageSource
import com.velvalix.app.R
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.BcspReceipt
import com.velvalix.app.model.FileSourcePickerItem
import com.velvalix.app.model.Industry
import com.velvalix.app.model.MgLocation
import com.velvalix.app.model.Store
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.WeakHashMap

/** Adapter serving several kinds of lists; [mode] selects which one it shows. */
class MixedListAdapter private constructor(
    @JvmField val mode: Int
) : L_2() {

    /**
     * Holds the mode's main data: automation items in mode 0, the receipt listener in mode 1, name
     * strings in mode 2, picker items in mode 3, selected industry ids in mode 4, the PdfRenderer
     * in mode 5, text rows in mode 6, stores in mode 7, the x_2 instance in mode 8 and MgLocation
     * rows in any other mode.
     */
    @JvmField
    var items: Any? = null
    /**
     * Holds the host in mode 0, the reward listener in mode 1, the callback in mode 3, a Context
     * in mode 4, the last opened page in mode 5, the x_2 instance in mode 7 and the AdCollection
     * list in mode 8.
     */
    @JvmField
    var source: Any? = null
    /**
     * Holds the ItemContext in mode 0, the receipt list in mode 1, the lazy value in mode 3, the
     * industry list in mode 4 and the listener in mode 7; in modes 2, 5, 6 and the default mode it
     * caches the parent's Context on first holder creation.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Maps each mode 0 item view to the attach listener currently added to it, so a rebind can
     * remove the old one. Weak keys mean the map does not keep views that are otherwise gone.
     */
    private val attachListeners = WeakHashMap<View, AttachStateListener>()

    /**
     * Mode 4 sets no fields here, so items (selected ids) and extra (industries) must be assigned
     * before the count or a bind runs; source is filled from the parent's context in o().
     */
    constructor() : this(4)

    /**
     * Used for modes whose data is a plain list, such as 2, 6 and the default MgLocation mode.
     */
    constructor(items: List<*>?, source: Any?, mode: Int) : this(mode) {
        this.items = items
        this.source = source
    }

    /**
     * Mode 5 shows one row per PDF page.
     */
    constructor(pdfRenderer: PdfRenderer) : this(5) {
        this.items = pdfRenderer
    }

    constructor(
        items: List<FileSourcePickerItem>,
        clickListener: MultiCallback
    ) : this(3) {
        this.items = items
        this.source = clickListener
        this.extra = lazy(LazyFactory.FIRST_FACTORY)
    }

    constructor(
        mPicasso: x_2,
        mData: ArrayList<Store>,
        clickListener: ListenerDispatcher?
    ) : this(7) {
        this.source = mPicasso
        this.items = mData
        this.extra = clickListener
    }

    /**
     * Mode 1 starts with an empty receipt list in extra, so the count is 0 until extra is
     * replaced.
     */
    constructor(receiptListener: ReceiptSelectListener, rewardListener: ReceiptSelectListener) : this(1) {
        this.items = receiptListener
        this.source = rewardListener
        this.extra = emptyList<BcspReceipt>()
    }

    /**
     * Mode 8 leaves source null, and e() then reports 0 rows until a list of AdCollection is
     * assigned to source.
     */
    constructor(mPicasso: x_2) : this(8) {
        this.items = mPicasso
    }

    constructor(
        host: AutomationHost,
        itemContext: ItemContext
    ) : this(0) {
        this.items = ArrayList<AutomationItem>()
        this.source = host
        this.extra = itemContext
    }


    /**
     * Only mode 0 gives distinct view types, taken from the item's type ordinal; every other mode
     * defers to the superclass.
     */
    override fun g(position: Int): Int {
        return when (mode) {
            0 -> {
                val items = items as ArrayList<*>
                val automationItem = items[position] as AutomationItem
                return automationItem.type.ordinal
            }
            else -> super.g(position)
        }
    }

    /**
     * Creates the holder for the current mode. Each branch inflates its own layout and, where the
     * holder class does not do it, looks up the child views and stores them on the holder.
     */
    override fun o(viewType: Int, parent: ViewGroup): j0_2 = when (mode) {
        0 -> {
            AutomationViewHolder(parent.context)
        }
        1 -> DetailViewHolder2(
            LayoutInflater.from(parent.context).inflate(R.layout.item_store_detail, parent, false)
        )

        2 -> {
            // Caches the first parent's Context in extra if none is set yet.
            if ((extra as Context?) == null) {
                extra = parent.context
            }
            val itemView = o0.e(parent, 2131558641, parent, false)!!
            val holder = LabelViewHolder(itemView)
            holder.container = itemView.findViewById(R.id.container)
            holder.label = itemView.findViewById(R.id.label)
            holder
        }

        3 -> LabelIconViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_label_icon, parent, false)
        )

        4 -> {
            // Uses source as the Context if set, otherwise stores the parent's context there, so
            // later holders and the logo fallback in m() reuse the same one.
            val adapter = source ?: parent.context.also { source = it }
            val context = adapter as Context

            // The row is built by hand: the inflated layout is added to a StatusRowView, and its
            // icon and title views are required, so a layout missing either id fails here with the
            // resource name in the message.
            val binding = StatusRowView(context)
            val itemView = LayoutInflater.from(binding.context)
                .inflate(R.layout.view_status_row, binding, false)
            binding.addView(itemView)
            val iconView = ViewBindings.findChildViewById(itemView, R.id.icon) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.icon))
            val labelView = ViewBindings.findChildViewById(itemView, R.id.icon_title) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.icon_title))
            binding.binding = FavoritesOverviewBinding(itemView as ConstraintLayout, iconView, labelView, 10)
            // New rows start with the selected background; m() switches it to match the real
            // selection state on every bind.
            binding.setSelectedBackground()
            val holder = OfferViewHolder3(binding)
            holder.binding = binding
            holder
        }

        5 -> {
            if ((extra as Context?) == null) {
                extra = parent.context
            }
            val itemView = o0.e(parent, 2131558647, parent, false)!!
            val holder = ZoomableImageViewHolder(itemView)
            holder.imageView = itemView.findViewById(R.id.touch_area)
            holder
        }
        6 -> {
            if ((extra as Context?) == null) {
                extra = parent.context
            }
            val itemView = o0.e(parent, 2131558657, parent, false)!!
            val holder = ConstraintViewHolder3(itemView)
            holder.root = itemView.findViewById(R.id.container)
            holder.title = itemView.findViewById(R.id.title)
            holder
        }

        7 -> {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_advertiser_store, parent, false)
            val holder = AdvertiserStoreViewHolder(itemView)
            holder.logoView = itemView.findViewById(R.id.logo_view)
            holder.nameView = itemView.findViewById(R.id.name_view)
            holder.addressView = itemView.findViewById(R.id.address_view)
            holder
        }
        8 -> PromotionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_promotion_small, parent, false)
        )
        else -> {
            if ((extra as Context?) == null) {
                extra = parent.context
            }
            val itemView = o0.e(parent, 2131558688, parent, false)!!
            val holder = DetailViewHolder(itemView)
            holder.container = itemView.findViewById(R.id.container)
            holder.titleText = itemView.findViewById(R.id.banner_title)
            holder.subtitleText = itemView.findViewById(R.id.info_subtitle)
            holder.valueText = itemView.findViewById(R.id.adress_value)
            holder
        }
    }

    /**
     * Returns the row count for the mode. Modes 6 and 8 give 0 for a null list, while modes 2 and
     * the default mode require the list to be set.
     */
    override fun e(): Int = when (mode) {
        0 -> {
            val items = items as ArrayList<*>
            items.size
        }
        1 -> {
            // In mode 1 the rows come from extra, not items, because items and source hold the two
            // listeners.
            val receipts = extra as List<*>
            receipts.size
        }

        2 -> {
            val text = items as ArrayList<*>?
            text!!.size
        }

        3 -> {
            val pickerItems = items as List<*>
            pickerItems.size
        }

        4 -> {
            // Mode 4 counts industries in extra; items holds only the selected ids.
            val categories = extra as ArrayList<*>
            categories.size
        }

        5 -> {
            val pdfRenderer = items as PdfRenderer
            // Mode 5 shows one row per page, so a 12-page document gives 12 rows.
            pdfRenderer.pageCount
        }

        6 -> {
            val list2 = items as List<*>?
            list2?.size ?: 0
        }

        7 -> {
            val stores = items as ArrayList<*>
            stores.size
        }
        8 -> {
            val list = source as List<*>?
            list?.size ?: 0
        }
        else -> {
            val locationsList = items as ArrayList<*>?
            locationsList!!.size
        }
    }

    /**
     * Binds the item at position into the holder. Every branch sets its click listeners again on
     * each bind, because recycled holders keep listeners from a previous position.
     */
    override fun m(holder: j0_2, position: Int) {
        when (mode) {
            0 -> {
                val viewHolder = holder as AutomationViewHolder
                val item = (items as ArrayList<*>)[position] as AutomationItem
                val container = viewHolder.container
                val host = source as AutomationHost
                val map = host.viewIds
                val key = position
                // Looks up a view id for this position in the host's map and generates one on
                // first use, so a position keeps the same container id across rebinds; for example
                // position 3 gets an id once and reuses it afterwards.
                var existingId = map[key]
                if (existingId == null) {
                    existingId = View.generateViewId()
                    map[key] = existingId
                }
                container.id = (existingId as Number).toInt()
                val itemView = viewHolder.a
                // Adds a fresh view for the item to the container on every bind; s() removes it
                // again when the holder is recycled, otherwise views would pile up.
                container.addView(item.createView(itemView.context, extra as ItemContext, null), -1, -1)

                val dispatcher = TaskDispatcher(3, viewHolder)
                val attachListener = AttachStateListener(0, dispatcher)
                // put returns any listener stored earlier for this view, and that listener is
                // detached first, so each item view carries at most one listener from this map.
                attachListeners.put(itemView, attachListener)?.let { itemView.removeOnAttachStateChangeListener(it) }
                itemView.addOnAttachStateChangeListener(attachListener)
            }
            1 -> {
                val viewHolder = holder as DetailViewHolder2
                val receipts = extra as List<*>
                val txItem = receipts[position] as BcspReceipt
                val storeName = txItem.retailerName
                val view = viewHolder.subtitleText
                // Falls back to the unknown-store string when the retailer name is null or empty.
                val name = if (!storeName.isNullOrEmpty()) {
                    txItem.retailerName
                } else {
                    view.context.getString(R.string.unknown_store)
                }

                // The title shows only the first character in upper case, so a retailer named
                // "market" shows "M".
                viewHolder.titleText.text = name!!.first().uppercase()
                view.text = name

                val date = txItem.date
                viewHolder.validityText.text = date
                val time = txItem.time
                viewHolder.codeText.text = time
                val amount = txItem.formattedAmount
                viewHolder.logoImage.text = amount

                val priceText = viewHolder.priceText
                // The discount text is always set, but it is only visible when the receipt has a
                // discount.
                priceText.visibility = if (txItem.hasDiscount) View.VISIBLE else View.GONE
                priceText.text = txItem.formattedDiscount

                if (txItem.isRewardAvailable()) {
                    // The product count is 0 when the product list is null. The plural resource is
                    // chosen by that count, so 3 products pick the plural form for 3.
                    val size = txItem.products?.size ?: 0
                    viewHolder.rewardText.text = "$size"
                    val quantityText = viewHolder.quantityText
                    val resources = quantityText.resources
                    quantityText.text = resources.getQuantityString(
                        R.plurals.reward_receipt_product_code_text,
                        size
                    )
                    viewHolder.descriptionText.text = txItem.formattedTotalReward
                    viewHolder.divider.visibility = View.VISIBLE
                    viewHolder.actionButton.visibility = View.VISIBLE
                } else {
                    // Without a reward, the divider and action button are hidden and the reward
                    // texts are cleared.
                    viewHolder.rewardText.text = ""
                    viewHolder.quantityText.text = ""
                    viewHolder.descriptionText.text = ""
                    viewHolder.divider.visibility = View.GONE
                    viewHolder.actionButton.visibility = View.GONE
                }

                // The two listeners differ only in the trailing code: 0 is used for the whole row
                // and 1 for the action button.
                val viewDetailListener = ReceiptClickListener(this, txItem, 0)
                viewHolder.a.setOnClickListener(viewDetailListener)
                val uploadListener = ReceiptClickListener(this, txItem, 1)
                viewHolder.actionButton.setOnClickListener(uploadListener)
            }

            2 -> {
                val viewHolder = holder as LabelViewHolder
                val clickListener = ClickHandler(viewHolder, 22, this)
                viewHolder.container.setOnClickListener(clickListener)
                val names = items as ArrayList<*>?
                val content = (names!![position] as String).replace(".sdt", "")
                viewHolder.label.text = content
            }

            3 -> {
                val viewHolder = holder as LabelIconViewHolder
                val pickerItems = items as List<*>
                val virtualModel = pickerItems[position] as FileSourcePickerItem
                // Destructures the picker item into its icon resource, label resource and the view
                // type passed to the click dispatcher.
                val (iconResId, labelResId, viewType) = virtualModel

                viewHolder.iconView.setImageResource(iconResId)
                viewHolder.labelView.setText(labelResId)

                val clickListener = ClickDispatcher(viewType, 5, this)
                viewHolder.a.setOnClickListener(clickListener)
            }

            4 -> {
                val viewHolder = holder as OfferViewHolder3
                val industry = (extra as ArrayList<Industry>)[position]
                // A row counts as selected when its industry id is in the items list.
                val selected = (items as ArrayList<*>).contains(industry.id)

                val binding = viewHolder.binding
                if (selected) {
                    binding.setSelectedBackground()
                } else {
                    binding.setDefaultBackground()
                }

                // This resource is used only when building the logo from vectorImage fails.
                val resId = FilterIconMapper.iconResForMode("")

                binding.setTitle(industry.name!!)

                // Any exception while turning vectorImage into a picture falls back to the
                // drawable resource, loaded through the Context kept in source.
                try {
                    val svg = j.k(industry.vectorImage)
                    binding.setLogo(PictureDrawable(svg.p()))
                } catch (e: Exception) {
                    binding.setLogo(ContextCompat.getDrawable((source as Context?)!!, resId)!!)
                }

                val listener = ItemClickListener(this, viewHolder, industry, 4)
                viewHolder.a.setOnClickListener(listener)
            }

            5 -> {
                val viewHolder = holder as ZoomableImageViewHolder
                var bitmap: Bitmap? = null

                // Only positions from 0 to pageCount minus 1 are rendered. Any other position
                // leaves bitmap null, and the image view keeps whatever it showed before.
                if (position >= 0) {
                    val renderer = items as PdfRenderer
                    if (position < renderer.pageCount) {
                        // The page is opened, rendered into a bitmap of the page's own width and
                        // height, and closed before the next bind. PdfRenderer allows only one
                        // page open at a time, so leaving it open would stop the next page from
                        // opening.
                        val page = renderer.openPage(position)
                        source = page
                        val width = page?.width!!
                        val height = (source as PdfRenderer.Page?)?.height!!
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        (source as PdfRenderer.Page?)?.render(bitmap, null, null, 1)
                        (source as PdfRenderer.Page?)?.close()
                    }
                }

                // The rendered bitmap is passed to the zoomable view only when a page was actually
                // rendered.
                if (bitmap != null) {
                    val image = ImageSource.bitmap(bitmap)
                    val imageView = viewHolder.imageView
                    imageView.setImage(image)
                }
            }
            6 -> {
                val itemIds = holder as ConstraintViewHolder3
                val root = DispatchingClickListener(itemIds, 4, this)
                itemIds.root.setOnClickListener(root)
                val itemId = items as List<*>?
                val charSequence = itemId!![position] as CharSequence
                itemIds.title.text = charSequence
            }

            7 -> {
                val viewHolder = holder as AdvertiserStoreViewHolder
                val list = items as ArrayList<*>
                val store = list[position] as Store

                // The logo image URL is required, and its "small" URL is loaded into a 90 by 90
                // logo view.
                val url = store.storeLogoImageURL!!
                val href = url.getUrl("small")

                val picasso = source as x_2
                viewHolder.logoView.loadLogo(picasso, href, 90.0f, 90.0f)
                viewHolder.nameView.text = store.name

                val sb = StringBuilder()
                // A store without a location shows an empty address.
                val addr = if (store.location != null) store.location!!.address else ""
                sb.append(addr)
                val str = sb.toString()
                viewHolder.addressView.text = str

                val listener = DispatchingClickListener(this, 7, store)
                viewHolder.a.setOnClickListener(listener)
            }
            8 -> {
                val viewHolder = holder as PromotionViewHolder
                val list = source as List<*>?
                val collection = list?.get(position) as AdCollection?
                viewHolder.titleView.text = ((source as List<*>?)?.get(position) as AdCollection?)?.name
                viewHolder.subtitleView.text = collection?.description

                val view = viewHolder.a
                // A null or expired collection shows the expired text; otherwise the validity is
                // formatted with the "dd.MM.yyyy" pattern.
                val validity = if (collection != null && !collection.isExpired()) collection.getFormattedValidity("dd.MM.yyyy") else view.context.getString(R.string.advertiser_promotion_detail_expired)
                viewHolder.priceView.text = validity

                // Two requests are made when a front image exists. The first loads into iconView
                // with the greyscale-or-no-op transformation and a blur. The second loads the same
                // "small" URL into the thumbnail view with a callback. Both are sized to 94 by 135
                // dp, and both pass 0 for an expired collection and 1 otherwise.
                if (collection?.frontImageURL != null) {
                    val img = collection.frontImageURL!!
                    val href = img.getUrl("small")
                    val picasso = items as x_2
                    val req = picasso.d(href)
                    req.g(ContextCompat.getDrawable(view.context, R.drawable.ic_empty_page_placeholder)!!)

                    val w = dpToPx(view.context, 94f)
                    val h = dpToPx(view.context, 135f)
                    req.b.a(w, h)
                    req.h(if (collection.isExpired()) GreyScaleOrNoOpTransformation(0) else GreyScaleOrNoOpTransformation(1))
                    req.h(BlurTransformation())
                    req.d(viewHolder.iconView, null)

                    val thumbReq = picasso.d(collection.frontImageURL!!.getUrl("small"))
                    val w2 = dpToPx(view.context, 94f)
                    val h2 = dpToPx(view.context, 135f)
                    thumbReq.b.a(w2, h2)
                    thumbReq.a()
                    thumbReq.h(if (collection.isExpired()) GreyScaleOrNoOpTransformation(0) else GreyScaleOrNoOpTransformation(1))

                    val thumbnailView = viewHolder.thumbnailView
                    thumbReq.d(thumbnailView, ThumbnailLoadCallback(position, 8, thumbnailView))
                }

                // Click and long-click handlers receive the position, so they act on the current
                // row of source.
                view.setOnClickListener(ClickDispatcher(position, 7, this))
                view.setOnLongClickListener(LongClickHandler(this, position, 2))

                val lp = view.layoutParams
                // With exactly two collections each card takes half of the screen width minus 52
                // dp; for example, if the screen is 1080 wide and dpToPx gives 156 for 52 dp, each
                // card is (1080 - 156) / 2 = 462 wide. Any other count uses -1, the match-parent
                // width.
                if (e() == 2) {
                    val screenWidth = getScreenWidth(view.context)
                    lp.width = (screenWidth - dpToPx(view.context, 52f)) / 2
                } else {
                    lp.width = -1
                }
                view.layoutParams = lp
            }
            else -> {
                // The default mode shows an MgLocation row: the first zip code as title, the name
                // as value and the state as subtitle.
                val popupHolder = holder as DetailViewHolder
                val root = DispatchingClickListener(popupHolder, 13, this)
                popupHolder.container.setOnClickListener(root)

                val ids = items as ArrayList<*>?
                val location = ids!![position] as MgLocation
                val zip = location.firstZipCode
                popupHolder.titleText.text = zip
                val title = items as ArrayList<*>?
                val itemTitle = title!![position] as MgLocation
                popupHolder.valueText.text = itemTitle.name
                val state = items as ArrayList<*>?
                val state1 = state!![position] as MgLocation
                popupHolder.subtitleText.text = state1.state
            }
        }
    }

    /**
     * When a holder is recycled in mode 0, its container is emptied so the next bind can add its
     * own item view; other modes need no cleanup here.
     */
    override fun s(holder: j0_2) {
        when (mode) {
            0 -> {
                (holder as AutomationViewHolder).container.removeAllViews()
            }

        }
    }
}
