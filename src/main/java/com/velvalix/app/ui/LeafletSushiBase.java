/*
 * Declares one rendering call for a row of leaflets, taking a Picasso instance plus flags for
 * initial expansion and square display.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface LeafletSushiBase extends LCEViewControllerBase {
    void showSushi(final Picasso picasso, final List<LeafletRepresentation> leaflets, final boolean isInitiallyExpanded, final boolean showSquare);
}
