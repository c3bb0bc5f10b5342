/*
 * Contract for showing tutorial images through a given Picasso and closing the screen.
 */
package com.velvalix.app.ui;

import com.squareup.picasso.Picasso;

public interface CashbackReceiptHelpBase {

    void showTutorialImages(Picasso picasso);

    void finish();

}
