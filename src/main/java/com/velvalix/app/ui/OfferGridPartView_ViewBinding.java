/*
 * Binds a grid section's header, show-all button and cell container to OfferGridPartView. Taps on
 * the favorite check and on the title both call onHeaderClick, and the show-all button calls
 * onShowAllClick. The three clickable views are kept in fields so unbind can remove their
 * listeners. Each listener debounces, ignoring rapid repeat taps.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class OfferGridPartView_ViewBinding implements Unbinder {
  private OfferGridPartView target;

  private View favoriteCheckView;
  private View titleView;
  private View showAllView;

  public OfferGridPartView_ViewBinding(final OfferGridPartView target, View source) {
    this.target = target;

    View view;
    // The favorite check and the title share onHeaderClick, so tapping either part of the header
    // has the same effect.
    view = Utils.findRequiredView(source, R.id.favorite_check, "field 'mFavoriteCheck' and method 'onHeaderClick'");
    target.mFavoriteCheck = Utils.castView(view, R.id.favorite_check, "field 'mFavoriteCheck'", ImageView.class);
    favoriteCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_grid_title, "field 'mTitle' and method 'onHeaderClick'");
    target.mTitle = Utils.castView(view, R.id.offer_grid_title, "field 'mTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_grid_show_all, "field 'mShowAll' and method 'onShowAllClick'");
    target.mShowAll = Utils.castView(view, R.id.offer_grid_show_all, "field 'mShowAll'", Button.class);
    showAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAllClick();
      }
    });
    // The cell container only gets its field assigned and has no click handler.
    target.mOfferCellsContainer = Utils.findRequiredViewAsType(source, R.id.offer_cells_container, "field 'mOfferCellsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfferGridPartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavoriteCheck = null;
    target.mTitle = null;
    target.mShowAll = null;
    target.mOfferCellsContainer = null;

    // Each stored view loses its listener before the reference is dropped. Otherwise the listeners
    // would keep the part view reachable from its child views.
    favoriteCheckView.setOnClickListener(null);
    favoriteCheckView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    showAllView.setOnClickListener(null);
    showAllView = null;
  }
}
