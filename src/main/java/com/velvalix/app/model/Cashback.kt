/*
 * Holds one cashback campaign as parsed from JSON, formats its reward for display, and derives
 * loyalty progress from the user's succeeded claims measured against the ordered redeem counts of
 * its child campaigns. The loyalty getters build on each other: the current campaign decides the
 * current index, the index decides the previous campaign, and both feed the progress percentage.
 * The class also travels between Android components as a Parcelable. Its Creator must read fields
 * in exactly the order writeToParcel writes them, and nullable values carry a 0/1 presence flag.
 */
package com.velvalix.app.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import app.presenter.formatEuro
import app.presenter.formatPrice
import app.util.DurationUtils
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import java.util.Date
import kotlin.math.abs

class Cashback(
    @JsonField
    var id: Int,

    @JsonField
    var type: String,

    @JsonField
    var workflowState: String,

    @JsonField
    var cashbackValue: Double,

    @JsonField
    var cutoffDate: Date?,

    @JsonField
    var receiptEndValidityDate: Date?,

    @JsonField
    var validFrom: Date,

    @JsonField
    var campaignAvailability: Int,

    @JsonField
    var userRedeemLimit: Int?,

    @JsonField
    var userSucceededClaims: Int,

    @JsonField
    var campaignRedeemLimit: Int,

    @JsonField
    @JsonName("name")
    var feedTitle: String,

    @JsonField
    var internalName: String,

    @JsonField
    var advertiserName: String,

    @JsonField
    var advertiserId: Int?,

    @JsonField
    var detailTitle: String,

    @JsonField
    var detailSubtitle: String,

    @JsonField
    var description: String,

    @JsonField
    var conditionsDescription: String,

    @JsonField
    var redeemDescription: String,

    @JsonField
    var images: ImageMetaDataContainer?,

    @JsonField
    var externalTrackings: List<ExternalTracking>?,

    @JsonField
    var loyaltyCashbackCampaigns: List<CashbackLoyaltyCampaignReference>,

    @JsonField
    var isLoyaltyCampaign: Boolean,

    @JsonField
    val quantityBuy: Int,

    @JsonField
    val quantityGet: Int,

    @JsonField
    val isReceiptCampaign: Boolean,

    private var cashbackImageURLs: List<CashbackImageURL>?

) : Parcelable {

    /**
     * Type and workflow-state strings are matched case-insensitively by getCashbackAmount and
     * isKnownType.
     */
    companion object {
        var TYPE_ABSOLUTE = "absolute"
        var TYPE_PERCENT = "percent"
        var TYPE_FREEBIE = "freebie"
        var TYPE_QUANTITY = "quantity"

        //Cashback workflow states
        var WS_PUBLISHED = "published"
        var WS_FADE_OUT = "fade"
        var WS_OFFLINE = "offline"

        @JvmField
        val CREATOR: Parcelable.Creator<Cashback> = Creator()

        val myMedalsList = intArrayOf(
            R.drawable.ic_medail_1,
            R.drawable.ic_medail_2,
            R.drawable.ic_medail_3,
            R.drawable.ic_medail_5,
            R.drawable.ic_medail_6,
            R.drawable.ic_medail_7,
            R.drawable.ic_medail_8,
            R.drawable.ic_medail_9,
            R.drawable.ic_medail_10,
            R.drawable.ic_medail_11,
            R.drawable.ic_medail_12,
            R.drawable.ic_medail_13,
            R.drawable.ic_medail_14,
            R.drawable.ic_medail_15,
            R.drawable.ic_medail_16,
            R.drawable.ic_medail_17,
            R.drawable.ic_medail_18,
            R.drawable.ic_medail_19,
            R.drawable.ic_medail_20,
            R.drawable.ic_medail_21,
            R.drawable.ic_medail_22
        )
    }

    class Creator : Parcelable.Creator<Cashback> {
        /**
         * Every read mirrors the matching write in writeToParcel, so any field added or reordered
         * there must change here in the same position. Nullable values read a presence int first,
         * where 0 means null.
         */
        override fun createFromParcel(source: Parcel) = Cashback(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readDouble(),
            source.readSerializable() as Date?,
            source.readSerializable() as Date?,
            Date(source.readLong()),
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else ImageMetaDataContainer.CREATOR.createFromParcel(
                source
            ),
            if (source.readInt() == 0) null else MutableList(source.readInt()) {
                // For nullable lists, the presence flag comes first and the element count second.
                ExternalTracking.CREATOR.createFromParcel(source)
            },
            MutableList(source.readInt()) {
                CashbackLoyaltyCampaignReference.CREATOR.createFromParcel(source)
            },
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            if (source.readInt() == 0) null else MutableList(source.readInt()) {
                CashbackImageURL.CREATOR.createFromParcel(source)
            }
        )

        override fun newArray(size: Int): Array<Cashback?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Whole values drop decimals, so 5.0 absolute gives "€ 5" and 10.0 percent gives "10%".
     * Fractional values go through the shared price formatters instead.
     */
    fun getCashbackAmount(context: Context): String {
        if (type.equals(TYPE_ABSOLUTE, ignoreCase = true)) {
            // The remainder of dividing by 1 is exactly 0.0 only for whole numbers, for example
            // 5.0 % 1 versus 5.5 % 1 = 0.5.
            return if (cashbackValue % 1 == 0.0) {
                String.format(
                    LocalConfig.DEFAULT_LOCALE,
                    "\u20ac %d",
                    DurationUtils.toInt(cashbackValue)
                )
            } else {
                formatEuro(cashbackValue)
            }
        }

        if (type.equals(TYPE_PERCENT, ignoreCase = true)) {
            return if (cashbackValue % 1 == 0.0) {
                String.format(
                    LocalConfig.DEFAULT_LOCALE,
                    "%d%%",
                    DurationUtils.toInt(cashbackValue)
                )
            } else {
                String.format(LocalConfig.DEFAULT_LOCALE, "%s%%", formatPrice(cashbackValue, false))
            }
        }

        if (type.equals(TYPE_FREEBIE, ignoreCase = true)) {
            return context.getString(R.string.freebie_text)
        }

        // Quantity campaigns show buy and get counts, for example "2 + 1". A type matching none of
        // the four falls back to the freebie text.
        return if (type.equals(TYPE_QUANTITY, ignoreCase = true)) {
            "$quantityBuy + $quantityGet"
        } else context.getString(R.string.freebie_text)
    }

    /**
     * Returns the URL of the first tracking whose type is "click". It returns null when the list
     * is null or nothing matches.
     */
    fun getClickTrackingUrl(): String? {
        return externalTrackings?.find { it.getType() == "click" }?.getUrl()
    }

    fun getImpressionTrackingUrl(): String? {
        return externalTrackings?.find { it.getType() == "impression" }?.getUrl()
    }

    /**
     * Locates the current campaign by equality within the same list, so the result indexes
     * loyaltyCashbackCampaigns.
     */
    fun getIndexOfCurrentChildCampaign(): Int {
        return loyaltyCashbackCampaigns.indexOf(getLoyaltyCampaignsCurrent())
    }

    fun getLoyaltyCampaignsCount(): Int {
        return loyaltyCashbackCampaigns.size
    }

    // First campaign whose redeem count the user has not reached yet, else the first one
    fun getLoyaltyCampaignsCurrent(): CashbackLoyaltyCampaignReference {
        // The scan runs in list order, so it relies on the campaigns being ordered by ascending
        // redeem count.
        for (i in loyaltyCashbackCampaigns.indices) {
            if (loyaltyCashbackCampaigns[i].redeemCount > userSucceededClaims) {
                return loyaltyCashbackCampaigns[i]
            }
        }

        // This is reached when the user has met every threshold, and it needs at least one
        // campaign in the list.
        return loyaltyCashbackCampaigns[0]
    }

    fun getCompletedLoyaltyCampaignsCount(): Int {

        if (loyaltyCashbackCampaigns.isEmpty()) {
            return 0
        }

        // Scans from the end and returns the count up to the highest campaign whose threshold is
        // met. For counts [3, 5] and 4 claims, index 1 fails and index 0 passes, giving 1.
        for (i in (0..loyaltyCashbackCampaigns.size - 1).reversed()) {
            if (userSucceededClaims >= loyaltyCashbackCampaigns[i].redeemCount) {
                return i + 1
            }
        }

        return 0
    }

    /**
     * Gives the percentage of progress from the previous threshold to the current one. For counts
     * [3, 5] and 4 claims, the current target is 5 and the previous is 3, so diff = 2, left = 1
     * and the result is 100 - 50 = 50.
     */
    fun getLoyaltyCampaignsCurrentProgress(): Int {
        if (userSucceededClaims == 0) {
            return 0
        }

        // Once all thresholds are met, the current campaign falls back to the first one, so this
        // early return stops progress being measured against that target.
        if (getCompletedLoyaltyCampaignsCount() == getLoyaltyCampaignsCount()) {
            return 100
        }

        val finalCount = getLoyaltyCampaignsCurrent().redeemCount
        val start = getLoyaltyCampaignsPrevious().redeemCount

        val diff = finalCount - start
        val left = abs(finalCount - userSucceededClaims)

        return when {
            // For the first campaign, previous and current are the same, so diff is 0 and progress
            // is measured from zero. For counts [3, 5] and 1 claim, the integer result is 100 -
            // 200 / 3 = 34.
            diff == 0 -> 100 - (left * 100 / finalCount)
            left == 0 -> 0
            else -> 100 - (left * 100 / diff)
        }
    }

    /**
     * For the first campaign this returns that same campaign, which is what makes diff 0 in the
     * progress calculation.
     */
    fun getLoyaltyCampaignsPrevious(): CashbackLoyaltyCampaignReference {
        return if (getIndexOfCurrentChildCampaign() == 0) {
            loyaltyCashbackCampaigns[getIndexOfCurrentChildCampaign()]
        } else {
            loyaltyCashbackCampaigns[getIndexOfCurrentChildCampaign() - 1]
        }
    }

    // Creates the list on first access
    fun getCashbackImageURLs(): MutableList<CashbackImageURL> {
        // Storing the new list means a later writeToParcel writes a present flag with size 0
        // rather than the null flag.
        if (cashbackImageURLs == null) {
            cashbackImageURLs = ArrayList()
        }
        return cashbackImageURLs as MutableList<CashbackImageURL>
    }

    /**
     * The type must equal one of the four TYPE_ constants, ignoring case.
     */
    fun isKnownType(): Boolean {
        return type.equals(TYPE_ABSOLUTE, true)
                || type.equals(TYPE_PERCENT, true)
                || type.equals(TYPE_FREEBIE, true)
                || type.equals(TYPE_QUANTITY, true)
    }

    override fun describeContents() = 0
    /**
     * The field order here defines the parcel layout that Creator.createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(type)
        writeString(workflowState)
        writeDouble(cashbackValue)
        writeSerializable(cutoffDate)
        writeSerializable(receiptEndValidityDate)
        // validFrom is non-null, so it is stored as epoch milliseconds, while the nullable dates
        // go through writeSerializable.
        writeLong(validFrom.time)
        writeInt(campaignAvailability)

        // A 0 or 1 flag marks whether the value follows. The reader checks the flag before reading
        // the value.
        if (userRedeemLimit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(userRedeemLimit!!)
        }

        writeInt(userSucceededClaims)
        writeInt(campaignRedeemLimit)
        writeString(feedTitle)
        writeString(internalName)
        writeString(advertiserName)
        if (advertiserId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(advertiserId!!)
        }
        writeString(detailTitle)
        writeString(detailSubtitle)
        writeString(description)
        writeString(conditionsDescription)
        writeString(redeemDescription)

        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested container writes its own fields inline, and its CREATOR reads them back
            // from the same position.
            images!!.writeToParcel(this, flags)
        }

        if (externalTrackings == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writes the size before the items so the reader can size its MutableList before
            // reading each element.
            writeInt(externalTrackings!!.size)
            for (item in externalTrackings!!) {
                item.writeToParcel(this, flags)
            }
        }

        // This list is non-null, so it has a count but no presence flag.
        writeInt(loyaltyCashbackCampaigns.size)
        for (item in loyaltyCashbackCampaigns) {
            item.writeToParcel(this, flags)
        }

        // Booleans are written as ints, and the reader treats any nonzero value as true.
        writeInt(if (isLoyaltyCampaign) 1 else 0)
        writeInt(quantityBuy)
        writeInt(quantityGet)
        writeInt(if (isReceiptCampaign) 1 else 0)

        if (cashbackImageURLs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cashbackImageURLs!!.size)
            for (item in cashbackImageURLs!!) {
                item.writeToParcel(this, flags)
            }
        }
    }
}
