/*
 * Fills a store cluster renderer's logo views when a store image arrives and then rebuilds the map
 * marker icon. A store with a non-null on-call-until date gets the bitmap as is, and a closed
 * store gets a darkened composite as the container background. Other stores get the bitmap in the
 * logo view. A placeholder hides the status icon and shows a fixed drawable.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.velvalix.app.model.StoreMarker
import com.velvalix.app.ui.StoresOverviewFragment
import androidx.core.content.ContextCompat as ContextDrawables
import images.ImageCallback
import app.logging.LoggerHolder
import r4.c_2 as Marker2
import app.support.WatermarkBitmaps

class StoreMarkerImageCallback(
    val fragment: StoresOverviewFragment,
    val renderer: StoreClusterRenderer,
    val storeMarker: StoreMarker,
    val marker: Marker2
) : ImageCallback {

    override fun onImageLoaded(pBitmap: Bitmap?, pSize: Int) {
        if (fragment.activity == null) {
            return
        }

        if (storeMarker.getOnCallDutyUntilDate() != null) {
            renderer.markerLogo.setImageBitmap(pBitmap)
        } else {
            // Only an explicit false counts as closed; a null open state takes the open branch.
            if (storeMarker.getIsOpen() == false) {
                renderer.markerLogo.setImageBitmap(null)
                renderer.markerLogo.setImageDrawable(null)
                val drawable = ContextDrawables.getDrawable(
                    fragment.activity!!,
                    2131231454
                )
                // The composite is sized to the overlay drawable's intrinsic size, and both the
                // drawable and the bitmap must be non-null here.
                val darkenedBitmap = WatermarkBitmaps.composeDarkenOverlay(
                    fragment.activity!!,
                    drawable!!,
                    pBitmap!!,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                val darkenedDrawable = BitmapDrawable(fragment.resources, darkenedBitmap)
                renderer.markerContainer.background = darkenedDrawable
            } else {
                renderer.markerLogo.setImageDrawable(null)
                renderer.markerLogo.setImageBitmap(pBitmap)
            }
        }

        // The icon is rebuilt only while the fragment's current renderer still maps both this
        // store and this marker, so a marker dropped during loading is left alone.
        if ((fragment.clusterManager!!.renderer as StoreClusterRenderer).markerMaps.mapClusterItems[storeMarker] != null &&
            (fragment.clusterManager!!.renderer as StoreClusterRenderer).markerMaps.mapMarkers[marker] != null
        ) {
            marker.setIcon(renderer.createStoreIcon(storeMarker))
        }
    }

    override fun onPlaceholder() {
        if (fragment.activity == null) {
            return
        }
        renderer.statusIcon.visibility = View.GONE
        val drawable = ContextDrawables.getDrawable(
            fragment.activity!!,
            2131231782
        )
        renderer.markerLogo.setImageDrawable(drawable)
    }

    override fun onLoadError(e: Exception?) {
        // Failures are only logged; the views keep what they showed.
        LoggerHolder.verbose()
    }
}
