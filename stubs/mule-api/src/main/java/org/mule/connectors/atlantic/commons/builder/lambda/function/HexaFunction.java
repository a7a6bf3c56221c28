// Stand-in for the Mule connectors atlantic commons builder: HexaFunction.
package org.mule.connectors.atlantic.commons.builder.lambda.function;

import org.mule.connectors.atlantic.commons.builder.lambda.consumer.HexaConsumer;

/** A function of 6 argument(s) that may throw anything. */
@FunctionalInterface
public interface HexaFunction<A, B, C, D, E, F, R> extends HexaConsumer<A, B, C, D, E, F> {
  R apply(A a, B b, C c, D d, E e, F f) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f) throws Throwable {
    apply(a, b, c, d, e, f);
  }
}
