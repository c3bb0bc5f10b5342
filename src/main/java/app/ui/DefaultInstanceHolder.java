/*
 * Exposes one shared instance, created at class initialization, through INSTANCE.
 */
package app.ui;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
