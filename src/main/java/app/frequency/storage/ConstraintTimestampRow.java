/*
 * Mutable holder for one timestamp row that FrequencyLimitQuery fills from cursor columns.
 */
package app.frequency.storage;

public final class ConstraintTimestampRow {
    public String constraintId;
    public int id;
    public long timeStamp;
}
