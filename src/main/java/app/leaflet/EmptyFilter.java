/*
 * Filter that leaves data as it is. performFiltering returns an empty FilterResults for any
 * non-null prefix, and publishResults does nothing.
 */
package app.leaflet;

import android.widget.Filter;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyFilter extends Filter {


    @Override
    public FilterResults performFiltering(CharSequence prefix) {
        // A null prefix throws here.
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        return new FilterResults();
    }

    @Override
    public void publishResults(CharSequence prefix, FilterResults results) {
    }

}
