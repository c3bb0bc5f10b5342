/*
 * Supplies the controls for a toggle model. A checkable style yields a CheckableToggle built from
 * the style's on and off parts, each giving a list and a Na.p_2 value. A switch style yields a
 * SwitchToggle, and its style is read only for the null check.
 */
package app.layout.view;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleViewFactory extends Ta.a_2 {
    @Override
    public final Ta.w_2 a(Na.e_2 style) {
        Intrinsics.checkNotNullParameter(style, "style");
        L1.q_2 favoritesOverviewBinding = style.b;
        L1.j on = (L1.j) favoritesOverviewBinding.b;
        L1.j off = (L1.j) favoritesOverviewBinding.c;
        Context context = getContext();
        return new CheckableToggle(this, context, (ArrayList) on.b, (ArrayList) off.b, (Na.p_2) on.c, (Na.p_2) off.c, 1);
    }

    @Override
    public final SwitchCompat b(Na.P_2 style) {
        Intrinsics.checkNotNullParameter(style, "style");
        Context context = getContext();
        return new SwitchToggle(this, context, 1);
    }

    public ToggleViewFactory(Context context, Ma.L_2 toggleModel) {
        super(context, toggleModel);
    }
}
