package api;

import com.velvalix.app.model.CashbackTicket;

/**
 * Subclassing fixes CashbackTicket in the class signature, where reflection can read it.
 */
public final class CashbackTicketTypeToken extends x6.a_2<CashbackTicket> {
}
