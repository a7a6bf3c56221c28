// Stand-in for the Mule connectors atlantic commons builder: UndecaConsumer.
package org.mule.connectors.atlantic.commons.builder.lambda.consumer;

/** A consumer of 11 argument(s) that may throw anything. */
@FunctionalInterface
public interface UndecaConsumer<A, B, C, D, E, F, G, H, I, J, K> {
  void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k) throws Throwable;
}
