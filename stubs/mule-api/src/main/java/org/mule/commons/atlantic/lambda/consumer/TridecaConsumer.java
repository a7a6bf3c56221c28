// Stand-in for the Mule atlantic commons: TridecaConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 13 argument(s) that may throw anything. */
@FunctionalInterface
public interface TridecaConsumer<A, B, C, D, E, F, G, H, I, J, K, L, M> {
  void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k, L l, M m) throws Throwable;
}
