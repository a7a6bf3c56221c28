// Stand-in for the Mule atlantic commons: TriFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.TriConsumer;

/** A function of 3 argument(s) that may throw anything. */
@FunctionalInterface
public interface TriFunction<A, B, C, R> extends TriConsumer<A, B, C> {
  R apply(A a, B b, C c) throws Throwable;

  @Override
  default void accept(A a, B b, C c) throws Throwable {
    apply(a, b, c);
  }
}
