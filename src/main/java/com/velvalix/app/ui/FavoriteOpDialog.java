package com.velvalix.app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.ui.listener.SimpleCallbackListener;

import java.util.concurrent.TimeUnit;

/**
 * Dialog for a favorite add or remove. showDialog opens it, and showFeedback hides its progress
 * view and shows a message that closes after DELAY_MILLIS.
 */
public class FavoriteOpDialog {
    /**
     * One second, that is 1000 ms.
     */
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);

    private MaterialDialog dialog;
    private Context context;
    /**
     * Created with the constructing thread's Looper, so this object must be built on a thread that
     * has one, such as the main thread.
     */
    private Handler handler = new Handler();

    public FavoriteOpDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        // Closes any earlier dialog first, so only one is open at a time.
        dismissDialog();

        dialog = new MaterialDialog.Builder(context)
            .customView(R.layout.dialog_favorite_operation, false)
            .cancelable(true)
            .show();
    }

    /**
     * Sets the given feedback message to the dialog and after a certain delay removes the dialog from the screen.
     *
     * @param resultType    desired result message; either 1 for "added" or 2 for "removed"
     * @param advertiserName    advertiser name that will be used in the result message.
     */
    public void showFeedback(int resultType, String advertiserName) {
        showFeedbackWithCallback(resultType, advertiserName, null);
    }

    /**
     * Sets a message according to the desired result to the dialog and sets a callback to be executed when the
     * dialog is dismissed, clicked or removed after a certain delay.
     * resultType may either be 1 for "added" or 2 for "removed". The message will contain the advertiser's name.
     */
    public void showFeedbackWithCallback(final int resultType, final String advertiserName, final SimpleCallbackListener callback) {
        // Does nothing unless showDialog was called first and the dialog is still held.
        if (dialog == null) {
            return;
        }
        // prepare message
        String desc = "";
        if (resultType == 1) {
            desc = String.format(LocalConfig.LOCALE, context.getString(R.string.favorite_added), advertiserName);
        }
        if (resultType == 2) {
            desc = String.format(LocalConfig.LOCALE, context.getString(R.string.favorite_removed), advertiserName);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                if (callback != null) {
                    callback.onCallback();
                }
                dismissDialog();
            }
        });

        View view = dialog.getCustomView();
        view.findViewById(R.id.progress).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.feedback_text)).setText(desc);
        view.findViewById(R.id.feedback_text).setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.setOnDismissListener(null);
                if (callback != null) {
                    callback.onCallback();
                }
                dismissDialog();
            }
        });

        // Drops a pending timeout from an earlier call, so only the latest delay fires.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.setOnDismissListener(null);
                if (callback != null) {
                    callback.onCallback();
                }
                dismissDialog();
            }
        }, DELAY_MILLIS);
    }

    public void dismissDialog() {
        // Cancels any pending timeout, so it cannot act on this dialog later.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showErrorMessage(int errorType, String advertiserName) {
        dismissDialog();

        MaterialDialog.Builder builder;

        // Only error types 1 and 2 open a dialog. Any other value returns without showing
        // anything.
        switch (errorType) {
            case 1:
                builder = new MaterialDialog.Builder(context)
                    .content(context.getString(R.string.favorite_error));
                break;
            case 2:
                String str = String.format(LocalConfig.LOCALE, context.getString(R.string.favorite_already_exists), advertiserName);
                builder = new MaterialDialog.Builder(context)
                    .content(str);
                break;
            default:
                return;
        }

        builder.positiveText(R.string.common_ok)
            .show();
    }

    public void showGenericError() {
        // Type 1 does not use the advertiser name, so null is passed.
        showErrorMessage(1, null);
    }
}
