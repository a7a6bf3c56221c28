// Stand-in for the Mule atlantic commons: Execution2.
package org.mule.commons.atlantic.execution.builder;

import org.mule.commons.atlantic.lambda.function.Function;

/** An execution still waiting for 2 argument(s); the last one runs it. */
public final class Execution2<A, B, R> extends Execution {
  public Execution2(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public Execution1<B, R> withParam(A a) {
    return new Execution1<>(context, invoker, output, with(a), index + 1);
  }

  /** Gives the argument after passing it through the converter. */
  public <X> Execution1<B, R> withParam(X value, Function<? super X, ? extends A> converter) {
    return new Execution1<>(context, invoker, output, with(convert(value, converter)), index + 1);
  }
}
