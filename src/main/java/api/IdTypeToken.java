package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Id;

/**
 * Subclassing fixes Id in the class signature, where reflection can read it.
 */
public final class IdTypeToken extends TypeToken<Id> {
}
