// Stand-in for the Mule connectors atlantic commons builder: BiFunction (the atlantic commons BiFunction under this name).
package org.mule.connectors.atlantic.commons.builder.lambda.function;

/** A function of 2 argument(s) that may throw anything. */
@FunctionalInterface
public interface BiFunction<A, B, R> extends org.mule.commons.atlantic.lambda.function.BiFunction<A, B, R> {
}
