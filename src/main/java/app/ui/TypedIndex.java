/*
 * An immutable pair of a type string and an index; a null type fails construction.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TypedIndex {
    public final int index;
    public final String type;

    public TypedIndex(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "type");
        this.type = str;
        this.index = i;
    }
}
