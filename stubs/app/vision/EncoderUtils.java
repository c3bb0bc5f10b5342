// Stands for ZXing's Data Matrix HighLevelEncoder helpers (the release build's name app.vision.EncoderUtils; ZXing keeps them package-private): digit and extended-ASCII tests, and the look-ahead that picks the next encodation, which this stand-in keeps at ASCII (0).
package app.vision;

public final class EncoderUtils {
    private EncoderUtils() {}

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    public static int lookAheadMode(CharSequence msg, int startpos, int currentMode) {
        return 0;
    }
}
