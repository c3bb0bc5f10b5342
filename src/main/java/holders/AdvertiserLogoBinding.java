package holders;

import android.view.View;

import app.bindings.BalanceRemovalItemBinding;

/**
 * The binding of the payout screen, built by UserPayoutActivity: the layout root and the binding
 * of its payout form.
 */
public final class AdvertiserLogoBinding {
    public final View root;
    public final BalanceRemovalItemBinding content;

    public AdvertiserLogoBinding(View root, BalanceRemovalItemBinding content) {
        this.root = root;
        this.content = content;
    }
}
