/*
 * Contract for locking and unlocking on behalf of a LockSource and for exposing readiness as a
 * ReadyFlow.
 */
package app.pager;

import flow.ReadyFlow;

import inapp.LockSource;

public interface PagerLockable {
    void lock(LockSource lockSource);

    void unlock(LockSource lockSource);

    ReadyFlow isReady();
}
