package app.presenter2

/**
 * An event without content. The barcode scan page posts it sticky once the thank-you after a
 * submission has been shown.
 */
object EmptyPayload
