// Stands for Guava's com.google.common.collect.ImmutableMap (R8 short name j4.L_2): the map base that the app's immutable key-set and entry-set views read through get.
package j4;

import java.util.AbstractMap;

public abstract class L_2<K, V> extends AbstractMap<K, V> {
}
