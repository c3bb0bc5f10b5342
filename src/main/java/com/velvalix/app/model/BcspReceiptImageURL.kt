/*
 * Builds a receipt image URL by filling the template's profile and extension placeholders.
 */
package com.velvalix.app.model

import androidx.annotation.StringDef

/**
 * Load image profile url model.
 *
 * @property urlTemplate Variable-based url template.
 */
data class BcspReceiptImageURL(
    private val urlTemplate: String
) {

    /**
     * Replaces every occurrence of each placeholder, so "img/{{profile}}{{extension}}" with
     * "large" gives "img/large.webp"; a missing placeholder leaves the template unchanged.
     */
    fun getUrl(@ImageProfileDef profile: String): String =
        urlTemplate
            .replace("{{profile}}", profile)
            .replace("{{extension}}", IMAGE_EXTENSION_WEBP)

    companion object {
        private const val IMAGE_EXTENSION_WEBP = ".webp"

        const val IMAGE_PROFILE_LARGE = "large"
        const val IMAGE_PROFILE_XLARGE = "qxlarge"
        const val IMAGE_PROFILE_XXLARGE = "qxxlarge"
    }

    /**
     * Source-only, so lint can check that callers pass one of these three profiles.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(IMAGE_PROFILE_LARGE, IMAGE_PROFILE_XLARGE, IMAGE_PROFILE_XXLARGE)
    annotation class ImageProfileDef
}
