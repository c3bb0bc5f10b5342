/*
 * Adds to the LCE view contract one call that sets the three alert switch states.
 */
package com.velvalix.app.ui;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface SettingsAlertsBase extends LCEViewControllerBase {
    void setAlertStates(boolean shoppingListAlerts, boolean favoriteAlerts, boolean pushNotificationsAlerts);
}
