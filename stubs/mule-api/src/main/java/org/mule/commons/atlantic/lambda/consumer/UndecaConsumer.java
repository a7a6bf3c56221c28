// Stand-in for the Mule atlantic commons: UndecaConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 11 argument(s) that may throw anything. */
@FunctionalInterface
public interface UndecaConsumer<A, B, C, D, E, F, G, H, I, J, K> {
  void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j, K k) throws Throwable;
}
