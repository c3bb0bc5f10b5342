package factory;

import java.util.function.Supplier;

import mvp.PresenterHolder;

/** Makes the presenter that a view class names by its binding annotation. */
public final class AdvertiserLogoBinding {
    private AdvertiserLogoBinding() {
    }

    public static <P> Supplier<? extends P> forClass(Class<?> viewClass) {
        return PresenterHolder.<P>forView(viewClass).factory;
    }
}
