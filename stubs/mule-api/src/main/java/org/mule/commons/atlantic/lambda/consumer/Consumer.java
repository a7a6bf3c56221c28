// Stand-in for the Mule atlantic commons: Consumer.
package org.mule.commons.atlantic.lambda.consumer;

/** A consumer of 1 argument(s) that may throw anything. */
@FunctionalInterface
public interface Consumer<A> {
  void accept(A a) throws Throwable;
}
