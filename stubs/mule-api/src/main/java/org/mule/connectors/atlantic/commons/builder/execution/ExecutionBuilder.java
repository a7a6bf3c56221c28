// Stand-in for the Mule connectors atlantic commons builder: ExecutionBuilder.
package org.mule.connectors.atlantic.commons.builder.execution;

import java.util.concurrent.Callable;
import org.mule.commons.atlantic.execution.builder.factory.InstanceExecutionBuilderFactory;
import org.mule.commons.atlantic.lambda.consumer.Consumer;

/**
 * Builds the call of one service method, as the atlantic commons {@link InstanceExecutionBuilderFactory}
 * does: {@code execute} takes the method, each {@code withParam} gives the next argument, and the last one
 * creates the service and runs the call, mapping failures through the handlers given with
 * {@link #withExceptionHandler}.
 */
public class ExecutionBuilder<S> extends InstanceExecutionBuilderFactory<S, Object> {

  public ExecutionBuilder(Callable<S> serviceFactory) {
    super(serviceFactory);
  }

  @Override
  public <E extends Throwable> ExecutionBuilder<S> withExceptionHandler(Class<E> type, Consumer<? super E> handler) {
    super.withExceptionHandler(type, handler);
    return this;
  }
}
