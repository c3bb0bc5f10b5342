/*
 * Lets a presenter hand the cashback list screen its loaded cashbacks and the Picasso instance for
 * their images.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface CashbackListBase extends LCEViewControllerBase {
    void showCashbacks(List<Cashback> cashbacks, Picasso picasso);
}
