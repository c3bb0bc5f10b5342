// Stands for androidx.sqlite's SupportSQLiteStatement as the release build named it; the database stand-in has no rows, so nothing is changed.
package sqlite;

public class SupportStatement {
    public final String sql;

    public SupportStatement(String sql) {
        this.sql = sql;
    }

    public void bindNull(int index) {
    }

    public void bindString(int index, String value) {
    }

    public int executeUpdateDelete() {
        return 0;
    }
}
