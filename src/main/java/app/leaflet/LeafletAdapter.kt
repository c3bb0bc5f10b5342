/*
 * Builds leaflet cards that show the leaflet name, the closest store's address and distance, a
 * favorite icon, and two images loaded from the front page URL. Card width and minimum heights are
 * fixed when a holder is created, using the screen width, the orientation and isLargeScreen, so
 * isLargeScreen should be set before the first holders are made. Binding reads leaflets by
 * position. It puts a tap listener on each child of the card and a long-press listener on the
 * card, then loads one image with a BlurTransformation and one as the thumbnail.
 */
package app.leaflet

import recycler.BaseListAdapter
import app.leaflet.BaseViewHolder
import app.presenter.dpToPx
import app.presenter.formatDistanceMeters
import app.presenter.getScreenOrientation
import app.presenter.getScreenWidth
import app.ui.LeafletActionCallback
import com.velvalix.app.R
import com.velvalix.app.model.Leaflet
import com.velvalix.app.ui.LeafletSelectionActivity
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView
import image.transform.BlurTransformation
import image.ThumbnailLoadCallback
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import ya.x_2

class LeafletAdapter(
    val activity: LeafletSelectionActivity,
    val picasso: x_2,
    val leaflets: ArrayList<Leaflet>
) : BaseListAdapter() {
    var headerItem: LeafletActionCallback? = null
    var footerItem: LeafletActionCallback? = null
    /**
     * Read when holders are created, for the width and heights, and on every bind, for the radius;
     * a large screen uses 300 dp and others use 236 dp.
     */
    var isLargeScreen = false

    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_leaflet, parent, false)
        val cardView: MaterialCardView = v.findViewById(R.id.leaflet_card)
        val width: Int = getScreenWidth(activity)
        // This dimension serves as the margin and is subtracted four times from the screen width
        // below.
        val margin: Int = activity.resources.getDimensionPixelSize(R.dimen.leaflet_card_width)

        // Integer maths. For a width of 1080 and a margin of 120, the result is (1080 - 480) / 2 =
        // 300. For a large landscape screen of 1920 with the same margin, it is a third:
        // (1920 - 480) / 3 = 480.
        var viewWidth = if (isLargeScreen && getScreenOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
            (width - margin * 4) / 3
        } else {
            (width - (4 * margin)) / 2
        }

        cardView.minimumWidth = viewWidth
        // The card, the image wrapper and the image all get the same minimum height in pixels.
        cardView.minimumHeight = dpToPx(parent.context, if (isLargeScreen) 300f else 236f)
        val imageWrapper: ImageView = v.findViewById(R.id.leaflet_image_wrapper)
        imageWrapper.minimumHeight = dpToPx(parent.context, if (isLargeScreen) 300f else 236f)
        val image: ThumbnailImpressionImageView = v.findViewById(R.id.leaflet_image)
        image.minimumHeight = dpToPx(parent.context, if (isLargeScreen) 300f else 236f)

        // ProductViewHolder fields hold leaflet parts here: priceView shows the store address,
        // unitView the distance, arrowView the favorite icon and badgeView the background image.
        val vh = ProductViewHolder(v)
        vh.card = v.findViewById(R.id.row)
        vh.thumbnailView = v.findViewById(R.id.leaflet_image)
        vh.badgeView = v.findViewById(R.id.leaflet_image_wrapper)
        vh.titleView = v.findViewById(R.id.leaflet_title)
        vh.arrowView = v.findViewById(R.id.leaflet_store_favorite)
        vh.divider = v.findViewById(R.id.leaflet_divider)
        vh.priceView = v.findViewById(R.id.leaflet_store)
        vh.unitView = v.findViewById(R.id.leaflet_store_distance)
        return vh
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder as ProductViewHolder
        val leaflet = leaflets[position]
        holder.titleView.text = leaflet.name ?: ""
        holder.priceView.text = leaflet.closestStore?.address ?: ""
        // Distance text is written when the closest store has a distance, and cleared otherwise.
        if (leaflet.closestStore != null && leaflet.closestStore?.distanceInMeters != null) {
            holder.unitView.text = formatDistanceMeters(leaflet.closestStore?.distanceInMeters!!.toFloat())
        } else {
            holder.unitView.text = ""
        }
        // A leaflet with no closest store, or with no favorite flag, counts as not favorite and
        // gets the un_fav drawable.
        val isFav = leaflet.closestStore?.isFavorite ?: false
        if (!isFav) {
            holder.arrowView.setBackgroundResource(R.drawable.un_fav)
        } else {
            holder.arrowView.setBackgroundResource(R.drawable.fav)
        }
        val listener = LeafletPageClickListener(holder, this, leaflet, position)

        // Taps are caught on each direct child of the card rather than on the card itself, and all
        // children share one listener.
        for (i in 0 until holder.card.childCount) {
            (holder.card.getChildAt(i) ?: throw IndexOutOfBoundsException()).setOnClickListener(listener)
        }

        // The long press is attached to the card itself, separately from the tap listeners on its
        // children.
        holder.card.setOnLongClickListener(LongClickListener(holder, 4, leaflet))

        // The URL is null when the leaflet has no front page image, and the profile given to
        // getUrl is read from that same image object.
        val imageURL = (if (leaflet.frontPageImageURL != null) {
            leaflet.frontPageImageURL?.getUrl(leaflet.frontPageImageURL!!.rightThumbnailProfile)
        } else null)

        val profIdle = picasso.d(imageURL)
        // Uses the same dp height as the card, converted to pixels for the holder's context.
        var radius = dpToPx(holder.badgeView.context, if (isLargeScreen) 300f else 236f)
        profIdle.b.a(0, radius)
        profIdle.g(ContextCompat.getDrawable(holder.badgeView.context, R.drawable.dk_onyx_gradient_background_end_to_start)!!)
        profIdle.h(BlurTransformation())
        profIdle.d(holder.badgeView, null)
        // A second request for the same URL loads into the thumbnail, and its callback receives
        // the bound position.
        val profIdle2 = picasso.d(imageURL)
        profIdle2.d(holder.thumbnailView, ThumbnailLoadCallback(position, 8, holder.thumbnailView))
    }

    /**
     * The count always follows the current size of the leaflets list passed in at construction.
     */
    override fun getItemCount() = leaflets.size
}
