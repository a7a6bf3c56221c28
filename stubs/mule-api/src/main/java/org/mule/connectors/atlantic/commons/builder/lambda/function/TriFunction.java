// Stand-in for the Mule connectors atlantic commons builder: TriFunction.
package org.mule.connectors.atlantic.commons.builder.lambda.function;

import org.mule.connectors.atlantic.commons.builder.lambda.consumer.TriConsumer;

/** A function of 3 argument(s) that may throw anything. */
@FunctionalInterface
public interface TriFunction<A, B, C, R> extends TriConsumer<A, B, C> {
  R apply(A a, B b, C c) throws Throwable;

  @Override
  default void accept(A a, B b, C c) throws Throwable {
    apply(a, b, c);
  }
}
