// Stand-in for the in-app automation SDK's pager controller (urbanairship, never takes off): holds the pager state flow.
package app.automation;

public class PagerController {
    public final PagerState pagerState = new PagerState();

    public static class PagerState {
        public final flow.FavoritesPresenter2 flow = new flow.FavoritesPresenter2(null);
    }
}
