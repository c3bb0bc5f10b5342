/*
 * Builds a table with one slot per LockReason value, setting slot 0 to 1 and leaving the rest 0. A
 * NoSuchFieldError while reading entries is ignored, and the table is still published.
 */
package app.pager;

import enums.EntryList;

import inapp.LockReason;

public abstract class StateMapping {
    public static final int[] switchMap;

    static {
        int[] is = new int[LockReason.values().length];
        try {
            EntryList entries = LockReason.entries;
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        switchMap = is;
    }
}
