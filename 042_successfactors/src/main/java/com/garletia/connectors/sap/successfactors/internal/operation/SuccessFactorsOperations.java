/*
 * Base class for the connector's operation classes. A subclass passes in a factory that builds its
 * service from the configuration and connection. newExecutionBuilder then returns a builder that
 * runs calls on that service with SuccessFactors error handling. Subclasses pass request maps
 * through the shared input parser and can build an output parser bound to the configured time
 * zone.
 */
package com.garletia.connectors.sap.successfactors.internal.operation;

import com.garletia.connectors.sap.successfactors.internal.config.SuccessFactorsConfiguration;
import com.garletia.connectors.sap.successfactors.internal.connection.SuccessFactorsConnection;
import com.garletia.connectors.sap.successfactors.internal.error.exception.SuccessFactorsException;
import com.garletia.connectors.sap.successfactors.internal.error.exception.UnknownException;
import com.garletia.connectors.sap.successfactors.internal.parse.InputParser;
import com.garletia.connectors.sap.successfactors.internal.parse.OutputParser;
import com.garletia.connectors.sap.successfactors.internal.service.SuccessFactorsOperationsService;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.atlantic.commons.builder.lambda.function.BiFunction;
import org.mule.connectors.commons.template.operation.ConnectorOperations;

public class SuccessFactorsOperations<SERVICE extends SuccessFactorsOperationsService>
    extends ConnectorOperations<SuccessFactorsConfiguration, SuccessFactorsConnection, SERVICE> {

  /**
   * InputParser has no fields, so one instance can serve every call made through this object.
   */
  private final InputParser inputParser = new InputParser();

  protected SuccessFactorsOperations(
      BiFunction<SuccessFactorsConfiguration, SuccessFactorsConnection, SERVICE> serviceConstructor) {
    super(serviceConstructor);
  }

  @Override
  protected ExecutionBuilder<SERVICE> newExecutionBuilder(SuccessFactorsConfiguration config,
                                                          SuccessFactorsConnection connection) {
    // Two handlers are added to the base builder: one wraps any Exception in an UnknownException,
    // and the other rethrows a SuccessFactorsException unchanged. ExecutionBuilder decides which
    // of them handles a SuccessFactorsException.
    return super.newExecutionBuilder(config, connection)
        .withExceptionHandler(Exception.class, error -> {
          throw new UnknownException(error);
        })
        .withExceptionHandler(SuccessFactorsException.class, error -> {
          throw error;
        });
  }

  protected InputParser getInputParser() {
    return inputParser;
  }

  /**
   * A new parser is built per call instead of being stored, because it captures the time zone of
   * the configuration passed in.
   */
  protected OutputParser getOutputParser(SuccessFactorsConfiguration config) {
    return new OutputParser(config.getTimeZone());
  }
}
