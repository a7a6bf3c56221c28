// Stand-in for the Mule atlantic commons: DecaConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 10 argument(s) that may throw anything. */
@FunctionalInterface
public interface DecaConsumer<A, B, C, D, E, F, G, H, I, J> {
  void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j) throws Throwable;
}
