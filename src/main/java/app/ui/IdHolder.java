/*
 * Wraps one int id, fixed at construction and never changed.
 */
package app.ui;

public final class IdHolder {
    public final int id;

    public IdHolder(int id) {
        this.id = id;
    }
}
