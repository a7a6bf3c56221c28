// Stand-in for the Mule connectors atlantic commons builder: Execution1.
package org.mule.connectors.atlantic.commons.builder.execution;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;

/** An execution still waiting for 1 argument(s); the last one runs it. */
public final class Execution1<A, R> extends Execution {
  public Execution1(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public R withParam(A a) {
    return run(with(a));
  }

  /** Gives the argument after passing it through the converter. */
  public <X> R withParam(X value, Function<? super X, ? extends A> converter) {
    return run(with(convert(value, converter)));
  }
}
