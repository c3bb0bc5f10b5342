/*
 * Adds to the LCE view contract one call that builds the settings rows from two access flags.
 */
package com.velvalix.app.ui;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface SettingsMainBase extends LCEViewControllerBase {
    void showItems(boolean isBeta, boolean accessToExperimentalFeatures);
}
