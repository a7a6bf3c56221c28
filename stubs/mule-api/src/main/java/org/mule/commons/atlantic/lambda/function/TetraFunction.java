// Stand-in for the Mule atlantic commons: TetraFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.TetraConsumer;

/** A function of 4 argument(s) that may throw anything. */
@FunctionalInterface
public interface TetraFunction<A, B, C, D, R> extends TetraConsumer<A, B, C, D> {
  R apply(A a, B b, C c, D d) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d) throws Throwable {
    apply(a, b, c, d);
  }
}
