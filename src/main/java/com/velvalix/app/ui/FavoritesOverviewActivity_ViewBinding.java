/*
 * Wires FavoritesOverviewActivity's annotated fields to views found under a source view, and
 * routes the add button's clicks to onAddFavoriteButtonClick; unbind reverses this. Required
 * lookups fail when the id is missing. Optional lookups for the tablet header text, header
 * background and list container leave the field null, which is why the activity null-checks two of
 * them. The binding holds the target until unbind, and unbind may run only once.
 */
package com.velvalix.app.ui;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

public class FavoritesOverviewActivity_ViewBinding implements Unbinder {
  private FavoritesOverviewActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View addFavoriteView;

  public FavoritesOverviewActivity_ViewBinding(final FavoritesOverviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTabletHeaderText = Utils.findOptionalViewAsType(source, R.id.tablet_header_text, "field 'mTabletHeaderText'", TextView.class);
    target.mTabletHeaderBackground = Utils.findOptionalViewAsType(source, R.id.tablet_header_background, "field 'mTabletHeaderBackground'", LinearLayout.class);
    target.mFavoritesEmpty = Utils.findRequiredViewAsType(source, R.id.favorites_empty, "field 'mFavoritesEmpty'", ViewGroup.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.add_favorite, "field 'mAddFavoriteButton' and method 'onAddFavoriteButtonClick'");
    target.mAddFavoriteButton = Utils.castView(view, R.id.add_favorite, "field 'mAddFavoriteButton'", DrawableAlignedButton.class);
    addFavoriteView = view;
    // The debouncing listener drops taps that follow an accepted tap too quickly, so one burst
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddFavoriteButtonClick();
      }
    });
    target.mEmptyTitleText = Utils.findRequiredViewAsType(source, R.id.empty_favorites_text, "field 'mEmptyTitleText'", TextView.class);
    target.mEmptyDescriptionText = Utils.findRequiredViewAsType(source, R.id.empty_favorites_description_text, "field 'mEmptyDescriptionText'", TextView.class);
    target.mFavoritesListContainer = Utils.findOptionalViewAsType(source, R.id.favorites_list_container, "field 'mFavoritesListContainer'", CoordinatorLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.favorites_list_recycler_view, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesOverviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabletHeaderText = null;
    target.mTabletHeaderBackground = null;
    target.mFavoritesEmpty = null;
    target.mAddFavoriteButton = null;
    target.mEmptyTitleText = null;
    target.mEmptyDescriptionText = null;
    target.mFavoritesListContainer = null;
    target.mList = null;

    // Removing the listener drops the reference from the button back to the activity.
    addFavoriteView.setOnClickListener(null);
    addFavoriteView = null;
  }
}
