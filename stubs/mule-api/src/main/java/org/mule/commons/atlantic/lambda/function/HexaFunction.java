// Stand-in for the Mule atlantic commons: HexaFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.HexaConsumer;

/** A function of 6 argument(s) that may throw anything. */
@FunctionalInterface
public interface HexaFunction<A, B, C, D, E, F, R> extends HexaConsumer<A, B, C, D, E, F> {
  R apply(A a, B b, C c, D d, E e, F f) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f) throws Throwable {
    apply(a, b, c, d, e, f);
  }
}
