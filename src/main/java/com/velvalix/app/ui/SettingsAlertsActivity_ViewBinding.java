/*
 * Fills twelve view fields of the alert settings activity from a root view, in three groups of
 * header, item and footer text plus a switch. Each switch's checked change is wired to its own
 * handler on the activity. The switch views are also kept in this object, so unbind can detach
 * those listeners after clearing the activity's fields. unbind may run only once, because it drops
 * the target first and a second call throws IllegalStateException.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class SettingsAlertsActivity_ViewBinding implements Unbinder {
  private SettingsAlertsActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view after that field is
   * set to null; the other two switch references below work the same way.
   */
  private View viewReminderListSwitch;

  private View viewFavoriteAlertSwitch;

  private View viewPushNotificationsSwitch;

  public SettingsAlertsActivity_ViewBinding(final SettingsAlertsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the root or if the view has a
    // different type, so the layout must contain all of these ids.
    target.mReminderListTitleText = Utils.findRequiredViewAsType(source, R.id.settings_alert_reminder_list_header, "field 'mReminderListTitleText'", TextView.class);
    target.mReminderListAlertItemText = Utils.findRequiredViewAsType(source, R.id.settings_alert_reminder_list, "field 'mReminderListAlertItemText'", TextView.class);
    target.mReminderListAlertDescriptionText = Utils.findRequiredViewAsType(source, R.id.settings_alert_reminder_list_footer, "field 'mReminderListAlertDescriptionText'", TextView.class);
    // Found as a plain View first because one view serves both the field, cast to SwitchCompat,
    // and the listener, set through CompoundButton; the description string names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.settings_alert_reminder_list_switch, "field 'mReminderListAlertsSwitch' and method 'onShoppingListAlertChange'");
    target.mReminderListAlertsSwitch = Utils.castView(view, R.id.settings_alert_reminder_list_switch, "field 'mReminderListAlertsSwitch'", SwitchCompat.class);
    viewReminderListSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The new checked state goes straight to the activity. CompoundButton also fires this
        // listener when code calls setChecked with a different state, not only on user taps.
        target.onShoppingListAlertChange(isChecked);
      }
    });
    target.mFavoriteAlertTitleText = Utils.findRequiredViewAsType(source, R.id.settings_alert_favorites_header, "field 'mFavoriteAlertTitleText'", TextView.class);
    target.mAlertFavoriteItemText = Utils.findRequiredViewAsType(source, R.id.settings_alert_favorites, "field 'mAlertFavoriteItemText'", TextView.class);
    target.mFavoriteAlertDescriptionText = Utils.findRequiredViewAsType(source, R.id.settings_alert_favorites_footer, "field 'mFavoriteAlertDescriptionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_alert_favorites_switch, "field 'mFavoriteAlertAlertsSwitch' and method 'onFavoriteAlertSwitchChange'");
    target.mFavoriteAlertAlertsSwitch = Utils.castView(view, R.id.settings_alert_favorites_switch, "field 'mFavoriteAlertAlertsSwitch'", SwitchCompat.class);
    viewFavoriteAlertSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onFavoriteAlertSwitchChange(isChecked);
      }
    });
    target.mPushNotificationsHeader = Utils.findRequiredViewAsType(source, R.id.settings_alert_push_notifications_header, "field 'mPushNotificationsHeader'", TextView.class);
    target.mPushNotifications = Utils.findRequiredViewAsType(source, R.id.settings_alert_push_notifications, "field 'mPushNotifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_alert_push_notifications_switch, "field 'mPushNotificationsAlertsSwitch' and method 'onPushNotificationsAlertSwitchChange'");
    target.mPushNotificationsAlertsSwitch = Utils.castView(view, R.id.settings_alert_push_notifications_switch, "field 'mPushNotificationsAlertsSwitch'", SwitchCompat.class);
    viewPushNotificationsSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPushNotificationsAlertSwitchChange(isChecked);
      }
    });
    target.mPushNotificationsFooter = Utils.findRequiredViewAsType(source, R.id.settings_alert_push_notifications_footer, "field 'mPushNotificationsFooter'", TextView.class);
  }

  /**
   * Drops the target, nulls all twelve activity fields, then removes the three checked-change
   * listeners so the switches no longer call into the activity.
   */
  @Override
  public void unbind() {
    SettingsAlertsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReminderListTitleText = null;
    target.mReminderListAlertItemText = null;
    target.mReminderListAlertDescriptionText = null;
    target.mReminderListAlertsSwitch = null;
    target.mFavoriteAlertTitleText = null;
    target.mAlertFavoriteItemText = null;
    target.mFavoriteAlertDescriptionText = null;
    target.mFavoriteAlertAlertsSwitch = null;
    target.mPushNotificationsHeader = null;
    target.mPushNotifications = null;
    target.mPushNotificationsAlertsSwitch = null;
    target.mPushNotificationsFooter = null;

    ((CompoundButton) viewReminderListSwitch).setOnCheckedChangeListener(null);
    // The kept reference is cleared only after its listener is removed, since the cast above needs
    // it.
    viewReminderListSwitch = null;
    ((CompoundButton) viewFavoriteAlertSwitch).setOnCheckedChangeListener(null);
    viewFavoriteAlertSwitch = null;
    ((CompoundButton) viewPushNotificationsSwitch).setOnCheckedChangeListener(null);
    viewPushNotificationsSwitch = null;
  }
}
