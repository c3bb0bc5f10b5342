package pricing;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvalix.app.R;

/**
 * Holder of the price line of a list row: primary shows the old (struck) price or a note,
 * secondary the current price or amount.
 */
public final class PriceLineBinding implements ViewBinding {
    public final View root;
    public final TextView primary;
    public final TextView secondary;

    public PriceLineBinding(View root, TextView primary, TextView secondary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static PriceLineBinding bind(View view) {
        int missingId = R.id.old_price;
        TextView primary = view.findViewById(missingId);
        if (primary != null) {
            missingId = R.id.offer_price;
            TextView secondary = view.findViewById(missingId);
            if (secondary != null) {
                return new PriceLineBinding(view, primary, secondary);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
