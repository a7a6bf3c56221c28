// Stand-in for the Mule connectors atlantic commons builder: TriConsumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 3 argument(s) that may throw anything. */
@FunctionalInterface
public interface TriConsumer<A, B, C> {
  void accept(A a, B b, C c) throws Throwable;
}
