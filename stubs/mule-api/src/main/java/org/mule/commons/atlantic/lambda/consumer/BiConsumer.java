// Stand-in for the Mule atlantic commons: BiConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 2 argument(s) that may throw anything. */
@FunctionalInterface
public interface BiConsumer<A, B> {
  void accept(A a, B b) throws Throwable;
}
