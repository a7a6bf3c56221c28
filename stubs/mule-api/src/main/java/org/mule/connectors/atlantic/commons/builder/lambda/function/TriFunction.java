// Stand-in for the Mule connectors atlantic commons builder: TriFunction (the atlantic commons TriFunction under this name).
package org.mule.connectors.atlantic.commons.builder.lambda.function;

/** A function of 3 argument(s) that may throw anything. */
@FunctionalInterface
public interface TriFunction<A, B, C, R> extends org.mule.commons.atlantic.lambda.function.TriFunction<A, B, C, R> {
}
