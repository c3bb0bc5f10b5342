// Stand-in for the consent SDK's button description handed to its views (Usercentrics, not served).
package app.consent.buttons;

import android.graphics.Typeface;

public class ButtonSpec {
    public final String label;
    public final Integer backgroundColor;
    public final Integer textColor;
    public final Integer borderColor;
    public final float cornerRadius;
    public final int type;
    public final Typeface typeface;

    public ButtonSpec(String label, Integer backgroundColor, Integer textColor, Integer borderColor, float cornerRadius, int type, Typeface typeface) {
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.type = type;
        this.typeface = typeface;
    }
}
