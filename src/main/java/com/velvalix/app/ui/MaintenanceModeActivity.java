/*
 * Shows a maintenance screen bound to MaintenanceModePresenter. onCreate binds the views found in
 * rootView into a FilterBinding, always locks the screen to portrait and paints the system bars
 * black. Pressing back closes the whole task affinity instead of returning to an earlier screen.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.MaintenanceModePresenter;

import app.ui.ScreenContract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import com.velvalix.app.R;

import app.frequency.storage.FilterBinding;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(MaintenanceModePresenter.class)
public final class MaintenanceModeActivity extends StatefulActivity implements ScreenContract {
    public static final int INITIAL_VALUE;
    public FilterBinding binding;

    static {
        INITIAL_VALUE = 0;
    }

    @Override // presentation.StatefulActivity
    public final int getLayoutResource() {
        // The layout id StatefulActivity receives from this activity; onCreate then binds this
        // screen's views from rootView.
        return 2131558465;
    }

    @Override // presentation.StatefulActivity
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Builds no view and returns null; the views come from rootView in onCreate.
        return null;
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity, so back does not reveal an earlier screen.
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = this.rootView;
        int id = R.id.image_view;
        ImageView image_view = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view);
        // Every view is required, but image_view and triangle_view are only checked and never
        // stored. id names whichever lookup failed.
        if (image_view != null) {
            id = R.id.reload_button;
            AppCompatButton reload_button = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.reload_button);
            if (reload_button != null) {
                id = R.id.title_text_view;
                TextView title_text_view = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_view);
                if (title_text_view != null) {
                    id = R.id.triangle_view;
                    ImageView triangle_view = (ImageView) ViewBindings.findChildViewById(rootView, R.id.triangle_view);
                    if (triangle_view != null) {
                        id = R.id.warning_label;
                        TextView warning_label = (TextView) ViewBindings.findChildViewById(rootView, R.id.warning_label);
                        if (warning_label != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            FilterBinding filterBinding = new FilterBinding(constraintLayout, reload_button, title_text_view, warning_label);
                            this.binding = filterBinding;
                            // Orientation 1 is portrait. Unlike the other screens, there is no
                            // tablet check.
                            setRequestedOrientation(1);
                            Window window = getWindow();
                            // Integer.MIN_VALUE is
                            // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
                            // the status and navigation bar colours below need in order to take
                            // effect.
                            window.addFlags(Integer.MIN_VALUE);
                            // -16777216 is 0xFF000000, opaque black.
                            window.setStatusBarColor(-16777216);
                            window.setNavigationBarColor(-16777216);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
