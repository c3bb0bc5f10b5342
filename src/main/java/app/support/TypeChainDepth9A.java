/*
 * Exposes one shared INSTANCE. Its static block builds a ten-level chain: ChainLink(1) is attached
 * under BindingKey.class, then nine rounds of nextTag and attach follow, with tags 2 through 10.
 */
package app.support;

import encoding.DescriptorChain;

public final class TypeChainDepth9A implements U5.d_2 {
  public static final TypeChainDepth9A INSTANCE = new TypeChainDepth9A();

  static {
    Class<BindingKey> typeKey = BindingKey.class;
    Class<BindingKey> sample1 = BindingKey.class;
    Class<BindingKey> sample2 = BindingKey.class;
    Class<BindingKey> sample3 = BindingKey.class;
    Class<BindingKey> sample4 = BindingKey.class;
    Class<BindingKey> sample5 = BindingKey.class;
    Class<BindingKey> sample6 = BindingKey.class;
    Class<BindingKey> sample7 = BindingKey.class;
    Class<BindingKey> sample8 = BindingKey.class;
    Class<BindingKey> chainKey = BindingKey.class;
    // Reading from the innermost call outward, the keys are attached as chainKey, sample1 up to
    // sample8, and typeKey last. Every key is BindingKey.class, and each pair of neighboring
    // attach calls is separated by nextTag with the next number from 2 to 10. Only the outermost
    // result, after tag 10 and the typeKey attach, is passed to DescriptorChain.finish. Adding a
    // level means adding one attach and one nextTag with the following number.
    DescriptorChain.finish(DescriptorChain.attach(typeKey, DescriptorChain.nextTag(DescriptorChain.attach(sample8, DescriptorChain.nextTag(DescriptorChain.attach(sample7, DescriptorChain.nextTag(DescriptorChain.attach(sample6, DescriptorChain.nextTag(DescriptorChain.attach(sample5, DescriptorChain.nextTag(DescriptorChain.attach(sample4, DescriptorChain.nextTag(DescriptorChain.attach(sample3, DescriptorChain.nextTag(DescriptorChain.attach(sample2, DescriptorChain.nextTag(DescriptorChain.attach(sample1, DescriptorChain.nextTag(DescriptorChain.attach(chainKey, new ChainLink(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
  }

  @Override
  public void a(Object value, Object target) {
    com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.t(value);
    U5.e_2 ctx = (U5.e_2) target;
    throw null;
  }
}
