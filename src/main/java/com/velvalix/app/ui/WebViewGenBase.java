/*
 * View contract for a web-content screen: the LCEViewControllerBase calls plus loadContent.
 */
package com.velvalix.app.ui;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface WebViewGenBase extends LCEViewControllerBase {

    void loadContent();
}
