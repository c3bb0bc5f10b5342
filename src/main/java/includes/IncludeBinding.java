package includes;

import android.view.View;

/**
 * The binding of an included layout whose views are reached through its root only.
 */
public final class IncludeBinding {
    public final View root;

    private IncludeBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static IncludeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeBinding(rootView);
    }
}
