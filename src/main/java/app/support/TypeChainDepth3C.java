/*
 * Exposes one shared INSTANCE. On class initialization, ChainLink(1) is attached under
 * BindingKey.class and then raised two levels; each level is a nextTag (2, then 3) followed by
 * another attach, and DescriptorChain.finish closes the chain.
 */
package app.support;

import encoding.DescriptorChain;

public final class TypeChainDepth3C implements U5.d_2 {
  public static final TypeChainDepth3C INSTANCE = new TypeChainDepth3C();

  static {
    Class<BindingKey> typeKey = BindingKey.class;
    Class<BindingKey> sample1 = BindingKey.class;
    Class<BindingKey> chainKey = BindingKey.class;
    DescriptorChain.finish(DescriptorChain.attach(typeKey, DescriptorChain.nextTag(DescriptorChain.attach(sample1, DescriptorChain.nextTag(DescriptorChain.attach(chainKey, new ChainLink(1)), 2)), 3)));
  }

  @Override
  public void a(Object value, Object target) {
    com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.t(value);
    U5.e_2 ctx = (U5.e_2) target;
    throw null;
  }
}
