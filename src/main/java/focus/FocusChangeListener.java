package focus;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import databinding.ScannerListBinding;

/**
 * Focus changes of a search field; kind picks the screen. 1: the leaflet scanner list's search
 * input (the target is that screen's binding): gaining focus collapses the app bar above it, so
 * the results keep their room while the keyboard is up.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1: {
                AppBarLayout appBarLayout = ((ScannerListBinding) target).appBarLayout;
                if (hasFocus && appBarLayout != null) {
                    appBarLayout.setExpanded(false, true);
                }
                return;
            }
            default:
                return;
        }
    }
}
