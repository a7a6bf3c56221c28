// Stand-in for the Mule atlantic commons: TriConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 3 argument(s) that may throw anything. */
@FunctionalInterface
public interface TriConsumer<A, B, C> {
  void accept(A a, B b, C c) throws Throwable;
}
