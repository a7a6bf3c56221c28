// Stand-in for the Mule connectors atlantic commons builder: TetraFunction (the atlantic commons TetraFunction under this name).
package org.mule.connectors.atlantic.commons.builder.lambda.function;

/** A function of 4 argument(s) that may throw anything. */
@FunctionalInterface
public interface TetraFunction<A, B, C, D, R> extends org.mule.commons.atlantic.lambda.function.TetraFunction<A, B, C, D, R> {
}
