package base;

import presentation.BaseStateFragment;

/**
 * A presenter-bound fragment whose presenter reloads its content (refresh) each time the main
 * screen comes back to it.
 */
public abstract class BaseRefreshFragment<PresenterType> extends BaseStateFragment<PresenterType> {
}
