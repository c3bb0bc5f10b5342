/*
 * Exposes one shared INSTANCE. Its static block attaches ChainLink(1) to BindingKey.class through
 * DescriptorChain.attach and passes the result to finish.
 */
package app.support;

import encoding.DescriptorChain;

public final class TypeChainDepth1A implements U5.d_2 {
  public static final TypeChainDepth1A INSTANCE = new TypeChainDepth1A();

  static {
    Class<BindingKey> typeKey = BindingKey.class;
    DescriptorChain.finish(DescriptorChain.attach(typeKey, new ChainLink(1)));
  }

  @Override
  public void a(Object value, Object target) {
    com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.t(value);
    U5.e_2 ctx = (U5.e_2) target;
    throw null;
  }
}
