package app.ui.list;

import android.content.Context;
import android.view.View;

import app.dialog.PopupDialog;
import callbacks.Action;

/**
 * The app's material dialog, built from a builder; view is its custom view, contentView and
 * rootView the dialog's root, and delegate is the dialog itself.
 */
public class AlertDialog extends R1.k implements PopupDialog {
    public final View view;
    public final View contentView;
    public final View rootView;
    public final Object delegate;

    public AlertDialog(R1.g_2 builder) {
        super(builder);
        this.view = builder.p;
        this.contentView = a;
        this.rootView = a;
        this.delegate = this;
    }

    /** A message (HTML, shown as its words) with OK and "Read terms" buttons that run positive and negative. */
    public AlertDialog(Context context, String message, Action positive, Action negative) {
        this(messageBuilder(context, message, positive, negative));
    }

    private static R1.g_2 messageBuilder(Context context, String message, Action positive, Action negative) {
        R1.g_2 builder = new R1.g_2(context).b(androidx.core.text.HtmlCompat.fromHtml(message, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString()).h(android.R.string.ok).g(com.velvalix.app.R.string.message_dialog_terms);
        builder.v = (R1.j) (dialog, which) -> positive.run();
        builder.w = (R1.j) (dialog, which) -> negative.run();
        return builder;
    }
}
