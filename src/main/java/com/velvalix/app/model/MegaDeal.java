package com.velvalix.app.model;

/**
 * A mega deal the user was shown, by id, and whether the user closed it. Two entries are equal
 * when id and closed state are.
 */
public final class MegaDeal {
    private final int id;
    private boolean closed;

    public MegaDeal(int id, boolean closed) {
        this.id = id;
        this.closed = closed;
    }

    public final int getId() {
        return id;
    }

    public final boolean isClosed() {
        return closed;
    }

    public final void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MegaDeal)) {
            return false;
        }
        MegaDeal deal = (MegaDeal) other;
        return id == deal.id && closed == deal.closed;
    }

    @Override
    public int hashCode() {
        return id * 31 + (closed ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MegaDeal(id=" + id + ", closed=" + closed + ")";
    }
}
