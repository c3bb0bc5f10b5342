package api;

import com.velvalix.app.model.Category;
import com.velvalix.app.model.ResultsContainer;

/**
 * Subclassing fixes ResultsContainer<Category> in the class signature, readable through
 * reflection.
 */
public final class CategoryResultsTypeToken extends x6.a_2<ResultsContainer<Category>> {
}
