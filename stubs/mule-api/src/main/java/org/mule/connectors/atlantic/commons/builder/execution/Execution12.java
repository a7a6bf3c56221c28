// Stand-in for the Mule connectors atlantic commons builder: Execution12.
package org.mule.connectors.atlantic.commons.builder.execution;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;

/** An execution still waiting for 12 argument(s); the last one runs it. */
public final class Execution12<A, B, C, D, E, F, G, H, I, J, K, L, R> extends Execution {
  public Execution12(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public Execution11<B, C, D, E, F, G, H, I, J, K, L, R> withParam(A a) {
    return new Execution11<>(context, invoker, output, with(a), index + 1);
  }

  /** Gives the argument after passing it through the converter. */
  public <X> Execution11<B, C, D, E, F, G, H, I, J, K, L, R> withParam(X value, Function<? super X, ? extends A> converter) {
    return new Execution11<>(context, invoker, output, with(convert(value, converter)), index + 1);
  }
}
