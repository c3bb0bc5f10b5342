/*
 * Singleton registrar whose static initializer runs once when the class loads. It builds a chain
 * of six links keyed on BindingKey.class, numbered 1 to 6, and completes it.
 */
package app.support;

import binding.InjectionService;
import binding.Registrar;
import chain.Chains;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;

public final class BindingRegistrarK implements Registrar {
    public static final BindingRegistrarK INSTANCE = new BindingRegistrarK();

    static {
        // The innermost link carries 1, and each extend step wraps the chain with the next number,
        // so 6 ends up outermost.
        Chains.complete(Chains.link(BindingKey.class, Chains.extend(Chains.link(BindingKey.class, Chains.extend(Chains.link(BindingKey.class, Chains.extend(Chains.link(BindingKey.class, Chains.extend(Chains.link(BindingKey.class, Chains.extend(Chains.link(BindingKey.class, new ChainLink(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void register(Object moduleBuilder, Object binderDefinition) {
        o0.t(moduleBuilder);
        InjectionService injectionService = (InjectionService) binderDefinition;
        throw null;
    }
}
