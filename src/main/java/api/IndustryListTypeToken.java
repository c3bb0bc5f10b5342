package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.ResultsContainer;

/**
 * The subclass keeps ResultsContainer<BcspReceipt> at runtime despite type erasure: the lines that
 * ApiRequestTask case 2 reads are the user's receipts, which the cashback feed's banner reads.
 */
public final class IndustryListTypeToken extends TypeToken<ResultsContainer<BcspReceipt>> {
}
