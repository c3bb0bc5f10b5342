/*
 * Builds a non-cancelable dialog telling the user that sign-in failed because the email is already
 * registered. The text is chosen by the exception's status code. The dialog is built once in the
 * constructor and displayed by showDialog, and any button press calls the optional listener.
 */
package com.velvalix.app.ui;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvalix.android.R;
import com.velvalix.app.api.exceptions.UserAuthDuplicateEmailException;
import com.velvalix.app.ui.listener.SimpleClickListener;

public class UserSignInDuplicateEmailDialog {

  private MaterialDialog dialog;

  public UserSignInDuplicateEmailDialog(Context context, UserAuthDuplicateEmailException exception, SimpleClickListener listener) {
    String message = context.getString(R.string.user_sign_in_duplicate_email_default_message);
    // Codes 1, 2 and 3 pick the facebook, google and sevenpass message strings; any other code,
    // for example 0, keeps the default message.
    switch (exception.getStatusCode()) {
      case 1:
        message = context.getString(R.string.user_sign_in_duplicate_email_from_facebook);
        break;
      case 2:
        message = context.getString(R.string.user_sign_in_duplicate_email_from_google);
        break;
      case 3:
        message = context.getString(R.string.user_sign_in_duplicate_email_from_sevenpass);
        break;
    }
    dialog = new MaterialDialog.Builder(context)
      .title(context.getString(R.string.user_sign_in_duplicate_email_title))
      .content(message)
      .positiveText(context.getString(R.string.common_ok))
      .cancelable(false)
      .onAny(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
          if (listener != null) {
            listener.onClick();
          }
        }
      })
      .build();
  }

  /**
   * Shows the dialog that the constructor built; each call shows that same instance.
   */
  public void showDialog() {
    dialog.show();
  }
}
