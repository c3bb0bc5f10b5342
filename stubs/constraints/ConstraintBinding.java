// Stands for Airship's layout ConstraintSetBuilder (the in-app SDK is not served): a constraint set and its context.
package constraints;

public class ConstraintBinding {
    public final androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
    public final android.content.Context context;
    public ConstraintBinding(android.content.Context context) { this.context = context; }
}
