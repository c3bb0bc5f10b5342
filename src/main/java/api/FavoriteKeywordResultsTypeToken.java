package api;

import com.velvalix.app.model.FavoriteKeyword;
import com.velvalix.app.model.ResultsContainer;

/**
 * Subclassing fixes ResultsContainer<FavoriteKeyword> in the class signature, readable through
 * reflection.
 */
public final class FavoriteKeywordResultsTypeToken extends x6.a_2<ResultsContainer<FavoriteKeyword>> {
}
