// Stand-in for the Mule connectors atlantic commons builder: TetraConsumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 4 argument(s) that may throw anything. */
@FunctionalInterface
public interface TetraConsumer<A, B, C, D> {
  void accept(A a, B b, C c, D d) throws Throwable;
}
