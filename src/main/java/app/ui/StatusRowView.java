/*
 * A ConstraintLayout row whose title and logo come from a FavoritesOverviewBinding, switching
 * between a default and a selected look. Each method needs binding assigned first, or it throws
 * through Kotlin's uninitialized-property helper. Changing the background also recolors the title
 * text, so the selection state shows in both.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import app.presenter.AppUtils;
import app.holder.FavoritesOverviewBinding;

public final class StatusRowView extends ConstraintLayout {
    public FavoritesOverviewBinding binding;

    public StatusRowView(Context context) {
        super(context);
    }

    public final void setDefaultBackground() {
        setBackgroundResource(0);
        setBackgroundResource(2131230890);
        // The background is changed before this check, so a missing binding leaves the new
        // background in place when the call throws.
        FavoritesOverviewBinding favoritesOverviewBinding = this.binding;
        if (favoritesOverviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int color = ContextCompat.getColor(getContext(), 2131100578);
        ((TextView) favoritesOverviewBinding.title).setTextColor(color);
    }

    public final void setSelectedBackground() {
        setBackgroundResource(0);
        setBackgroundResource(2131230891);
        // As in setDefaultBackground, the background is swapped before the binding check, so only
        // the title color is skipped when binding is unset.
        FavoritesOverviewBinding favoritesOverviewBinding = this.binding;
        if (favoritesOverviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int color = ContextCompat.getColor(getContext(), 2131100576);
        ((TextView) favoritesOverviewBinding.title).setTextColor(color);
    }

    public final void setLogo(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // The drawable is tinted before the binding check, so tinting still happens if the call
        // then throws.
        int color = ContextCompat.getColor(getContext(), 2131100539);
        AppUtils.tintDrawable(drawable, color);
        FavoritesOverviewBinding favoritesOverviewBinding = this.binding;
        if (favoritesOverviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((ImageView) favoritesOverviewBinding.logo).setImageDrawable(drawable);
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The null title is rejected before binding is checked, so a null title fails even when
        // binding is set.
        FavoritesOverviewBinding favoritesOverviewBinding = this.binding;
        if (favoritesOverviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) favoritesOverviewBinding.title).setText(title);
    }
}
