/*
 * Empty final subclass of InjectablePresenter that adds no members.
 */
package app.presenter2;

import app.presenter3.InjectablePresenter;

public final class PromoBaseScreen extends InjectablePresenter {}
