/*
 * Models a store record that Gson fills from the fields marked ApiField and that Android passes
 * between components as a Parcelable. writeToParcel flattens every constructor property into the
 * parcel in one fixed order. CREATOR.createFromParcel rebuilds a Store by reading the same values
 * back in that same order, so the two methods must always be changed together.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.Expose as ApiField

/**
 * Every property except storeLogoImageURL carries ApiField. A Gson instance set to skip
 * unannotated fields therefore leaves storeLogoImageURL at its null default, though it still
 * travels through the parcel.
 */
data class Store(@ApiField var id: Int,
                 @ApiField var name: String? = null,
                 @ApiField var description: String? = null,
                 @ApiField var storeChainId: Int? = null,
                 @ApiField var storeChainName: String? = null,
                 @ApiField private var mallId: Int? = null,
                 @ApiField var location: StoreLocation? = null,
                 @ApiField var contactData: StoreContactData? = null,
                 @ApiField var openingHours: StoreOpeningHours? = null,
                 @ApiField var oncallDutyUntilDate: Date? = null,
                 @ApiField var links: StoreLinkCollection? = null,
                 @ApiField var isOpen: Boolean? = null,
                 @ApiField private val openIntervals: List<OpenInterval>? = null,
                 @ApiField var openDateTime: Date? = null,
                 @ApiField var closeDateTime: Date? = null,
                 @ApiField var publicHoliday: PublicHoliday? = null,
                 var storeLogoImageURL: StoreLogoImageURL? = null) : Parcelable {

    override fun describeContents() = 0

    /**
     * Nullable ints, the boolean and nested parcelables each get an int flag first, 0 for null and
     * 1 for present, because readInt cannot return null. Strings and dates are written directly,
     * since writeString and writeSerializable record null themselves.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        writeString(description)

        // For example, storeChainId 42 writes 1 then 42, while null writes only 0, so the reader
        // takes no second int.
        if (storeChainId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(storeChainId!!)
        }

        writeString(storeChainName)

        if (mallId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mallId!!)
        }

        if (location == null) {
            writeInt(0)
        } else {
            writeInt(1)
            location!!.writeToParcel(out, flags)
        }

        if (contactData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            contactData!!.writeToParcel(out, flags)
        }

        if (openingHours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            openingHours!!.writeToParcel(out, flags)
        }

        writeSerializable(oncallDutyUntilDate)

        if (links == null) {
            writeInt(0)
        } else {
            writeInt(1)
            links!!.writeToParcel(out, flags)
        }

        // When set, isOpen takes two ints: true writes 1 then 1, false writes 1 then 0, and null
        // writes just 0.
        if (isOpen == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isOpen!!) 1 else 0)
        }

        // The list goes out as flag, count, then each interval's own payload. Two intervals give
        // 1, 2, interval, interval, and the count tells the reader how many to rebuild.
        if (openIntervals == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val listSize = openIntervals.size
            writeInt(listSize)

            for (i in openIntervals) {
                i.writeToParcel(out, flags)
            }
        }

        writeSerializable(openDateTime)

        writeSerializable(closeDateTime)

        if (publicHoliday == null) {
            writeInt(0)
        } else {
            writeInt(1)
            publicHoliday!!.writeToParcel(out, flags)
        }

        if (storeLogoImageURL == null) {
            writeInt(0)
        } else {
            writeInt(1)
            storeLogoImageURL!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            // Kotlin evaluates arguments in the order they are written, even when named, so this
            // list must match the write order in writeToParcel exactly. Moving one argument would
            // make every later read consume the wrong values.
            return@with Store(
                    id = readInt(),
                    name = readString(),
                    description = readString(),
                    storeChainId = if (readInt() == 0) null else readInt(),
                    storeChainName = readString(),
                    mallId = if (readInt() == 0) null else readInt(),
                    location = if (readInt() == 0) null else StoreLocation.CREATOR.createFromParcel(parcel),
                    contactData = if (readInt() == 0) null else StoreContactData.CREATOR.createFromParcel(parcel),
                    openingHours = if (readInt() == 0) null else StoreOpeningHours.CREATOR.createFromParcel(parcel),
                    oncallDutyUntilDate = readSerializable() as Date?,
                    links = if (readInt() == 0) null else StoreLinkCollection.CREATOR.createFromParcel(parcel),
                    isOpen = if (readInt() == 0)null else readInt() != 0,
                    openIntervals = if (readInt() == 0) null else {
                        // This count was written right after the presence flag, so the list is
                        // created with capacity equal to the number of intervals that follow.
                        val listSize = readInt()
                        ArrayList<OpenInterval>(listSize).apply {
                            repeat(listSize) { add(OpenInterval.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    openDateTime = readSerializable() as Date?,
                    closeDateTime = readSerializable() as Date?,
                    publicHoliday = if (readInt() == 0) null else PublicHoliday.CREATOR.createFromParcel(parcel),
                    storeLogoImageURL = if (readInt() == 0) null else StoreLogoImageURL.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }

}
