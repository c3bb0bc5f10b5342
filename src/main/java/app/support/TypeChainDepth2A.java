/*
 * Exposes one shared INSTANCE. Its static block builds a two-level chain: ChainLink(1) is attached
 * under BindingKey.class, nextTag marks the result with 2, and the result is attached again under
 * BindingKey.class before finish.
 */
package app.support;

import encoding.DescriptorChain;

public final class TypeChainDepth2A implements U5.d_2 {
  public static final TypeChainDepth2A INSTANCE = new TypeChainDepth2A();

  static {
    Class<BindingKey> typeKey = BindingKey.class;
    Class<BindingKey> chainKey = BindingKey.class;
    DescriptorChain.finish(DescriptorChain.attach(typeKey, DescriptorChain.nextTag(DescriptorChain.attach(chainKey, new ChainLink(1)), 2)));
  }

  @Override
  public void a(Object value, Object target) {
    com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.t(value);
    U5.e_2 ctx = (U5.e_2) target;
    throw null;
  }
}
