// Stand-in for the Mule atlantic commons: Execution5.
package org.mule.commons.atlantic.execution.builder;

import org.mule.commons.atlantic.lambda.function.Function;

/** An execution still waiting for 5 argument(s); the last one runs it. */
public final class Execution5<A, B, C, D, E, R> extends Execution {
  public Execution5(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public Execution4<B, C, D, E, R> withParam(A a) {
    return new Execution4<>(context, invoker, output, with(a), index + 1);
  }

  /** Gives the argument after passing it through the converter. */
  public <X> Execution4<B, C, D, E, R> withParam(X value, Function<? super X, ? extends A> converter) {
    return new Execution4<>(context, invoker, output, with(convert(value, converter)), index + 1);
  }
}
