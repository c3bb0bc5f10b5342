// Stands for the Facebook SDK's view hierarchy helpers (the release build's name UserHistoryTypeToken; the SDK is not served): collectViews gives a view and all views below it, getViewText a view's text.
package app.viewevents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class UserHistoryTypeToken {
    private UserHistoryTypeToken() {}

    public static List<View> collectViews(View root) {
        ArrayList<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(collectViews(group.getChildAt(i)));
            }
        }
        return views;
    }

    public static String getViewText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
