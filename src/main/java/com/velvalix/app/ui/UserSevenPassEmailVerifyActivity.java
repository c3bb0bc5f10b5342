/*
 * Screen with one button, wired to SwitchingClickListener, whose layout is inflated and checked in
 * createContentView. The system back button and the toolbar home item both fetch the presenter and
 * pass a new NavigateBackEvent to Tg.d_2.b().e, and only then does the superclass's default
 * handling run.
 */
package com.velvalix.app.ui;

import events.NavigateBackEvent;

import annotations.ViewModelBinding;

import app.presenter2.SevenPassVerifyPresenter;

import views.SevenPassVerifyView;
import app.ui.SwitchingClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.measurement.H1_2;

import presentation.ContentActivity;

import app.support.ToolbarSupport;

import androidx.viewbinding.ViewBindings;

@ViewModelBinding(SevenPassVerifyPresenter.class)
public final class UserSevenPassEmailVerifyActivity extends ContentActivity implements SevenPassVerifyView {

    public H1_2 binding;

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public final View createContentView(LayoutInflater li, ViewGroup vg, Bundle savedInstanceState) {
        View root = li.inflate(2131558491, vg, false);
        vg.addView(root);
        // id always holds the view being looked up, so the final exception names the first one
        // missing.
        int id = 2131362063;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(root, 2131362063);
        if (button != null) {
            id = 2131362320;
            if ((TextView) ViewBindings.findChildViewById(root, 2131362320) != null) {
                id = 2131362321;
                if ((TextView) ViewBindings.findChildViewById(root, 2131362321) != null) {
                    // Built only when the button and both text views exist; the text views are
                    // checked but not stored.
                    binding = new H1_2((LinearLayout) root, button, false, 8);
                    // The orientation is locked to portrait only on non-tablet widths.
                    if (!isTabletWidth()) setRequestedOrientation(1);
                    ToolbarSupport.setUpToolbarWithTitleRes(this, 2132018504);
                    ((AppCompatButton) binding.c).setOnClickListener(new SwitchingClickListener(23, this));
                    return (LinearLayout) binding.b;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // fails if no presenter is attached
        ((SevenPassVerifyPresenter) presenterDelegate.getPresenter()).getClass();
        // The event is posted before super.onBackPressed, so it goes out before the default back
        // handling.
        Tg.d_2.b().e(new NavigateBackEvent());
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item posts the event; every item, home included, still reaches the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            ((SevenPassVerifyPresenter) presenterDelegate.getPresenter()).getClass();
            Tg.d_2.b().e(new NavigateBackEvent());
        }
        return super.onOptionsItemSelected(item);
    }
}
