// Stands for Room's RoomDatabase as the release build named it: no rows (see README, Room's database).
package database;

import sqlite.SupportStatement;

public abstract class SupportDatabase {
    private int transactionDepth;
    private boolean successful;

    public void assertNotSuspendingTransaction() {
    }

    public SupportStatement compileStatement(String sql) {
        return new SupportStatement(sql);
    }

    public synchronized void beginTransaction() {
        transactionDepth++;
        successful = false;
    }

    public synchronized void setTransactionSuccessful() {
        successful = true;
    }

    public synchronized void endTransaction() {
        if (transactionDepth > 0) {
            transactionDepth--;
        }
    }
}
