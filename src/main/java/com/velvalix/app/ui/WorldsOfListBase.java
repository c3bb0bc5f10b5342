/*
 * View contract that extends LCEViewControllerBase with a call to display ad collections, using
 * the given Picasso instance to load their images.
 */
package com.velvalix.app.ui;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.base.LCEViewControllerBase;
import com.squareup.picasso.Picasso;

import java.util.List;

public interface WorldsOfListBase extends LCEViewControllerBase {

  void showAdCollections(Picasso picasso, List<AdCollection> adCollectionList);
}
