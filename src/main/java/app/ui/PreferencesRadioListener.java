/*
 * Listens for radio-group changes on the preferences screen, and actionId selects which group is
 * handled. Action 0 turns the checked theme button into a mode value and passes it to i.n_2.q. It
 * then stores the value, tracks event 1183 and restarts the activity with its own intent. Any
 * other actionId turns the checked start-screen button into an index from 0 to 4. It then tracks
 * event 1173 with the old and new screen titles, updates the "Start screen" tracking state and
 * stores the index. The presenter comes from presenterHolder.i().
 */
package app.ui;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import camera.processing.ActivityBinding;
import app.presenter2.PreferencesPageTracker;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.PreferencesActivity;

public final class PreferencesRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int actionId;
    public final PreferencesActivity activity;

    public PreferencesRadioListener(PreferencesActivity preferencesActivity, int actionId) {
        this.actionId = actionId;
        this.activity = preferencesActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int value;
        int actionId = this.actionId;
        PreferencesActivity preferencesActivity = this.activity;
        switch (actionId) {
            case 0: {
                int defaultValue = PreferencesActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesActivity, "this$0");
                // 1 = light, 2 = dark, 3 = follow the system
                if (checkedId != 2131362217) {
                    // Any checked id other than these two falls back to 3.
                    if (checkedId != 2131362691) {
                        value = 3;
                    } else {
                        value = 1;
                    }
                } else {
                    value = 2;
                }
                // Values 1 and 2 are passed to i.n_2.q unchanged, and 3 is passed as -1.
                if (value != 1) {
                    if (value != 2) {
                        if (value == 3) {
                            i.n_2.q(-1);
                        }
                    } else {
                        i.n_2.q(2);
                    }
                } else {
                    i.n_2.q(1);
                }
                PreferencesPageTracker preferencesPageTracker = (PreferencesPageTracker) preferencesActivity.presenterHolder.i();
                // The value is stored under preferences_selected_color_mode. This putInt takes the
                // value first and the key second.
                preferencesPageTracker.getGlobalPrefs().prefs.putInt(value, "preferences_selected_color_mode");
                // The theme label is "light" for 1, "dark" for 2 and "system" for anything else.
                preferencesPageTracker.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1183).withParam("Theme", value != 1 ? value != 2 ? "system" : "dark" : "light").withSource("Preferences page"));
                ActivityContract activityContract = (ActivityContract) preferencesPageTracker.view;
                // Without a view, the setting is still saved and tracked, but the screen is not
                // restarted.
                if (activityContract != null) {
                    PreferencesActivity preferencesActivity2 = (PreferencesActivity) activityContract;
                    // The same intent is reused with flag 65536 added, and finish() runs before
                    // startActivity, so the screen is rebuilt after the mode change.
                    Intent intent = preferencesActivity2.getIntent();
                    intent.addFlags(65536);
                    preferencesActivity2.finish();
                    preferencesActivity2.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                int defaultValue = PreferencesActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesActivity, "this$0");
                PreferencesPageTracker preferencesPageTracker2 = (PreferencesPageTracker) preferencesActivity.presenterHolder.i();
                ActivityBinding activityBinding = preferencesActivity.binding;
                if (activityBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // The binding is re-checked before each button lookup, so a null binding throws
                // before anything is tracked or stored.
                if (checkedId == ((RadioButton) activityBinding.startScreenFirstButton).getId()) {
                    value = 0;
                } else {
                    ActivityBinding activityBinding2 = preferencesActivity.binding;
                    if (activityBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    if (checkedId == ((RadioButton) activityBinding2.startScreenSecondButton).getId()) {
                        value = 1;
                    } else {
                        ActivityBinding activityBinding3 = preferencesActivity.binding;
                        if (activityBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        if (checkedId == ((RadioButton) activityBinding3.startScreenThirdButton).getId()) {
                            value = 2;
                        } else {
                            ActivityBinding activityBinding4 = preferencesActivity.binding;
                            if (activityBinding4 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            if (checkedId != ((RadioButton) activityBinding4.startScreenFourthButton).getId()) {
                                ActivityBinding activityBinding5 = preferencesActivity.binding;
                                if (activityBinding5 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                if (checkedId == ((RadioButton) activityBinding5.startScreenFifthButton).getId()) {
                                    value = 4;
                                } else {
                                    // An id that matches none of the five buttons maps to 0, the
                                    // same as the first button.
                                    value = 0;
                                }
                            } else {
                                value = 3;
                            }
                        }
                    }
                }
                // The previous screen is read before the new value is written below, so the event
                // shows the old and new titles. Without a stored key it defaults to 0.
                preferencesPageTracker2.getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(1173).withParam("Previous start screen", PreferencesPageTracker.pageTitle(preferencesPageTracker2.getGlobalPrefs().prefs.getInt("default_start_screen", 0))).withParam("New start screen", PreferencesPageTracker.pageTitle(value)));
                preferencesPageTracker2.getTrackingRepository().updateTrackingState(new AppTrackingState("Start screen").withStringValue(PreferencesPageTracker.pageTitle(value)));
                preferencesPageTracker2.getGlobalPrefs().prefs.putInt(value, "default_start_screen");
                return;
            }
        }
    }
}
