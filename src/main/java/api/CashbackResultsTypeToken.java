package api;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.ResultsContainer;

/**
 * Subclassing fixes ResultsContainer<Cashback> in the class signature, readable through
 * reflection.
 */
public final class CashbackResultsTypeToken extends x6.a_2<ResultsContainer<Cashback>> {
}
