// Stand-in for the Mule connectors atlantic commons builder: Function (the atlantic commons Function under this name).
package org.mule.connectors.atlantic.commons.builder.lambda.function;

/** A function of 1 argument(s) that may throw anything. */
@FunctionalInterface
public interface Function<A, R> extends org.mule.commons.atlantic.lambda.function.Function<A, R> {
}
