package com.velvalix.app.ui;

import android.content.Intent;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

/**
 * Receives one cashback with its image loader. getIntent exposes the launch intent.
 */
public interface CashbackDetailsBase extends LCEViewControllerBase {
  void showCashback(Cashback cashback, Picasso picasso);

  Intent getIntent();
}
