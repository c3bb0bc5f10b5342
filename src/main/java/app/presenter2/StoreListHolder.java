/*
 * Mutable pair of a store and a list of items, both held in public fields.
 */
package app.presenter2;

import com.velvalix.app.model.Store;

import java.util.List;

public final class StoreListHolder {
    public List items;
    public Store store;
}
