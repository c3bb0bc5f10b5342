/*
 * Immutable pair of a non-null type string and an integer code; a null type throws at
 * construction.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TypeCode {
    public final int code;
    public final String type;

    public TypeCode(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "type");
        this.type = str;
        this.code = i;
    }
}
