// Stand-in for the Mule atlantic commons: Execution11.
package org.mule.commons.atlantic.execution.builder;

import org.mule.commons.atlantic.lambda.function.Function;

/** An execution still waiting for 11 argument(s); the last one runs it. */
public final class Execution11<A, B, C, D, E, F, G, H, I, J, K, R> extends Execution {
  public Execution11(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public Execution10<B, C, D, E, F, G, H, I, J, K, R> withParam(A a) {
    return new Execution10<>(context, invoker, output, with(a), index + 1);
  }

  /** Gives the argument after passing it through the converter. */
  public <X> Execution10<B, C, D, E, F, G, H, I, J, K, R> withParam(X value, Function<? super X, ? extends A> converter) {
    return new Execution10<>(context, invoker, output, with(convert(value, converter)), index + 1);
  }
}
