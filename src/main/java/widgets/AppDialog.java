package widgets;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog of the app, shown over a screen while it waits or asks for consent. */
public class AppDialog extends AppCompatDialog {
    public AppDialog(Context context) {
        super(context);
    }
}
