package app.frequency.storage;

/**
 * A SQL query with its arguments bound by 1-based index, in the form of Room's RoomSQLiteQuery
 * (Room is not on the class path): acquired for a statement, bound, run and released.
 */
public final class BoundQuery {
    public final String sql;

    public final Object[] args;

    private BoundQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static BoundQuery acquire(int argCount, String sql) {
        return new BoundQuery(argCount, sql);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
