/*
 * A custom prompt view that inflates the notifications_propmpt layout into its container and
 * checks five required children. It keeps the root FrameLayout, together with the negative and
 * positive buttons, in a TaggedHolder. Each button gets a NotificationsPromptClickListener bound
 * to this view, and the root becomes the content view.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.ContentStatePresenter;

import app.ui.ActivityContract2;
import app.ui.NotificationsPromptClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import presentation.StatefulCustomView;

import com.velvalix.app.R;

import helpers.ViewFinder;

import app.util3.TaggedHolder;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(value = {ContentStatePresenter.class})
public final class NotificationsPromptPartView extends StatefulCustomView implements ActivityContract2 {
    public static final int DEFAULT_VALUE;

    public TaggedHolder binding;

    static {
        DEFAULT_VALUE = 0;
    }

    // The three constructors match the usual view constructor set. Each rejects a null context,
    // and the two that take attrs also reject a null attrs.
    public NotificationsPromptPartView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public NotificationsPromptPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    // i is passed through unchanged as the third argument to super.
    public NotificationsPromptPartView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // A null inflater or container throws before anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The view is inflated unattached and then added by hand, so the returned root is already
        // a child of container.
        View inflate = inflater.inflate(R.layout.notifications_propmpt, container, false);
        container.addView(inflate);
        // i follows each lookup, so a missing view is reported by its own resource name.
        // containerLinearlayout, titleTextview and descriptionTextview are required but not
        // stored.
        int i = R.id.containerLinearlayout;
        LinearLayout containerLinearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.containerLinearlayout);
        if (containerLinearLayout != null) {
            i = R.id.titleTextview;
            TextView titleTextview = (TextView) ViewFinder.findChildViewById(inflate, R.id.titleTextview);
            if (titleTextview != null) {
                i = R.id.descriptionTextview;
                TextView description = (TextView) ViewFinder.findChildViewById(inflate, R.id.descriptionTextview);
                if (description != null) {
                    i = R.id.buttonPositive;
                    AppCompatButton buttonPositive = (AppCompatButton) ViewFinder.findChildViewById(inflate, R.id.buttonPositive);
                    if (buttonPositive != null) {
                        i = R.id.buttonNegative;
                        AppCompatButton buttonNegative = (AppCompatButton) ViewFinder.findChildViewById(inflate, R.id.buttonNegative);
                        if (buttonNegative != null) {
                            // The root must be a FrameLayout. TaggedHolder takes the root first,
                            // then the negative and positive buttons, and first is read back below
                            // as the root.
                            this.binding = new TaggedHolder((FrameLayout) inflate, buttonNegative, buttonPositive);
                            // Listener variant 0 goes on the negative button directly; variant 1
                            // goes on the positive button.
                            buttonNegative.setOnClickListener(new NotificationsPromptClickListener(this, 0));
                            TaggedHolder taggedHolder = this.binding;
                            // binding was assigned just above, so the null branch only mirrors a
                            // lateinit check.
                            if (taggedHolder != null) {
                                buttonPositive.setOnClickListener(new NotificationsPromptClickListener(this, 1));
                                TaggedHolder taggedHolder2 = this.binding;
                                if (taggedHolder2 != null) {
                                    FrameLayout root = (FrameLayout) taggedHolder2.first;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, naming the view whose ID i held at that point.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
