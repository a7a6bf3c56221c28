/*
 * Exposes two connector operations, read and write, each of which runs a single call on a Service
 * through the execution builder inherited from ConnectorOperations. read turns an input stream
 * into a map whose shape OutputResolver describes. write turns a map typed by InputResolver into a
 * stream. Neither operation uses a connection; the builder gets only the configuration. The
 * overridden builder adds exception handlers so that failures surface as ConnectorException.
 */
package com.garletia.connectors.tradacoms.extension.internal.operation;

import com.garletia.connectors.tradacoms.extension.internal.config.TradacomsConfig;
import com.garletia.connectors.tradacoms.extension.internal.exception.ConnectorException;
import com.garletia.connectors.tradacoms.extension.internal.exception.ErrorType;
import com.garletia.connectors.tradacoms.extension.internal.exception.TypeProvider;
import com.garletia.connectors.tradacoms.extension.internal.metadata.InputResolver;
import com.garletia.connectors.tradacoms.extension.internal.service.Service;
import com.garletia.connectors.tradacoms.extension.internal.service.ServiceImpl;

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
 * Declares, through TypeProvider, the error types the operations may raise.
 */
@Throws(TypeProvider.class)
public class TradacomsOperations extends ConnectorOperations<TradacomsConfig, ConnectorConnection, Service> {
	public TradacomsOperations() {
		// ServiceImpl::new is the factory the base class is given for producing the Service each
		// execution calls.
		super(ServiceImpl::new);
	}

	/**
	 * The resolver is fully qualified because the annotation imported here has the same simple
	 * name.
	 */
	@OutputResolver(output = com.garletia.connectors.tradacoms.extension.internal.metadata.OutputResolver.class)
	public Map<String, Object> read(@Config TradacomsConfig config, @Content InputStream readContent) {
		// The stream is handed in through withParam and cast back inside the lambda, and
		// service.read's map is the operation's result.
		return newExecutionBuilder(config)
				.execute((service, input) -> service.read((InputStream) input))
				.withParam(readContent);
	}

	/**
	 * The stream returned by write is declared with media type "application/plain".
	 */
	@MediaType("application/plain")
	public InputStream write(
			@Config TradacomsConfig config,
			@Content @TypeResolver(InputResolver.class) Map<String, Object> writeContent) {
		return newExecutionBuilder(config)
				.execute((service, input) -> service.write((Map<String, Object>) input))
				.withParam(writeContent);
	}

	/**
	 * Passes a null connection, since these operations run on configuration alone.
	 */
	private ExecutionBuilder<Service> newExecutionBuilder(TradacomsConfig config) {
		return newExecutionBuilder(config, null);
	}

	@Override
	protected ExecutionBuilder<Service> newExecutionBuilder(TradacomsConfig config, ConnectorConnection connection) {
		// Other exceptions are wrapped as ConnectorException with ErrorType.UNKNOWN, while the
		// ConnectorException handler rethrows such errors unchanged, keeping their ErrorType.
		return super.newExecutionBuilder(config, connection)
				.withExceptionHandler(Exception.class, error -> {
					throw new ConnectorException(ErrorType.UNKNOWN, error);
				})
				.withExceptionHandler(ConnectorException.class, error -> {
					throw error;
				});
	}
}
