/*
 * Immutable holder for a type name that is checked to be non-null when constructed.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class EventTypeHolder {
    public final String typeName;

    public EventTypeHolder(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.typeName = type;
    }
}
