/*
 * Holds one action type string, which must be non-null when the object is created.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ActionType {
    public final String type;

    public ActionType(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        this.type = str;
    }
}
