/*
 * Supplies Gson with the runtime Type of Category via a TypeToken subclass.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Category;

public final class CategoryTypeToken extends TypeToken<Category> {
}
