package api;

import com.velvalix.app.model.LeafletClosestStore;

/**
 * Subclassing fixes LeafletClosestStore in the class signature, where reflection can read it.
 */
public final class LeafletClosestStoreTypeToken extends x6.a_2<LeafletClosestStore> {
}
