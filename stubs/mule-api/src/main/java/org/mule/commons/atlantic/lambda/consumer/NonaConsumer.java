// Stand-in for the Mule atlantic commons: NonaConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 9 argument(s) that may throw anything. */
@FunctionalInterface
public interface NonaConsumer<A, B, C, D, E, F, G, H, I> {
  void accept(A a, B b, C c, D d, E e, F f, G g, H h, I i) throws Throwable;
}
