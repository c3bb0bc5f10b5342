// Stand-in for PageIndicatorView (com.rd.PageIndicatorView; the library is not served): dots for the pages of a ViewPager.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int radiusDp = 6;
    private int selectedColor = 0xFF888888;
    private int unselectedColor = 0x66888888;
    private boolean dynamicCount;
    private boolean interactiveAnimation;
    private AnimationType animationType = AnimationType.NONE;
    private ViewPager viewPager;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= count) {
            return;
        }
        selection = position;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setRadius(int radiusDp) {
        this.radiusDp = radiusDp;
        requestLayout();
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setDynamicCount(boolean dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setInteractiveAnimation(boolean interactiveAnimation) {
        this.interactiveAnimation = interactiveAnimation;
    }

    /**
     * The type is only stored: this stub draws plain dots and never animates a change of
     * selection, unlike the PageIndicatorView library, which animates each change in the chosen
     * style.
     */
    public void setAnimationType(AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
            setSelection(pager.getCurrentItem());
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (dynamicCount && viewPager != null && viewPager.getAdapter() != null
                && viewPager.getAdapter().getCount() != count) {
            setCount(viewPager.getAdapter().getCount());
        }
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float radiusPx() {
        return radiusDp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float r = radiusPx();
        int w = (int) (count * 2 * r + Math.max(0, count - 1) * r * 1.5f) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * r) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radiusPx();
        float y = getPaddingTop() + r;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(getPaddingLeft() + r + i * r * 3.5f, y, r, paint);
        }
    }
}
