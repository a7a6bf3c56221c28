// Stand-in for the Mule connectors atlantic commons builder: DodecaConsumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 12 argument(s) that may throw anything. */
@FunctionalInterface
public interface DodecaConsumer<A, B, C, D, E, F, G, H, I, J, K, L> {
  void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l) throws Throwable;
}
