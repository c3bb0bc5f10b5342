package app.notification;

import android.content.Intent;

/**
 * What a data push shows: title and text, the intent a tap starts, the accent color, the source
 * that picks the channel and an optional image URL.
 */
public final class NotificationPayload {
    public final CharSequence title;
    public final String message;
    public final Intent intent;
    public final int color;
    public final String source;
    public final String imageUrl;

    public NotificationPayload(CharSequence title, String message, Intent intent, int color, String source, String imageUrl) {
        this.title = title;
        this.message = message;
        this.intent = intent;
        this.color = color;
        this.source = source;
        this.imageUrl = imageUrl;
    }
}
