/*
 * Callbacks a sign-in screen implements for messages, errors, progress, closing and login options.
 */
package com.velvalix.app.ui;

public interface UserSignInBase {

  void showMessage(String message);

  void showError(Throwable throwable);

  void showProgress(boolean show);

  void finish();

  void showLoginOptions();
}
