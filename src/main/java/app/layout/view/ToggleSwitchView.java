/*
 * A ToggleBase that supplies its checkable and switch children, both created with kind 0. Their
 * toggle then reports the requested state to this view's listener instead of changing itself.
 */
package app.layout.view;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import app.automation.AutomationConfig;
import app.holder.FavoritesOverviewBinding;
import app.holder.MultiTaskHelper;
import app.layout.style.StyleInfo;
import app.layout.style.StyleParam;
import app.layout.style.StyleSpec;
import app.ui.adapter.CheckableBase;
import app.ui.adapter.ToggleBase;

import java.util.ArrayList;

public final class ToggleSwitchView extends ToggleBase {
    @Override
    public final CheckableBase createCheckableView(StyleInfo styleInfo) {
        FavoritesOverviewBinding binding = styleInfo.binding;
        // The binding's first entry supplies the primary list and style, and the second supplies
        // the secondary ones.
        MultiTaskHelper first = (MultiTaskHelper) binding.first;
        MultiTaskHelper second = (MultiTaskHelper) binding.second;
        Context context = getContext();
        return new CheckableToggle(this, context, (ArrayList) first.target, (ArrayList) second.target,
                (StyleParam) first.extra, (StyleParam) second.extra, 0);
    }

    @Override
    public final SwitchCompat createSwitchView(StyleSpec styleSpec) {
        Context context = getContext();
        // styleSpec is not read; every switch is created with only the context and kind 0.
        return new SwitchToggle(this, context, 0);
    }

    public ToggleSwitchView(Context context, AutomationConfig config) {
        super(context, config);
    }
}
