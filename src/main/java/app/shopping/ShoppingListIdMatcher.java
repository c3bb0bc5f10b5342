package app.shopping;

import com.velvalix.app.model.ShoppingListDetails;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Matches shopping lists that have the same id as the given one.
 */
public final class ShoppingListIdMatcher extends Lambda implements Function1 {
    // every variant performs the same comparison
    public final int variant;
    public final ShoppingListDetails shoppingListDetails;

    public ShoppingListIdMatcher(ShoppingListDetails shoppingListDetails, int variant) {
        super(1);
        this.variant = variant;
        this.shoppingListDetails = shoppingListDetails;
    }

    @Override
    public final Object invoke(Object obj) {
        ShoppingListDetails shoppingListDetails = (ShoppingListDetails) obj;
        // A null list in the collection being filtered throws here instead of being skipped.
        Intrinsics.checkNotNullParameter(shoppingListDetails, "it");
        // Matches by id alone, so callers that remove and then re-add replace a list even when its
        // other fields changed.
        return Boolean.valueOf(shoppingListDetails.getId() == this.shoppingListDetails.getId());
    }
}
