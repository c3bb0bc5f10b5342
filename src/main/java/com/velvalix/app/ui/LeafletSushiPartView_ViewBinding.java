/*
 * Binds the leaflet row's scroller, container, title, item list, empty text, show-all button and
 * action placeholder by id into the part view's fields. Clicks on show-all are forwarded to
 * onShowAllClick. unbind nulls those fields and removes the click listener.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.velvalix.app.ui.widget.ObservableHorizontalScrollView;

public class LeafletSushiPartView_ViewBinding implements Unbinder {
  private LeafletSushiPartView target;

  /**
   * Keeps the show-all view reachable after its field is cleared, so unbind can detach the
   * listener.
   */
  private View showAllView;

  public LeafletSushiPartView_ViewBinding(final LeafletSushiPartView target, View source) {
    this.target = target;

    target.mHorizontalScroller = Utils.findRequiredViewAsType(source, R.id.horizontal_scroller, "field 'mHorizontalScroller'", ObservableHorizontalScrollView.class);
    target.mSushiContainer = Utils.findRequiredViewAsType(source, R.id.sushi_container, "field 'mSushiContainer'", LinearLayout.class);
    target.mSushiTitle = Utils.findRequiredViewAsType(source, R.id.sushi_title, "field 'mSushiTitle'", TextView.class);
    target.mSushiItems = Utils.findRequiredViewAsType(source, R.id.sushi_items, "field 'mSushiItems'", LinearLayout.class);
    target.mSushiEmpty = Utils.findRequiredViewAsType(source, R.id.sushi_empty, "field 'mSushiEmpty'", TextView.class);
    // One lookup serves both the field and the click handler, so this view must exist and must be
    // a Button.
    View view = Utils.findRequiredView(source, R.id.sushi_show_all, "field 'mSushiShowAll' and method 'onShowAllClick'");
    target.mSushiShowAll = Utils.castView(view, R.id.sushi_show_all, "field 'mSushiShowAll'", Button.class);
    this.showAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAllClick();
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mActionButtonsPlaceholder = Utils.findRequiredView(source, R.id.action_buttons_placeholder, "field 'mActionButtonsPlaceholder'");
  }

  @Override
  public void unbind() {
    LeafletSushiPartView target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHorizontalScroller = null;
    target.mSushiContainer = null;
    target.mSushiTitle = null;
    target.mSushiItems = null;
    target.mSushiEmpty = null;
    target.mSushiShowAll = null;
    target.mActionButtonsPlaceholder = null;

    showAllView.setOnClickListener(null);
    showAllView = null;
  }
}
