package com.velvalix.app.model

/**
 * The image URL template of an online cashback offer; getUrl fills in the image profile and the
 * ".webp" extension, like the other cashback image URLs.
 */
class OnlineCashbackImageURL(val urlTemplate: String) {
    fun getUrl(profile: String): String =
        urlTemplate.replace("{{profile}}", profile).replace("{{extension}}", ".webp")
}
