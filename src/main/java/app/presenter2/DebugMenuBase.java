/*
 * Declares a final presenter type that adds nothing to InjectablePresenter.
 */
package app.presenter2;

import app.presenter3.InjectablePresenter;

public final class DebugMenuBase extends InjectablePresenter {
}
