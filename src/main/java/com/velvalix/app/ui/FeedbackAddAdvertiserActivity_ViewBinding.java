/*
 * Binds FeedbackAddAdvertiserActivity's annotated fields to views under a source view, and sends
 * the add-custom-advertiser button's clicks to onAddCustomAdvertiserClick; unbind clears them
 * again. Every lookup here is required, so a layout missing any of these ids fails at bind time
 * instead of leaving a null field. The dummy focus view is bound as a plain View with no type
 * check.
 */
package com.velvalix.app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

public class FeedbackAddAdvertiserActivity_ViewBinding implements Unbinder {
  private FeedbackAddAdvertiserActivity target;

  /**
   * Retained only so unbind can remove the click listener.
   */
  private View addCustomAdvertiserView;

  public FeedbackAddAdvertiserActivity_ViewBinding(final FeedbackAddAdvertiserActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditText'", EditText.class);
    target.mDummyFocusView = Utils.findRequiredView(source, R.id.dummy_focus_view, "field 'mDummyFocusView'");
    target.mListContainer = Utils.findRequiredViewAsType(source, R.id.lce_content, "field 'mListContainer'", RelativeLayout.class);
    target.mAdvertiserList = Utils.findRequiredViewAsType(source, R.id.advertiser_list, "field 'mAdvertiserList'", RecyclerView.class);
    target.mCustomAdvertiserContainer = Utils.findRequiredViewAsType(source, R.id.custom_advertiser_content, "field 'mCustomAdvertiserContainer'", LinearLayout.class);
    target.mCustomAdvertiserDesc1 = Utils.findRequiredViewAsType(source, R.id.custom_advertiser_text_1, "field 'mCustomAdvertiserDesc1'", TextView.class);
    target.mCustomAdvertiserDesc2 = Utils.findRequiredViewAsType(source, R.id.custom_advertiser_text_2, "field 'mCustomAdvertiserDesc2'", TextView.class);
    // The description names both the field and the handler, so a missing id reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.add_custom_advertiser, "field 'mAddCustomAdvertiserButton' and method 'onAddCustomAdvertiserClick'");
    target.mAddCustomAdvertiserButton = Utils.castView(view, R.id.add_custom_advertiser, "field 'mAddCustomAdvertiserButton'", Button.class);
    addCustomAdvertiserView = view;
    // Clicks that come too soon after an accepted one are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCustomAdvertiserClick();
      }
    });
    target.mDragScrollBar = Utils.findRequiredViewAsType(source, R.id.drag_scroll_bar, "field 'mDragScrollBar'", DragScrollBar.class);
  }

  @Override
  public void unbind() {
    FeedbackAddAdvertiserActivity target = this.target;
    // Bindings can be cleared once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;
    target.mDummyFocusView = null;
    target.mListContainer = null;
    target.mAdvertiserList = null;
    target.mCustomAdvertiserContainer = null;
    target.mCustomAdvertiserDesc1 = null;
    target.mCustomAdvertiserDesc2 = null;
    target.mAddCustomAdvertiserButton = null;
    target.mDragScrollBar = null;

    // Clearing the listener breaks the reference from the button to the activity.
    addCustomAdvertiserView.setOnClickListener(null);
    addCustomAdvertiserView = null;
  }
}
