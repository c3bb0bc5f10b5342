// Thin stand-in for the R8-renamed kotlinx.serialization PolymorphicSerializer: a is its base class.
package Uf;

import kotlin.reflect.KClass;

public final class d_2 {
    public final KClass a;

    public d_2(KClass a) {
        this.a = a;
    }
}
