/*
 * Declares three states for a satisfaction prompt: the first prompt, and the follow-ups 2a and 2b,
 * each of which takes a withOverlay flag.
 */
package com.velvalix.app.ui;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface UserSatisfactionPromptBase extends LCEViewControllerBase {
    void showPrompt1();
    void setStateMessage2a(final boolean withOverlay);
    void setStateMessage2b(final boolean withOverlay);
}
