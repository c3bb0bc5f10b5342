/*
 * Creates a screen's presenter lazily and tracks whether a view is attached to it. The presenter
 * is made on the first getPresenter call (or any alias), and a BaseViewModel presenter gets
 * create() at that moment. takeView and dropView attach and detach the view, guarded by
 * viewAttached so that neither repeats. destroyPresenter ends a BaseViewModel presenter and clears
 * it, so a later call makes a new one. forView supplies a factory that finds the presenter class
 * from annotations and builds it with its no-argument constructor.
 */
package mvp;

import app.base.BaseViewModel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.util.function.Supplier;

/**
 * Holds the presenter of one screen: made on first use by the factory (create), given the screen
 * while it is shown (takeView, dropView) and ended with it (destroy).
 */
public class PresenterHolder<P> {
    public final Supplier<? extends P> factory;
    private P presenter;
    public boolean viewAttached;

    public PresenterHolder(Supplier<? extends P> factory) {
        this.factory = factory;
    }

    /** A holder whose presenter is the class named by the screen class's binding annotation. */
    public static <P> PresenterHolder<P> forView(Class<?> viewClass) {
        return new PresenterHolder<>(() -> {
            Class<?> presenterClass = presenterClassOf(viewClass);
            // With no matching annotation the factory returns null, so getPresenter keeps
            // returning null and calls the factory again on each use.
            if (presenterClass == null) {
                return null;
            }
            try {
                return (P) presenterClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing or failing no-argument constructor surfaces as a RuntimeException from
                // getPresenter.
                throw new RuntimeException(e);
            }
        });
    }

    /** The class named by a ViewModelBinding (any package) or BindPresenter annotation, or null. */
    public static Class<?> presenterClassOf(Class<?> viewClass) {
        // Walks from the screen class up through its superclasses, so an annotation on a parent
        // class also counts; the first match wins. Annotations are matched by simple name.
        for (Class<?> c = viewClass; c != null; c = c.getSuperclass()) {
            for (Annotation annotation : c.getDeclaredAnnotations()) {
                String name = annotation.annotationType().getSimpleName();
                if (!name.equals("ViewModelBinding") && !name.equals("BindPresenter") && !name.equals("RequiresPresenter")) {
                    continue;
                }
                // value is tried before presenterClass. An array member yields its first element,
                // e.g. {A.class, B.class} gives A; an empty array yields nothing.
                for (String member : new String[]{"value", "presenterClass"}) {
                    try {
                        Object value = annotation.annotationType().getMethod(member).invoke(annotation);
                        if (value instanceof Class) {
                            return (Class<?>) value;
                        }
                        if (value != null && value.getClass().isArray() && Array.getLength(value) > 0) {
                            return (Class<?>) Array.get(value, 0);
                        }
                    } catch (ReflectiveOperationException ignored) {
                        // This annotation has no such member; the next name is tried.
                    }
                }
            }
        }
        return null;
    }

    public P getPresenter() {
        if (presenter == null && factory != null) {
            presenter = factory.get();
            // create() runs only when the presenter is made, not on later calls.
            if (presenter instanceof BaseViewModel) {
                ((BaseViewModel) presenter).create();
            }
        }
        return presenter;
    }

    public P get() {
        return getPresenter();
    }

    public P getValue() {
        return getPresenter();
    }

    public P presenter() {
        return getPresenter();
    }

    public P i() {
        return getPresenter();
    }

    public void takeView(Object view) {
        P p = getPresenter();
        // Also creates the presenter if needed. A second call while attached does not reach the
        // presenter.
        if (p instanceof BaseViewModel && !viewAttached) {
            ((BaseViewModel) p).takeView(view);
            viewAttached = true;
        }
    }

    public void dropView() {
        // Reads the field rather than getPresenter, so dropping never creates a presenter.
        if (presenter instanceof BaseViewModel && viewAttached) {
            ((BaseViewModel) presenter).dropView();
            viewAttached = false;
        }
    }

    public void destroyPresenter(boolean finalDestroy) {
        // With finalDestroy false, or a presenter that is not a BaseViewModel, the presenter is
        // kept.
        if (presenter instanceof BaseViewModel && finalDestroy) {
            ((BaseViewModel) presenter).destroy();
            presenter = null;
            viewAttached = false;
        }
    }
}
