/*
 * Binds FeedbackGenericActivity's annotated view fields to views found under the given root, and
 * unbind clears them again; the constructor runs first and unbind may run only once.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class FeedbackGenericActivity_ViewBinding implements Unbinder {
  private FeedbackGenericActivity target;

  public FeedbackGenericActivity_ViewBinding(FeedbackGenericActivity target, View source) {
    this.target = target;

    // Optional lookup: the tablet header may be missing from the layout, which leaves the field
    // null, while each required lookup below throws if its id is absent.
    target.mTabletHeaderText = Utils.findOptionalViewAsType(source, R.id.tablet_header_text, "field 'mTabletHeaderText'", TextView.class);
    target.mFeedbackHeaderTitle = Utils.findRequiredViewAsType(source, R.id.feedback_header_title, "field 'mFeedbackHeaderTitle'", TextView.class);
    target.mFeedbackHeaderDesc = Utils.findRequiredViewAsType(source, R.id.feedback_header_desc, "field 'mFeedbackHeaderDesc'", TextView.class);
    target.feedbackGeneralEdit = Utils.findRequiredViewAsType(source, R.id.feedback_general_edit, "field 'feedbackGeneralEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditText.class);
    target.emailContainer = Utils.findRequiredViewAsType(source, R.id.email_container, "field 'emailContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackGenericActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTabletHeaderText = null;
    target.mFeedbackHeaderTitle = null;
    target.mFeedbackHeaderDesc = null;
    target.feedbackGeneralEdit = null;
    target.emailEdit = null;
    target.emailContainer = null;
  }
}
