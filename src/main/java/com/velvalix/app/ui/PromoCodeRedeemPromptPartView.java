/*
 * Inflates the promo-code prompt layout into this frame and checks that its four required views
 * exist. Clicks on the redeem button go to SwitchingClickListener variant 10, bound to this view,
 * and the listener given to setOnRedeemButtonClickListener is kept in redeemListener.
 */
package com.velvalix.app.ui;

import app.ui.SwitchingClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.Action;

import com.velvalix.app.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeRedeemPromptPartView extends FrameLayout {
    public static final int DEFAULT_ID = 0;
    public Action redeemListener;

    public PromoCodeRedeemPromptPartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated without attaching and then added by hand, so it becomes this
        // frame's only child.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.part_promo_code_redeem_prompt, this,
                false);
        addView(v);
        // missingId moves to the next required id before each lookup, so the exception names the
        // first missing view. For example, with the title and description present but the button
        // absent, it reports promo_code_redeem_button.
        int missingId = R.id.promo_code_prompt_text_title;
        if ((TextView) ViewBindings.findChildViewById(v, R.id.promo_code_prompt_text_title) != null) {
            missingId = R.id.promo_code_prompt_text_description;
            if ((TextView) ViewBindings.findChildViewById(v, R.id.promo_code_prompt_text_description) != null) {
                missingId = R.id.promo_code_redeem_button;
                View redeemButton = ViewBindings.findChildViewById(v, R.id.promo_code_redeem_button);
                if (redeemButton != null) {
                    missingId = R.id.promo_code_redeem_button_container;
                    if ((LinearLayout) ViewBindings.findChildViewById(v, R.id.promo_code_redeem_button_container) != null) {
                        FrameLayout viewWithBinding = (FrameLayout) v;
                        // The click handler is set only after all four checks pass; a missing view
                        // throws before any listener is attached.
                        redeemButton.setOnClickListener(new SwitchingClickListener(10, this));
                        return;
                    }
                }
            }
        }

        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Replaces any earlier listener; null is accepted and stored as given.
     */
    public final void setOnRedeemButtonClickListener(Action listener) {
        this.redeemListener = listener;
    }

}
