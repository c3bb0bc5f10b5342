package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog drawn in the given theme; callers give the theme first.
 */
public class ThemedDialog extends Dialog {
    public ThemedDialog(int themeResId, Context context) {
        super(context, themeResId);
    }
}
