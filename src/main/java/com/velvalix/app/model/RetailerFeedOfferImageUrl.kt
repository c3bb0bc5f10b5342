/*
 * Builds image URLs by substituting a profile name and the webp extension into a URL template, and
 * chooses a thumbnail profile from the API minor version and a device-quality flag. The object is
 * Parcelable: writeToParcel stores the template, then a 0/1 presence flag, then the version only
 * when present, and Creator reads the values back in that same order.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

open class RetailerFeedOfferImageUrl(
    private val urlTemplate: String,
    private val mApiMinorVersion: Int?
) : Parcelable {
    @Retention(AnnotationRetention.SOURCE)
    annotation class ImageProfileDef

    /**
     * Always resolves to the "large" profile, so feed images share one size whatever the device or
     * version.
     */
    val urlForRetailerFeed: String
        get() = getUrl(IMAGE_PROFILE_MEDIUM)

    override fun describeContents(): Int {
        return 0
    }

    val rightThumbnailProfile: String
        get() = getRightThumbnailProfile(false)

    fun getRightThumbnailProfile(isHQDevice: Boolean): String {
        // A null version or one below 100 selects the older profile names, e.g. version 99 with
        // isHQDevice false gives "xsmall", while version 100 with isHQDevice true gives
        // "xxthumbnail".
        if (this.mApiMinorVersion == null || this.mApiMinorVersion < 100) {
            return if (isHQDevice) IMAGE_PROFILE_SMALL else IMAGE_PROFILE_THUMBNAIL_OLD
        }
        return if (isHQDevice) IMAGE_PROFILE_THUMBNAIL_NEW_HQ else IMAGE_PROFILE_THUMBNAIL_NEW_SQ
    }

    /**
     * Every occurrence of each placeholder is replaced, and the extension is always webp, e.g.
     * "img/{{profile}}{{extension}}" with "large" becomes "img/large.webp".
     */
    fun getUrl(@ImageProfileDef profile: String): String {
        return this.urlTemplate.replace("{{profile}}", profile).replace(
            "{{extension}}",
            IMAGE_EXTENSION_WEBP
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.urlTemplate)
        // The flag lets Creator tell a null version from a real one, so both sides must keep the
        // flag-then-value order.
        if (this.mApiMinorVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeInt(this.mApiMinorVersion.toInt())
        }
    }

    companion object {
        const val IMAGE_PROFILE_BIG = "xlarge"

        const val IMAGE_PROFILE_MEDIUM = "large"

        const val IMAGE_PROFILE_SMALL = "small"

        private const val IMAGE_PROFILE_THUMBNAIL_NEW_HQ = "xxthumbnail"

        private const val IMAGE_PROFILE_THUMBNAIL_NEW_SQ = "xthumbnail"

        private const val IMAGE_PROFILE_THUMBNAIL_OLD = "xsmall"

        private const val IMAGE_EXTENSION_JPG = ".jpg"

        private const val IMAGE_EXTENSION_WEBP = ".webp"

        @JvmField
        val CREATOR: Parcelable.Creator<RetailerFeedOfferImageUrl> = Creator()
    }

    class Creator : Parcelable.Creator<RetailerFeedOfferImageUrl> {
        override fun createFromParcel(source: Parcel): RetailerFeedOfferImageUrl {
            val urlTemplate: String = source.readString()!!
            var mApiMinorVersion: Int? = null
            // A zero flag means no version int follows, so reading one here would consume the next
            // field's data.
            if (source.readInt() != 0) {
                mApiMinorVersion = source.readInt()
            }
            return RetailerFeedOfferImageUrl(urlTemplate, mApiMinorVersion)
        }

        override fun newArray(size: Int): Array<RetailerFeedOfferImageUrl?> {
            return arrayOfNulls(size)
        }
    }
}
