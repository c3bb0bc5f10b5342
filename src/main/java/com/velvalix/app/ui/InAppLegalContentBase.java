/*
 * Contract for a screen showing legal text, which loads HTML with a given MIME type and encoding
 * and exposes its launching Intent.
 */
package com.velvalix.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface InAppLegalContentBase extends LCEViewControllerBase {

    @SuppressLint("SetJavaScriptEnabled")
    void loadHtml(String mimeType, String encoding);

    Intent getIntent();

}
