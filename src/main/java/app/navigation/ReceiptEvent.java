package app.navigation;

/**
 * Posted when the user's receipts changed, so that a receipt list reloads when next shown.
 */
public final class ReceiptEvent {
}
