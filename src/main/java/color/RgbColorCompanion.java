/*
 * Converts hex color text to an RgbColor and one channel to two hex digits.
 */
package color;

/**
 * Reads a color from "#rrggbb" (or "#rgb") and writes a channel as two hex digits.
 */
public final class RgbColorCompanion {
    public static RgbColor parse(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        if (digits.length() == 3) {
            digits = new StringBuilder().append(digits.charAt(0)).append(digits.charAt(0))
                    .append(digits.charAt(1)).append(digits.charAt(1))
                    .append(digits.charAt(2)).append(digits.charAt(2)).toString();
        }
        // Reads the last six digits: "#abc" widens to "aabbcc", 0xaabbcc, so red 170, green 187,
        // blue 204; under six digits throws.
        int value = Integer.parseInt(digits.substring(digits.length() - 6), 16);
        return new RgbColor((value >> 16) & 0xff, (value >> 8) & 0xff, value & 0xff);
    }

    public static String toHex(RgbColorCompanion companion, int channel) {
        String digits = Integer.toHexString(channel);
        // Channel 10 gives "a", returned as "0a".
        return digits.length() == 1 ? "0" + digits : digits;
    }
}
