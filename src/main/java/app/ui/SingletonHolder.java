/*
 * Exposes one shared instance, created when the class is initialised.
 */
package app.ui;

public final class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
