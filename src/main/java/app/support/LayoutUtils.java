package app.support;

import android.content.Context;

import com.velvalix.android.R;

/** Layout choices that depend on the screen. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Campaign cards get the blurred background card on tablet widths only. */
    public static boolean useBackgroundCard(Context context) {
        return context.getResources().getBoolean(R.bool.isTabletWidth);
    }
}
