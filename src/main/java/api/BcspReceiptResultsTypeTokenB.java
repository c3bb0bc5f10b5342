package api;

import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.ResultsContainer;

/**
 * Same type argument as BcspReceiptResultsTypeTokenA, but a separate class.
 */
public final class BcspReceiptResultsTypeTokenB extends x6.a_2<ResultsContainer<BcspReceipt>> {
}
