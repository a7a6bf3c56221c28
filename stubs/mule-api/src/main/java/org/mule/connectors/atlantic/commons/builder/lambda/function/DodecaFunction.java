// Stand-in for the Mule connectors atlantic commons builder: DodecaFunction.
package org.mule.connectors.atlantic.commons.builder.lambda.function;

import org.mule.connectors.atlantic.commons.builder.lambda.consumer.DodecaConsumer;

/** A function of 12 argument(s) that may throw anything. */
@FunctionalInterface
public interface DodecaFunction<A, B, C, D, E, F, G, H, I, J, K, L, R> extends DodecaConsumer<A, B, C, D, E, F, G, H, I, J, K, L> {
  R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l) throws Throwable {
    apply(a, b, c, d, e, f, g, h, i, j, k, l);
  }
}
