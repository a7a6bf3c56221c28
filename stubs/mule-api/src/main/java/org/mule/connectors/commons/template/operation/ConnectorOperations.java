// Stand-in for the Mule connectors commons template: ConnectorOperations.
package org.mule.connectors.commons.template.operation;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.atlantic.commons.builder.lambda.function.BiFunction;

/** Operations that run each call on a service built from the configuration and connection. */
public class ConnectorOperations<CONFIG, CONNECTION, SERVICE> {
  private final BiFunction<CONFIG, CONNECTION, SERVICE> serviceConstructor;

  public ConnectorOperations(BiFunction<CONFIG, CONNECTION, SERVICE> serviceConstructor) {
    this.serviceConstructor = serviceConstructor;
  }

  /** A builder whose service is made by the constructor given to this class when the call runs. */
  protected ExecutionBuilder<SERVICE> newExecutionBuilder(CONFIG config, CONNECTION connection) {
    return new ExecutionBuilder<>(() -> {
      try {
        return serviceConstructor.apply(config, connection);
      } catch (Exception | Error e) {
        throw e;
      } catch (Throwable t) {
        throw new IllegalStateException(t);
      }
    });
  }
}
