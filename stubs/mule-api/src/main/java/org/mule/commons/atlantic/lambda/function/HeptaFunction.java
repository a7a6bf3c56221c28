// Stand-in for the Mule atlantic commons: HeptaFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.HeptaConsumer;

/** A function of 7 argument(s) that may throw anything. */
@FunctionalInterface
public interface HeptaFunction<A, B, C, D, E, F, G, R> extends HeptaConsumer<A, B, C, D, E, F, G> {
  R apply(A a, B b, C c, D d, E e, F f, G g) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f, G g) throws Throwable {
    apply(a, b, c, d, e, f, g);
  }
}
