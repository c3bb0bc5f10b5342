package api;

import com.velvalix.app.model.Category;

/**
 * Subclassing fixes Category in the class signature, where reflection can read it.
 */
public final class CategoryTypeToken extends x6.a_2<Category> {
}
