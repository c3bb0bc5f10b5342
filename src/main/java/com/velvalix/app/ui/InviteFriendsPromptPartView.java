/*
 * Shows a small invite prompt whose message includes an incentive amount. onCreateContentView
 * inflates the layout, adds it to the container and requires five views, then keeps the root, one
 * clickable view and the message text in a ButtonRowBinding. The first view found and the kept
 * clickable view each get an InviteFriendsPromptClickListener, indexed 0 and 1.
 * setStateContent(double) writes the formatted amount into the message and then switches to the
 * content state, so it needs the binding built by onCreateContentView.
 */
package com.velvalix.app.ui;

import rows.ButtonRowBinding;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.RetailerPresenter;

import app.ui.InviteFriendsPromptClickListener;
import app.ui.StateContentReceiver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import presentation.StatefulCustomView;

import helpers.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(RetailerPresenter.class)
public final class InviteFriendsPromptPartView extends StatefulCustomView implements StateContentReceiver {
    public static final int DEFAULT_VALUE = 0;
    public ButtonRowBinding binding;

    public InviteFriendsPromptPartView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public InviteFriendsPromptPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike the one-argument constructor, the two constructors that take attrs throw if attrs
        // is null.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public InviteFriendsPromptPartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "container");
        // Inflated without attaching, then added to parent explicitly, so the view sits in the
        // container and is also the value returned.
        View view = inflater.inflate(2131558812, parent, false);
        parent.addView(view);

        // missingViewId is set before each lookup, so a null result names the view that could not
        // be found in the exception at the end.
        int missingViewId = 2131362592;
        View find = ViewFinder.find(view, 2131362592);
        if (find != null) {
            missingViewId = 2131362593;
            View find2 = ViewFinder.find(view, 2131362593);
            if (find2 != null) {
                missingViewId = 2131362594;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.find(view, 2131362594);
                if (linearLayout != null) {
                    missingViewId = 2131362595;
                    TextView textView = (TextView) ViewFinder.find(view, 2131362595);
                    if (textView != null) {
                        missingViewId = 2131362596;
                        TextView textView2 = (TextView) ViewFinder.find(view, 2131362596);
                        if (textView2 != null) {
                            // The inflated root must be a FrameLayout for this cast to succeed.
                            FrameLayout frameLayout = (FrameLayout) view;
                            ButtonRowBinding buttonRowBinding = new ButtonRowBinding();
                            buttonRowBinding.root = frameLayout;
                            buttonRowBinding.actionView = find2;
                            buttonRowBinding.messageView = textView;
                            this.binding = buttonRowBinding;
                            // This first view gets a click listener but is not stored in the
                            // binding. Index 0 marks its taps and index 1 marks taps on
                            // actionView.
                            find.setOnClickListener(new InviteFriendsPromptClickListener(this, 0));
                            ButtonRowBinding buttonRowBinding2 = this.binding;
                            if (buttonRowBinding2 != null) {
                                ((View) buttonRowBinding2.actionView).setOnClickListener(new InviteFriendsPromptClickListener(this, 1));
                                ButtonRowBinding buttonRowBinding3 = this.binding;
                                if (buttonRowBinding3 != null) {
                                    FrameLayout frameLayout2 = (FrameLayout) buttonRowBinding3.root;
                                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "getRoot(...)");
                                    return frameLayout2;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId));
        throw new NullPointerException(message);
    }

    @Override
    public void setStateContent(double incentiveAmount) {
        ButtonRowBinding buttonRowBinding = this.binding;
        if (buttonRowBinding != null) {
            ((TextView) buttonRowBinding.messageView).setText(getContext().getString(2132017648, AppUtilsKt.formatEuro(incentiveAmount)));
            setStateContent();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }
}
