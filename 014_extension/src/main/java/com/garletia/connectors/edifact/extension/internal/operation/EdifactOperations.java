/*
 * Exposes two EDIFACT operations to Mule flows: read turns an input stream into a map of values,
 * and write turns such a map back into a stream. Both build an execution through the inherited
 * ConnectorOperations template, which supplies a Service made by the ServiceImpl::new factory.
 * Each operation hands its content to the execution as the single parameter. Every execution gets
 * two exception handlers: one wraps any Exception as a ConnectorException of type UNKNOWN, and the
 * other rethrows a ConnectorException unchanged.
 */
package com.garletia.connectors.edifact.extension.internal.operation;

import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;
import com.garletia.connectors.edifact.extension.internal.exception.ConnectorException;
import com.garletia.connectors.edifact.extension.internal.exception.ErrorType;
import com.garletia.connectors.edifact.extension.internal.exception.TypeProvider;
import com.garletia.connectors.edifact.extension.internal.metadata.InputResolver;
import com.garletia.connectors.edifact.extension.internal.service.Service;
import com.garletia.connectors.edifact.extension.internal.service.ServiceImpl;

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

/**
 * The error types this class can raise are the ones TypeProvider declares.
 */
@Throws(TypeProvider.class)
public class EdifactOperations
    extends ConnectorOperations<EdifactConfig, ConnectorConnection, Service> {

    public EdifactOperations() {
        // Gives the template a factory for the Service that each execution passes to the lambdas
        // as their first argument.
        super(ServiceImpl::new);
    }

    @OutputResolver(output = com.garletia.connectors.edifact.extension.internal.metadata.OutputResolver.class)
    public Map<String, Object> read(@Config EdifactConfig config,
        @Content InputStream readContent) {
        // The value given to withParam reaches the lambda as an Object, so it is cast back to
        // InputStream before service.read runs.
        return newExecutionBuilder(config)
          .execute((service, content) -> service.read((InputStream) content))
          .withParam(readContent);
    }

    @MediaType("application/plain")
    public InputStream write(@Config EdifactConfig config,
        @Content @TypeResolver(InputResolver.class) Map<String, Object> writeContent) {
        // Works the same way as read, but the parameter is cast back to a map before service.write
        // builds the output stream.
        return newExecutionBuilder(config)
          .execute((service, content) -> service.write(
            (Map<String, Object>) content))
          .withParam(writeContent);
    }

    private ExecutionBuilder<Service> newExecutionBuilder(EdifactConfig config) {
        // No connection is passed, so executions rely on the config alone. They still go through
        // the overriding method below, which adds the exception handlers.
        return newExecutionBuilder(config, null);
    }

    @Override
    protected ExecutionBuilder<Service> newExecutionBuilder(
        EdifactConfig config, ConnectorConnection connection) {
        // Both handlers are registered on every builder, so errors from read and write are
        // reported in the same way.
        return super.newExecutionBuilder(config, connection).withExceptionHandler(
                Exception.class, exception -> {
                    throw new ConnectorException(ErrorType.UNKNOWN,
                      exception);
                })
          .withExceptionHandler(ConnectorException.class, exception -> {
              throw exception;
          });
    }
}
