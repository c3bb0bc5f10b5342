/*
 * Builds a four-shade palette from a hex color. The first shade is the parsed color rewritten as
 * "#" plus the hex of each channel. The other three keep 80, 16 and 2 percent of the color and
 * blend the rest toward white.
 */
package app.support;

import color.RgbColor;
import color.RgbColorCompanion;
import com.usercentrics.sdk.ui.color.UsercentricsShadedColor;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShadedColors {
    public static UsercentricsShadedColor shadesOf(String baseHexColor) {
        Intrinsics.checkNotNullParameter(baseHexColor, "baseHexColor");
        RgbColorCompanion companion = RgbColor.Companion;
        companion.getClass();
        RgbColor baseColor = RgbColorCompanion.parse(baseHexColor);
        return new UsercentricsShadedColor(
                "#" + RgbColorCompanion.toHex(companion, baseColor.red) + RgbColorCompanion.toHex(companion, baseColor.green) + RgbColorCompanion.toHex(companion, baseColor.blue),
                scaleColorHex(baseColor, 0.8d),
                scaleColorHex(baseColor, 0.16d),
                scaleColorHex(baseColor, 0.02d));
    }

    // Blends the color towards white; the lower the percent, the lighter the result.
    public static String scaleColorHex(RgbColor color, double percent) {
        double doubled = percent * 2;
        // The expression reduces to percent itself, so factor is the share kept from the original
        // channel and 1 - factor is the share taken from white.
        double factor = ((doubled - 1.0d) + 1.0d) / 2.0d;
        double whiteShare = 255.0d * (1.0d - factor);
        // floor truncates each blended channel; for example, black at 0.02 gives floor(0 + 255 *
        // 0.98) = 249 per channel, and at 0.16 it gives 214.
        double red = Math.floor((color.red * factor) + whiteShare);
        double green = Math.floor((color.green * factor) + whiteShare);
        double blue = Math.floor((color.blue * factor) + whiteShare);
        RgbColorCompanion companion = RgbColor.Companion;
        return "#" + RgbColorCompanion.toHex(companion, (int) red) + RgbColorCompanion.toHex(companion, (int) green) + RgbColorCompanion.toHex(companion, (int) blue);
    }
}
