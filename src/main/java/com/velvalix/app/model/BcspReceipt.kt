package com.velvalix.app.model

import app.presenter.formatDate
import app.presenter.formatEuro

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Receipt model.
 *
 * @property id               A receipt Id
 * @property retailerId       Id of the retailer
 * @property retailerName     Name of the retailer
 * @property advertiserId     ID of the corresponding advertiser, can be null
 * @property advertiserName   Name of the corresponding advertiser, can be null
 * @property purchaseDate     Purchase date of the receipt
 * @property currentReward    Current reward amount, 0 when there is none
 * @property totalReward      Total reward amount for current receipt
 * @property products         Collection of products, parsed from the current receipt
 */
@Parcelize
data class BcspReceipt(
    @a_2
    @c_2("cashbackTicketId")
    val id: Int,
    @a_2
    @c_2("retailerId")
    val retailerId: Int? = null,
    @a_2
    @c_2("retailerName")
    val retailerName: String? = null,
    @a_2
    @c_2("cashbackCampaignId")
    val cashbackCampaignId: Int? = null,
    @a_2
    @c_2("cashbackCampaignName")
    val cashbackCampaignName: String? = null,
    @a_2
    @c_2("advertiserId")
    val advertiserId: Int? = null,
    @a_2
    @c_2("advertiserName")
    val advertiserName: String? = null,
    @a_2
    @c_2("purchaseDate")
    val purchaseDate: Date? = null,
    @a_2
    @c_2("totalAmount")
    val totalAmount: Double? = null,
    @a_2
    @c_2("receiptDiscount")
    val discount: Double? = null,
    @a_2
    @c_2("reward")
    val totalReward: Double? = null,
    @a_2
    @c_2("grantAmountPerProductScan")
    val rewardPerProduct: Double? = null,
    @a_2
    @c_2("receiptLines")
    val products: List<BcspProductLine>? = null,
    val currentReward: Double = 0.toDouble()
) : Parcelable {

    @Suppress("unused")
    val date: String
        get() = formatDate("dd.MM.yyyy", purchaseDate)

    @Suppress("unused")
    val time: String
        get() = formatDate("HH:mm", purchaseDate)

    /**
     * A missing amount shows "€ ?" so it is not mistaken for a real zero total.
     */
    @Suppress("unused", "ConstantConditionIf")
    val formattedAmount: String
        get() = totalAmount?.let { formatEuro(it) } ?: "€ ?"

    /**
     * A missing reward is shown as a zero amount, unlike the total amount.
     */
    @Suppress("unused")
    val formattedTotalReward: String
        get() = formatEuro(totalReward ?: 0.0)

    /**
     * Null, zero and negative rewards all count as no reward.
     */
    fun isRewardAvailable(): Boolean = (totalReward ?: 0.0) > 0

    /**
     * Null, zero and negative discounts all count as no discount.
     */
    val hasDiscount: Boolean
        get() = discount.let { (it ?: 0.0) > 0.0 }

    @Suppress("unused")
    val formattedDiscount: String
        get() = formatEuro(discount ?: 0.0)

    @Suppress("unused")
    val formattedCurrentReward: String
        get() = formatEuro(currentReward)

    /**
     * Exact comparison, so any non-zero value, negative included, counts as a current reward.
     */
    @Suppress("unused")
    val noCurrentReward: Boolean
        get() = currentReward == 0.0

    companion object {

        /**
         * Sentinel with id -1, every optional field null and currentReward 0.
         */
        val EmptyBcspReceipt: BcspReceipt = BcspReceipt(id = -1)

        /**
         * Only the id is set; every other field keeps its default.
         */
        fun from(id: Int) = BcspReceipt(id = id)
    }
}
