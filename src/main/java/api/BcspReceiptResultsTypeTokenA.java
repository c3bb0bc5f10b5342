/*
 * Captures ResultsContainer<BcspReceipt> as a runtime Type for Gson by subclassing TypeToken.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.ResultsContainer;

public final class BcspReceiptResultsTypeTokenA extends TypeToken<ResultsContainer<BcspReceipt>> {
}
