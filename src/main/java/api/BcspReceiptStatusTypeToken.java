package api;

import com.velvalix.app.model.BcspReceiptStatus;

/**
 * Subclassing fixes BcspReceiptStatus in the class signature, where reflection can read it.
 */
public final class BcspReceiptStatusTypeToken extends x6.a_2<BcspReceiptStatus> {
}
