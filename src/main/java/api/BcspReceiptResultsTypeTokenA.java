package api;

import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.ResultsContainer;

/**
 * Subclassing fixes ResultsContainer<BcspReceipt> in the class signature, readable through
 * reflection.
 */
public final class BcspReceiptResultsTypeTokenA extends x6.a_2<ResultsContainer<BcspReceipt>> {
}
