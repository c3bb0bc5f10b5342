package widgets;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog of the app, shown over a screen while it waits or asks for consent. */
public class AppDialog extends AppCompatDialog {
    public AppDialog(Context context) {
        super(context);
    }

    /** A dialog with the builder's title and content text, cancelable as the builder says. */
    public AppDialog(app.ui.list.AppDialogBuilder builder) {
        super(builder.context);
        setTitle(builder.title);
        setCancelable(builder.cancelable);
        if (builder.content != null) {
            android.widget.TextView text = new android.widget.TextView(builder.context);
            text.setText(builder.content);
            int padding = Math.round(24 * builder.context.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding / 2, padding, padding);
            setContentView(text);
        }
    }
}
