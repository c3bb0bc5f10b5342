/*
 * Receives page-scroll events, an int and a boolean, forwarded from the container's pager.
 */
package app.layout.view;

public interface ScrollListener {
    void onPageScrolled(int i, boolean z);
}
