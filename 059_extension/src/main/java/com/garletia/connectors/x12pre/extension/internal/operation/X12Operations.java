/*
 * Exposes the connector's read operation. Each call builds an execution through the
 * ConnectorOperations template, which supplies a Service created through ServiceImpl's
 * constructor, and applies service.read to the content stream, returning its map. The execution
 * builder gets no connection and two exception handlers: ConnectorException is rethrown unchanged,
 * while other exceptions are wrapped with ErrorType UNKNOWN.
 */
package com.garletia.connectors.x12pre.extension.internal.operation;

import com.garletia.connectors.x12pre.extension.internal.config.X12Config;
import com.garletia.connectors.x12pre.extension.internal.exception.ConnectorException;
import com.garletia.connectors.x12pre.extension.internal.exception.ErrorType;
import com.garletia.connectors.x12pre.extension.internal.exception.TypeProvider;
import com.garletia.connectors.x12pre.extension.internal.service.Service;
import com.garletia.connectors.x12pre.extension.internal.service.ServiceImpl;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Content;

/**
 * Operations of the X12 connector.
 */
@Throws(TypeProvider.class)
public class X12Operations extends ConnectorOperations<X12Config, ConnectorConnection, Service> {

  public X12Operations() {
    // Passes the ServiceImpl constructor as the factory the template uses to build the Service for
    // executions.
    super(ServiceImpl::new);
  }

  @OutputResolver(output = com.garletia.connectors.x12pre.extension.internal.metadata.OutputResolver.class)
  public Map<String, Object> read(@Config X12Config config, @Content InputStream readContent) {
    // The lambda receives the Service built for this execution and the value given to withParam,
    // here the raw content stream; the map from service.read becomes the operation's output.
    return newExecutionBuilder(config).execute((Service service, InputStream value) -> service.read(value))
        .withParam(readContent);
  }

  private ExecutionBuilder<Service> newExecutionBuilder(X12Config config) {
    // Passes a null connection because read declares no connection parameter; the overriding
    // method below still installs the exception handlers.
    return newExecutionBuilder(config, null);
  }

  @Override
  protected ExecutionBuilder<Service> newExecutionBuilder(X12Config config, ConnectorConnection connection) {
    return super.newExecutionBuilder(config, connection)
        .withExceptionHandler(Exception.class, exception -> {
          // Any other exception is wrapped with ErrorType UNKNOWN, and the original is kept as the
          // cause.
          throw new ConnectorException(ErrorType.UNKNOWN, exception);
        })
        .withExceptionHandler(ConnectorException.class, exception -> {
          // ConnectorException subclasses such as ParseException are rethrown unwrapped, so they
          // keep their own error type.
          throw exception;
        });
  }
}
