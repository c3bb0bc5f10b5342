package api;

import com.velvalix.app.model.Cashback;

/**
 * Subclassing fixes Cashback in the class signature, where reflection can read it.
 */
public final class CashbackTypeToken extends x6.a_2<Cashback> {
}
