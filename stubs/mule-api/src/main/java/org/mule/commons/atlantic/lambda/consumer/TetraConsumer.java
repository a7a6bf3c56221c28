// Stand-in for the Mule atlantic commons: TetraConsumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 4 argument(s) that may throw anything. */
@FunctionalInterface
public interface TetraConsumer<A, B, C, D> {
  void accept(A a, B b, C c, D d) throws Throwable;
}
