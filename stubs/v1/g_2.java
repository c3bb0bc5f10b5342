// Stands for androidx.viewpager.widget.ViewPager.OnPageChangeListener (R8 short name v1.g_2): a is
// onPageScrolled, b onPageScrollStateChanged, c onPageSelected; the real listener calls hand on to them.
package v1;

import androidx.viewpager.widget.ViewPager;

public interface g_2 extends ViewPager.OnPageChangeListener {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);

    void c(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }

    @Override
    default void onPageSelected(int position) {
        c(position);
    }
}
