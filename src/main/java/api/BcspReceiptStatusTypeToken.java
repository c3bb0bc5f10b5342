/*
 * Supplies Gson with the runtime Type for BcspReceiptStatus via a TypeToken subclass.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.BcspReceiptStatus;

public final class BcspReceiptStatusTypeToken extends TypeToken<BcspReceiptStatus> {
}
