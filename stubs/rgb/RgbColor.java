// Stands for Usercentrics' RGB color helper (not served): a color from hex and a component in hex.
package rgb;

public class RgbColor {
    public final int red, green, blue;
    public RgbColor(int red, int green, int blue) { this.red = red; this.green = green; this.blue = blue; }
    public static RgbColor fromHex(String hex) {
        String value = hex.startsWith("#") ? hex.substring(1) : hex;
        int rgb = (int) Long.parseLong(value, 16);
        return new RgbColor((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
    }
    public static String hexComponent(int value) {
        String hex = Integer.toHexString(value);
        return hex.length() == 1 ? "0" + hex : hex;
    }
}
