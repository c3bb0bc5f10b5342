package app.ui.list;

import android.content.Context;

/**
 * Collects what a {@link widgets.AppDialog} shows: title, content text and whether the user may
 * cancel it.
 */
public final class AppDialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence content;
    public boolean cancelable = true;

    public AppDialogBuilder(Context context) {
        this.context = context;
    }

    public AppDialogBuilder title(int titleRes) {
        this.title = context.getText(titleRes);
        return this;
    }

    public AppDialogBuilder content(int contentRes) {
        this.content = context.getText(contentRes);
        return this;
    }

    public AppDialogBuilder notCancelable() {
        this.cancelable = false;
        return this;
    }
}
