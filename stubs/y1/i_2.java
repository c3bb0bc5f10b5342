// Stands for androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback (R8 short name y1.i_2): a state changed, b scrolled, c selected.
package y1;

public abstract class i_2 extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public void a(int state) { }
    public void b(int position, float positionOffset, int positionOffsetPixels) { }
    public void c(int position) { }
    @Override public void onPageScrollStateChanged(int state) { a(state); }
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { b(position, positionOffset, positionOffsetPixels); }
    @Override public void onPageSelected(int position) { c(position); }
}
