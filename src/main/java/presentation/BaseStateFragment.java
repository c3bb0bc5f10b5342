package presentation;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;


import mvp.PresenterHolder;

/**
 * Base of the fragments bound to a presenter: the presenter named by the fragment's binding
 * annotation is made on first use, given the fragment from onResume to onPause and ended with it.
 * The holder is reached under each name the screens use.
 */
public abstract class BaseStateFragment<PresenterType> extends DialogFragment {
    public final PresenterHolder<PresenterType> presenterHolder = PresenterHolder.forView(getClass());
    public final PresenterHolder<PresenterType> presenterDelegate = presenterHolder;
    public final PresenterHolder<PresenterType> presenterLazy = presenterHolder;
    public final PresenterHolder<PresenterType> presenterProvider = presenterHolder;
    // Set by the screen once its content is shown; the home presenter reads it.
    public boolean contentReady;

    public final boolean isContentReady() {
        return contentReady;
    }

    public final void setContentReady(boolean contentReady) {
        this.contentReady = contentReady;
    }

    public PresenterType getPresenter() {
        return presenterHolder.getPresenter();
    }

    // The theme of the dialog that onCreateDialog builds; 0 leaves the fragment's own theme.
    private int dialogTheme;

    /** Sets the theme (a bottom-sheet overlay) that the dialog is built with; call before onCreateDialog. */
    public void setTheme(int theme) {
        this.dialogTheme = theme;
    }

    /** Shown as a dialog, the fragment is a bottom sheet. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new H4.j(dialogTheme != 0 ? dialogTheme : getTheme(), requireContext());
    }

    // True once the fragment is shown as a dialog; a page added without a container (ViewPager2's
    // pages) is shown in place, not as a dialog.
    private boolean shownAsDialog;

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        shownAsDialog = true;
        super.show(fragmentManager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!shownAsDialog && savedInstanceState == null) setShowsDialog(false);
    }

    /** Shows the fragment as a dialog under the given tag. */
    public void showDialog(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    /** Dismisses the dialog, also when its state has already been saved. */
    public void dismissSafely() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterHolder.takeView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterHolder.dropView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenterHolder.destroyPresenter(true);
    }
}
