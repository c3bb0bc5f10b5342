// Stands for Room's DBUtil.query (Room is not on the class path, so WorkManager's database is not there): a query answers no rows.
package util;

public final class DbUtil {
    public static android.database.Cursor query(Object database, Object query, boolean maybeCopy) {
        return new android.database.MatrixCursor(new String[] {"work_spec_id"});
    }
}
