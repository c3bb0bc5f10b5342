package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** Inflates a layout after checking, the way Kotlin does for non-null parameters, that the inflater is given. */
public class ViewInflater {
    public static View inflate(LayoutInflater inflater, String paramName, int layoutRes, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, paramName);
        return inflater.inflate(layoutRes, container, attachToRoot);
    }
}
