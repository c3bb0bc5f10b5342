package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a layout after checking that the inflater is there; name is the parameter name the
 * check reports.
 */
public final class LayoutInflation {
    private LayoutInflation() {
    }

    public static View inflate(LayoutInflater inflater, String name, int layoutId, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, name);
        return inflater.inflate(layoutId, container, attachToRoot);
    }
}
