// Stand-in for the Mule connectors atlantic commons builder: Execution9.
package org.mule.connectors.atlantic.commons.builder.execution;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;

/** An execution still waiting for 9 argument(s); the last one runs it. */
public final class Execution9<A, B, C, D, E, F, G, H, I, R> extends Execution {
  public Execution9(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                     int index) {
    super(context, invoker, output, args, index);
  }

  public Execution8<B, C, D, E, F, G, H, I, R> withParam(A a) {
    return new Execution8<>(context, invoker, output, with(a), index + 1);
  }

  /** Gives the argument after passing it through the converter. */
  public <X> Execution8<B, C, D, E, F, G, H, I, R> withParam(X value, Function<? super X, ? extends A> converter) {
    return new Execution8<>(context, invoker, output, with(convert(value, converter)), index + 1);
  }
}
