/*
 * Offer holds one offer's data, with most fields marked by Gson's Expose annotation under the
 * alias ApiField, and derives display and tracking names, the first click and impression tracking
 * entries and a validity state from those fields. It implements Parcelable by hand. writeToParcel
 * writes the fields in constructor order, putting an int flag (0 for null, 1 for present) before
 * each nullable non-string value and a size before each list's elements. CREATOR.createFromParcel
 * reads that same sequence back. The two methods must change together, because adding, dropping or
 * reordering one field shifts every later read.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.velvalix.app.LocalConfig
import java.util.Date
import com.google.gson.annotations.Expose as ApiField

/**
 * Constructor parameter order matters beyond this declaration, because createFromParcel passes all
 * values positionally in exactly this order.
 */
data class Offer(
        @field:ApiField
        var id: Int,
        @field:ApiField
        var description: String? = null,
        @field:ApiField
        var price: Double? = null,
        @field:ApiField
        var oldPrice: Double? = null,
        @field:ApiField
        var referencePrice: Double? = null,
        @field:ApiField
        var requiresLoyalityMembership: Boolean? = null,
        @field:ApiField
        var loyalityCostDescription: String? = null,
        @field:ApiField
        var leafletFlightId: Int? = null,
        @field:ApiField
        val validityDates: List<ValidityDatePair>? = null,
        @field:ApiField
        var externalTrackings: List<ExternalTracking>? = null,
        @field:ApiField
        var externalUrl: String? = null,
        @field:ApiField
        var type: String? = null,
        @field:ApiField
        val advertisers: List<Advertiser>? = null,
        @field:ApiField
        var product: Product? = null,
        @field:ApiField
        var unit: Unit? = null,
        @field:ApiField
        var brand: Advertiser? = null,
        @field:ApiField
        var categories: List<Category>? = null,
        @field:ApiField
        var imageType: String? = null,
        @field:ApiField
        var externalId: String? = null,
        @field:ApiField
        var industries: List<Industry>? = null,
        var incentive: Double? = null,
        var frontImageURL: OfferImageURL? = null,
        var displayFullName: String? = null
) : Parcelable {
    // Builds "brand product", or "brand - product" when prefersHyphen is set, if both names are
    // non-empty; it returns the product name alone if only that is present, and "n/a" if product
    // is null or its name is empty. It neither reads nor sets the displayFullName property.
    // Example: brand "Acme", product "Milk", prefersHyphen false gives "Acme Milk".
    fun getDisplayFullName(prefersHyphen: Boolean): String {
        if (product != null && !TextUtils.isEmpty(product?.name)) {
            if (brand != null && !TextUtils.isEmpty(brand?.name)) {
                val format = "%s" + (if (prefersHyphen) " - " else " ") + "%s"
                return String.format(LocalConfig.DEFAULT_LOCALE, format, brand?.name, product?.name)
            }
            return product?.name.orEmpty()
        }
        return "n/a"
    }

    // Only null is checked, so an empty categories or advertisers list still counts as extended
    // info.
    fun hasExtendedInfo(): Boolean = unit != null || categories != null || advertisers != null

    // The first entry whose type equals "click" exactly; null when the list is null or nothing
    // matches.
    val clickExternalTracking: ExternalTracking?
        get() = externalTrackings?.firstOrNull { it.type == "click" }

    val impressionTracking: ExternalTracking?
        get() = externalTrackings?.firstOrNull { it.type == "impression" }

    // The first element of advertisers, which is separate from the brand field.
    val advertiser: Advertiser?
        get() = advertisers?.firstOrNull()

    val productId: Int?
        get() = product?.id

    // Produces the same result as getDisplayFullName(true), always using the hyphen separator.
    val trackingFullName: String
        get() = if (product != null && !TextUtils.isEmpty(product?.name)) {
            if (brand != null && !TextUtils.isEmpty(brand?.name)) {
                String.format(LocalConfig.DEFAULT_LOCALE, "%s - %s", brand?.name, product?.name)
            } else {
                product?.name.orEmpty()
            }
        } else {
            "n/a"
        }

    // Only a null product gives "n/a". A product with an empty name still formats, so id 42 gives
    // "42: n/a", while id 42 with Acme and Milk gives "42: Acme - Milk".
    val trackingIdentifier: String
        get() = if (product == null) {
            "n/a"
        } else {
            String.format(LocalConfig.DEFAULT_LOCALE, "%d: %s", id, trackingFullName)
        }

    // Only the first validity pair is used; any later pairs are ignored here and in validTo.
    val validFrom: Date?
        get() = validityDates?.firstOrNull()?.from

    val validTo: Date?
        get() = validityDates?.firstOrNull()?.to

    /** 0 once the offer has expired, 2 while it is not valid yet, 1 while it is valid. */
    val validity: Int
        get() {
            // Compared against the current time on every access, so the value can change between
            // reads of the same instance.
            val now = Date()
            val to = validTo
            val from = validFrom
            return when {
                // Expiry is checked before start, so an offer whose end date has passed is 0 even
                // if its start date is in the future. A `to` equal to now is not before now and
                // stays valid. Example: from tomorrow, to next week gives 2.
                to != null && to.before(now) -> 0
                from != null && from.after(now) -> 2
                else -> 1
            }
        }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(description)
        // Presence flag: 0 means null and nothing follows; 1 means the double follows.
        // createFromParcel tests the flag against 0 the same way.
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price!!)
        }
        if (oldPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(oldPrice!!)
        }
        if (referencePrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(referencePrice!!)
        }
        if (requiresLoyalityMembership == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int after its flag, so null, true and false remain
            // distinct after a round trip.
            out.writeInt(if (requiresLoyalityMembership == true) 1 else 0)
        }
        // writeString encodes null itself, so string fields need no separate presence flag.
        out.writeString(loyalityCostDescription)
        if (leafletFlightId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(leafletFlightId!!)
        }
        if (validityDates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements so the reader knows how many ValidityDatePair
            // records to read, and each element writes itself.
            out.writeInt(validityDates.size)
            for (value in validityDates) {
                value.writeToParcel(out, flags)
            }
        }
        if (externalTrackings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(externalTrackings!!.size)
            for (value in externalTrackings!!) {
                value.writeToParcel(out, flags)
            }
        }
        out.writeString(externalUrl)
        out.writeString(type)
        if (advertisers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(advertisers.size)
            for (value in advertisers) {
                value.writeToParcel(out, flags)
            }
        }
        if (product == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested objects write their own layout inline, so each type's CREATOR must consume
            // exactly what its writeToParcel produced, or every later Offer field misaligns.
            product!!.writeToParcel(out, flags)
        }
        if (unit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            unit!!.writeToParcel(out, flags)
        }
        if (brand == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            brand!!.writeToParcel(out, flags)
        }
        if (categories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categories!!.size)
            for (value in categories!!) {
                value.writeToParcel(out, flags)
            }
        }
        out.writeString(imageType)
        out.writeString(externalId)
        if (industries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(industries!!.size)
            for (value in industries!!) {
                value.writeToParcel(out, flags)
            }
        }
        if (incentive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(incentive!!)
        }
        if (frontImageURL == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            frontImageURL!!.writeToParcel(out, flags)
        }
        // displayFullName is written last and must stay the last value read in createFromParcel.
        out.writeString(displayFullName)
    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Reads must follow writeToParcel's order exactly, because the Parcel has no field
            // names, only a sequence of values.
            val _sID = parcel.readInt()
            val _sDescription = parcel.readString()
            val _sPrice: Double?
            if (parcel.readInt() == 0) {
                _sPrice = null
            } else {
                _sPrice = parcel.readDouble()
            }
            val _sOldPrice: Double?
            if (parcel.readInt() == 0) {
                _sOldPrice = null
            } else {
                _sOldPrice = parcel.readDouble()
            }
            val _sReferencePrice: Double?
            if (parcel.readInt() == 0) {
                _sReferencePrice = null
            } else {
                _sReferencePrice = parcel.readDouble()
            }
            val _sRequiresLoyalityMembership: Boolean?
            if (parcel.readInt() == 0) {
                _sRequiresLoyalityMembership = null
            } else {
                // Any non-zero int becomes true, matching the 1/0 written for the Boolean.
                _sRequiresLoyalityMembership = parcel.readInt() != 0
            }
            val _sLoyalityCostDescription = parcel.readString()
            val _sLeafletFlightId: Int?
            if (parcel.readInt() == 0) {
                _sLeafletFlightId = null
            } else {
                _sLeafletFlightId = parcel.readInt()
            }
            val _sValidityDates: MutableList<ValidityDatePair>?
            if (parcel.readInt() == 0) {
                _sValidityDates = null
            } else {
                _sValidityDates = ArrayList()
                // The element count read from the parcel drives repeat, and each element is
                // decoded by its own CREATOR in place. A list that was empty when written comes
                // back as an empty ArrayList, not null.
                repeat(parcel.readInt()) { _sValidityDates.add(ValidityDatePair.CREATOR.createFromParcel(parcel)) }
            }
            val _sExternalTrackings: MutableList<ExternalTracking>?
            if (parcel.readInt() == 0) {
                _sExternalTrackings = null
            } else {
                _sExternalTrackings = ArrayList()
                repeat(parcel.readInt()) { _sExternalTrackings.add(ExternalTracking.CREATOR.createFromParcel(parcel)) }
            }
            val _sExternalUrl = parcel.readString()
            val _sType = parcel.readString()
            val _sAdvertisers: MutableList<Advertiser>?
            if (parcel.readInt() == 0) {
                _sAdvertisers = null
            } else {
                _sAdvertisers = ArrayList()
                repeat(parcel.readInt()) { _sAdvertisers.add(Advertiser.CREATOR.createFromParcel(parcel)) }
            }
            val _sProduct: Product?
            if (parcel.readInt() == 0) {
                _sProduct = null
            } else {
                _sProduct = Product.CREATOR.createFromParcel(parcel)
            }
            // Unit here is the type whose CREATOR is called below, not Kotlin's built-in Unit.
            val _sUnit: Unit?
            if (parcel.readInt() == 0) {
                _sUnit = null
            } else {
                _sUnit = Unit.CREATOR.createFromParcel(parcel)
            }
            val _sBrand: Advertiser?
            if (parcel.readInt() == 0) {
                _sBrand = null
            } else {
                _sBrand = Advertiser.CREATOR.createFromParcel(parcel)
            }
            val _sCategories: MutableList<Category>?
            if (parcel.readInt() == 0) {
                _sCategories = null
            } else {
                _sCategories = ArrayList()
                repeat(parcel.readInt()) { _sCategories.add(Category.CREATOR.createFromParcel(parcel)) }
            }
            val _sImageType = parcel.readString()
            val _sExternalId = parcel.readString()
            val _sIndustries: MutableList<Industry>?
            if (parcel.readInt() == 0) {
                _sIndustries = null
            } else {
                _sIndustries = ArrayList()
                repeat(parcel.readInt()) { _sIndustries.add(Industry.CREATOR.createFromParcel(parcel)) }
            }
            val _sIncentive: Double?
            if (parcel.readInt() == 0) {
                _sIncentive = null
            } else {
                _sIncentive = parcel.readDouble()
            }
            val _sFrontImageURL: OfferImageURL?
            if (parcel.readInt() == 0) {
                _sFrontImageURL = null
            } else {
                _sFrontImageURL = OfferImageURL.CREATOR.createFromParcel(parcel)
            }
            val _sDisplayFullName = parcel.readString()
            // Arguments are positional, so they must follow the constructor order. Swapping two
            // adjacent values of the same type, such as _sPrice and _sOldPrice, would compile and
            // silently exchange them.
            return Offer(_sID, _sDescription, _sPrice, _sOldPrice, _sReferencePrice, _sRequiresLoyalityMembership, _sLoyalityCostDescription, _sLeafletFlightId, _sValidityDates, _sExternalTrackings, _sExternalUrl, _sType, _sAdvertisers, _sProduct, _sUnit, _sBrand, _sCategories, _sImageType, _sExternalId, _sIndustries, _sIncentive, _sFrontImageURL, _sDisplayFullName)
        }

        /**
         * Required by Parcelable.Creator; it returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
    }
}
