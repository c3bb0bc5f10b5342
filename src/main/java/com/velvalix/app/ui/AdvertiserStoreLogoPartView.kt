/*
 * Shows a store logo with closed and open-info label images, both chosen once at construction by
 * device language. loadLogo sizes the image to the given width and height in pixels. It then
 * passes the same pixel sizes and a default drawable into the request from picasso, and calls the
 * single loadedListener when the image callback succeeds.
 */
package com.velvalix.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.velvalix.app.R
import com.velvalix.app.databinding.AdvertiserStoreLogoBinding
import com.squareup.picasso.Callback
import events.OnLoadedListener
import java.util.Locale
import app.presenter.dpToPx
import ya.x_2

class AdvertiserStoreLogoPartView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var loadedListener: OnLoadedListener? = null

    lateinit var vb: AdvertiserStoreLogoBinding

    init {
        vb = AdvertiserStoreLogoBinding.inflate(LayoutInflater.from(context), this, true)
        // The language is checked only here, so a locale change after construction keeps the old
        // labels; the match ignores case, and any language code but de falls back to the English
        // drawables.
        if (Locale.getDefault().language.equals("de", true)) {
            vb.closedLabelLayout.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_store_text_closed_ger))
            vb.openInfoLabelLayout.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_store_text_open_info_ger))
        } else {
            vb.closedLabelLayout.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_store_text_closed_en))
            vb.openInfoLabelLayout.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_store_text_open_info_en))
        }
    }

    fun setOnLoadedListener(listener: OnLoadedListener) {
        this.loadedListener = listener
    }

    fun loadLogo(picasso: x_2, url: String, width: Float, height: Float) {
        // Requires logoImage's parent to be a LinearLayout, otherwise the cast throws.
        val layoutParams = vb.logoImage.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = dpToPx(context, width)
        layoutParams.height = dpToPx(context, height)
        vb.logoImage.layoutParams = layoutParams

        val request = picasso.d(url)
        request.b.a(dpToPx(context, width), dpToPx(context, height))
        request.a()
        request.f(R.drawable.shape_store_default_logo)
        request.d(vb.logoImage, object : Callback {
            override fun onSuccess() {
                loadedListener?.onLoaded()
            }

            // Errors are ignored and do not reach loadedListener.
            override fun onError(e: Exception?) {
            }
        })
    }


}
