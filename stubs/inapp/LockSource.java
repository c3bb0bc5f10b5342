// Stands for the push SDK's source of a pager lock request (the release build's name inapp.LockSource; the SDK is not served): only passed along.
package inapp;

public final class LockSource {
    public LockSource() {
    }
}
