// Stand-in for a library's scroll-state listener owner whose onScrollStateChanged the release build
// merged into app.ui.ViewScrollListener (kind 14); that branch only checks the target's type and
// does nothing else, so the stand-in holds nothing.
package widgets;

public class ScrollStateWatcher {
}
