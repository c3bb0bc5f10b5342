// Stands for Google datatransport's LogEventDropped.Reason (not served): why events were dropped.
package clientmetrics;

public enum DropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
