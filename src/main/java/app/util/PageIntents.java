package app.util;

import android.content.Intent;
import android.os.Parcelable;

/** Reads the page a result intent carries (extra "target_page") with the typed getter of API 33. */
public final class PageIntents {
    private PageIntents() {
    }

    public static Parcelable readTargetPage(Intent intent) {
        return intent.getParcelableExtra("target_page", Parcelable.class);
    }
}
