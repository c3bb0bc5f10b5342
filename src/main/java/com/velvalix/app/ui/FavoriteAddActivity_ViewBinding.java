/*
 * Fills FavoriteAddActivity's search field, a focus view, the advertiser list and a drag scroll
 * bar from the layout. unbind clears all four. There are no click bindings.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

public class FavoriteAddActivity_ViewBinding implements Unbinder {
  private FavoriteAddActivity target;

  public FavoriteAddActivity_ViewBinding(FavoriteAddActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", EditText.class);
    // Kept as a plain View with no type check, unlike the other three fields.
    target.mDummyFocusView = Utils.findRequiredView(source, R.id.dummy_focus_view, "field 'mDummyFocusView'");
    target.mAdvertiserList = Utils.findRequiredViewAsType(source, R.id.advertiser_list, "field 'mAdvertiserList'", RecyclerView.class);
    target.mDragScrollBar = Utils.findRequiredViewAsType(source, R.id.drag_scroll_bar, "field 'mDragScrollBar'", DragScrollBar.class);
  }

  @Override
  public void unbind() {
    FavoriteAddActivity target = this.target;
    // The target is nulled before clearing, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mDummyFocusView = null;
    target.mAdvertiserList = null;
    target.mDragScrollBar = null;
  }
}
