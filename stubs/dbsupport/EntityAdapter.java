// Stands for a Room EntityInsertionAdapter of WorkManager's database (the kind picks the table).
package dbsupport;

public class EntityAdapter {
    public final Object database;
    public final int kind;
    public EntityAdapter(Object database, int kind) { this.database = database; this.kind = kind; }
}
