package api;

import com.velvalix.app.model.StorePinsInBoundary;
import reflect.TypeToken;

/**
 * Token whose getType() yields the StorePinsInBoundary type.
 */
public final class StorePinsInBoundaryTypeToken extends TypeToken<StorePinsInBoundary> {
}
