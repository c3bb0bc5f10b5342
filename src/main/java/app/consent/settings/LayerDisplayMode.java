/*
 * Four layer display choices; GeneralStyleSettings stores one in its links field.
 */
package app.consent.settings;

public enum LayerDisplayMode {
    FIRST_LAYER_ONLY, SECOND_LAYER_ONLY, BOTH, HIDDEN;

    private LayerDisplayMode() {
    }
}
