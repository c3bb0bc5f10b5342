/*
 * Declares two calls a screen takes: finish, and showing a duplicate-email error from the given
 * exception.
 */
package com.velvalix.app.ui;

import com.velvalix.app.api.exceptions.UserAuthDuplicateEmailException;

public interface UserSevenPassEmailVerifyBase {
    void finish();

    void showDuplicateEmailError(UserAuthDuplicateEmailException ex);
}
