package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.FavoriteKeyword;
import com.velvalix.app.model.ResultsContainer;

/**
 * Subclassing fixes ResultsContainer<FavoriteKeyword> in the class signature, readable through
 * reflection.
 */
public final class FavoriteKeywordResultsTypeToken extends TypeToken<ResultsContainer<FavoriteKeyword>> {
}
