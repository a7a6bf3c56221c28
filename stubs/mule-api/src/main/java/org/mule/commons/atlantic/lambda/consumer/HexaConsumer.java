// Stand-in for the Mule atlantic commons: HexaConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 6 argument(s) that may throw anything. */
@FunctionalInterface
public interface HexaConsumer<A, B, C, D, E, F> {
  void accept(A a, B b, C c, D d, E e, F f) throws Throwable;
}
