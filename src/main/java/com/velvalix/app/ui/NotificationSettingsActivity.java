/*
 * Shows the notification settings screen built from the button_row layout: a tappable row
 * container and a title view that carries link text. createContentView checks the required
 * children, stores them in binding, sets the toolbar title, wires the row click and link text, and
 * returns the root. onCreate only fixes the orientation on non-tablet widths.
 */
package com.velvalix.app.ui;

import rowbinding.ButtonRowBinding;

import annotations.ViewModelBinding;

import app.presenter2.NotificationSettingsPresenter;

import app.ui.listeners.ViewClickHandler;

import app.ui.FinishableView;
import app.ui.MultiCallback;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import presentation.StatefulActivity;

import com.velvalix.app.R;

import java.util.Arrays;

import app.support.ToolbarSupport;
import app.support.LinkTextSetter;

import helpers.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(value = {NotificationSettingsPresenter.class})
public final class NotificationSettingsActivity extends StatefulActivity implements FinishableView {
    public static final int DEFAULT_VALUE;

    public ButtonRowBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both inflater and container must be non-null; a null for either throws here.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The view is inflated without attaching and then added to container explicitly. So the
        // same view is both a child of container and the returned content.
        View inflate = inflater.inflate(R.layout.button_row, container, false);
        container.addView(inflate);
        // i tracks the ID being looked up, so the exception at the end names the first missing
        // view. descriptionTextview and subtitle are checked for presence only.
        int i = R.id.titleTextview;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.titleTextview);
        if (textView != null) {
            i = R.id.descriptionTextview;
            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.descriptionTextview)) != null) {
                i = R.id.container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.container);
                if (constraintLayout != null) {
                    i = R.id.subtitle;
                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.subtitle)) != null) {
                        // The root must be a ConstraintLayout. binding's row field holds the
                        // titleTextview view, and its container field holds the inner row
                        // container.
                        this.binding = new ButtonRowBinding((ConstraintLayout) inflate, textView, constraintLayout);
                        ToolbarSupport.setUpToolbarWithTitleRes(this, R.string.nav_title_notifications);
                        ButtonRowBinding buttonRowBinding = this.binding;
                        if (buttonRowBinding != null) {
                            ((ConstraintLayout) buttonRowBinding.container).setOnClickListener(new ViewClickHandler(28, this));
                            ButtonRowBinding buttonRowBinding2 = this.binding;
                            if (buttonRowBinding2 != null) {
                                TextView textView3 = (TextView) buttonRowBinding2.row;
                                String string = getResources().getString(R.string.notification_settings_hint);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                // The hint string is formatted with a fixed link as its one
                                // argument and set as link text on the title view. A MultiCallback
                                // bound to this activity handles link taps.
                                LinkTextSetter.setLinkText(textView3, String.format(string, Arrays.copyOf(new Object[]{"https://info.provider.example/datenschutz/"}, 1)), new MultiCallback(10, this));
                                ButtonRowBinding buttonRowBinding3 = this.binding;
                                if (buttonRowBinding3 != null) {
                                    ConstraintLayout root = (ConstraintLayout) buttonRowBinding3.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, with i naming the missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The orientation is set to portrait only when the width is not tablet-sized.
        super.onCreate(bundle);
        if (!isTabletWidth()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
