/*
 * Binds DebugLogListActivity's log list, the save-logs switch and its label, a restart button and
 * the current-logs title. Taps on the restart button go to onRestartToApplyClick. unbind clears
 * the fields and detaches that one listener.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class DebugLogListActivity_ViewBinding implements Unbinder {
  private DebugLogListActivity target;

  private View viewRestartToApply;

  public DebugLogListActivity_ViewBinding(final DebugLogListActivity target, View source) {
    this.target = target;

    View view;
    target.mLogList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'mLogList'", RecyclerView.class);
    target.mSaveLogsSwitchText = Utils.findRequiredViewAsType(source, R.id.settings_log_save_switch_text, "field 'mSaveLogsSwitchText'", TextView.class);
    // Only the field is bound for the switch; no change listener is attached here.
    target.mSaveLogsSwitch = Utils.findRequiredViewAsType(source, R.id.settings_log_save_switch, "field 'mSaveLogsSwitch'", SwitchCompat.class);
    // Restart button lookup, cast to Button. The view is also kept in viewRestartToApply for
    // unbind.
    view = Utils.findRequiredView(source, R.id.restart_to_apply, "field 'mRestartToApply' and method 'onRestartToApplyClick'");
    target.mRestartToApply = Utils.castView(view, R.id.restart_to_apply, "field 'mRestartToApply'", Button.class);
    viewRestartToApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRestartToApplyClick();
      }
    });
    target.mCurrentLogsTitle = Utils.findRequiredViewAsType(source, R.id.current_logs_title, "field 'mCurrentLogsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugLogListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogList = null;
    target.mSaveLogsSwitchText = null;
    target.mSaveLogsSwitch = null;
    target.mRestartToApply = null;
    target.mCurrentLogsTitle = null;

    // The listener captured the activity, so it is removed before the reference is dropped.
    viewRestartToApply.setOnClickListener(null);
    viewRestartToApply = null;
  }
}
