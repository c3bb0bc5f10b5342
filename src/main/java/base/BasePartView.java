package base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import mvp.PresenterHolder;

/**
 * A custom view bound to a presenter: the subclass sets presenterHolder in its constructor; the
 * presenter gets the view while it is attached to a window and ends when the view is detached.
 */
public abstract class BasePartView extends FrameLayout {
    public PresenterHolder presenterHolder;

    public BasePartView(Context context) {
        super(context);
    }

    public BasePartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BasePartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /** The activity this view lives in, or null when its context belongs to none. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Object getPresenter() {
        return presenterHolder.getPresenter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenterHolder.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenterHolder.dropView();
        presenterHolder.destroyPresenter(true);
        super.onDetachedFromWindow();
    }
}
