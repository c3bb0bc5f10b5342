package com.velvalix.app.model.manip;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the debug menu: type says what the row is and what tapping it does, title and value
 * are shown, body holds the row's setting (null when it has none).
 */
public class DebugItem {
    /** The consent data rows: shown with the consent reset action, a divider after the first. */
    public static final int TYPE_CONSENT_BOOKMARK = 1500;
    /** The latest location row: a plain row. */
    public static final int TYPE_LOCATION = 1100;

    private final int type;
    private final String title;
    private final String body;
    private final String value;

    public DebugItem(int type, String title, String value, String body) {
        this.type = type;
        this.title = title;
        this.body = body;
        this.value = value;
    }

    public DebugItem(int type, String title, String value) {
        this(type, title, value, null);
    }

    // Each set bit in i replaces the matching argument with its default value, null
    public DebugItem(int type, String title, String value, String body, int i, DefaultConstructorMarker marker) {
        this(type, title, (i & 4) != 0 ? null : value, (i & 8) != 0 ? null : body);
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getValue() {
        return value;
    }
}
