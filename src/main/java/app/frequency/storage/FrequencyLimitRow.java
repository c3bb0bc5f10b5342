/*
 * Mutable holder for one limit row that FrequencyLimitQuery fills from cursor columns.
 */
package app.frequency.storage;

public final class FrequencyLimitRow {
    public String constraintId;
    public int id;
    public int count;
    public long range;
}
