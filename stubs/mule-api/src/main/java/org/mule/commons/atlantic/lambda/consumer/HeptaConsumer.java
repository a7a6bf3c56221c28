// Stand-in for the Mule atlantic commons: HeptaConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 7 argument(s) that may throw anything. */
@FunctionalInterface
public interface HeptaConsumer<A, B, C, D, E, F, G> {
  void accept(A a, B b, C c, D d, E e, F f, G g) throws Throwable;
}
