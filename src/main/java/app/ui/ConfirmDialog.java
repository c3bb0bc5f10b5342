/*
 * Builds a confirm/cancel dialog from a fixed layout and connects its controls to the callbacks
 * passed in. The constructor creates the AlertDialog from an AlertDialogBuilder and finds the
 * confirm button, the cancel button and a close image in the dialog's view. It attaches
 * ConfirmClickListener to the two buttons and a ClickHandler to the image. closedListener is
 * reached both by cancelling the dialog and through the close image. The dialog field lets
 * ConfirmClickListener dismiss it after running an action.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import callbacks.Action;
import callbacks.ClosedCallback;
import app.ui.list.AlertDialog;
import app.ui.list.AlertDialogBuilder;
import app.ui.helpers.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.holder.AppTrackingEvents;

public final class ConfirmDialog {

    public final AlertDialog dialog;

    public ConfirmDialog(Context context, Action confirmAction, Action cancelAction, ClosedCallback closedListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        alertDialogBuilder.setLayout(2131558541, false);
        // Set on the builder before the AlertDialog is constructed from it, so the cancel handling
        // is part of the dialog it produces.
        alertDialogBuilder.onCancelListener = new CancelListener(closedListener, 0);

        AlertDialog alertDialog = new AlertDialog(alertDialogBuilder);
        this.dialog = alertDialog;
        View view = alertDialog.view;
        View findViewById = view.findViewById(2131361932);
        // Each lookup throws if its id is missing from the layout, so dropping a control from the
        // layout fails at construction.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Button button = (Button) findViewById;
        View findViewById2 = view.findViewById(2131362286);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        Button button2 = (Button) findViewById2;
        View findViewById3 = view.findViewById(2131362136);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById3;
        button.setOnClickListener(new ConfirmClickListener(confirmAction, this, 0));
        button2.setOnClickListener(new ConfirmClickListener(cancelAction, this, 1));
        imageView.setOnClickListener(new ClickHandler(closedListener, 10, this));

        Window window = alertDialog.getWindow();
        // The window flags are applied only when the dialog has a window.
        if (window != null) {
            AppTrackingEvents.applyWindowFlags(0, window);
        }
    }
}
