/*
 * Singleton registrar whose static initializer runs once when the class loads. It builds a chain
 * of three links keyed on BindingKey.class, numbered 1 to 3, and completes it.
 */
package app.support;

import binding.InjectionService;
import binding.Registrar;
import chain.Chains;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;

public final class BindingRegistrarH implements Registrar {
    public static final BindingRegistrarH INSTANCE = new BindingRegistrarH();

    static {
        // The chain starts from a link carrying 1, and the extend steps add 2 and then 3.
        Chains.complete(Chains.link(BindingKey.class, Chains.extend(Chains.link(BindingKey.class, Chains.extend(Chains.link(BindingKey.class, new ChainLink(1)), 2)), 3)));
    }

    @Override
    public final void register(Object moduleBuilder, Object binderDefinition) {
        o0.t(moduleBuilder);
        InjectionService injectionService = (InjectionService) binderDefinition;
        throw null;
    }
}
