// Stands for Airship's ResourceUtils.dpToPixels (not served).
package helpers;

public final class DisplayUnits {
    public static float toPixels(float dp, android.content.Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
