// Stand-in for the Mule atlantic commons: NonaFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.NonaConsumer;

/** A function of 9 argument(s) that may throw anything. */
@FunctionalInterface
public interface NonaFunction<A, B, C, D, E, F, G, H, I, R> extends NonaConsumer<A, B, C, D, E, F, G, H, I> {
  R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i) throws Throwable {
    apply(a, b, c, d, e, f, g, h, i);
  }
}
