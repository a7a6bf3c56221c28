// Stand-in for the Mule connectors atlantic commons builder: ExecutionContext.
package org.mule.connectors.atlantic.commons.builder.execution;

import org.mule.connectors.atlantic.commons.builder.lambda.consumer.Consumer;
import org.mule.connectors.atlantic.commons.builder.lambda.function.Function;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Creates the service, runs the call and maps a failure to the handler registered for the closest
 * superclass of the thrown exception; a failure with no handler, or whose handler returns, is
 * thrown as it is.
 */
public final class ExecutionContext {
  private final Callable<?> serviceFactory;
  private final Map<Class<? extends Throwable>, Consumer<? super Throwable>> handlers = new LinkedHashMap<>();

  public ExecutionContext(Callable<?> serviceFactory) {
    this.serviceFactory = serviceFactory;
  }

  @SuppressWarnings("unchecked")
  public <E extends Throwable> void addHandler(Class<E> type, Consumer<? super E> handler) {
    handlers.put(type, (Consumer<? super Throwable>) (Consumer<?>) handler);
  }

  public Object run(Execution.Invoker invoker, Object[] args, Function<Object, Object> output) {
    try {
      Object result = invoker.invoke(serviceFactory.call(), args);
      return output == null ? result : output.apply(result);
    } catch (Throwable t) {
      throw handle(t);
    }
  }

  /** Passes the failure to its handler; returns only to let the caller throw what comes back. */
  public RuntimeException handle(Throwable failure) {
    Consumer<? super Throwable> best = null;
    int bestDistance = Integer.MAX_VALUE;
    for (Map.Entry<Class<? extends Throwable>, Consumer<? super Throwable>> entry : handlers.entrySet()) {
      int distance = distance(failure.getClass(), entry.getKey());
      if (distance >= 0 && distance < bestDistance) {
        best = entry.getValue();
        bestDistance = distance;
      }
    }
    if (best != null) {
      try {
        best.accept(failure);
      } catch (Throwable thrown) {
        return ExecutionContext.<RuntimeException>sneaky(thrown);
      }
    }
    return ExecutionContext.<RuntimeException>sneaky(failure);
  }

  private static int distance(Class<?> from, Class<?> to) {
    int d = 0;
    for (Class<?> c = from; c != null; c = c.getSuperclass(), d++) {
      if (c == to) {
        return d;
      }
    }
    return -1;
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
    throw (E) t;
  }
}
