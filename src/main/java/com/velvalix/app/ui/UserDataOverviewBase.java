/*
 * Extends LCEViewControllerBase with a single callback, showUserProfile, that receives a
 * UserProfile.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface UserDataOverviewBase extends LCEViewControllerBase {
    void showUserProfile(UserProfile userProfile);
}
