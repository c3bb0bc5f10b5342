/*
 * Passes a FeatureFlag on long press to the listener held in the owner's allAdvertisersKey field,
 * cast to FeatureFlagsListener. Both kind branches run the same steps, so kind does not change the
 * result.
 */
package app.leaflet;

import android.view.View;

import app.presenter.FeatureFlag;
import app.ui.FeatureFlagsListener;

public final class OfferLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final FeatureFlag item;
    public final ShoppingListAdapter2 owner;

    public OfferLongClickListener(ShoppingListAdapter2 shoppingListAdapter2, FeatureFlag featureFlag, int kind) {
        this.kind = kind;
        this.owner = shoppingListAdapter2;
        this.item = featureFlag;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                ShoppingListAdapter2 shoppingListAdapter2 = this.owner;
                FeatureFlag featureFlag = this.item;
                // A value of another type in allAdvertisersKey makes this cast throw
                // ClassCastException. A null passes the cast and is skipped.
                FeatureFlagsListener featureFlagsListener = (FeatureFlagsListener) shoppingListAdapter2.allAdvertisersKey;
                if (featureFlagsListener != null) {
                    featureFlagsListener.accept(featureFlag);
                }
                // Returning true marks the long press as consumed even when no listener is set.
                return true;
            }
            default: {
                ShoppingListAdapter2 shoppingListAdapter2 = this.owner;
                FeatureFlag featureFlag = this.item;
                FeatureFlagsListener featureFlagsListener = (FeatureFlagsListener) shoppingListAdapter2.allAdvertisersKey;
                if (featureFlagsListener != null) {
                    featureFlagsListener.accept(featureFlag);
                }
                return true;
            }
        }
    }
}
