// Stand-in for the Mule atlantic commons: PentaConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 5 argument(s) that may throw anything. */
@FunctionalInterface
public interface PentaConsumer<A, B, C, D, E> {
  void accept(A a, B b, C c, D d, E e) throws Throwable;
}
