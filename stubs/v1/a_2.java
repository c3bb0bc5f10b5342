// Stands for androidx.viewpager.widget.PagerAdapter (R8 short name v1.a_2), with the shipped short names of its methods:
// c getCount, f isViewFromObject, e instantiateItem, a destroyItem.
package v1;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public abstract class a_2 extends PagerAdapter {
    public abstract int c();
    public abstract boolean f(View view, Object object);
    public abstract Object e(ViewPager container, int position);
    public void a(ViewPager container, int position, Object object) { super.destroyItem((ViewGroup) container, position, object); }

    @Override public final int getCount() { return c(); }
    @Override public final boolean isViewFromObject(View view, Object object) { return f(view, object); }
    @Override public final Object instantiateItem(ViewGroup container, int position) { return e((ViewPager) container, position); }
    @Override public final void destroyItem(ViewGroup container, int position, Object object) { a((ViewPager) container, position, object); }
}
