package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's outlined helpers: the release build moved these short sequences of the app's own code
 * (inflating an item view, lower-casing, formatting into a builder, writing and reading parcel
 * fields) into one class under this name.
 */
public final class o0 {

    private o0() {
    }

    /** Inflates an item layout with the context of the parent. */
    public static View e(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** The value handed to a Firebase encoder; it must be present. */
    public static void t(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** The results of a container, to walk (and remove from). */
    public static Iterator l(ResultsContainer container) {
        return container.getResults().iterator();
    }

    public static Iterator l(SearchResultsContainer container) {
        return container.getResults().iterator();
    }

    /** The message of an unsuccessful response: the prefix followed by the response. */
    public static String g(String prefix, Object value) {
        return prefix + value;
    }

    /** value.toLowerCase(locale), with Kotlin's checks of the locale and of the result. */
    public static String i(Locale checkedLocale, String localeExpression, String value, Locale locale, String resultExpression) {
        Intrinsics.checkNotNullExpressionValue(checkedLocale, localeExpression);
        String lower = value.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, resultExpression);
        return lower;
    }

    /** Appends String.format(locale, format, the first count arguments) to the builder. */
    public static void v(Object[] args, int count, Locale locale, String format, StringBuilder builder) {
        String formatted = String.format(locale, format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        builder.append(formatted);
    }

    /** Writes the present-flag and then the Integer. */
    public static void o(Parcel out, int flag, Integer value) {
        out.writeInt(flag);
        out.writeInt(value.intValue());
    }

    /** Writes the present-flag and then the Double. */
    public static void n(Parcel out, int flag, Double value) {
        out.writeInt(flag);
        out.writeDouble(value.doubleValue());
    }

    /** Writes the present-flag and the size of the list; the caller writes each element. */
    public static Iterator k(Parcel out, int flag, List list) {
        out.writeInt(flag);
        out.writeInt(list.size());
        return list.iterator();
    }

    /** Reads one element with the creator into the list and returns the next index. */
    public static int d(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /** A builder holding the three parts, for more to be appended. */
    public static StringBuilder j(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
