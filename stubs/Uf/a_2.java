// Thin stand-in for an R8-renamed kotlinx.serialization serializer holding up to three element serializers
// (kotlinx.serialization.internal TripleSerializer and relatives): b, c, d are the element serializers.
package Uf;

import kotlinx.serialization.KSerializer;

public final class a_2 {
    public final KSerializer b;
    public final Object c;
    public final Object d;

    public a_2(KSerializer b, Object c, Object d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
