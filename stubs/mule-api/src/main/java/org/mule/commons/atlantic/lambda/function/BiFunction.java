// Stand-in for the Mule atlantic commons: BiFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.BiConsumer;

/** A function of 2 argument(s) that may throw anything. */
@FunctionalInterface
public interface BiFunction<A, B, R> extends BiConsumer<A, B> {
  R apply(A a, B b) throws Throwable;

  @Override
  default void accept(A a, B b) throws Throwable {
    apply(a, b);
  }
}
