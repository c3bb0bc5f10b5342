/*
 * Gives Gson the runtime Type of CashbackTicket through an empty TypeToken subclass.
 */
package api;

import com.google.gson.reflect.TypeToken;
import com.velvalix.app.model.CashbackTicket;

public final class CashbackTicketTypeToken extends TypeToken<CashbackTicket> {
}
