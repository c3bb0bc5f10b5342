package api;

import com.velvalix.app.model.LeafletClosestStore;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<LeafletClosestStore>, element type included, in the class signature.
 */
public final class LeafletClosestStoreListTypeToken extends x6.a_2<ArrayList<LeafletClosestStore>> {
}
