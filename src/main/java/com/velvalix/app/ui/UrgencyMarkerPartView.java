/*
 * Shows a small badge whose icon, text, background and text color are chosen from four fixed
 * resource sets by an urgency level. The constructor inflates the badge layout into this view and
 * binds the icon and text, throwing if either is missing. setUrgencyLevel then applies one set,
 * and styleText fixes the text's font, size, letter spacing and line height.
 */
package com.velvalix.app.ui;

import app.holder.FlightSelectionBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.R;

import j0.i_2;
import j0.n_2;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Urgency badge showing an icon, a text and a background that depend on the urgency level.
 */
public final class UrgencyMarkerPartView extends ConstraintLayout {

    /**
     * first is the icon and second the text, as the casts below show. It is assigned once in the
     * constructor, which throws before returning if it cannot be built.
     */
    public final FlightSelectionBinding binding;

    public UrgencyMarkerPartView(Context context, AttributeSet onboarding) {
        super(context, onboarding);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs is required, so this view cannot be created from code with only a context.
        Intrinsics.checkNotNullParameter(onboarding, "attrs");
        
        // The layout is inflated without attaching and then added by addView, so the inflated
        // layout becomes a child of this view.
        View inflate = LayoutInflater.from(getContext()).inflate(2131558835, this, false);
        addView(inflate);
        
        // id follows the lookup in progress, so the exception names the view that was missing.
        int id = R.id.urgency_marker_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.urgency_marker_icon);
        if (icon != null) {
            id = R.id.urgency_marker_text;
            TextView text = (TextView) ViewBindings.findChildViewById(inflate, R.id.urgency_marker_text);
            if (text != null) {
                binding = new FlightSelectionBinding((ConstraintLayout) inflate, icon, text, 12);
                return;
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void styleText() {
        FlightSelectionBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        TextView urgencyMarkerText = (TextView) binding.second;
        
        // Regular font
        Typeface previousHeadline = n_2.a(2131296261, urgencyMarkerText.getContext());
        urgencyMarkerText.setTypeface(previousHeadline);
        // Ensure not using custom font weight
        urgencyMarkerText.setTypeface(urgencyMarkerText.getTypeface(), android.graphics.Typeface.NORMAL);

        // Font size 10sp
        urgencyMarkerText.setTextSize(10f);

        // Letter spacing
        urgencyMarkerText.setLetterSpacing(0.012f);

        // Line height 13sp: 3 extra units on top of the 10sp text, multiplier 1.0
        float targetLineHeightSp = 13f;
        float textSizeSp = 10f;
        float spacingAddSp = targetLineHeightSp - textSizeSp; // 3sp
        float spacingMultiplier = 1.0f;

        // Convert to px using the display density
        float density = urgencyMarkerText.getResources().getDisplayMetrics().density;
        // Line spacing adds the 3 sp gap to the normal line height at a multiplier of 1.0; with
        // density 2.0 that is 3 × 2 = 6 px extra.
        float spacingAddPx = spacingAddSp * density;
        urgencyMarkerText.setLineSpacing(spacingAddPx, spacingMultiplier);

        // If API 28+, also set the strict lineHeight for precision
        if (Build.VERSION.SDK_INT >= 28) {
            // The result is truncated to int: at density 2.0 it is 26 px, and at 2.625 it is
            // 34.125, stored as 34.
            int lineHeightPx = (int) (targetLineHeightSp * density);
            urgencyMarkerText.setLineHeight(lineHeightPx);
        }
    }

    /**
     * A boolean overload: false maps to GONE, so the badge takes no space when hidden.
     */
    public final void setVisibility(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Set the urgency level (0 to 3) to show the appropriate icon, text, background and text color.
     */
    public final void setUrgencyLevel(int urgencyLevel) {
        FlightSelectionBinding binding = this.binding;

        // Clear background by default
        setBackground(null);

        // Levels other than 0 to 3 match no case, which leaves the background cleared and the
        // icon, text and color as they were.
        switch (urgencyLevel) {
            case 0: {
                ((ImageView) binding.first).setImageResource(2131231506);
                Context context = getContext();
                ((TextView) binding.second).setText(context != null ? context.getString(2132018353) : null);

                // The background is the drawable that i_2.a returns for this level's resource;
                // each level uses its own resource.
                setBackground(i_2.a(getResources(), 2131230996, null));
                Context colorContext = getContext();
                // Throws if the view has no context, before the color lookup runs.
                Intrinsics.checkNotNull(colorContext);
                int textColor = androidx.core.content.ContextCompat.getColor(colorContext, 2131100577);
                ((TextView) binding.second).setTextColor(textColor);
                break;
            }
            case 1: {
                ((ImageView) binding.first).setImageResource(2131231504);
                Context context = getContext();
                ((TextView) binding.second).setText(context != null ? context.getString(2132018352) : null);

                setBackground(i_2.a(getResources(), 2131230994, null));
                Context colorContext = getContext();
                Intrinsics.checkNotNull(colorContext);
                // Levels 1 to 3 share this text color resource; only level 0 uses a different one.
                int textColor = androidx.core.content.ContextCompat.getColor(colorContext, 2131100579);
                ((TextView) binding.second).setTextColor(textColor);

                break;
            }
            case 2: {
                ((ImageView) binding.first).setImageResource(2131231505);
                Context context = getContext();
                ((TextView) binding.second).setText(context != null ? context.getString(2132018351) : null);

                setBackground(i_2.a(getResources(), 2131230995, null));
                Context colorContext = getContext();
                Intrinsics.checkNotNull(colorContext);
                int textColor = androidx.core.content.ContextCompat.getColor(colorContext, 2131100579);
                ((TextView) binding.second).setTextColor(textColor);

                break;
            }
            case 3: {
                ((ImageView) binding.first).setImageResource(2131231503);
                Context context = getContext();
                ((TextView) binding.second).setText(context != null ? context.getString(2132018354) : null);

                setBackground(i_2.a(getResources(), 2131230993, null));
                Context colorContext = getContext();
                Intrinsics.checkNotNull(colorContext);
                int textColor = androidx.core.content.ContextCompat.getColor(colorContext, 2131100579);
                ((TextView) binding.second).setTextColor(textColor);

                break;
            }
        }
    }
}
