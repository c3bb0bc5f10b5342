/*
 * Wires FeedbackMissingAdvertiserActivity's annotated fields and its add-row click handler to
 * views under the given root; unbind reverses both and may run only once.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class FeedbackMissingAdvertiserActivity_ViewBinding implements Unbinder {
  private FeedbackMissingAdvertiserActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View addMissingAdvertiserView;

  public FeedbackMissingAdvertiserActivity_ViewBinding(final FeedbackMissingAdvertiserActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookup: the tablet header may be absent from the layout and the field then stays
    // null, while the required lookups throw if their id is missing.
    target.mTabletHeaderText = Utils.findOptionalViewAsType(source, R.id.tablet_header_text, "field 'mTabletHeaderText'", TextView.class);
    target.mFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.feedback_title, "field 'mFeedbackTitle'", TextView.class);
    target.mFeedbackHeader = Utils.findRequiredViewAsType(source, R.id.feedback_header, "field 'mFeedbackHeader'", TextView.class);
    target.mFeedbackFooter = Utils.findRequiredViewAsType(source, R.id.feedback_footer, "field 'mFeedbackFooter'", TextView.class);
    // One lookup serves both the field and the click binding, so the same view is cast, stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.add_missing_advertiser, "field 'mAddMissingAdvertiser' and method 'onAddMissingRetailerClick'");
    target.mAddMissingAdvertiser = Utils.castView(view, R.id.add_missing_advertiser, "field 'mAddMissingAdvertiser'", LinearLayout.class);
    addMissingAdvertiserView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // quick double taps reach onAddMissingRetailerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMissingRetailerClick();
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackMissingAdvertiserActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabletHeaderText = null;
    target.mFeedbackTitle = null;
    target.mFeedbackHeader = null;
    target.mFeedbackFooter = null;
    target.mAddMissingAdvertiser = null;
    target.mList = null;

    // Removing the listener releases the anonymous class, which holds the activity through its
    // captured target.
    addMissingAdvertiserView.setOnClickListener(null);
    addMissingAdvertiserView = null;
  }
}
