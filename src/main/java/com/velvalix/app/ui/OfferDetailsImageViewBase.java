/*
 * Contract for the single-image viewer: Activity-style intent and finish, plus a call that hands
 * over the decoded bitmap to display.
 */
package com.velvalix.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.velvalix.app.ui.base.LCEViewControllerBase;

public interface OfferDetailsImageViewBase extends LCEViewControllerBase {

    Intent getIntent();
    void finish();

    void showImage(Bitmap imageBitmap);

}
