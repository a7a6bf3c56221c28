// Stand-in for the Mule connectors atlantic commons builder: Execution4.
package org.mule.connectors.atlantic.commons.builder.execution;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;

/** An execution still waiting for 4 argument(s); the last one runs it. */
public final class Execution4<A, B, C, D, R> extends Execution {
  public Execution4(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public Execution3<B, C, D, R> withParam(A a) {
    return new Execution3<>(context, invoker, output, with(a), index + 1);
  }

  /** Gives the argument after passing it through the converter. */
  public <X> Execution3<B, C, D, R> withParam(X value, Function<? super X, ? extends A> converter) {
    return new Execution3<>(context, invoker, output, with(convert(value, converter)), index + 1);
  }
}
