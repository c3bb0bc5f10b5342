/*
 * Provides Gson with the ResultsContainer<BcspReceipt> Type, captured through this TypeToken
 * subclass's generic superclass.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.ResultsContainer;

public final class BcspReceiptResultsTypeTokenB extends TypeToken<ResultsContainer<BcspReceipt>> {
}
