// Stand-in for the Mule atlantic commons: PentaFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.PentaConsumer;

/** A function of 5 argument(s) that may throw anything. */
@FunctionalInterface
public interface PentaFunction<A, B, C, D, E, R> extends PentaConsumer<A, B, C, D, E> {
  R apply(A a, B b, C c, D d, E e) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e) throws Throwable {
    apply(a, b, c, d, e);
  }
}
