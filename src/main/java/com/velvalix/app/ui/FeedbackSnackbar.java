/*
 * Builds, styles and shows an indefinite snackbar that offers feedback, and its action button
 * forwards to an optional callback; the shown snackbar is returned so the caller can dismiss it.
 */
package com.velvalix.app.ui;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.ui.listener.SimpleCallbackListener;

class FeedbackSnackbar {

    static Snackbar create(final View view, final SimpleCallbackListener listener) {

        view.getResources();
        // LENGTH_INDEFINITE keeps it on screen until it is dismissed, for example by tapping the
        // action.
        Snackbar snackbar = Snackbar.make(view, R.string.feedback_trigger_text, Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(R.string.common_feedback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only closes the snackbar.
                if (listener != null) {
                    listener.onCallback();
                }
            }
        });

        // Reaches into the snackbar's own layout and assumes its first child group holds the
        // message and then the action; a failed cast or null child lands in the catch below.
        try {
            ViewGroup snackbarView = (ViewGroup) snackbar.getView();
            ViewGroup childView = (ViewGroup) snackbarView.getChildAt(0);
            View txt = childView.getChildAt(0);
            View actionTxt = childView.getChildAt(1);
            FontHelper.getInstance(view.getContext()).applyTextStyle(1041, txt)
                    .applyTextStyle(1052, actionTxt);
        } catch (Exception e) {
            // keep the default styling if the snackbar layout differs
        }

        snackbar.show();

        return snackbar;
    }
}
