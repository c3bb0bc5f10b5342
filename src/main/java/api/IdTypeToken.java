package api;

import com.velvalix.app.model.Id;

/**
 * Subclassing fixes Id in the class signature, where reflection can read it.
 */
public final class IdTypeToken extends x6.a_2<Id> {
}
