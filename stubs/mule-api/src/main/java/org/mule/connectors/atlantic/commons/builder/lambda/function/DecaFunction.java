// Stand-in for the Mule connectors atlantic commons builder: DecaFunction.
package org.mule.connectors.atlantic.commons.builder.lambda.function;

import org.mule.connectors.atlantic.commons.builder.lambda.consumer.DecaConsumer;

/** A function of 10 argument(s) that may throw anything. */
@FunctionalInterface
public interface DecaFunction<A, B, C, D, E, F, G, H, I, J, R> extends DecaConsumer<A, B, C, D, E, F, G, H, I, J> {
  R apply(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j) throws Throwable {
    apply(a, b, c, d, e, f, g, h, i, j);
  }
}
