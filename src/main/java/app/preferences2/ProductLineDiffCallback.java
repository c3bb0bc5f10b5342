package app.preferences2;

import com.velvalix.app.model.BcspProductLine;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.Offer;

import java.util.Objects;

/**
 * Compares the items of a list adapter; kind 1: receipt product lines (the same line has the same
 * barcode), 2: offers and 3: categories (the same item has the same id). Contents are the same
 * when the items are equal.
 */
public final class ProductLineDiffCallback extends g1.b_2 {
    public final int kind;

    public ProductLineDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 1:
                return Objects.equals(((BcspProductLine) oldItem).getBarcode(), ((BcspProductLine) newItem).getBarcode());
            case 2:
                return ((Offer) oldItem).getId() == ((Offer) newItem).getId();
            default:
                return ((Category) oldItem).getId() == ((Category) newItem).getId();
        }
    }
}
