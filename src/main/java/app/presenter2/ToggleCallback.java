/*
 * Forwards a Boolean result to LeafletPageFragmentPresenter.toggleShoppingListEntry, together with
 * the presenter, advertiser id and position captured at construction.
 */
package app.presenter2;

import presenter.LeafletPageFragmentPresenter;

/**
 * One-argument callback for LeafletPageFragmentPresenter. $arity 0 passes true as the last toggle argument,
 * and any other value passes false.
 */
public final class ToggleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String $advertiserId;
    // Selects which of the callback bodies below runs
    public final int $arity;
    public final LeafletPageFragmentPresenter $tmp0;

    public final int $position;

    /**
     * Parameter order differs from field order: str is the advertiser id, i the position and i1
     * the selector.
     */
    public ToggleCallback(LeafletPageFragmentPresenter leafletPageFragment, String str, int i, int i1) {
        super(1);
        this.$arity = i1;
        this.$tmp0 = leafletPageFragment;
        this.$advertiserId = str;
        this.$position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$arity) {
            case 0: {
                Boolean bool = (Boolean) obj;
                // Auto-unboxing throws NullPointerException if the Boolean is null, so every call
                // needs a non-null value.
                boolean booleanValue = bool;
                LeafletPageFragmentPresenter.toggleShoppingListEntry(this.$tmp0, booleanValue, this.$advertiserId, this.$position, true);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Boolean bool2 = (Boolean) obj;
                // Same unboxing rule as case 0; only the final toggle argument differs.
                boolean booleanValue = bool2;
                LeafletPageFragmentPresenter.toggleShoppingListEntry(this.$tmp0, booleanValue, this.$advertiserId, this.$position, false);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
