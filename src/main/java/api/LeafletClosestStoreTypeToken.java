package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.LeafletClosestStore;

/**
 * Subclassing fixes LeafletClosestStore in the class signature, where reflection can read it.
 */
public final class LeafletClosestStoreTypeToken extends TypeToken<LeafletClosestStore> {
}
