/**
 * R8 name of a page-change listener from the ViewPager library (androidx.viewpager): the sign-in
 * intro adds one to its pager with no state of its own, so it answers as
 * ViewPager.SimpleOnPageChangeListener does (every callback does nothing).
 */
package i4;

import androidx.viewpager.widget.ViewPager;

public class u_2 extends ViewPager.SimpleOnPageChangeListener {
}
