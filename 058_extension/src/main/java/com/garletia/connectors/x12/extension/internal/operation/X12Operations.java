/*
 * Exposes the read, write and batch operations of the X12 connector. Each operation builds an
 * execution through newExecutionBuilder, which adds exception handling, and runs one Service
 * method with the operation's content. read returns the service's map directly, while write and
 * batch convert the outcome to a Result carrying X12WriteAttributes. The Service comes from the
 * ServiceImpl constructor reference handed to the superclass.
 */
package com.garletia.connectors.x12.extension.internal.operation;

import com.garletia.connectors.x12.extension.api.X12WriteAttributes;
import com.garletia.connectors.x12.extension.internal.config.X12Config;
import com.garletia.connectors.x12.extension.internal.exception.ConnectorException;
import com.garletia.connectors.x12.extension.internal.exception.ErrorType;
import com.garletia.connectors.x12.extension.internal.exception.TypeProvider;
import com.garletia.connectors.x12.extension.internal.metadata.InputResolver;
import com.garletia.connectors.x12.extension.internal.service.Service;
import com.garletia.connectors.x12.extension.internal.service.ServiceImpl;

import java.io.InputStream;
import java.util.Map;

import org.mule.connectors.atlantic.commons.builder.execution.ExecutionBuilder;
import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;

/**
 * This class is a container for operations, every public method in this class will be taken as an extension operation.
 */
@Throws(TypeProvider.class)
public class X12Operations extends ConnectorOperations<X12Config, ConnectorConnection,  Service> {

  /**
   * ServiceImpl::new is the factory for the Service that the operation lambdas call.
   */
  public X12Operations() {
      super(ServiceImpl::new);
  }

  /**
   * The read output type is resolved at design time by OutputResolver, which asks for the "read"
   * metadata shape.
   */
  @OutputResolver(output = com.garletia.connectors.x12.extension.internal.metadata.OutputResolver.class)
  public Map<String, Object> read(@Config X12Config config, @Content InputStream readContent) {
    return newExecutionBuilder(config)
                .execute((Service service, InputStream content) -> service.read(content))
                .withParam(readContent);
  }

  /**
   * The content type is resolved by InputResolver as the "write" shape, and the produced stream is
   * labeled application/plain.
   */
  @MediaType("application/plain")
  public Result<InputStream, X12WriteAttributes> write(@Config X12Config config, @Content @TypeResolver(InputResolver.class) Map<String, Object> writeContent) {
    return newExecutionBuilder(config)
                .execute((Service service, Map<String, Object> content) -> service.write(content))
                .withParam(writeContent).toResult();
  }

  /**
   * Reads interchanges and writes them again as one batch, with fresh control numbers.
   */
  @MediaType("application/plain")
  public Result<InputStream, X12WriteAttributes> batch(@Config X12Config config, @Content InputStream batchContent) {
    // Takes the raw input stream and hands it to Service.batch. The outcome is wrapped in a Result
    // with X12WriteAttributes, as for write.
    return newExecutionBuilder(config)
                .execute((Service service, InputStream content) -> service.batch(content))
                .withParam(batchContent).toResult();
  }

  /**
   * No connection is supplied. The null goes to the overriding method below, so the same exception
   * handlers apply to every operation here.
   */
  private ExecutionBuilder<Service> newExecutionBuilder(X12Config config) {
      return newExecutionBuilder(config, null);
    }

  @Override
  protected ExecutionBuilder<Service> newExecutionBuilder(X12Config config, ConnectorConnection connection) {
      // Any other exception is wrapped in a ConnectorException with ErrorType.UNKNOWN.
      // ConnectorException has its own handler, which rethrows it unchanged.
      return super.newExecutionBuilder(config, connection)
        .withExceptionHandler(Exception.class,
          exception -> {
            throw new ConnectorException(ErrorType.UNKNOWN, exception);
          })
        .withExceptionHandler(ConnectorException.class,
          exception -> {
            throw exception;
          });
  }

}
