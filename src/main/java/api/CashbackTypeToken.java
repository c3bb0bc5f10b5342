/*
 * Captures Cashback as a Type; LongOpsApiClient2 hands it to JsonResourceClient first.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.Cashback;

public final class CashbackTypeToken extends TypeToken<Cashback> {
}
