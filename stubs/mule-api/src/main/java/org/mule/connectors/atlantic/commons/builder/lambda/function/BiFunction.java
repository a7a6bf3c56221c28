// Stand-in for the Mule connectors atlantic commons builder: BiFunction.
package org.mule.connectors.atlantic.commons.builder.lambda.function;

import org.mule.connectors.atlantic.commons.builder.lambda.consumer.BiConsumer;

/** A function of 2 argument(s) that may throw anything. */
@FunctionalInterface
public interface BiFunction<A, B, R> extends BiConsumer<A, B> {
  R apply(A a, B b) throws Throwable;

  @Override
  default void accept(A a, B b) throws Throwable {
    apply(a, b);
  }
}
