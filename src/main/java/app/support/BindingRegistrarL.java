/*
 * Singleton registrar whose static initializer runs once when the class loads. It completes a
 * chain made of a single link keyed on BindingKey.class and numbered 1.
 */
package app.support;

import binding.InjectionService;
import binding.Registrar;
import chain.Chains;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;

public final class BindingRegistrarL implements Registrar {
    public static final BindingRegistrarL INSTANCE = new BindingRegistrarL();

    static {
        // No extend step is applied, so this one link is the whole chain.
        Chains.complete(Chains.link(BindingKey.class, new ChainLink(1)));
    }

    @Override
    public final void register(Object moduleBuilder, Object binderDefinition) {
        o0.t(moduleBuilder);
        InjectionService injectionService = (InjectionService) binderDefinition;
        throw null;
    }
}
