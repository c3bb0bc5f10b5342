/*
 * Wraps a logo URL template and builds concrete URLs from it by filling a profile name and a fixed
 * webp extension. It is parcelled as the single template string.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef

data class StoreLogoImageURL(private val urlTemplate: String) : Parcelable {

    // Fills the profile and extension placeholders of the template
    fun getUrl(@ImageProfileDef profile: String): String {
        // Example: "x/{{profile}}/logo{{extension}}" with IMAGE_PROFILE_LARGE gives
        // "x/medium/logo.webp". Every occurrence is replaced, and a template without the
        // placeholders comes back unchanged.
        return urlTemplate
                .replace("{{profile}}", profile)
                .replace("{{extension}}", IMAGE_EXTENSION_WEBP)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlTemplate)
    }

    /**
     * This has source retention only and lets lint limit getUrl's argument to the three profile
     * constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(IMAGE_PROFILE_LARGE, IMAGE_PROFILE_MEDIUM, IMAGE_PROFILE_SMALL)
    annotation class ImageProfileDef

    companion object CREATOR : Parcelable.Creator<StoreLogoImageURL> {
        private const val IMAGE_EXTENSION_JPG = ".jpg"
        private const val IMAGE_EXTENSION_WEBP = ".webp"
        private const val IMAGE_EXTENSION_PNG = ".png"
        const val IMAGE_PROFILE_SMALL = "xsmall"
        const val IMAGE_PROFILE_MEDIUM = "small"
        const val IMAGE_PROFILE_LARGE = "medium"

        override fun createFromParcel(source: Parcel): StoreLogoImageURL {
            // The !! throws if the string read back is null; writeToParcel always writes the
            // non-null template.
            return StoreLogoImageURL(source.readString()!!)
        }

        override fun newArray(size: Int): Array<StoreLogoImageURL?> {
            return arrayOfNulls(size)
        }
    }
}
