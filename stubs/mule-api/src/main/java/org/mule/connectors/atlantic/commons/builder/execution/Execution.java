// Stand-in for the Mule connectors atlantic commons builder: Execution.
package org.mule.connectors.atlantic.commons.builder.execution;

import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;
import java.util.Arrays;

/** Shared state of an execution being given its arguments one by one. */
public abstract class Execution {
  /** Calls the target with the service and the collected arguments. */
  @FunctionalInterface
  public interface Invoker {
    Object invoke(Object service, Object[] args) throws Throwable;
  }

  protected final ExecutionContext context;
  protected final Invoker invoker;
  protected final Function<Object, Object> output;
  protected final Object[] args;
  protected final int index;

  protected Execution(ExecutionContext context, Invoker invoker, Function<Object, Object> output, Object[] args,
                      int index) {
    this.context = context;
    this.invoker = invoker;
    this.output = output;
    this.args = args;
    this.index = index;
  }

  protected Object[] with(Object value) {
    Object[] next = Arrays.copyOf(args, args.length);
    next[index] = value;
    return next;
  }

  protected <X> Object convert(X value, Function<? super X, ?> converter) {
    try {
      return converter.apply(value);
    } catch (Throwable t) {
      throw context.handle(t);
    }
  }

  @SuppressWarnings("unchecked")
  protected <R> R run(Object[] all) {
    return (R) context.run(invoker, all, output);
  }
}
