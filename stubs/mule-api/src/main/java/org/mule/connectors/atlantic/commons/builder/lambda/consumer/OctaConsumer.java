// Stand-in for the Mule connectors atlantic commons builder: OctaConsumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 8 argument(s) that may throw anything. */
@FunctionalInterface
public interface OctaConsumer<A, B, C, D, E, F, G, H> {
  void accept(A a, B b, C c, D d, E e, F f, G g, H h) throws Throwable;
}
