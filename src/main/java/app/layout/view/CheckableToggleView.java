package app.layout.view;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import app.holder.FavoritesOverviewBinding;
import app.holder.MultiTaskHelper;
import app.layout.style.StyleInfo;
import app.layout.style.StyleParam;
import app.layout.style.StyleSpec;
import app.ui.adapter.CheckableBase;
import app.ui.adapter.ToggleBase;

import java.util.ArrayList;

/**
 * A toggle whose button and switch flip their own state on a tap and then tell the listener the
 * new state (kind 2 of CheckableToggle and SwitchToggle).
 */
public final class CheckableToggleView extends ToggleBase {
    public CheckableToggleView(Context context, Object model) {
        super(context, model);
    }

    @Override
    public final CheckableBase createCheckableView(StyleInfo styleInfo) {
        FavoritesOverviewBinding binding = styleInfo.binding;
        MultiTaskHelper first = (MultiTaskHelper) binding.first;
        MultiTaskHelper second = (MultiTaskHelper) binding.second;
        return new CheckableToggle(this, getContext(), (ArrayList) first.target, (ArrayList) second.target,
                (StyleParam) first.extra, (StyleParam) second.extra, 2);
    }

    @Override
    public final SwitchCompat createSwitchView(StyleSpec styleSpec) {
        return new SwitchToggle(this, getContext(), 2);
    }
}
