// Stand-in for the Mule connectors atlantic commons builder: Execution3.
package org.mule.connectors.atlantic.commons.builder.execution;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;

/** An execution still waiting for 3 argument(s); the last one runs it. */
public final class Execution3<A, B, C, R> extends Execution {
  public Execution3(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public Execution2<B, C, R> withParam(A a) {
    return new Execution2<>(context, invoker, output, with(a), index + 1);
  }

  /** Gives the argument after passing it through the converter. */
  public <X> Execution2<B, C, R> withParam(X value, Function<? super X, ? extends A> converter) {
    return new Execution2<>(context, invoker, output, with(convert(value, converter)), index + 1);
  }
}
