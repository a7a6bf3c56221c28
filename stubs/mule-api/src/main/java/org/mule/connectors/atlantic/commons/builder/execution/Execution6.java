// Stand-in for the Mule connectors atlantic commons builder: Execution6.
package org.mule.connectors.atlantic.commons.builder.execution;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;

/** An execution still waiting for 6 argument(s); the last one runs it. */
public final class Execution6<A, B, C, D, E, F, R> extends Execution {
  public Execution6(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public Execution5<B, C, D, E, F, R> withParam(A a) {
    return new Execution5<>(context, invoker, output, with(a), index + 1);
  }

  /** Gives the argument after passing it through the converter. */
  public <X> Execution5<B, C, D, E, F, R> withParam(X value, Function<? super X, ? extends A> converter) {
    return new Execution5<>(context, invoker, output, with(convert(value, converter)), index + 1);
  }
}
