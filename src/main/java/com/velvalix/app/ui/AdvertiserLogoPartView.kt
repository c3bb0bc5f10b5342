/*
 * Sizes the logo image from a given width and builds a picasso request for it, passing pixel sizes
 * to AdvertiserLogoTransformation and telling the single loadedListener when the image callback
 * reports success. Both load methods follow this flow. loadOptionalLogo differs in two ways: it
 * makes the area square when no URL is given, and it makes an extra call with a drawable resource
 * id in place of the greyscale transformation.
 */
package com.velvalix.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velvalix.app.databinding.AdvertiserLogoBinding
import com.squareup.picasso.Callback
import events.OnLoadedListener
import image.transform.AdvertiserLogoTransformation
import image.transform.GreyScaleOrNoOpTransformation
import app.presenter.dpToPx
import ya.x_2

class AdvertiserLogoPartView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val vb = AdvertiserLogoBinding.inflate(LayoutInflater.from(context), this, true)

    var loadedListener: OnLoadedListener? = null

    companion object {
        const val DEFAULT_SIZE = 0
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Replaces any earlier listener, since only one is held; with none set, a successful load goes
     * unreported.
     */
    fun setOnLoadedListener(listener: OnLoadedListener) {
        this.loadedListener = listener
    }

    @JvmOverloads
    fun loadLogo(picasso: x_2, url: String?, width: Float, height: Float, invert: Boolean = false) {
        // The cast needs logoImage to sit in a LinearLayout; any other parent type throws
        // ClassCastException.
        val layoutParams = vb.logoImage.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = dpToPx(context, width)
        // Height follows width at a 3:2 ratio, so a width of 90 dp gives a 60 dp high area; the
        // height argument only reaches the transformation.
        layoutParams.height = dpToPx(context, width / 1.5f)
        vb.logoImage.layoutParams = layoutParams

        picasso.d(url)
            .h(AdvertiserLogoTransformation(dpToPx(context, width), dpToPx(context, height)))
            .h(if (invert) GreyScaleOrNoOpTransformation(0) else GreyScaleOrNoOpTransformation(1))
            .d(vb.logoImage, object : Callback {
                override fun onSuccess() {
                    loadedListener?.onLoaded()
                }

                // On failure nothing happens and loadedListener is not called.
                override fun onError(e: Exception) {
                }
            })
    }

    fun loadOptionalLogo(picasso: x_2, logoImageUrl: String?, width: Float, height: Float) {
        val layoutParams = vb.logoImage.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = dpToPx(context, width)
        // without a logo the image area stays square
        if (logoImageUrl == null) {
            layoutParams.height = dpToPx(context, width)
        } else {
            layoutParams.height = dpToPx(context, width / 1.5f)
        }
        vb.logoImage.layoutParams = layoutParams

        picasso.d(logoImageUrl)
            .h(AdvertiserLogoTransformation(dpToPx(context, width), dpToPx(context, height)))
            .f(2131231410)
            .d(vb.logoImage, object : Callback {
                override fun onSuccess() {
                    loadedListener?.onLoaded()
                }

                override fun onError(e: Exception) {
                }
            })
    }
}
