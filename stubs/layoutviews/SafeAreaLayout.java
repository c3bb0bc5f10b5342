// Stands for Airship's layout ConstrainedFrameLayout with safe-area insets (not served): child ids that ignore insets and child margins.
package layoutviews;

public class SafeAreaLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public final android.util.SparseBooleanArray insetIgnoringIds = new android.util.SparseBooleanArray();
    public final android.util.SparseArray<layoutmodel.Margin> childMargins = new android.util.SparseArray<>();
    public SafeAreaLayout(android.content.Context context) { super(context); }
}
