/*
 * Describes one entry of a file-source picker: a drawable, a string label and an integer source
 * code that is restricted by an annotation to camera or attachments.
 */
package com.velvalix.app.model

import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.StringRes

data class FileSourcePickerItem(
        @DrawableRes val image: Int,
        @StringRes val text: Int,
        val source: @FilePickerSource Int) {

    companion object {
        const val SOURCE_CAMERA = 0
        const val SOURCE_ATTACHMENTS = 1
    }

    /**
     * Source-retained type annotation lets lint reject any source value other than the two
     * constants above.
     */
    @IntDef(SOURCE_CAMERA, SOURCE_ATTACHMENTS)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    internal annotation class FilePickerSource
}
