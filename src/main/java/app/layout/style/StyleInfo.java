package app.layout.style;

import app.holder.FavoritesOverviewBinding;

/**
 * The checkbox style of a toggle: binding.first and binding.second hold the looks of the checked
 * and the unchecked state (each a MultiTaskHelper whose target is the shape list and whose extra
 * is the icon).
 */
public class StyleInfo {
    public FavoritesOverviewBinding binding;
}
