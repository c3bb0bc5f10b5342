/*
 * Immutable holder for a single string value, which may be null.
 */
package app.ui;

public final class TextValue {
    public final String value;

    public TextValue(String str) {
        this.value = str;
    }
}
