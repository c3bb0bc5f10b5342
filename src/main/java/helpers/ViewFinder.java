package helpers;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view below a layout root the way generated view bindings do: only under the root's
 * children, so the root itself never matches. Returns null when no such view exists.
 */
public class ViewFinder {
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findOptionalViewById(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return findChildViewById(root, id);
    }
}
