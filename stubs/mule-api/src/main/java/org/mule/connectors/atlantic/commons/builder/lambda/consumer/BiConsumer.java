// Stand-in for the Mule connectors atlantic commons builder: BiConsumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 2 argument(s) that may throw anything. */
@FunctionalInterface
public interface BiConsumer<A, B> {
  void accept(A a, B b) throws Throwable;
}
