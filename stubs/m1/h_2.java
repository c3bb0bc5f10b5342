// Stands for androidx.sqlite.db.framework.FrameworkSQLiteProgram (R8 short name m1.h_2; androidx.sqlite is not on the class path): binds values onto the wrapped platform SQLiteProgram.
package m1;

import android.database.sqlite.SQLiteProgram;

public class h_2 {
    public final SQLiteProgram delegate;

    public h_2(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
