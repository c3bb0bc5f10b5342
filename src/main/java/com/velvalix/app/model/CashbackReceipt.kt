/*
 * Bundles a receipt's raw bytes with its mime type and file name, and narrows any type string to a
 * supported mime type or the empty unsupported marker.
 */
package com.velvalix.app.model

import androidx.annotation.StringDef

data class CashbackReceipt(
        val rawData: ByteArray,
        val type: String,
        val fileName: String) {

    companion object {
        const val MIME_TYPE_UNSUPPORTED = ""
        const val MIME_TYPE_PNG = "image/png"
        const val MIME_TYPE_JPG = "image/jpeg"
        const val MIME_TYPE_PDF = "application/pdf"
        const val DEFAULT_FILE_NAME = "receipt.jpg"

        /**
         * With SOURCE retention, MimeType is only checked by lint at compile time, not at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.TYPE)
        @StringDef(MIME_TYPE_PNG, MIME_TYPE_JPG, MIME_TYPE_PDF, MIME_TYPE_UNSUPPORTED)
        annotation class MimeType

        // Returns the type itself when it is a supported mime type, otherwise MIME_TYPE_UNSUPPORTED
        fun toMimeType(type: String): @MimeType String {
            // Matching is exact: "image/png" comes back unchanged, while "IMAGE/PNG" or
            // "image/gif" yield MIME_TYPE_UNSUPPORTED.
            return when(type) {
                MIME_TYPE_JPG,
                MIME_TYPE_PDF,
                MIME_TYPE_PNG -> type
                else -> MIME_TYPE_UNSUPPORTED
            }
        }
    }
}
