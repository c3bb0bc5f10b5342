/*
 * Hosts a free-text feedback form with an email field, checks it locally and passes the trimmed
 * text, the email and the elapsed time to FeedbackGenericPresenter. The presenter reports back
 * through onSendStart and onSendResult. onSendStart records the start time that the send menu
 * action later subtracts from the current time. A successful result locks the form and shows a
 * thank-you dialog. Dismissing that dialog by tap, outside touch, timeout or onPause finishes the
 * activity through its dismiss listener, and leaving with any typed input first asks for
 * confirmation.
 */
package com.velvalix.app.ui;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.ValidationHelperKt;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.FeedbackGenericPresenter;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.helper.ActionBarHelper;

@RequiresPresenter(FeedbackGenericPresenter.class)
public class FeedbackGenericActivity extends NucleusLCEAppCompatActivity<FeedbackGenericPresenter> implements FeedbackGenericBase {

    @BindView(R.id.tablet_header_text)
    TextView mTabletHeaderText;
    @BindView(R.id.feedback_header_title)
    TextView mFeedbackHeaderTitle;
    @BindView(R.id.feedback_header_desc)
    TextView mFeedbackHeaderDesc;
    @BindView(R.id.feedback_general_edit)
    EditText feedbackGeneralEdit;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.email_container)
    LinearLayout emailContainer;

    private MenuItem sendMenuItem;
    private MaterialDialog thankYouDialog;
    /**
     * Stays 0 until onSendStart runs; the send action reports System.currentTimeMillis() minus
     * this value as the time spent.
     */
    private long startTime = 0;
    /**
     * Created with the no-argument constructor, so it posts the auto-dismiss runnable to the
     * looper of the thread that builds the activity.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup layerContainer, Bundle savedInstanceState) {
        // With attachToRoot true, inflate returns layerContainer itself, so both the binding and
        // the returned view cover the container that holds the inflated layout.
        View mainContentView = inflater.inflate(R.layout.activity_feedback_generic, layerContainer, true);
        ButterKnife.bind(this, mainContentView);

        ActionBarHelper.setupToolbarWithTitleRes(this, R.id.toolbar_main, R.string.feedback_title, true);

        FontHelper.getInstance(getContext()).applyTextStyle(1011, mFeedbackHeaderTitle)
                .applyTextStyle(1062, mFeedbackHeaderDesc)
                .applyTextStyle(1014, feedbackGeneralEdit, emailEdit);
        // mTabletHeaderText is bound as optional, so on layouts without it this call receives
        // null.
        FontHelper.getInstance(getContext()).applyTextStyle(1073, mTabletHeaderText);

        // Phones are locked to portrait, while tablets are left unrestricted.
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return mainContentView;
    }

    /**
     * Nulls the field only after a real dismiss, so the repeated calls from onPause and the
     * delayed runnable do nothing once the dialog is gone.
     */
    private void dismissThankYouDialog() {
        if (thankYouDialog != null && thankYouDialog.isShowing()) {
            thankYouDialog.dismiss();
            thankYouDialog = null;
        }
    }

    @Override
    protected void onPause() {
        // Dismissing here fires the dialog's dismiss listener, which finishes the activity, so
        // pausing while the thank-you dialog shows ends the screen.
        dismissThankYouDialog();
        super.onPause();
    }

    @Override
    public void onSendStart() {
        showContent();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSendResult(boolean success) {

        // A failed send closes the screen at once, with no message and without locking the form.
        if (!success) {
            finish();
            return;
        }

        // Null until onCreateOptionsMenu has run; hiding it stops a second submission of the same
        // feedback.
        if (sendMenuItem != null) {
            sendMenuItem.setVisible(false);
        }

        // The fields stay disabled until the dismiss listener finishes the activity.
        feedbackGeneralEdit.setEnabled(false);
        emailEdit.setEnabled(false);

        thankYouDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_feedback_thank_you, false)
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();

        View mainView = thankYouDialog.getCustomView();

        TextView titleText = ButterKnife.findById(mainView, R.id.text_title);
        TextView subText = ButterKnife.findById(mainView, R.id.text_sub);
        FontHelper.getInstance(this).applyStyle(1011, 3.0F, titleText)
                .applyStyle(1011, -1.0F, subText);

        // Tapping anywhere in the custom view dismisses the dialog, which again leads to finish
        // through the dismiss listener.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankYouDialog.dismiss();
                thankYouDialog = null;
            }
        });

        // close the thank-you dialog automatically after a few seconds
        handler.removeCallbacksAndMessages(null);
        // After 5000 ms the runnable goes through dismissThankYouDialog, which does nothing if a
        // tap has already nulled the field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissThankYouDialog();
            }
        }, 5000);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; confirmExit decides whether to ask first.
        confirmExit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        sendMenuItem = menu.findItem(R.id.send_feedback);
        // Returning true shows the menu; sendMenuItem is kept so onSendResult can hide it later.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same confirmation path as back.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
            return true;
        } else if (item.getItemId() == R.id.send_feedback) {

            // Invalid input shows an error dialog and sends nothing, but the item still counts as
            // handled.
            if (validateInput()) {
                getPresenter().sendFeedback(feedbackGeneralEdit.getText().toString().trim(), emailEdit.getText().toString().trim(),
                        System.currentTimeMillis() - startTime);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when no error dialog was built. The text is checked first, so an empty
     * message with a bad email reports only the missing text. Example: text "  hi " and email ""
     * trim to "hi" and "", skip the first branch, hit the email branch and return false.
     */
    private boolean validateInput() {

        MaterialDialog.Builder dialogBuilder = null;

        String text = feedbackGeneralEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            dialogBuilder = new MaterialDialog.Builder(this)
                    .content(R.string.feedback_general_error_text_no_input);
        } else if (TextUtils.isEmpty(email)
                || !ValidationHelperKt.isValidEmail(email)) {
            dialogBuilder = new MaterialDialog.Builder(this)
                    .content(R.string.feedback_general_error_text_wrong_email_format);
        }

        if (dialogBuilder != null) {
            dialogBuilder
                    .positiveText(R.string.common_ok)
                    .show();
        }

        return dialogBuilder == null;
    }

    private void confirmExit() {
        // Whitespace-only fields count as empty after trim, so a form holding only spaces closes
        // without asking.
        if (TextUtils.isEmpty(feedbackGeneralEdit.getText().toString().trim())
                && TextUtils.isEmpty(emailEdit.getText().toString().trim())) {
            finish();
        } else {
            // Choosing no only closes the dialog; the form and its input stay as they were.
            new MaterialDialog.Builder(this)
                    .content(R.string.feedback_cancel_desc)
                    .positiveText(R.string.common_yes)
                    .negativeText(R.string.common_no)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            FeedbackGenericActivity.this.finish();
                        }
                    })
                    .show();
        }
    }

}
