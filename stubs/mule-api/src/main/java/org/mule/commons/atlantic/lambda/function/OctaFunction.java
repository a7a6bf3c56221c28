// Stand-in for the Mule atlantic commons: OctaFunction.
package org.mule.commons.atlantic.lambda.function;

import org.mule.commons.atlantic.lambda.consumer.OctaConsumer;

/** A function of 8 argument(s) that may throw anything. */
@FunctionalInterface
public interface OctaFunction<A, B, C, D, E, F, G, H, R> extends OctaConsumer<A, B, C, D, E, F, G, H> {
  R apply(A a, B b, C c, D d, E e, F f, G g, H h) throws Throwable;

  @Override
  default void accept(A a, B b, C c, D d, E e, F f, G g, H h) throws Throwable {
    apply(a, b, c, d, e, f, g, h);
  }
}
