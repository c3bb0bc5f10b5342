package presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mvp.PresenterHolder;

import app.support.ThrowableFormatter;

import base.BasePartView;

import factory.AdvertiserLogoBinding;

import com.velvalix.app.R;

/**
 * Custom view form of the state switching; its custom_ ids differ from those the stateful activity
 * and fragment look up, so their lookups never land on this view's children.
 */
public abstract class StatefulCustomView extends BasePartView implements StatefulView {
    public View contentView;

    public boolean hasData;

    public StatefulCustomView(Context context) {
        super(context);
        // The presenter holder is set before initViews, so onCreateContentView can already use it.
        this.presenterHolder = new PresenterHolder(AdvertiserLogoBinding.forClass(getClass()));
        this.hasData = false;
        // initViews runs inside the constructor, before subclass field initializers, so
        // onCreateContentView must not rely on subclass fields.
        initViews();
    }

    public StatefulCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.presenterHolder = new PresenterHolder(AdvertiserLogoBinding.forClass(getClass()));
        this.hasData = false;
        initViews();
    }

    public StatefulCustomView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.presenterHolder = new PresenterHolder(AdvertiserLogoBinding.forClass(getClass()));
        this.hasData = false;
        initViews();
    }

    public static void setVisible(View view, int i) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    public final void initViews() {
        // With this view as root, inflate attaches the wrapper and returns this view itself, so
        // getView() is not null after construction.
        this.contentView = View.inflate(getContext(), getWrapperContentResource(), this);
        ViewGroup viewGroup = (ViewGroup) this.contentView.findViewById(R.id.custom_container);
        // Content is built into custom_container; the returned view is discarded.
        // A returned content view that is not attached yet is added to the custom container.
        View content = onCreateContentView((LayoutInflater) getContext().getSystemService("layout_inflater"), viewGroup);
        if (content != null && content.getParent() == null) {
            viewGroup.addView(content);
        }
    }

    public abstract View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public View getView() {
        return this.contentView;
    }

    public int getWrapperContentResource() {
        return R.layout.layout_state_custom_container;
    }

    @Override
    public boolean hasData() {
        return this.hasData;
    }

    /**
     * Reads the flag from the host activity's resources; false when there is no activity or it is
     * of another type.
     */
    public boolean isBigTabletWidth() {
        if (getActivity() == null) {
            return false;
        }
        if (getActivity() instanceof StatefulActivity) {
            return ((StatefulActivity) getActivity()).getResources().getBoolean(R.bool.isBigTabletWidth);
        }
        if (getActivity() instanceof ContentActivity) {
            return ((ContentActivity) getActivity()).getResources().getBoolean(R.bool.isBigTabletWidth);
        }
        return false;
    }

    public boolean isTabletWidth() {
        if (getActivity() == null) {
            return false;
        }
        if (getActivity() instanceof StatefulActivity) {
            return ((StatefulActivity) getActivity()).isTabletWidth();
        }
        if (getActivity() instanceof ContentActivity) {
            return ((ContentActivity) getActivity()).isTabletWidth();
        }
        return false;
    }


    public void setHasData(boolean z) {
        this.hasData = z;
    }

    @Override
    public void setStateContent() {
        if (getView() == null) {
            return;
        }
        setVisible(getView().findViewById(R.id.custom_loading_view), 8);
        setVisible(getView().findViewById(R.id.custom_container), 0);
        setVisible(getView().findViewById(R.id.custom_error_layout), 8);
    }


    public void setStateError(String errorMessage) {
        if (getView() == null) {
            return;
        }

        setVisible(getView().findViewById(R.id.custom_loading_view), 8);
        setVisible(getView().findViewById(R.id.custom_container), 8);
        setVisible(getView().findViewById(R.id.custom_error_layout), 0);
    }


    @Override
    public void setStateError(Throwable th) {
        // The throwable is formatted to a stack trace and routed through the String overload.
        setStateError(ThrowableFormatter.stackTraceToString(th));
    }


    @Override
    public void setStateLoading() {
        if (getView() == null) {
            return;
        }

        setVisible(getView().findViewById(R.id.custom_loading_view), 0);
        setVisible(getView().findViewById(R.id.custom_container), 8);
        setVisible(getView().findViewById(R.id.custom_error_layout), 8);

    }
}
