package presentation;

/**
 * A presenter-bound fragment that lays out its own view (onCreateView), with no state container.
 */
public abstract class BaseFragment2<PresenterType> extends BaseStateFragment<PresenterType> {
}
