package app.util;

import android.content.Context;
import android.graphics.Point;

import app.presenter.AppUtilsKt;

/** The screen size helpers under the name some presenters use; they hand on to AppUtilsKt. */
public final class ContextExtensionsKt {
    private ContextExtensionsKt() {
    }

    public static Point getScreenSize(Context context) {
        return AppUtilsKt.getScreenSize(context);
    }

    public static int getUsableScreenHeight(Context context) {
        return AppUtilsKt.getUsableScreenHeight(context);
    }
}
