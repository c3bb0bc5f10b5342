/*
 * Declares the one call through which a history screen receives a page of items, its page number,
 * error and new-page flags, and the Picasso instance used for images.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.UserHistoryItem;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface UserHistoryBase extends LCEViewControllerBase {
    void showHistory(
            final List<UserHistoryItem> items, final int pageNum, final boolean errored, final boolean newPageSet,
            Picasso picasso);
}
