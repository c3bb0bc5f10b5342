package com.velvalix.app.model

import android.os.Parcelable
import app.presenter.formatEuro
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * One line of a scanned receipt: the product, its quantity and price, the reward it earns, and
 * whether its barcode was scanned (products without a code earn noCodeReward).
 */
@Parcelize
data class BcspProductLine(
    @field:Expose var id: Int? = null,
    @field:Expose var name: String? = null,
    @field:Expose var barcode: String? = null,
    @field:Expose var quantity: Int? = null,
    @field:Expose var price: Double? = null,
    @field:Expose var reward: Double? = null,
    @field:Expose var noCodeReward: Double = 0.0,
    @field:Expose var hasNoCode: Boolean = false,
    @field:Expose @field:SerializedName("codeScanned") var isCodeScanned: Boolean = false,
    @field:Expose var points: List<BcspPoint>? = null,
    @field:Expose var lastUpdated: Date? = null
) : Parcelable {

    /** "2x" for a quantity of two; empty without a quantity. */
    val formattedQuantity: String
        get() = if (quantity != null) "${quantity}x" else ""

    val formattedPrice: String
        get() = price?.let { formatEuro(it) } ?: ""

    val formattedReward: String
        get() = reward?.let { formatEuro(it) } ?: ""
}
