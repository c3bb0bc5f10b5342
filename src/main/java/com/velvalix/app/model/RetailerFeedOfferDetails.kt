/*
 * Holds one retailer feed offer read from JSON through Gson's @Expose-marked fields and lets it
 * travel between Android components as a Parcelable. writeToParcel flattens the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order. Any
 * added, removed or reordered field must change both methods together. Nested image entries, front
 * image URLs and the advertiser logo are written by their own writeToParcel and rebuilt by their
 * own CREATOR.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose as JsonField

data class RetailerFeedOfferDetails(
    @JsonField var id: Int,
    @JsonField var externalId: String,
    @JsonField var brand: String?,
    @JsonField var color: String?,
    @JsonField var description: String,
    @JsonField var gtin: String?,
    @JsonField var mpn: String?,
    @JsonField var price: Double,
    @JsonField var salePrice: Double,
    @JsonField var title: String,
    @JsonField var availability: String?,
    @JsonField var googleProductCategory: String?,
    @JsonField var productCondition: String?,
    @JsonField var productType: String?,
    @JsonField var link: String,
    @JsonField var basePrice: Double?,
    @JsonField var shippingPrice: Double,
    @JsonField var topPrice: Boolean?,
    @JsonField var baseUnit: String?,
    @JsonField var customCategory: String?,
    @JsonField var images: List<RetailerFeedOfferDetailsImageData>?,
    var frontImageURLs: List<RetailerFeedOfferImageUrl>?,
    var advertiserLogoUrl: AdvertiserLogoURL?,
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Nullable strings such as brand need no flag here, since Parcel.writeString accepts null
        // and readString returns it.
        parcel.writeString(externalId)
        parcel.writeString(brand)
        parcel.writeString(color)
        parcel.writeString(description)
        parcel.writeString(gtin)
        parcel.writeString(mpn)
        parcel.writeDouble(price)
        parcel.writeDouble(salePrice)
        parcel.writeString(title)
        parcel.writeString(availability)
        parcel.writeString(googleProductCategory)
        parcel.writeString(productCondition)
        parcel.writeString(productType)
        parcel.writeString(link)
        // Copying the property into a local lets the compiler smart-cast it to non-null for
        // writeDouble.
        val basePrice = this.basePrice
        if (basePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(basePrice)
        }
        parcel.writeDouble(shippingPrice)
        val topPrice = this.topPrice
        if (topPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // topPrice takes two ints: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            parcel.writeInt(if (topPrice) {1} else {0})
        }
        parcel.writeString(baseUnit)
        parcel.writeString(customCategory)
        val images = this.images
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many to rebuild; an
            // empty list writes 1 then 0 and comes back empty, not null.
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
        }
        val frontImageURLs = this.frontImageURLs
        if (frontImageURLs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(frontImageURLs.size)
            for (imageUrl in frontImageURLs) {
                imageUrl.writeToParcel(parcel, flags)
            }
        }
        val advertiserLogoUrl = this.advertiserLogoUrl
        if (advertiserLogoUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advertiserLogoUrl.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetailerFeedOfferDetails> {
        override fun createFromParcel(parcel: Parcel): RetailerFeedOfferDetails {
            val id = parcel.readInt()
            // The !! throws a NullPointerException if the parcel held null for a field declared
            // non-null, such as externalId, description, title or link.
            val externalId = parcel.readString()!!
            val brand = parcel.readString()
            val color = parcel.readString()
            val description = parcel.readString()!!
            val gtin = parcel.readString()
            val mpn = parcel.readString()
            val price = parcel.readDouble()
            val salePrice = parcel.readDouble()
            val title = parcel.readString()!!
            val availability = parcel.readString()
            val googleProductCategory = parcel.readString()
            val productCondition = parcel.readString()
            val productType = parcel.readString()
            val link = parcel.readString()!!
            // The presence flag is read first, and only a nonzero flag is followed by the double,
            // matching the write side.
            val basePrice = if (parcel.readInt() == 0) {null} else {parcel.readDouble()}
            val shippingPrice = parcel.readDouble()
            // Any nonzero second int reads back as true.
            val topPrice = if (parcel.readInt() == 0) {null} else {parcel.readInt() != 0}
            val baseUnit = parcel.readString()
            val customCategory = parcel.readString()
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count written earlier, then filled by the nested
                // CREATOR, which reads each element's fields in turn.
                val list = ArrayList<RetailerFeedOfferDetailsImageData>(size)
                repeat(size) {
                    list.add(RetailerFeedOfferDetailsImageData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val frontImageURLs = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RetailerFeedOfferImageUrl>(size)
                repeat(size) {
                    list.add(RetailerFeedOfferImageUrl.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The logo is a single object, so only the flag comes before it, with no count.
            val advertiserLogoUrl = if (parcel.readInt() == 0) {
                null
            } else {
                AdvertiserLogoURL.CREATOR.createFromParcel(parcel)
            }
            return RetailerFeedOfferDetails(
                id,
                externalId,
                brand,
                color,
                description,
                gtin,
                mpn,
                price,
                salePrice,
                title,
                availability,
                googleProductCategory,
                productCondition,
                productType,
                link,
                basePrice,
                shippingPrice,
                topPrice,
                baseUnit,
                customCategory,
                images,
                frontImageURLs,
                advertiserLogoUrl
            )
        }

        /**
         * Returns a null-filled array, as Parcelable.Creator requires for typed arrays.
         */
        override fun newArray(size: Int): Array<RetailerFeedOfferDetails?> {
            return arrayOfNulls(size)
        }
    }
}
