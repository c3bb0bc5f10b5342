// Stands for androidx.sqlite.db.SupportSQLiteQuery (R8 short name l1.e_2; androidx.sqlite is not on the class path): h binds the query's arguments to a program (bindTo).
package l1;

public interface e_2 {
    void h(m1.h_2 program);
}
