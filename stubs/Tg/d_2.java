// Stands for org.greenrobot.eventbus.EventBus (R8 short name Tg.d_2): b the default bus, e post, h postSticky, j register, m unregister.
package Tg;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public final class d_2 {
    private static d_2 instance;
    public final EventBus bus;

    private d_2(EventBus bus) { this.bus = bus; }

    public static synchronized d_2 b() {
        if (instance == null) {
            EventBus bus;
            try {
                bus = EventBus.builder().addIndex(d_2::subscriberInfo).installDefaultEventBus();
            } catch (EventBusException alreadyInstalled) {
                // Code that reaches EventBus.getDefault() first made the default bus without the index:
                // hand the index to that bus's method finder, so that methods marked with Tg.i_2 are found.
                bus = EventBus.getDefault();
                try {
                    java.lang.reflect.Field finder = EventBus.class.getDeclaredField("subscriberMethodFinder");
                    finder.setAccessible(true);
                    Object methodFinder = finder.get(bus);
                    java.lang.reflect.Field indexes = methodFinder.getClass().getDeclaredField("subscriberInfoIndexes");
                    indexes.setAccessible(true);
                    List<org.greenrobot.eventbus.meta.SubscriberInfoIndex> list = new ArrayList<>();
                    list.add(d_2::subscriberInfo);
                    indexes.set(methodFinder, list);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            instance = new d_2(bus);
        }
        return instance;
    }

    /** Describes the public one-argument methods of a class that carry Tg.i_2, or null when it has none. */
    static SubscriberInfo subscriberInfo(Class<?> type) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method m : type.getDeclaredMethods()) {
            i_2 s = m.getAnnotation(i_2.class);
            if (s != null && Modifier.isPublic(m.getModifiers()) && m.getParameterTypes().length == 1) {
                methods.add(new SubscriberMethodInfo(m.getName(), m.getParameterTypes()[0], s.threadMode(), s.priority(), s.sticky()));
            }
        }
        return methods.isEmpty() ? null : new SimpleSubscriberInfo(type, true, methods.toArray(new SubscriberMethodInfo[0]));
    }

    public void e(Object event) { bus.post(event); }
    public void h(Object event) { bus.postSticky(event); }
    public void j(Object subscriber) { bus.register(subscriber); }
    public void m(Object subscriber) { bus.unregister(subscriber); }
    public void post(Object event) { bus.post(event); }
    public void postSticky(Object event) { bus.postSticky(event); }
    public void register(Object subscriber) { bus.register(subscriber); }
}
