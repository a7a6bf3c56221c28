// Stand-in for the Mule atlantic commons: DecaFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.DecaConsumer;

/** A function of 10 argument(s) that may throw anything. */
@FunctionalInterface
public interface DecaFunction<A, B, C, D, E, F, G, H, I, J, R> extends DecaConsumer<A, B, C, D, E, F, G, H, I, J> {
  R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j) throws Throwable {
    apply(a, b, c, d, e, f, g, h, i, j);
  }
}
