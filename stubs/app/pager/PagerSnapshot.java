// Stand-in for the in-app automation SDK's pager state snapshot (urbanairship, never takes off).
package app.pager;

public class PagerSnapshot {
    public String identifier;
}
