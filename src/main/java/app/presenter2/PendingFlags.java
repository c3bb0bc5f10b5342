/*
 * Holds two nullable Boolean flags, pendingSave and pendingDelete, both null until assigned.
 */
package app.presenter2;

public final class PendingFlags {
    public Boolean pendingSave;
    public Boolean pendingDelete;
}
