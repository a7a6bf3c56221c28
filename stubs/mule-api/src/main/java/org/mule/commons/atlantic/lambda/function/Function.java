// Stand-in for the Mule atlantic commons: Function.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.Consumer;

/** A function of 1 argument(s) that may throw anything. */
@FunctionalInterface
public interface Function<A, R> extends Consumer<A> {
  R apply(A a) throws Throwable;

  @Override
  default void accept(A a) throws Throwable {
    apply(a);
  }
}
