package support;

import helpers.DialogHelper;

/**
 * Base of the controllers that keep one dialog of a screen; the same kind of helper as
 * {@link DialogHelper}.
 */
public abstract class BaseController extends DialogHelper {
}
