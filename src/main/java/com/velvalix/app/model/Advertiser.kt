/*
 * Models an advertiser that Gson can map from JSON, for the fields marked Exposed, and that
 * Android can pass through a Parcel. It also handles composite ids of the form "retailers/<id>" or
 * "brands/<id>". The companion's getAdvertiserType reads the first segment of such an id and
 * getNativeId reads the second. The instance properties advertiserCompositeId, nativeId and
 * actualType feed the current id into those helpers. writeToParcel and CREATOR must keep the same
 * field order, with an int presence flag before each nullable Int or nested object.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose as Exposed

data class Advertiser(
    @Exposed
    var id: String,

    @Exposed
    var name: String? = null,

    @Exposed
    var type: String? = null,

    @Exposed
    var industryId: Int? = null,

    var logoURL: AdvertiserLogoURL? = null,

    var isFavorite: Boolean = false,

    @Exposed
    var majorPlayer: Boolean = false,

) : Parcelable{

    companion object {
        const val ADVERTISER_RETAILER = "retailers"
        const val ADVERTISER_BRAND = "brands"

        const val TYPE_UNKNOWN = 0
        const val TYPE_RETAILER = 1
        const val TYPE_BRAND = 2

        private fun isNumeric(str: String): Boolean {
            return try {
                str.toDouble()
                true
            } catch (e: NumberFormatException) {
                false
            }
        }

        // The first segment of a composite id ("retailers/<id>" or "brands/<id>") tells the type
        @JvmStatic
        fun getAdvertiserType(targetCompositeId: String): Int {
            if (TextUtils.isEmpty(targetCompositeId)) {
                return TYPE_UNKNOWN
            }
            // Trailing empty segments are dropped before the first one is taken. So "Brands/42"
            // yields "Brands", which matches case-insensitively and returns TYPE_BRAND, while a
            // bare "42" returns TYPE_UNKNOWN.
            val compositeIdItem = targetCompositeId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]

            if (compositeIdItem.equals(ADVERTISER_RETAILER, true)) return TYPE_RETAILER
            if (compositeIdItem.equals(ADVERTISER_BRAND, true)) return TYPE_BRAND

            return TYPE_UNKNOWN
        }


        @JvmStatic
        fun getNativeId(targetCompositeId: String): Int {

            // A plain numeric id such as "42" is converted directly to 42.
            if (isNumeric(targetCompositeId)) {
                return targetCompositeId.toInt()
            }

            // Otherwise the second segment is the number, so "retailers/42" gives 42. An id with
            // no second segment, or with a non-integer one, throws.
            return targetCompositeId.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Advertiser> {

            // Reads values in exactly the order writeToParcel writes them. A 0 flag means the
            // nullable field was absent, so no value follows it.
            override fun createFromParcel(parcel: Parcel) = Advertiser(
                id = parcel.readString()!!,
                name = parcel.readString(),
                type = parcel.readString(),
                industryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                logoURL = if (parcel.readInt() == 0) null else AdvertiserLogoURL.CREATOR.createFromParcel(parcel),
                isFavorite = parcel.readInt() != 0,
                majorPlayer = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Advertiser?> = arrayOfNulls(size)
        }
    }

    val advertiserCompositeId: String
        get() {
            // An id that already carries a prefix is kept as is. This check is case-sensitive,
            // unlike getAdvertiserType.
            if (id.startsWith(ADVERTISER_RETAILER) || id.startsWith(ADVERTISER_BRAND)) {
                return id
            }

            // The type uses singular names, so id "42" with type "brand" becomes "brands/42". A
            // null or unknown type falls back to the retailers prefix.
            return when (type) {
                "retailer" -> "$ADVERTISER_RETAILER/$id"
                "brand" -> "$ADVERTISER_BRAND/$id"
                else -> "$ADVERTISER_RETAILER/$id"
            }
        }

    val nativeId: Int
        get() = getNativeId(advertiserCompositeId)

    /**
     * Reads the raw id, not the composite one, so a bare numeric id gives TYPE_UNKNOWN whatever
     * type says.
     */
    val actualType: Int
        get() = getAdvertiserType(id)


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        // Writes 0 for null, or 1 followed by the value, matching the checks in CREATOR.
        industryId.let { it ->
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        logoURL.let { it ->
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                logoURL!!.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (majorPlayer) 1 else 0)
    }
}
