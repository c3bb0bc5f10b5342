// Stands for Airship's ResourceUtils.dpToPx (not served).
package utilkit;

public final class Dimensions {
    public static float dpToPx(int dp, android.content.Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
