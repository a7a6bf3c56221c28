// Stand-in for the Mule connectors atlantic commons builder: Function.
package org.mule.connectors.atlantic.commons.builder.lambda.function;

import org.mule.connectors.atlantic.commons.builder.lambda.consumer.Consumer;

/** A function of 1 argument(s) that may throw anything. */
@FunctionalInterface
public interface Function<A, R> extends Consumer<A> {
  R apply(A a) throws Throwable;

  @Override
  default void accept(A a) throws Throwable {
    apply(a);
  }
}
