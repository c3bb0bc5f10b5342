/*
 * Holds the optional links for a store, with one nullable StoreLink per channel, and hands them
 * between Android components through a Parcel. writeToParcel walks the eight fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order. For each field a
 * presence int is followed by the link's own parcel data when it is set. The write order and the
 * read order must stay in step, so adding or moving a field means editing both methods. The has*
 * checks only test for null.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as Serialized

/**
 * Every link defaults to null, so StoreLinkCollection() is an empty collection; createFromParcel
 * builds one this way and then assigns each field.
 */
data class StoreLinkCollection(
        @Serialized var homePage: StoreLink? = null,
        @Serialized var onlineShop: StoreLink? = null,
        @Serialized var facebook: StoreLink? = null,
        @Serialized var twitter: StoreLink? = null,
        @Serialized var pInterest: StoreLink? = null,
        @Serialized var tumbler: StoreLink? = null,
        @Serialized var youtube: StoreLink? = null,
        @Serialized var instagram: StoreLink? = null
) : Parcelable {
    /**
     * No file descriptors are written, so the flag value is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Like every has* check below, this reports only whether the field is set, not anything about
     * the StoreLink inside it.
     */
    fun hasHomePage(): Boolean {
        return homePage != null
    }

    fun hasOnlineShop(): Boolean {
        return onlineShop != null
    }

    fun hasFacebook(): Boolean {
        return facebook != null
    }

    fun hasTwitter(): Boolean {
        return twitter != null
    }

    fun hasPinterest(): Boolean {
        return pInterest != null
    }

    fun hasTumbler(): Boolean {
        return tumbler != null
    }

    fun hasYoutube(): Boolean {
        return youtube != null
    }

    fun hasInstagram(): Boolean {
        return instagram != null
    }

    // Each link is written as a presence flag (0/1) followed by the link itself when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (homePage == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The else branch already knows homePage is not null, but a mutable var cannot be
            // smart-cast, so the safe call is still needed.
            homePage?.writeToParcel(dest, flags)
        }

        if (onlineShop == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            onlineShop?.writeToParcel(dest, flags)
        }

        if (facebook == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            facebook?.writeToParcel(dest, flags)
        }

        if (twitter == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            twitter?.writeToParcel(dest, flags)
        }

        // pInterest is the fifth block written, so createFromParcel must read it fifth.
        if (pInterest == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            pInterest?.writeToParcel(dest, flags)
        }

        if (tumbler == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            tumbler?.writeToParcel(dest, flags)
        }

        if (youtube == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            youtube?.writeToParcel(dest, flags)
        }

        // instagram is the last block; anything written after it would shift nothing earlier, but
        // it must still be read back after instagram.
        if (instagram == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            instagram?.writeToParcel(dest, flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<StoreLinkCollection> {
        override fun createFromParcel(source: Parcel): StoreLinkCollection {
            val slc = StoreLinkCollection()
            // A flag of 0 gives null, and any other value reads a StoreLink from the current
            // position. For example, flags 1 then 0 read homePage from the data after the first
            // flag and leave onlineShop null.
            slc.homePage = if (source.readInt() == 0) null else {
                StoreLink.CREATOR.createFromParcel(source)
            }

            slc.onlineShop = if (source.readInt() == 0) null else {
                StoreLink.CREATOR.createFromParcel(source)
            }

            slc.facebook = if (source.readInt() == 0) null else {
                StoreLink.CREATOR.createFromParcel(source)
            }

            slc.twitter = if (source.readInt() == 0) null else {
                StoreLink.CREATOR.createFromParcel(source)
            }

            slc.pInterest = if (source.readInt() == 0) null else {
                StoreLink.CREATOR.createFromParcel(source)
            }

            slc.tumbler = if (source.readInt() == 0) null else {
                StoreLink.CREATOR.createFromParcel(source)
            }

            slc.youtube = if (source.readInt() == 0) null else {
                StoreLink.CREATOR.createFromParcel(source)
            }

            slc.instagram = if (source.readInt() == 0) null else {
                StoreLink.CREATOR.createFromParcel(source)
            }

            return slc
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<StoreLinkCollection?> {
            return arrayOfNulls(size)
        }
    }
}
