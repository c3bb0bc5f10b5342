/*
 * Builds the settings screen at runtime. showItems empties a LinearLayout and fills it with
 * clickable rows and colored spacer strips, and each row forwards its click to a presenter method.
 * Extra rows appear only with beta or experimental access, framed by tall and thin spacers.
 * Tapping the toolbar counts toward a hidden unlock at ten taps, with countdown toasts from the
 * seventh tap; showItems switches that counting off when the extras are already shown. Phones are
 * held in portrait.
 */
package com.velvalix.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.SettingsMainPresenter;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.helper.ActionBarHelper;
import com.velvalix.app.ui.listener.SimpleCallbackListener;

@RequiresPresenter(SettingsMainPresenter.class)
public class SettingsMainActivity extends NucleusLCEAppCompatActivity<SettingsMainPresenter>
	implements SettingsMainBase
{
    /**
     * Receives every row and spacer; it is bound in onCreateView, so showItems must come after
     * that call.
     */
    @BindView(R.id.settings_item_container)
    LinearLayout mContainer;

    /**
     * The latest countdown toast, cancelled before the next one is shown so the toasts replace
     * each other instead of queuing.
     */
    private Toast debugToast;
    /**
     * Counts toolbar taps; -1 turns counting off, and nothing in this class sets it back.
     */
    private int debugTapCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only phones are locked to portrait; tablets keep the default orientation handling.
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true and a non-null container, inflate adds the layout to the
        // container and returns the container, so the binding and the returned view both use the
        // container.
        View view = inflater.inflate(R.layout.activity_settings, container, true);

        ButterKnife.bind((Object) this, view);

        ActionBarHelper.setupToolbarWithTitleRes(this, R.id.toolbar_main, R.string.settings_title, true);
        ((Toolbar) ButterKnife.findById(this, R.id.toolbar_main)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // toolbar taps count up to ten to unlock debugging; -1 means counting is switched off
                if (SettingsMainActivity.this.debugTapCount != -1) {
                    SettingsMainActivity.this.debugTapCount = SettingsMainActivity.this.debugTapCount + 1;
                    // Example: taps 7, 8 and 9 show 3, 2 and 1 steps left; tap 10 cancels any
                    // countdown toast, calls the presenter's acceptTracking and shows the final
                    // toast.
                    if (SettingsMainActivity.this.debugTapCount == 10) {
                        SettingsMainActivity.this.getPresenter().acceptTracking();
                        if (SettingsMainActivity.this.debugToast != null) {
                            SettingsMainActivity.this.debugToast.cancel();
                        }
                        Toast.makeText(SettingsMainActivity.this.getContext(), "You are now a DEBUGGER!", Toast.LENGTH_LONG).show();
                    } else if (SettingsMainActivity.this.debugTapCount > 6) {
                        if (SettingsMainActivity.this.debugToast != null) {
                            SettingsMainActivity.this.debugToast.cancel();
                        }
                        // LocalConfig.LOCALE sets the number formatting, so the device locale does
                        // not apply.
                        SettingsMainActivity.this.debugToast = Toast.makeText(SettingsMainActivity.this.getContext(), String.format(LocalConfig.LOCALE, "You are %d step(s) away from being a master DEBUGGER", new Object[]{Integer.valueOf(10 - SettingsMainActivity.this.debugTapCount)}), Toast.LENGTH_LONG);
                        SettingsMainActivity.this.debugToast.show();
                    }
                }
            }
        });

        return view;
    }

    /**
     * Rebuilds the list from scratch on each call. The order is rate, alerts, feedback, then three
     * text-only rows, with spacers between the groups. When either flag is set, a section follows:
     * a spacer of height 24 and one of height 1 open it, it holds the debug row for beta and the
     * experimental row for experimental access, and a thin line and a height 24 gap close it.
     */
    @Override
    public void showItems(boolean isBeta, boolean accessToExperimentalFeatures)
    {
        if (isBeta || accessToExperimentalFeatures) {
            // The extras are already visible, so the toolbar unlock is switched off.
            this.debugTapCount = -1;
        }
        // Clearing first keeps repeated calls from stacking duplicate rows.
        if (mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }
        addItem(mContainer, Integer.valueOf(R.drawable.vdv_profile_rate), Integer.valueOf(R.string.settings_rate), new SimpleCallbackListener() {
            public void onCallback() {
                getPresenter().openPlayStore();
            }
        });
        addSpacer(mContainer, 0.5f, R.color.mg2_window_background);
        addItem(mContainer, Integer.valueOf(R.drawable.vdv_profile_alerts), Integer.valueOf(R.string.settings_alerts), new SimpleCallbackListener() {
            public void onCallback() {
                getPresenter().getLoading();
            }
        });
        addSpacer(mContainer, 1.0f, R.color.mg_grey_04);
        addFeedbackItem(mContainer, new SimpleCallbackListener() {
            public void onCallback() {
                getPresenter().shareApp();
            }
        });
        addSpacer(mContainer, 1.0f, R.color.mg_grey_04);
        addItem(mContainer, null, Integer.valueOf(R.string.settings_terms_of_use), new SimpleCallbackListener() {
            public void onCallback() {
                getPresenter().openFilePickerForResult();
            }
        });
        addSpacer(mContainer, 0.5f, R.color.mg2_window_background);
        addItem(mContainer, null, Integer.valueOf(R.string.settings_privacy_policy), new SimpleCallbackListener() {
            public void onCallback() {
                getPresenter().openGalleryForResult();
            }
        });
        addSpacer(mContainer, 0.5f, R.color.mg2_window_background);
        addItem(mContainer, null, Integer.valueOf(R.string.settings_imprint), new SimpleCallbackListener() {
            public void onCallback() {
                getPresenter().openCameraForResult();
            }
        });
        addSpacer(mContainer, 1.0f, R.color.mg_grey_04);
        if (isBeta || accessToExperimentalFeatures) {
            addSpacer(mContainer, 24.0f, R.color.mg2_window_background);
            addSpacer(mContainer, 1.0f, R.color.mg_grey_04);
        }
        if (isBeta) {
            addItem(mContainer, null, Integer.valueOf(R.string.settings_debug_options), new SimpleCallbackListener() {
                public void onCallback() {
                    getPresenter().openPrivacyPolicy();
                }
            });
        }
        if (accessToExperimentalFeatures) {
            // This thin divider is added only here. With both flags it separates the debug and
            // experimental rows, and with only the experimental flag it sits directly under the
            // section's opening line.
            addSpacer(mContainer, 0.5f, R.color.mg2_window_background);
            addItem(mContainer, null, Integer.valueOf(R.string.settings_experimental), new SimpleCallbackListener() {
                public void onCallback() {
                    getPresenter().openTermsOfUse();
                }
            });
        }
        if (isBeta || accessToExperimentalFeatures) {
            addSpacer(mContainer, 1.0f, R.color.mg_grey_04);
            addSpacer(mContainer, 24.0f, R.color.mg2_window_background);
        }
        showContent();
    }

    /**
     * -1 is MATCH_PARENT, so the strip spans the full width; the height goes through
     * LayoutHelper.dpToPx, with this class passing 0.5, 1 or 24.
     */
    private View addSpacer(ViewGroup v, float height, int color) {
        View view = new View(getContext());
        view.setBackgroundColor(getContext().getResources().getColor(color));
        v.addView(view, new LinearLayout.LayoutParams(-1, LayoutHelper.dpToPx(getContext(), height)));
        return view;
    }

    /**
     * Inflates one row without attaching it, then adds it at the end of the container. A null icon
     * hides the icon view with GONE; a null title throws on intValue. A null listener leaves the
     * row clickable but with no effect.
     */
    private View addItem(ViewGroup v, Integer iconResource, Integer titleResource, final SimpleCallbackListener listener)
    {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_settings, v, false);
        ImageView icon = (ImageView) ButterKnife.findById(itemView, com.facebook.common.R.id.icon);
        if (iconResource != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconResource.intValue());
        } else {
            icon.setVisibility(View.GONE);
        }
        TextView title = (TextView) ButterKnife.findById(itemView, com.facebook.common.R.id.title);
        title.setText(getContext().getString(titleResource.intValue()));
        FontHelper.getInstance(getContext()).applyTextStyle(1013, new View[]{title});
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback();
                }
            }
        });
        v.addView(itemView);
        return itemView;
    }

    /**
     * Unlike addItem, only the button inside the row reacts to taps, not the whole row.
     */
    private View addFeedbackItem(LinearLayout container, final SimpleCallbackListener itemClickListener) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_settings_feedback, container, false);
        Button feedbackButton = (Button) ButterKnife.findById(itemView, R.id.feedback_button);
        FontHelper.getInstance(getContext()).applyTextStyle(1032, new View[]{feedbackButton});
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCallback();
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }
}
