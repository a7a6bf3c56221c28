// Stand-in for the Mule connectors atlantic commons builder: HeptaConsumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 7 argument(s) that may throw anything. */
@FunctionalInterface
public interface HeptaConsumer<A, B, C, D, E, F, G> {
  void accept(A a, B b, C c, D d, E e, F f, G g) throws Throwable;
}
