/*
 * Shows and edits app settings on one screen: display language, a blinking-dots switch, a default
 * start screen and a color mode. createContentView inflates the layout, checks that every required
 * child view exists and stores the bound views in binding. onCreate then reads each saved value
 * from the presenter's global preferences, puts it into the matching widget, and only after that
 * attaches the click, toggle and radio listeners. The language row shows a readable name that
 * getLanguageName builds from the stored language code. Any read of binding before
 * createContentView has stored it throws an uninitialized-property exception instead of continuing
 * with missing views.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.PreferencesPageTracker;

import app.ui.ActivityContract;
import app.ui.PreferencesRadioListener;
import app.ui.SwitchingClickListener;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import java.util.Locale;

import app.support.ToolbarSupport;

import kotlin.jvm.internal.Intrinsics;

import camera.processing.ActivityBinding;

import toggles.ToggleListener;

import inflation.ViewInflater;

/**
 * The presenter is cast to PreferencesPageTracker every time it is read in onCreate, so this
 * binding and those casts must name the same type.
 */
@ViewModelBinding(PreferencesPageTracker.class)
public final class PreferencesActivity extends StatefulActivity implements ActivityContract {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the views found by createContentView and is assigned nowhere else. Every read in
     * onCreate first checks it for null and throws an uninitialized-property exception, so setup
     * never runs against half-bound views.
     */
    public ActivityBinding binding;

    /**
     * Maps a stored language code to the text shown in the language row. For "system" it uses the
     * display name of the first locale in the current configuration. "de" gets its own string
     * resource. Any other code, including a null or unknown one, gets the same resource that
     * "system" falls back to. The result is never null because each branch ends with a non-null
     * check.
     */
    public final String getLanguageName(String language) {
        String n10;

        if (Intrinsics.areEqual(language, "system")) {
            Configuration configuration = getResources().getConfiguration();
            LocaleListCompat localeListCompat = ConfigurationCompat.getLocales(configuration);

            // Index 0 is the highest-priority locale in the list. get returns null when the list
            // is empty, and the check below covers that case.
            Locale locale = localeListCompat.get(0);
            n10 = locale != null ? locale.getDisplayLanguage() : null;

            // Reached only when no locale is available; the fixed resource replaces the missing
            // display name.
            if (n10 == null) {
                n10 = getString(2132017957);
                Intrinsics.checkNotNullExpressionValue(n10, "getString(...)");
            }
        } else {
            // Example: "de" picks the first resource, while "fr" picks the second, which is the
            // same text as the system fallback.
            n10 = Intrinsics.areEqual(language, "de") ? getString(2132017958) : getString(2132017957);
            Intrinsics.checkNotNullExpressionValue(n10, "getString(...)");
        }
        return n10;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017968);

        // When isTabletWidth reports false, portrait is requested; otherwise the requested
        // orientation is left as it was.
        if (!isTabletWidth()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ActivityBinding vb = this.binding;

        if (vb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }

        // Reads the saved language code and falls back to "system" when the key has never been
        // written.
        String selectedLanguage = ((PreferencesPageTracker) presenterHolder.getPresenter()).getGlobalPrefs().prefs.getString("preferences_selected_language", "system");
        Intrinsics.checkNotNullExpressionValue(selectedLanguage, "getString(...)");

        // An empty stored value is treated like "system", so the row shows the device language
        // rather than the generic fallback text.
        String languageName = getLanguageName(selectedLanguage.length() != 0 ? selectedLanguage : "system");
        ((TextView) vb.languageValueText).setText(languageName);

        ActivityBinding vb2 = this.binding;

        if (vb2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // The switch is on by default when nothing has been saved yet.
        boolean isChecked = ((PreferencesPageTracker) presenterHolder.getPresenter()).getGlobalPrefs().prefs.getBoolean("preferences_blinking_dots_enabled", true);
        ((SwitchCompat) vb2.blinkingDotsSwitch).setChecked(isChecked);

        ActivityBinding vb4 = this.binding;

        if (vb4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // Stored start-screen index, 0 when unset. The nested checks map 0 to the first button, 1
        // to the second, 2 to the third, 3 to the fourth and 4 to the fifth. Any other value, for
        // example -1 or 7, falls through to the first button as well, so an out-of-range value
        // looks the same as the default.
        int startScreenPref = ((PreferencesPageTracker) presenterHolder.getPresenter()).getGlobalPrefs().prefs.getInt("default_start_screen", 0);

        int checkedId;
        // Each branch re-reads binding and checks it separately, so every button lookup has its
        // own uninitialized-property check.
        if (startScreenPref != 0) {
            if (startScreenPref != 1) {
                if (startScreenPref != 2) {
                    if (startScreenPref != 3) {
                        if (startScreenPref != 4) {
                            ActivityBinding vb5 = this.binding;
                            if (vb5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            checkedId = ((RadioButton) vb5.startScreenFirstButton).getId();
                        } else {
                            ActivityBinding vb6 = this.binding;
                            if (vb6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            checkedId = ((RadioButton) vb6.startScreenFifthButton).getId();
                        }
                    } else {
                        ActivityBinding vb7 = this.binding;
                        if (vb7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        checkedId = ((RadioButton) vb7.startScreenFourthButton).getId();
                    }
                } else {
                    ActivityBinding vb8 = this.binding;
                    if (vb8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    checkedId = ((RadioButton) vb8.startScreenThirdButton).getId();
                }
            } else {
                ActivityBinding vb9 = this.binding;
                if (vb9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                checkedId = ((RadioButton) vb9.startScreenSecondButton).getId();
            }
        } else {
            ActivityBinding vb10 = this.binding;
            if (vb10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            checkedId = ((RadioButton) vb10.startScreenFirstButton).getId();
        }
        ((RadioGroup) vb4.startScreenRadioGroup).check(checkedId);

        // Stored color mode, 0 when unset. Values 1 and 2 each select their own radio ID. 0 and
        // every other value select a third ID, so the default and unknown values show the same
        // choice. All three IDs are among the radio buttons that createContentView requires to be
        // present.
        int colorModePref = ((PreferencesPageTracker) presenterHolder.getPresenter()).getGlobalPrefs().prefs.getInt("preferences_selected_color_mode", 0);

        int checkedRadioId;
        if (colorModePref != 1) {
            if (colorModePref != 2) {
                checkedRadioId = 2131363525;
            } else {
                checkedRadioId = 2131362217;
            }
        } else {
            checkedRadioId = 2131362691;
        }
        ActivityBinding vb11 = this.binding;

        if (vb11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RadioGroup) vb11.colorModeRadioGroup).check(checkedRadioId);

        // Listeners are attached only after all the initial values above are set. That way the
        // setText, setChecked and check calls run while no listener is registered, and the loaded
        // values are not reported back as changes made by the user.
        ActivityBinding vb12 = this.binding;

        if (vb12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        SwitchingClickListener menuViewOnClickListener = new SwitchingClickListener(7, this);
        ((LinearLayout) vb12.languageLayout).setOnClickListener(menuViewOnClickListener);

        ActivityBinding vb13 = this.binding;

        if (vb13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ToggleListener value = new ToggleListener(3, this);
        ((SwitchCompat) vb13.blinkingDotsSwitch).setOnCheckedChangeListener(value);

        ActivityBinding vb14 = this.binding;

        if (vb14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // The same listener class handles both radio groups. The second constructor argument, 0
        // for color mode and 1 for start screen, is the only thing that differs between the two
        // registrations.
        PreferencesRadioListener preferencesRadioListener = new PreferencesRadioListener(this, 0);
        ((RadioGroup) vb14.colorModeRadioGroup).setOnCheckedChangeListener(preferencesRadioListener);

        ActivityBinding vb15 = this.binding;

        if (vb15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        PreferencesRadioListener preferencesRadioListener2 = new PreferencesRadioListener(this, 1);
        ((RadioGroup) vb15.startScreenRadioGroup).setOnCheckedChangeListener(preferencesRadioListener2);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attach-to-parent flag is false, and the inflated root is what this method returns.
        View v = ViewInflater.inflate(inflater, "inflater", 2131558475, container, false);

        // i always holds the ID of the view currently being looked up, so a failed lookup leaves i
        // naming exactly the missing view for the exception at the end. The checks run in a fixed
        // order and stop at the first required view that is missing.
        int i = 2131362001;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(v, 2131362001);

        if (switchCompat != null) {
            i = 2131362092;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(v, 2131362092);

            if (radioButton != null) {
                i = 2131362147;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(v, 2131362147);

                if (radioGroup != null) {
                    i = 2131362217;

                    // Several required views, like this one, are only tested for presence and are
                    // not stored in the binding. The layout must still contain them, or inflation
                    // fails.
                    if ((RadioButton) ViewBindings.findChildViewById(v, 2131362217) != null) {
                        i = 2131362378;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(v, 2131362378);

                        if (radioButton2 != null) {
                            i = 2131362516;
                            RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(v, 2131362516);

                            if (radioButton3 != null) {
                                // Optional views, absent in some layout variants
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(v, 2131362521);
                                Guideline guideline2_ = (Guideline) ViewBindings.findChildViewById(v, 2131362522);
                                i = 2131362636;
                                LinearLayout languageLinearLayout = (LinearLayout) ViewBindings.findChildViewById(v, 2131362636);

                                if (languageLinearLayout != null) {
                                    i = 2131362691;

                                    if ((RadioButton) ViewBindings.findChildViewById(v, 2131362691) != null) {
                                        i = 2131362791;
                                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(v, 2131362791);

                                        if (radioButton4 != null) {
                                            i = 2131363070;

                                            if ((LinearLayout) ViewBindings.findChildViewById(v, 2131363070) != null) {
                                                i = 2131363071;

                                                if ((TextView) ViewBindings.findChildViewById(v, 2131363071) != null) {
                                                    i = 2131363072;

                                                    if ((TextView) ViewBindings.findChildViewById(v, 2131363072) != null) {
                                                        i = 2131363073;

                                                        if ((TextView) ViewBindings.findChildViewById(v, 2131363073) != null) {
                                                            i = 2131363390;
                                                            RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(v, 2131363390);

                                                            if (radioButton5 != null) {
                                                                i = 2131363460;

                                                                if ((LinearLayout) ViewBindings.findChildViewById(v, 2131363460) != null) {
                                                                    i = 2131363461;

                                                                    if ((TextView) ViewBindings.findChildViewById(v, 2131363461) != null) {
                                                                        i = 2131363462;

                                                                        if ((TextView) ViewBindings.findChildViewById(v, 2131363462) != null) {
                                                                            i = 2131363463;
                                                                            RadioGroup startScreenRadioGroup = (RadioGroup) ViewBindings.findChildViewById(v, 2131363463);

                                                                            if (startScreenRadioGroup != null) {
                                                                                i = 2131363525;

                                                                                if ((RadioButton) ViewBindings.findChildViewById(v, 2131363525) != null) {
                                                                                    i = 2131363526;

                                                                                    if ((TextView) ViewBindings.findChildViewById(v, 2131363526) != null) {
                                                                                        i = 2131363527;

                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(v, 2131363527) != null) {
                                                                                            i = 2131363528;

                                                                                            if ((TextView) ViewBindings.findChildViewById(v, 2131363528) != null) {
                                                                                                i = 2131363529;

                                                                                                if ((TextView) ViewBindings.findChildViewById(v, 2131363529) != null) {
                                                                                                    i = 2131363530;
                                                                                                    TextView languageTextView = (TextView) ViewBindings.findChildViewById(v, 2131363530);

                                                                                                    if (languageTextView != null) {
                                                                                                        // Like the pair of guidelines above, these lookups
                                                                                                        // leave i unchanged and are not stored anywhere.
                                                                                                        Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(v, 2131363795);
                                                                                                        Guideline topGuideline2_ = (Guideline) ViewBindings.findChildViewById(v, 2131363796);
                                                                                                        // Only ten of the views found go into the binding,
                                                                                                        // and the field names do not follow lookup order.
                                                                                                        // For example, startScreenFirstButton receives the
                                                                                                        // button checked third and startScreenFifthButton
                                                                                                        // the one checked sixth. Any layout change must keep
                                                                                                        // these pairings, because onCreate maps preference
                                                                                                        // values through the field names.
                                                                                                        ActivityBinding vb = new ActivityBinding();
                                                                                                        vb.blinkingDotsSwitch = switchCompat;
                                                                                                        vb.startScreenSecondButton = radioButton;
                                                                                                        vb.colorModeRadioGroup = radioGroup;
                                                                                                        vb.startScreenThirdButton = radioButton2;
                                                                                                        vb.startScreenFirstButton = radioButton3;
                                                                                                        vb.languageLayout = languageLinearLayout;
                                                                                                        vb.startScreenFifthButton = radioButton4;
                                                                                                        vb.startScreenFourthButton = radioButton5;
                                                                                                        vb.startScreenRadioGroup = startScreenRadioGroup;
                                                                                                        vb.languageValueText = languageTextView;
                                                                                                        // binding is assigned only here, after every
                                                                                                        // required view was found; a failed inflation leaves
                                                                                                        // it unchanged.
                                                                                                        this.binding = vb;

                                                                                                        Intrinsics.checkNotNullExpressionValue(v, "getRoot(...)");
                                                                                                        return v;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName turns i into a
        // readable package:type/entry name, so the message identifies the missing view rather than
        // a raw number.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(i));
    }
}
