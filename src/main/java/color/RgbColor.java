package color;

/**
 * A color as its red, green and blue channels (0 to 255 each).
 */
public final class RgbColor {
    public static final RgbColorCompanion Companion = new RgbColorCompanion();
    public final int red;
    public final int green;
    public final int blue;

    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
