/*
 * Exposes one shared INSTANCE, assigned before the static block, which runs after it. That block
 * builds a four-level chain on BindingKey.class around ChainLink(1), with tags 2 to 4 between
 * levels.
 */
package app.support;

import encoding.DescriptorChain;

public final class TypeChainDepth4C implements U5.d_2 {
  public static final TypeChainDepth4C INSTANCE = new TypeChainDepth4C();

  static {
    Class<BindingKey> typeKey = BindingKey.class;
    Class<BindingKey> sample1 = BindingKey.class;
    Class<BindingKey> sample2 = BindingKey.class;
    Class<BindingKey> chainKey = BindingKey.class;
    // The innermost call attaches chainKey, then sample1, then sample2, and typeKey is attached
    // last, after tag 4; finish runs on that outermost result.
    DescriptorChain.finish(DescriptorChain.attach(typeKey, DescriptorChain.nextTag(DescriptorChain.attach(sample2, DescriptorChain.nextTag(DescriptorChain.attach(sample1, DescriptorChain.nextTag(DescriptorChain.attach(chainKey, new ChainLink(1)), 2)), 3)), 4)));
  }

  @Override
  public void a(Object value, Object target) {
    com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.t(value);
    U5.e_2 ctx = (U5.e_2) target;
    throw null;
  }
}
