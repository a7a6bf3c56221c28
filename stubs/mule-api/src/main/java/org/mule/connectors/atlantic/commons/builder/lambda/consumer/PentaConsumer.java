// Stand-in for the Mule connectors atlantic commons builder: PentaConsumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 5 argument(s) that may throw anything. */
@FunctionalInterface
public interface PentaConsumer<A, B, C, D, E> {
  void accept(A a, B b, C c, D d, E e) throws Throwable;
}
