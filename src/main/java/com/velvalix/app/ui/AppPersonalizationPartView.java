/*
 * Inflates a fixed layout into this FrameLayout and, in the constructor, checks that each required
 * child exists before storing the ones it uses in a FilterPartViewBinding. A missing child aborts
 * construction with an exception that names it. After construction, callers give both buttons one
 * shared click listener and can read or replace the text field, which starts with the first text
 * view's content.
 */
package com.velvalix.app.ui;

import app.binding.FilterPartViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import helpers.ViewFinder;

import org.jetbrains.annotations.NotNull;

public final class AppPersonalizationPartView extends FrameLayout {

    @NonNull public final FilterPartViewBinding binding;
    /**
     * Set from the first TextView at construction, then changed only through setText.
     */
    @NotNull public String text;

    public AppPersonalizationPartView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // i holds the ID being looked up at each step, so the exception at the end names the first
        // child that was missing.
        View view = LayoutInflater.from(context).inflate(2131558801, this, false);
        addView(view);
        int i = 2131361898;
        ImageView imageView = (ImageView) ViewFinder.find(view, 2131361898);
        if (imageView != null) {
            i = 2131361988;
            // The three Barrier views and the ConstraintLayout below must exist but are not kept
            // in the binding.
            if ((Barrier) ViewFinder.find(view, 2131361988) != null) {
                i = 2131361989;
                if ((Barrier) ViewFinder.find(view, 2131361989) != null) {
                    i = 2131361990;
                    if ((Barrier) ViewFinder.find(view, 2131361990) != null) {
                        i = 2131362112;
                        AppCompatButton primaryButton = (AppCompatButton) ViewFinder.find(view, 2131362112);
                        if (primaryButton != null) {
                            i = 2131362207;
                            TextView textView = (TextView) ViewFinder.find(view, 2131362207);
                            if (textView != null) {
                                i = 2131362240;
                                TextView secondTextView = (TextView) ViewFinder.find(view, 2131362240);
                                if (secondTextView != null) {
                                    i = 2131362775;
                                    if ((ConstraintLayout) ViewFinder.find(view, 2131362775) != null) {
                                        i = 2131363027;
                                        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.find(view, 2131363027);
                                        if (animationView != null) {
                                            i = 2131363344;
                                            AppCompatButton secondaryButton = (AppCompatButton) ViewFinder.find(view, 2131363344);
                                            if (secondaryButton != null) {
                                                i = 2131363599;
                                                TextView thirdTextView = (TextView) ViewFinder.find(view, 2131363599);
                                                if (thirdTextView != null) {
                                                    // The inflated root is cast to ConstraintLayout for
                                                    // the root slot. The primary button lands in
                                                    // secondView and the secondary button in sixthView,
                                                    // which is where setButtonClickListeners reads them.
                                                    binding = new FilterPartViewBinding((ConstraintLayout) view, imageView, primaryButton, textView, secondTextView,
                                                            animationView, secondaryButton, thirdTextView, 21);
                                                    animationView.getVisibility();
                                                    // The text is copied once here; setText changes only
                                                    // the field and does not touch the TextView.
                                                    text = textView.getText().toString();
                                                    return;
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
        // Reached when any lookup returned null, with i still set to that view's ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final String getText() {
        return this.text;
    }

    public final void setButtonClickListeners(View.OnClickListener onClickListener) {
        // Both buttons get the same listener, so a listener that needs to tell them apart has to
        // check which view was clicked.
        AppCompatButton secondaryButton = (AppCompatButton) this.binding.sixthView;
        secondaryButton.setOnClickListener(onClickListener);
        ((AppCompatButton) this.binding.secondView).setOnClickListener(onClickListener);
    }

    public final void setText(@NotNull String text) {
        this.text = text;
    }

    public final void setChecked(boolean checked) {
    }

}
