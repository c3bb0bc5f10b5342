package base;

import androidx.appcompat.app.AppCompatActivity;

import mvp.PresenterHolder;

/**
 * Base of the app's screens: an AppCompat activity with the presenter named by its binding
 * annotation. The presenter is made on first use, given the screen from onResume to onPause, and
 * ended with the screen unless the screen is only being recreated for a configuration change.
 */
public abstract class AdFlightHolder extends AppCompatActivity {
    public final PresenterHolder presenterHolder = PresenterHolder.forView(getClass());
    public final PresenterHolder presenterDelegate = presenterHolder;
    public final PresenterHolder presenters = presenterHolder;
    public final PresenterHolder presenterLazy = presenterHolder;
    public final PresenterHolder presenterProvider = presenterHolder;

    public Object getPresenter() {
        return presenterHolder.getPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterHolder.takeView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterHolder.dropView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterHolder.destroyPresenter(!isChangingConfigurations());
    }
}
