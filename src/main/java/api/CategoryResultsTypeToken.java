/*
 * Captures ResultsContainer<Category> as a runtime Type so Gson can parse category result pages.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.ResultsContainer;

public final class CategoryResultsTypeToken extends TypeToken<ResultsContainer<Category>> {
}
