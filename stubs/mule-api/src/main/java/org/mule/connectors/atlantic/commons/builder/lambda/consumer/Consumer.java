// Stand-in for the Mule connectors atlantic commons builder: Consumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 1 argument(s) that may throw anything. */
@FunctionalInterface
public interface Consumer<A> {
  void accept(A a) throws Throwable;
}
