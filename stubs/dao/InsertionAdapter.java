// Stands for a Room EntityInsertionAdapter of WorkManager's database (Room is not on the class path); the kind picks the table.
package dao;

public class InsertionAdapter {
    public final Object database;
    public final int kind;
    public InsertionAdapter(Object database, int kind) { this.database = database; this.kind = kind; }
}
