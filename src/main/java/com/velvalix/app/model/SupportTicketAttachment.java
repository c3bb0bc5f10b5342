package com.velvalix.app.model;

import android.net.Uri;

import java.util.Locale;

/**
 * A file attached to a support ticket: its bytes, MIME type, file name and, when picked from the
 * device, its URI.
 */
public final class SupportTicketAttachment {
    public static final Companion Companion = new Companion();
    private final byte[] rawData;
    private final String type;
    private final String fileName;
    private final Uri uri;

    public SupportTicketAttachment(byte[] rawData, String type, String fileName, Uri uri) {
        this.rawData = rawData;
        this.type = type;
        this.fileName = fileName;
        this.uri = uri;
    }

    public final byte[] getRawData() {
        return rawData;
    }

    public final String getType() {
        return type;
    }

    public final String getFileName() {
        return fileName;
    }

    public final Uri getUri() {
        return uri;
    }

    public static final class Companion {
        /**
         * The attachment type for a MIME type or a file extension: image/jpeg, image/png or
         * application/pdf; an empty string for any other type.
         */
        public final String toMimeType(String mimeTypeOrExtension) {
            String value = mimeTypeOrExtension.toLowerCase(Locale.ROOT);
            switch (value.substring(value.indexOf('/') + 1)) {
                case "jpg":
                case "jpeg":
                case "pjpeg":
                    return "image/jpeg";
                case "png":
                    return "image/png";
                case "pdf":
                    return "application/pdf";
                default:
                    return "";
            }
        }
    }
}
