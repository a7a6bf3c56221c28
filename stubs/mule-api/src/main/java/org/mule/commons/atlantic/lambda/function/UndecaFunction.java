// Stand-in for the Mule atlantic commons: UndecaFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.UndecaConsumer;

/** A function of 11 argument(s) that may throw anything. */
@FunctionalInterface
public interface UndecaFunction<A, B, C, D, E, F, G, H, I, J, K, R> extends UndecaConsumer<A, B, C, D, E, F, G, H, I, J, K> {
  R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k) throws Throwable {
    apply(a, b, c, d, e, f, g, h, i, j, k);
  }
}
