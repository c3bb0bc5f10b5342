/*
 * Fills a container with nearby stores from a Store list, in up to three rows separated by grey
 * lines: one store per row in portrait, two side by side in landscape. Each item shows the chain
 * name, the address and the distance from currentLocation, and gets a ClickHandler carrying its
 * store. A footer with a formatted count appears when the reported total exceeds what the
 * orientation allows. currentLocation must be set before updateStores runs.
 */
package com.velvalix.app.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.google.android.gms.maps.model.LatLng
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import app.holder.AvailableStoresBinding
import com.velvalix.app.model.Store
import events.Consumer
import app.ui.helpers.ClickHandler
import app.ui.listeners.ViewClickHandler
import app.presenter.getDistanceText
import app.presenter.getScreenOrientation
import kotlin.math.max
import kotlin.math.min

class AvailableStoresPartView(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    private val vb = AvailableStoresBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var currentLocation: LatLng
    var clickListener: View.OnClickListener? = null

    var consumer: Consumer? = null

    /** The store-click callback that ClickHandler kind 2 calls; set by the cashback details screen. */
    @JvmField
    var storeClickListener: listeners.Consumer? = null

    val binding: AvailableStoresBinding
        get() = vb

    /**
     * Needs currentLocation to be set and store.location to have a non-null latitude and
     * longitude; otherwise the lateinit access or a !! throws. The text reads as the address, a
     * dash, then the distance text.
     */
    fun addStoreView(store: Store, layout: ConstraintLayout, storesLayout: LinearLayout) {
        layout.findViewById<TextView>(R.id.textTitle).text = store.storeChainName
        layout.findViewById<TextView>(R.id.textAddress).text = "${store.location?.address} - ${
            getDistanceText(currentLocation, LatLng(store.location!!.latitude!!, store.location!!.longitude!!))
        }"
        layout.setOnClickListener(ClickHandler(this, 2, store))
        storesLayout.addView(layout)
    }

    fun updateStores(amountOfStores: Int, stores: List<Store>) {

        val isLandscape = getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE

        // amountOfStores, not stores.size, drives the footer: with 10 stores reported in portrait,
        // the footer formats 10 - 3 = 7.
        val maxNumsOfStores = if (isLandscape) 6 else 3
        if (amountOfStores > maxNumsOfStores) {
            vb.availableStoresFooter.visibility = View.VISIBLE
            vb.availableStoresFooter.apply {
                text = String.format(
                    LocalConfig.DEFAULT_LOCALE,
                    this@AvailableStoresPartView.context.getString(R.string.app_details_footer_more_stores),
                    amountOfStores - maxNumsOfStores
                )
                if (isLandscape) gravity = Gravity.CENTER_HORIZONTAL
                setOnClickListener(ViewClickHandler(7, this@AvailableStoresPartView))
            }
        } else {
            vb.availableStoresFooter.visibility = View.GONE
        }
        // Portrait shows one store per row. Landscape pairs stores, rounding up: 5 stores give
        // (5+1)/2 = 3 rows. Both are capped at 3, and max keeps at least one row when any store exists.
        val indexCount = if (stores.size < 3) stores.size    else 3
        val indexCountLandscape = if ((stores.size + 1) / 2 < 3) (stores.size + 1) / 2 else 3
        // Both counts are already capped at 3, so the min with 3 or 6 changes nothing; with zero
        // stores the limit is 0 and the container is only cleared.
        val limit =
            max(min(1, stores.size),
                min(maxNumsOfStores,
                     if (isLandscape) indexCountLandscape  else indexCount
                ))
        // Clearing first lets repeated calls replace the previous rows instead of appending to
        // them.
        vb.availableStores.removeAllViews()
        val rowSeparatorMargin = resources.getDimensionPixelSize(R.dimen.margin_small2)

        // One 3 px high LayoutParams object, with small side margins, is shared by every separator
        // view.
        val param = LayoutParams(
            LayoutParams.MATCH_PARENT,
            3,
        ).apply {
            setMargins(rowSeparatorMargin, 0, rowSeparatorMargin, 0)
        }

        // Every row is preceded by a separator line.
        for (index in 0 until limit) {
            // First store index of this landscape row: rows 0, 1 and 2 start at stores 0, 2 and 4.
            val i= (index * 2)
            val view = View(context)
            view.layoutParams = param
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
            vb.availableStores.addView(view)

            // in landscape each row holds two stores side by side
            if (isLandscape) {
                val row = LinearLayout(context)
                row.orientation=HORIZONTAL
                // Exclusive end index, cut at the list size, so with 5 stores the third row holds
                // only store 4.
                val storesWidth = minOf(i + 2, stores.size)
                for (y in i until storesWidth){
                    val layoutItem = LayoutInflater.from(context)
                        .inflate(R.layout.vh_distance_store_item, vb.availableStores, false) as ConstraintLayout
                    // Item width is set after the row is laid out, to half of its measured width,
                    // so each store takes one column even when the row holds only one.
                    row.doOnLayout {
                        layoutItem.layoutParams=LayoutParams(
                            it.measuredWidth / 2,
                            LayoutParams.WRAP_CONTENT
                        )
                    }
                    addStoreView(stores[y],layoutItem,row)

                }
                vb.availableStores.addView(row)

            }else{
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.vh_distance_store_item, vb.availableStores, false) as ConstraintLayout
                addStoreView(stores[index],layout,vb.availableStores)

            }

            // A closing separator is added after the last row only when there are three rows; with
            // one or two rows the list ends without one.
            if (((index == limit-1) && (3 <= limit)) ) {
                val newView = View(context)
                newView.layoutParams = param
                newView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
                vb.availableStores.addView(newView)
            }

        }
    }

    companion object {
        // Read (and unused) by the click handler before its callback.
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
