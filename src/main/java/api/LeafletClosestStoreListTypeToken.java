package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.LeafletClosestStore;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<LeafletClosestStore>, element type included, in the class signature.
 */
public final class LeafletClosestStoreListTypeToken extends TypeToken<ArrayList<LeafletClosestStore>> {
}
