/*
 * Supplies ViewPager pages for large offer cards, each built from parallel lists at the same
 * position. Each page shows a primary image, a secondary image, a title and a subtitle. The page
 * count follows primaryImages, so the other three lists must be at least as long. Both images get
 * a width taken from the screen width minus fixed margins, and minus part of the screen when a
 * side panel is shown. Pages are added to the pager when instantiated and removed when destroyed,
 * and the page view itself serves as the key object.
 */
package app.leaflet

import com.velvalix.app.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.presenter.dpToPx

class OfferImagePagerAdapter(
    private val context: Context,
    private val secondaryImages: ArrayList<Int>,
    private val primaryImages: ArrayList<Int>,
    private val titles: ArrayList<String>,
    private val subtitles: ArrayList<String>,
    private val screenWidth: Int,
    private val hasSidePanel: Boolean
) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)
    private val viewCache = HashMap<Int, View>()

    override fun destroyItem(pager: ViewGroup, position: Int, view: Any) {
        // The cast assumes the root of cell_offer_large is a LinearLayout. Any other root throws
        // ClassCastException here.
        pager.removeView(view as LinearLayout)
    }

    override fun getCount() = primaryImages.size

    override fun instantiateItem(pager: ViewGroup, position: Int): Any {
        // The view is inflated without a parent and attached to the pager at index 0 below.
        val view = inflater.inflate(R.layout.cell_offer_large, null)
        val imageView = view.findViewById<ImageView>(R.id.cell_offerLarge_image_primary)
        imageView.layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Example: if dpToPx(72f) gives 216 on a 1080 px screen, the width is 864 without a
            // side panel. With a side panel it is 1080 − (216 + 345) = 519, where 0.32 × 1080 =
            // 345.6 is truncated to 345.
            width = screenWidth -
                    if (hasSidePanel)
                        (context.dpToPx(24 * 3.0f)
                                + // side panel share of the width
                                (screenWidth * 0.32).toInt())
                    else context.dpToPx(24 * 3.0f)
        }
        imageView.setImageResource(primaryImages[position])

        val imageView2 = view.findViewById<ImageView>(R.id.cell_offerlarge_image)
        // This uses the same width rule as the primary image, so both images line up at the same
        // size.
        imageView2.layoutParams = (imageView2.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = screenWidth -
                    if (hasSidePanel)
                        (context.dpToPx(24 * 3.0f)
                                + // side panel share of the width
                                (screenWidth * 0.32).toInt())
                    else context.dpToPx(24 * 3.0f)
        }
        imageView2.setImageResource(secondaryImages[position])
        view.findViewById<TextView>(R.id.cell_offerlarge_title).text = titles[position]
        view.findViewById<TextView>(R.id.cell_offerlarge_description).text = subtitles[position]
        pager.addView(view, 0)
        viewCache[position] = view
        return view
    }

    /**
     * This works by identity because instantiateItem returns the inflated view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
