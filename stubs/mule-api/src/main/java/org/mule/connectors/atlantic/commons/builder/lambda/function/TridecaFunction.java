// Stand-in for the Mule connectors atlantic commons builder: TridecaFunction.
package org.mule.connectors.atlantic.commons.builder.lambda.function;

import org.mule.connectors.atlantic.commons.builder.lambda.consumer.TridecaConsumer;

/** A function of 13 argument(s) that may throw anything. */
@FunctionalInterface
public interface TridecaFunction<A, B, C, D, E, F, G, H, I, J, K, L, M, R> extends TridecaConsumer<A, B, C, D, E, F, G, H, I, J, K, L, M> {
  R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l, M m) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l, M m) throws Throwable {
    apply(a, b, c, d, e, f, g, h, i, j, k, l, m);
  }
}
