package app.ui

/**
 * The answer of the barcode scanner's result dialog, handed back to the scanner in a fragment
 * result: scan again, or close the scanner.
 */
enum class ScanDialogResult {
    RETRY,
    CLOSE,
}
